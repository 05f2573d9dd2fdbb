/*
 * Holds one map objective: position, type, texture and size, the ants needed, started and arrived,
 * and done, open and render flags.
 */
package dortato;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

public class Goal
{
	public int  antsarived=0;
	public int antsneeded,type,antstarted=0,rad,size;
	public Vector2 position;
	Objective ob;
	public boolean done=false,open=false,to_render=false;
	public TextureRegion text;
	public Goal(int antsneeded, Vector2 position,int type,TextureRegion text,Objective ob,int size)
	{
		this.type=type;
		this.ob=ob;
		this.text=text;
		this.position=position;
		this.antsneeded=antsneeded;
		this.size=size;
		// rad is a random integer from 1 to 360, fixed at construction.
		rad=(int) (1+(Math.random()*((360-1)+1)));
	}
}
