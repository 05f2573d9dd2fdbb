/*
 * A wandering beetle that walks to random nearby points. While idle, logistics() picks a new
 * target each time the accumulated reaction counter passes reaction_time, then steps a fixed
 * distance per call toward it until within 8 units. simple_render() draws it turned to its
 * heading, or draws its dead texture once alive is not 1.
 */
package dortato;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class NeutralBug extends Bug {
	boolean march=false;
	public NeutralBug(float posx, float posy,Assets assets,AntCompany company,boolean toberendered,Colony enemycolony, int type,boolean march) {
		super(posx,posy,assets,company,toberendered,enemycolony, type);
		antAnimation=assets.neutralbeetle;
		antbody=antAnimation.getKeyFrame(0);
		neutraldeadbeetle=assets.neutraldeadbeetle;
		life=60;
		fulllife=life;
		movepx=6f;
		// Random scale in the range 1 to 1.3.
		bodysize=(float) (1+(Math.random()*0.3f));
		this.march=march;
		
		
		
	}
	public void logistics(float state_time,OrthographicCamera cam,float w,float h){
		
	
		reaction_counter+=reaction_delay;
		if (reaction_counter>=reaction_time){
			// Subtracting instead of zeroing keeps the leftover, so the timing does not drift.
			reaction_counter=reaction_counter-reaction_time;
			
			// (int)(random*11) gives 0 to 10, so the factor ranges from 5 to 15.
			random_antheadangleefactor=(int)(Math.random()*11)+5;	
			
			if (move_pos==null){
			if (attack_timer==0){
				// The target falls in [x-400, x+401), and the same for y; it is clamped to the map
				// unless marching.
				float x_movement=(float) (x-400f+Math.random()*((x+400f-(x-400f)+1)));
				float y_movement=(float) (y-400f+Math.random()*(y+400f-(y-400f)+1));
				move_pos=new Vector2(x_movement,y_movement);					
				if (!march)
				move_pos=Assets.within_borders(move_pos, mapwidth, mapheight,march);
				analogdegree=0;
		
			}
			}			
		}
		if(move_pos!=null){
			if(alive==1){

				int predeterminated_radius=8;
				if(analogdegree==0){
					// For example, a target up and to the right at 45 degrees gives slope 1, so
					// degree is -5; then degree-40 is -45, and the step is about (4.24, 4.24) for
					// movepx 6.
					analogdegree=(1*((move_pos.y-y)/(move_pos.x-x)));
					degree=(float) Math.toDegrees(Math.atan(analogdegree))-50;
					// atan only spans -90 to 90 degrees, so targets to the left need 180 added.
					if(x>move_pos.x){
						degree=degree+180;
					}
					bodydif.x=(float) (movepx*Math.sin(Math.toRadians(((degree-40)*-1))));
					bodydif.y=(float) (movepx*Math.cos(Math.toRadians(((degree-40)*-1))));
				}
				if(Math.sqrt((x-move_pos.x)*(x-move_pos.x)+(y-move_pos.y)*(y-move_pos.y))>predeterminated_radius){
					x=x+bodydif.x;
					y=y+bodydif.y;
					antbody=antAnimation.getKeyFrame(reaction_counter, true);
				}	
				else{
					move_pos=null;
					analogdegree=0;
					}
			}

		}

			
	}  
	public void simple_render(SpriteBatch sp,float stateTimer,float zoom){
		
		if(toberendered){
			if(alive==1){
				// Alpha comes from timepastren; the color is reset afterwards so later sprites are
				// not faded.
				sp.setColor(1, 1, 1, timepastren);
				sp.draw(antbody , x - 50, y - 50, 50, 50,100,150, bodysize, bodysize, ((int)degree-40));
				sp.setColor(1, 1, 1, 1);
			}
			else{
				sp.draw(neutraldeadbeetle , x - 50, y - 50, 50, 50,100,150, bodysize, bodysize, ((int)degree-40));
			}
		}
		
	}
}
