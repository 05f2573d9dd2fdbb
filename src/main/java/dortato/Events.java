/*
 * A plain record of a game event at a position, with a heading, a pheromone level, an optional
 * company and a time counter starting at 0.
 */
package dortato;

import com.badlogic.gdx.math.Vector2;

public class Events
{
	public int time=0;
	public int pheromone=0;
	public Vector2 position;
	public float degree;
	public AntCompany company;
	public Events(Vector2 position,float degree,int pheromone,AntCompany company)
	{
		this.position=position;
		this.degree=degree;
		this.pheromone=pheromone;
		this.company=company;
	}
}
