/*
 * Creates a cluster of food items, all of one type, scattered around a centre point. It keeps the
 * not-yet-gathered items at the front of the seeds array, counted by number_of_seeds_ungathered.
 */
package dortato;

import com.badlogic.gdx.math.Vector2;

public class foodsource {
	public seed[] seeds;
	public Boolean open;
	public boolean depleted;
	public int number_of_seeds;
	public int number_of_seeds_ungathered;
	public Vector2 position;
	public boolean torender;
	public int type;
	public foodsource(Vector2 postition,int number_of_seeds,Assets assets,int type){
		open = false;
		depleted = false;
		torender = false;
		this.type = type;
		position = postition;
		this.number_of_seeds = number_of_seeds;
		this.number_of_seeds_ungathered = number_of_seeds;
		seeds = new seed[number_of_seeds];

		for(int i = 0; i < number_of_seeds; i++){
			// Each item's x lies in [x - 100, x + 101) because the span is 200 + 1. The same rule
			// applies to y.
			seeds[i] = new seed(new Vector2((float)(postition.x - 100 + Math.random() * ((postition.x + 100 - (postition.x - 100)) + 1)),(float)(postition.y - 100 + Math.random() * ((postition.y + 100 - (postition.y - 100)) + 1))),this,assets,type);
		}
		
	}

	/**
	 * Swaps the given seed with the one at index number_of_seeds_ungathered. For example, with an
	 * ungathered count of 3 and sed at index 1, slots 1 and 3 trade places. That index must be
	 * inside the array, so the count has to be below number_of_seeds when this is called.
	 */
	public void inorder_seedtable(seed sed){
		for(int i = 0; i < number_of_seeds; i++){
			if(seeds[i] == sed){
				seeds[i] = seeds[number_of_seeds_ungathered];
				seeds[number_of_seeds_ungathered] = sed;
				break;
			}
		}
	}

	/**
	 * Only the first number_of_seeds_ungathered slots are checked. A seed gets a new random
	 * target, within about 200 units of the centre, only when it has no target and no Bug holding
	 * it.
	 */
	public void aphid_movments(){
		for(int i = 0; i < number_of_seeds_ungathered; i++){
			if(seeds[i].movepos == null && seeds[i].Bug == null)
				seeds[i].movepos = new Vector2((float)(position.x - 200 + Math.random() * ((position.x + 200 - (position.x - 200)) + 1)) , (float)(position.y - 200 + Math.random() * ((position.y + 200 - (position.y - 200)) + 1)));
		}
	}

}
