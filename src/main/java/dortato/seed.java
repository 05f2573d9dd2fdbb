/*
 * A single food item whose texture and size depend on its type. It gets a random tint and
 * rotation. logistics walks it toward movepos in fixed steps and clears the target on arrival, and
 * render draws it tinted.
 */
package dortato;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

public class seed {

	TextureRegion seed;
	Vector2 size;
	public Vector2 position;
	/**
	 * The per-step displacement. It is computed once per target and reused each call until the
	 * target is reached.
	 */
	public Vector2 diference = new Vector2();
	public Vector2 movepos = null;
	public boolean consumed = false;
	public foodsource foodsource;
	/**
	 * Non-null while a bug holds this item. foodsource.aphid_movments gives no new targets to held
	 * items.
	 */
	public Bug Bug = null;
	Color color;
	float degree,analogdegree = 0;
	public seed(Vector2 postition,foodsource foodsource,Assets assets,int type) {
		// Type 0 uses the seed texture, type 1 and any unknown type use a random leaf, and type 2
		// uses the aphid texture. The small sizes fall in 10..20 because (int)(10 + r * 11)
		// truncates; leaves use 40..90.
		if(type == 0){
			int rad = (int) (1 + Math.random() * 2);

			if(rad == 1){
				seed = assets.seed;
			}
			else{
				seed = assets.seed;
			}

			size = new Vector2((int) (10 + Math.random() * ((20 - 10) + 1)),(int) (10 + Math.random() * ((20 - 10) + 1)));
		}
		else if(type == 1){
			int rad = (int) (1 + Math.random() * 2); 
			if(rad == 1){
				seed = assets.leaf1;
			}
			else{
				seed = assets.leaf2;
			}
			size = new Vector2((int) (40 + Math.random() * ((90 - 40) + 1)),(int) (40 + Math.random() * ((90 - 40) + 1)));
		}
		else if(type == 2){
			int rad = (int) (1 + Math.random() * 2);
			if(rad == 1){
				seed = assets.aphid;
			}
			else{
				seed = assets.aphid;
			}
			size = new Vector2((int) (10 + Math.random() * ((20 - 10) + 1)),(int) (10 + Math.random() * ((20 - 10) + 1)));
		}
		else{
			int rad = (int) (1 + Math.random() * 2);
			if(rad == 1){
				seed = assets.leaf1;
			}
			else{
				seed = assets.leaf2;
			}
			size = new Vector2((int) (40 + Math.random() * ((90 - 40) + 1)),(int) (40 + Math.random() * ((90 - 40) + 1)));
		}
		// Each colour channel is drawn from [0.4, 1.8).
		color = new Color((float) (0.4f + Math.random() * (1.8f - 0.4f)),(float) (0.4f + Math.random() * (1.8f - 0.4f)),(float) (0.4f + Math.random() * (1.8f - 0.4f)),1);
		this.position = postition;
		this.foodsource = foodsource;
		// The starting rotation falls in [0, 361) degrees.
		degree = (float) (0 + Math.random() * ((360 - 0) + 1));

	}
	public void logistics(){
		if(movepos != null){
			// An analogdegree of 0 means the direction toward the current target has not been
			// worked out yet.
			if(analogdegree == 0){
				analogdegree = (movepos.y - position.y)/(movepos.x -position.x);
				degree = (float) Math.toDegrees(Math.atan(analogdegree)) - 50;
				// atan only gives angles between -90 and 90 degrees, so targets to the left need
				// the extra 180 to point the other way.
				if(position.x > movepos.x){
					degree = degree + 180;
				}

				// per-step movement of length 2 toward the target
				diference.x = (float) (2 * Math.sin(Math.toRadians((degree- 40)* -1)));
				diference.y = (float) (2 * Math.cos(Math.toRadians((degree- 40)* -1))); 
			}

			int distance = (int) Math.sqrt((position.x - movepos.x)*(position.x - movepos.x) + (position.y - movepos.y)*(position.y - movepos.y));

			// Worked example: at a distance of 5 the item takes another step of length 2. At 4 or
			// less it stops, and movepos and analogdegree are cleared so the next target gets a
			// fresh direction.
			if(distance > 4){
				position.x += diference.x;
				position.y += diference.y;
				// distance / 20 is integer division, so this rotation wobble only changes every 20
				// units and adds between -1 and 1 degree per step.
				degree += Math.sin(Math.toDegrees(distance/20));
			}
			else{
				movepos = null;
				analogdegree = 0;
			}
		}
	}

	public void render(SpriteBatch batch){
		batch.setColor(color);
		// Draws offset by 5 with the rotation origin at (5, 5), and the angle truncated to whole
		// degrees.
		batch.draw(seed, position.x - 5, position.y - 5, 5, 5, size.x, size.y, 1, 1, (int)degree);
		// Resets the batch tint to white so items drawn later are not tinted with this colour.
		batch.setColor(1, 1, 1, 1);
	}

}
