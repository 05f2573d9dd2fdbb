/*
 * An aggressive roaming bug that wanders, picks targets from the ants and companies of two
 * colonies, and fights them in a timed lunge-and-retreat cycle. search_for_enemies scans both
 * colonies, raises panic flags, bumps or creates checkpoints and sets enemyant. logistics turns
 * that target into a move point on a ring around it and steps the bug toward move_pos. Once the
 * target is within reach, logistics calls attack_movement, which advances attack_timer, deals
 * damage on tick 5 and may replace or clear enemyant for the next logistics call. simple_render
 * draws the current frame, or a corpse texture once alive is not 1.
 */
package dortato;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

import screens.MainGame;

public class Aggresivebug extends Bug
{
	/**
	 * Distance to enemyant, refreshed at the start of logistics only while a target exists; the
	 * reach test later in logistics checks enemyant first, so a stale value is never used.
	 */
	float enemydistance;
	public Bug enemyant=null;
	/**
	 * Selects one of two looks: 0 uses the aggresivebug animation and the deadspider corpse, 1
	 * uses aggresivebug2 and deadAggBettle.
	 */
	public int type=0;
	/**
	 * When true, wander points are not clamped to the map borders.
	 */
	boolean march;
	public Aggresivebug(float x,float y,Assets assets,AntCompany company,boolean to_render,Colony colony,int race,int multiplier,boolean march)
	{
		super(x,y,assets,company,to_render,colony,race);
		this.march=march;
		// Rounding a value in [0,1) gives 0 or 1.
		type=(int) Math.round(Math.random()*((1-0)+0));
		if(type==0)
		{
			this.antAnimation=assets.aggresivebug;
			this.antbody = antAnimation.getKeyFrame(0);
		}
		else
		{
			this.antAnimation=assets.aggresivebug2;
			this.antbody = antAnimation.getKeyFrame(0);
		}


		// Stats scale with multiplier; e.g. multiplier 2 gives life 160, damage in [2,4) and
		// bodysize in [1.3,2.0), since bodysize is multiplier times 1.3..2.0, halved.
		life=(multiplier*80);
		fulllife=life;
		this.movepx=6;
		damage=(multiplier*(float)(1+(Math.random()*((1-0)+0))));

		bodysize=(multiplier*(float)(1.3f+(Math.random()*((2-1.3f)+0))))/2;
	}
	public void logistics(float daTime,OrthographicCamera camera,float x_max, float y_max)
	{
		if(enemyant!=null)
		{
			enemydistance=(float) Math.sqrt((x-enemyant.x)*(x-enemyant.x)+(y-enemyant.y)*(y-enemyant.y));
			// Heading toward the target is the atan of the slope minus 50 degrees, plus 180 when
			// the target lies to the left, because atan only covers half the circle.
			analogdegree = (enemyant.y - y)/( enemyant.x - x);
			degree = (float) (Math.toDegrees(Math.atan(analogdegree))-50);
			if(x>enemyant.x)
			{
				degree+=180;
			}
			float big;
			// Reach scales with the larger of the two body sizes; e.g. sizes 1.5 and 2.0 give 180
			// against a company member (90 times 2.0) or 120 against a worker.
			if(bodysize>enemyant.bodysize)
			{
				big=bodysize;
			}
			else
			{
				
				big=enemyant.bodysize;
			}
			float attackdistance;
			if(enemyant.company!=null)
			{
				 attackdistance=(90*big);
			}
			else
			{
				attackdistance=(60*big);
			}

			// Approach unless the bug is close and not mid-attack; targets without a company and
			// bugs with loyalty 1 always keep a ring point, otherwise move_pos is cleared so the
			// bug stands and fights.
			if((enemydistance>attackdistance&&attack_timer==0)||enemyant.company==null||loyalty==1)
			{
				//go to him
				if(attackdegree==0)
				{
					// attackdegree 0 means unset; a random angle is picked once and kept, so the
					// bug circles to the same side of the target until search_for_enemies resets
					// it.
					attackdegree=(float)(0+(Math.random()*((360-0)+1)));
				}
				// The goal is the point attackdistance away from the target along attackdegree,
				// and attackanadegree is the heading to it, computed the same way as degree.
				float x_movement= (float) (enemyant.x + (attackdistance*Math.sin(Math.toRadians(attackdegree))));
				float y_movement= (float) (enemyant.y + (attackdistance*Math.cos(Math.toRadians(attackdegree))));
				move_pos=new Vector2(x_movement,y_movement);
				attackanadegree = (float) (Math.toDegrees(Math.atan((y_movement - y)/(x_movement- x )))-50);
				if(x>x_movement)
				{
					attackanadegree+=180;
				}

			}
			else
			{
				//attack
				move_pos=null;
				// analogdegree 0 marks the heading as stale, so the next movement step recomputes
				// degree.
				analogdegree=0;

			}
		}
		// reaction_counter grows by reaction_delay each call; crossing reaction_time triggers a
		// reaction and keeps the remainder.
		reaction_counter+=reaction_delay;
		if(reaction_counter>=reaction_time)
		{
			reaction_counter-=reaction_time;
			// The head swing factor becomes an integer from 5 to 15.
			random_antheadangleefactor = ((int)(0+(Math.random()*((10-0)+1))))+5;
			if(move_pos==null&&attack_timer==0)
			{
				// When idle and not attacking, the bug wanders to a random point about 150 px
				// around its position.
				float x_movement= (float) (x-150 + (Math.random() * ((x+150 - (x-150)) + 1)));
				float y_movement= (float) (y-150+(Math.random() * ((y+150 - (y-150)) + 1)));
				move_pos=new Vector2(x_movement,y_movement);
				if(!march)
				{
					move_pos=Assets.within_borders(move_pos,mapwidth,mapheight,march);
				}
				analogdegree=0;
			}

		}
		if(move_pos!=null)
		{
			// Arrival radius in pixels: within 8 px the point counts as reached and move_pos is
			// cleared.
			int distance=8;
			if(enemyant!=null )
			{
				// With a target the step follows attackanadegree; otherwise degree and the step
				// vector are recomputed only after analogdegree was reset, so a wander step keeps
				// one direction until arrival.
				bodydif.x= (float)(movepx* Math.sin(Math.toRadians((-1)*(attackanadegree-40))));
				bodydif.y= (float)(movepx* Math.cos(Math.toRadians((-1)*(attackanadegree-40))));
			}
			else if(analogdegree==0)
			{
				analogdegree = (move_pos.y - y)/( move_pos.x - x);
				degree = (float) (Math.toDegrees(Math.atan(analogdegree))-50);
				if(x>move_pos.x)
				{
					degree+=180;
				}
				bodydif.x= (float)(movepx* Math.sin(Math.toRadians((-1)*(degree-40))));
				bodydif.y= (float)(movepx* Math.cos(Math.toRadians((-1)*(degree-40))));
			}

			// Each call moves movepx px along bodydif and advances the walk animation.
			if((Math.sqrt((x-move_pos.x)*(x-move_pos.x)+(y-move_pos.y)*(y-move_pos.y)))>distance)
			{
				x+=bodydif.x;
				y+=bodydif.y;
				antbody = antAnimation.getKeyFrame(reaction_counter, true);
			}
			else
			{
				move_pos=null;
				analogdegree=0;

			}
		}
		float targetoffset=0;
		float big;
		// Melee reach is wider than the ring radius (100 vs 90 times the larger body for company
		// members, 70 vs 60 for workers), so a bug standing on its ring point is within reach.
		if(enemyant!=null&&enemyant.company!=null)
		{
			if(bodysize>enemyant.bodysize)
			{
				big=bodysize;
			}
			else
			{
				big=enemyant.bodysize;
			}
			targetoffset=100*big;
		}
		else if(enemyant!=null)
		{
			if(bodysize>enemyant.bodysize)
			{
				big=bodysize;
			}
			else
			{
				big=enemyant.bodysize;
			}
			targetoffset=70*big;
		}
		if(enemyant!=null&&enemydistance<=targetoffset)
		{
			//attackmovent

			attack_movement();
		}
		else
		{
			// Out of reach: reset the attack cycle and the drawing offset, and restore walking
			// speed for bugs in a company.
			attack_timer=0;
			inter_degree=0;
			project_posx=0;
			project_posy=0;
			if(company!=null)
			{
				movepx=6;
			}
		}



		// Walk frames play during the early attack ticks; ticks 5..10 swing the head faster to
		// show the bite.
		if(attack_timer>0&&attack_timer<10)
		{
			antbody = antAnimation.getKeyFrame(reaction_counter, true);
		}
		if(attack_timer>=5&&attack_timer<=10)
		{
			degree_head = (float) (degree + ((Math.sin(Math.toDegrees(reaction_counter/1.5)))*10));
		}
		else
		{
			degree_head = (float) (degree + ((Math.sin(Math.toDegrees(reaction_counter/22))) * random_antheadangleefactor));

		}
		degree_abdoment =  (float) (degree + ((Math.sin(Math.toDegrees(daTime/15)))*(random_antheadangleefactor/2)));
	}
	/**
	 * Draws only when the last visibility check passed; project_posx/y shift the sprite for attack
	 * jitter without changing x and y.
	 */
	public void simple_render(SpriteBatch batch,float daTime,float batchratio)
	{
		if(toberendered)
		{
			if(alive==1)
			{
				batch.draw(antbody, (x-50)+project_posx, (y-50)+project_posy, 50, 50, 100, 150,bodysize, bodysize, (int) degree-40);
			}
			else
			{
				if(type==0)
				{
					antbody = assets.deadspider;
				}
				else
				{
					antbody = assets.deadAggBettle;
				}
				batch.draw(antbody, (x-50)+project_posx, (y-50)+project_posy, 50, 50, 100, 150,bodysize, bodysize, (int) degree-40);

			}
		}
	}
	/**
	 * Always returns true; its effects are on enemyant, torender, panic flags, checkpoints and the
	 * companies' enemy_ant.
	 */
	public boolean search_for_enemies(Colony enemycolony,Colony colony)
	{
		//search for enemies
		double closest_distance=0;
		Bug tempant=null;
		AntCompany tempcomp;
		// Within 400 px of either colony's position, that colony goes into panic defence; far from
		// its own colony and without a target, the bug is hidden until something is found.
		if(enemycolony!=null&&Math.sqrt((((enemycolony.position.x-x)*(enemycolony.position.x-x))+((enemycolony.position.y-y)*(enemycolony.position.y-y))))<400)
		{
			enemycolony.panicdefence=true;
		}
		if(Math.sqrt((((colony.position.x-x)*(colony.position.x-x))+((colony.position.y-y)*(colony.position.y-y))))<400)
		{
			colony.panicdefence=true;
		}
		else if(enemyant==null)
		{
			torender=false;
		}
		for(int i=0;i<colony.antlist.size();i++)
		{
			if(colony.antlist.get(i).alive==1)
			{
				double distance=Math.sqrt((((colony.antlist.get(i).x-x)*(colony.antlist.get(i).x-x))+((colony.antlist.get(i).y-y)*(colony.antlist.get(i).y-y))));
				// The minimum is seeded from the first alive ant's distance plus 0.1, so that ant
				// passes the strict comparison and later ants must be closer than the best so far.
				if(closest_distance==0)
				{
					closest_distance=distance+0.1;
				}
				if(distance<400)
				{
					//panic
					colony.antlist.get(i).paniced=true;
					if(distance<closest_distance&&enemyant==null)
					{
						closest_distance=distance;
						tempant=colony.antlist.get(i);
						// The local y shadows the field, so the bug's own position is read as
						// this.y.
						int y;
						for(y=0;y<colony.points.size();y++)
						{
							// The first checkpoint near the bug decides: its importance rises
							// while it is at most the company count divided by 10 and not done,
							// and reaching 5 marks it done. E.g. with 25 companies importance can
							// only reach 3, so reaching 5 needs at least 40 companies.
							if(colony.points.get(y).checkdistance(new Vector2(x,this.y)))
							{
								if(colony.points.get(y).importance<=(colony.antcomplist.size()/10)&&!colony.points.get(y).done)
								{
									colony.points.get(y).importance++;
									if(colony.points.get(y).importance==5)
									{
										colony.points.get(y).done=true;
										colony.donepoint++;
									}
									break;
								}
								else
								{
									break;
								}

							}
						}
						// No nearby checkpoint matched, so the loop ran to the end and a new one
						// is placed at the bug's position.
						if(y==colony.points.size())
						{
							colony.points.add(new checkpoint(new Vector2(new Vector2(x,this.y))));
						}

						attackdegree=0;
					}
					torender=true;
				}

			}
		}
		// Each pass restarts the minimum, so an ant picked here replaces one from the previous
		// pass instead of competing with it.
		closest_distance=0;
		if(enemycolony!=null)
		{
			for(int i=0;i<enemycolony.antlist.size();i++)
			{
				if(enemycolony.antlist.get(i).alive==1)
				{
					double distance=Math.sqrt((((enemycolony.antlist.get(i).x-x)*(enemycolony.antlist.get(i).x-x))+((enemycolony.antlist.get(i).y-y)*(enemycolony.antlist.get(i).y-y))));
					if(closest_distance==0)
					{
						closest_distance=distance+0.1;
					}
					if(distance<400)
					{
						//panic
						enemycolony.antlist.get(i).paniced=true;
						if(distance<closest_distance&&enemyant==null)
						{
							closest_distance=distance;
							tempant=enemycolony.antlist.get(i);
							int y;
							for(y=0;y<enemycolony.points.size();y++)
							{
								if(enemycolony.points.get(y).checkdistance(new Vector2(x,this.y)))
								{
									if(enemycolony.points.get(y).importance<=(enemycolony.antcomplist.size()/10)&&!enemycolony.points.get(y).done)
									{
										enemycolony.points.get(y).importance++;

										if(enemycolony.points.get(y).importance==5)
										{
											enemycolony.points.get(y).done=true;
											enemycolony.donepoint++;
										}
										break;
									}
									else
									{
										break;
									}

								}
							}
							if(y==enemycolony.points.size())
							{
								enemycolony.points.add(new checkpoint(new Vector2(new Vector2(x,this.y))));
							}
							attackdegree=0;
						}
					}

				}
			}
		}
		// Companies are scanned by their position; the closest one within 400 px clears tempant,
		// so a company wins over a single ant.
		tempcomp=null;
		closest_distance = 0;
		for(int i=0;i<colony.antcomplist.size();i++)
		{
			if(colony.antcomplist.get(i).alive==1)
			{
				double distance=Math.sqrt((((colony.antcomplist.get(i).companyPosition.x-x)*(colony.antcomplist.get(i).companyPosition.x-x))+((colony.antcomplist.get(i).companyPosition.y-y)*(colony.antcomplist.get(i).companyPosition.y-y))));
				if(closest_distance==0)
				{
					closest_distance=distance+0.1;
				}
				if(distance<400)
				{
					if(distance<closest_distance)
					{
						closest_distance=distance;
						tempant=null;
						tempcomp=colony.antcomplist.get(i);
						torender=true;
					}
					if(enemyant==null)
					{

						int y;
						for(y=0;y<colony.points.size();y++)
						{
							if(colony.points.get(y).checkdistance(new Vector2(x,this.y)))
							{
								if(colony.points.get(y).importance<=(colony.antcomplist.size()/10)&&!colony.points.get(y).done)
								{
									colony.points.get(y).importance++;
									if(colony.points.get(y).importance==5)
									{
										colony.points.get(y).done=true;
										colony.donepoint++;
									}
									break;
								}
								else
								{
									break;
								}

							}
						}
						if(y==colony.points.size())
						{
							colony.points.add(new checkpoint(new Vector2(new Vector2(x,this.y))));
						}
					}
					// A company not already fighting another company turns to this bug, and one
					// not on screen adds an event at its position to the game's event list.
					if(colony.antcomplist.get(i).enemy_company==null)
					{
						colony.antcomplist.get(i).enemy_ant=this;
						colony.antcomplist.get(i).degree=0;
					}
					if(!colony.antcomplist.get(i).torender)
					{
						((MainGame) colony.maingame ).events.add(new Events(colony.antcomplist.get(i).companyPosition,0,0,null));
					}
				}

			}
		}
		closest_distance=0;
		if(enemycolony!=null)
		{
			for(int i=0;i<enemycolony.antcomplist.size();i++)
			{
				if(enemycolony.antcomplist.get(i).alive==1)
				{
					double distance=Math.sqrt((((enemycolony.antcomplist.get(i).companyPosition.x-x)*(enemycolony.antcomplist.get(i).companyPosition.x-x))+((enemycolony.antcomplist.get(i).companyPosition.y-y)*(enemycolony.antcomplist.get(i).companyPosition.y-y))));
					if(closest_distance==0)
					{
						closest_distance=distance+0.1;
					}
					if(distance<400)
					{
						if(distance<closest_distance)
						{
							closest_distance=distance;
							tempant=null;
							tempcomp=enemycolony.antcomplist.get(i);
						}
						if(enemyant==null)
						{

							int y;
							for(y=0;y<enemycolony.points.size();y++)
							{
								if(enemycolony.points.get(y).checkdistance(new Vector2(x,this.y)))
								{
									if(enemycolony.points.get(y).importance<=(enemycolony.antcomplist.size()/10)&&!enemycolony.points.get(y).done)
									{
										enemycolony.points.get(y).importance++;
										if(enemycolony.points.get(y).importance==5)
										{
											enemycolony.points.get(y).done=true;
											enemycolony.donepoint++;
										}
										break;
									}
									else
									{
										break;
									}

								}
							}
							if(y==enemycolony.points.size())
							{
								enemycolony.points.add(new checkpoint(new Vector2(new Vector2(x,this.y))));
							}
						}
						if(enemycolony.antcomplist.get(i).enemy_company==null)
						{
							enemycolony.antcomplist.get(i).enemy_ant=this;
							enemycolony.antcomplist.get(i).degree=0;
						}
					}
				}
			}
		}

		// Final choice: drop a worker target that is panicking and standing still; otherwise
		// prefer a random ant of the found company over no target or a worker; otherwise take the
		// nearest single ant if idle.
		if(enemyant!=null&&enemyant.company==null&&((Workerant) enemyant).paniced&&enemyant.move_pos==null)
		{
			enemyant=null;
		}
		else if(tempcomp!=null&&(enemyant==null||enemyant.company==null))
		{
			// Index in 0..numberOfaliveants-1 of the company's ants.
			int attackbug=(int)(0+(Math.random()*((tempcomp.numberOfaliveants-1-0)+1)));
			enemyant=tempcomp.ants.get(attackbug);
			attackdegree=0;
		}
		else if(tempant!=null&&enemyant==null)
		{
			enemyant=tempant;
		}
		return true;
	}
	void attack_movement()
	{
		float check;
			// inter_degree 0 means unset; it starts from the current heading and then drifts.
			if(inter_degree==0)
			{
				inter_degree=degree;
			}
			// Steps are slower (4) when the target has no colony and 6 otherwise.
			if(movepx!=4&&enemyant.colony==null)
			{
				movepx=4;
			}
			else if(movepx!=6&&enemyant.colony!=null)
			{
				movepx=6;
			}
			// Ticks 0..4 lunge forward, 11..15 back off, and the rest jitter the drawing offset
			// while inter_degree turns by 3..16 degrees.
			if(attack_timer>=0&&attack_timer<5)
			{
				check=1;
			}
			else if(attack_timer>10&&attack_timer<=15)
			{
				check=-1;
			}
			else
			{
				check=0;
				inter_degree=(float) (inter_degree+(3+(Math.random()*((16-3)+0))));
			}
			// The hit lands on tick 5: damage is subtracted while life exceeds it; otherwise a
			// living target dies, its company or colony counts drop, and the bug retargets or
			// clears enemyant.
			if(attack_timer==5)
			{
				enemyant.beenhit=true;
				if(enemyant.life>damage)
				{
					enemyant.life-=damage;
				}
				else if(enemyant.alive==1)
				{
					// Killing the last living ant of a company marks the company dead and lowers
					// its colony's warrior count.
					if(enemyant.company!=null)
					{
						enemyant.company.numberOfaliveants--;
						if(enemyant.company.numberOfaliveants==0)
						{
							enemyant.company.alive=0;
							enemyant.company.colony.numofwarriors--;
							attackdegree=0;
							enemyant.alive=0;
							enemyant=null;
						}
						else
						{
							attackdegree=0;
							enemyant.alive=0;
							int attackbug=(int)(0+(Math.random()*((enemyant.company.numberOfaliveants-0)+1)));

							enemyant=enemyant.company.ants.get(attackbug);
							attackdegree=0;
						}

					}
					else
					{
						// A killed worker lowers its colony's worker count and the started count
						// of its goal.
						enemyant.colony.numberofworkers--;
						if(((Workerant) enemyant).goal!=null)
						{
							((Workerant) enemyant).goal.antstarted--;
						}
						enemyant.alive=0;
						enemyant=null;
					}
				}
				else
				{
					enemyant=null;
					attackdegree=0;

				}


			}
			// Motion applies only while the bug is on screen and flagged for rendering: lunges
			// move x and y 4 px along degree-45, and jitter adds 0.45..3.45 px to the drawing
			// offset along inter_degree.
			if (toberendered&&torender) {

				if (check!=0)
				{
					x = (float) (x + ((check) * Math.sin(Math.toRadians((-1) * (degree-45)))*4));
				}
				else
				{
					project_posx=(float) (project_posx + ((0.3 + (Math.random() * ((2 - 0) + 0))) * Math.sin(Math.toRadians((-1) * (inter_degree))))*1.5);
				}
				if(check!=0)
				{
					y = (float) (y + ((check) * Math.cos(Math.toRadians((-1) * (degree-45)))*4));

				}
				else
				{
					project_posy=(float) (project_posy + ((0.3 + (Math.random() * ((2 - 0) + 0))) * Math.cos(Math.toRadians((-1) * (inter_degree))))*1.5);
				}


			}

		// The timer runs 0..31 and then wraps to 0, so a full cycle takes 32 calls and a new hit
		// lands in every cycle.
		if(attack_timer<=30)
		{
			attack_timer++;
		}
		else
		{
			attack_timer=0;
		}
	}
}
