/*
 * A map point with an importance and a done flag that reports whether another point lies within
 * 500 units of it.
 */
package dortato;

import com.badlogic.gdx.math.Vector2;

public class checkpoint {

	public int importance;
	public Vector2 position;
	public boolean done;
	
	public checkpoint(Vector2 position) {
		importance = 1;
		this.position = position;
	}

	public boolean checkdistance(Vector2 ch){
		// The distance is truncated to an int before the comparison, so 499.9 counts as 499 and
		// returns true.
		int di = (int) Math.sqrt((position.x - ch.x)*(position.x - ch.x) + (position.y - ch.y)*(position.y - ch.y));
		if(di < 500){
			return true;
		}
		else
			return false;
	}
}
