/*
 * Groups warrior ants into one unit that moves and fights together around a shared center point.
 * The constructor scatters the ants around a start point. enemy_search and search_for_enemies scan
 * ordinary and aggressive bugs, enemy worker ants, enemy companies, food sources and the enemy
 * colony within 400 units, pick one target for the unit, and hand it to the ants' enemyant fields;
 * an enemy company takes precedence over a single bug or ant. movement recomputes the center from
 * the ants, sends idle ants on a pending group move through setCompanyAntsPosition, and places a
 * screen-edge marker pointing toward the company. Targets, render flags and checkpoints are shared
 * state: two fighting companies point at each other through enemy_company, and sightings raise
 * checkpoint importance in both colonies.
 */
package dortato;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

import screens.MainGame;
import screens.marchOfTheAnts;

//company of warrior ants, meant to spot and fight enemies
public class AntCompany {
	/**
	 * Used as the loop bound over the ants list and as the divisor when movement averages ant
	 * positions, so it must not exceed ants.size().
	 */
	public int numberOfaliveants;
	/**
	 * Filled once by the constructor; the list itself is never shrunk here, and liveness is read
	 * from each ant's alive flag.
	 */
	public ArrayList<Warriorant> ants =  new ArrayList<Warriorant>();
	/**
	 * companyPosition holds the very Vector2 passed to the constructor, so movement's set call
	 * also changes the caller's vector; progposition is the screen-edge marker position written by
	 * movement.
	 */
	public Vector2 companyPosition, progposition= new Vector2();
	/**
	 * Kept mutual while two companies fight: each side's enemy_company points at the other, and
	 * both searches clear the back-link when the fight ends.
	 */
	public AntCompany enemy_company= null;
	/**
	 * A single enemy bug or worker ant; the searches clear it whenever an enemy company is taken
	 * as the target.
	 */
	public Bug	enemy_ant = null;	
	public boolean march;
	/**
	 * A pending group destination; setCompanyAntsPosition copies it into every idle ant and then
	 * clears it, so each order is handed out once.
	 */
	public Vector2 companymovement = null;
	/**
	 * A checkpoint the company is heading to; movement drops it once the center is within 200
	 * units and no enemy is targeted.
	 */
	public checkpoint point=null;
	public boolean isSelected = false;
	/**
	 * Compared against 1 everywhere in this class; 1 means the company still counts as alive.
	 */
	public int alive=1;
	/**
	 * Reset to zero whenever targets are handed out, on this company or on an opposing one.
	 */
	float degree=0;
	/**
	 * torender is driven by the sighting logic, while toberendered is recomputed by movement from
	 * the camera bounds.
	 */
	public boolean torender = true;
	public boolean toberendered= false;
	public int combatcyrcles=0;
	/**
	 * Stays true until every counted ant has used up its companymovement; movement reads it before
	 * starting a new march home.
	 */
	public boolean companyOnTheMove= false;
	Colony colony;
	public int loyalty;
	/**
	 * Company-local list of sightings between 400 and 800 units, capped at three by the search
	 * code; it exists only for companies built with toRender true.
	 */
	public ArrayList<Events> events;

	//constructor
	public AntCompany(int numb, Vector2 position, Assets assets, boolean toRender, Colony commanderColony, boolean march) {

		// With march true the colony must be a marchOfTheAnts.queen, otherwise the cast throws
		// ClassCastException.
		if(march)
			colony = (marchOfTheAnts.queen)commanderColony;
		else
			colony = commanderColony;
		torender= toRender;
		// Only rendered companies get an events list, so search_for_enemies, which writes to
		// events unchecked, is meant for those companies.
		if(torender){
			loyalty = 1;
			events	=	new ArrayList<Events>();
		}else
			loyalty= 0;

		numberOfaliveants = numb;
		companyPosition = position;
		// Each ant starts at a random spot in a square around the start point: x = px - 150 +
		// random*301, so for px = 1000 x falls in [850, 1151), and y follows the same rule.
		for(int i=0;i<numb;i++){
			ants.add(new Warriorant(	(float) (companyPosition.x-150+Math.random() * (((companyPosition.x+150) - (companyPosition.x-150)) + 1)), 
							(float) (companyPosition.y-150+Math.random() * (((companyPosition.y+150) - (companyPosition.y-150)) + 1)), 
							assets, this, toRender,null, commanderColony.race)
					);
		}
		// Set last, after the ants are created; the constructor picks the colony from the march
		// parameter, not from this field.
		this.march = march;
	}

	//enemy search
	public boolean enemy_search(ArrayList<Workerant> antlist, ArrayList<foodsource> foodsources, Colony enemycolony ){
		//check distance to enemy colony, force it to render if in range
		if( Math.sqrt((enemycolony.position.x-companyPosition.x)*(enemycolony.position.x-companyPosition.x) + (enemycolony.position.y-companyPosition.y)*(enemycolony.position.y-companyPosition.y))  < (400) ){			
			// The enemy colony within 400 units forces panic defence and rendering; outside that
			// range the company stops rendering only when it has no current target.
			enemycolony.panicdefence= true;	
			torender= true;
		}else if (enemy_ant==null && enemy_company==null)
			torender= false;

		if (colony.race!= 4 && colony.race!= 6 &&colony.race!= 20){  //races 4, 6 and 20 skip food sources; the others register food sources in range
			for(int i=0; i< foodsources.size(); i++){
				if( Math.sqrt((foodsources.get(i).position.x-companyPosition.x)*(foodsources.get(i).position.x-companyPosition.x) + (foodsources.get(i).position.y-companyPosition.y)*(foodsources.get(i).position.y-companyPosition.y))  < (400) ){
					// A food source is added to the colony's list only once, only while not
					// depleted, and only if its type is one the colony eats.
					if(!colony.foodsources.contains(foodsources.get(i)) && !foodsources.get(i).depleted && colony.foodtype.contains(foodsources.get(i).type) ){
							colony.foodsources.add(foodsources.get(i));
					}
				}
			}
		}
		//check ordinary bugs distance
		double closest_distance=0;	
		// The first living bug seeds closest_distance at its own distance plus 0.1, so it always
		// passes the closer test. Bugs at 250 and then 200 units are each taken in turn; one at
		// 300 after them is not.
		for(int i=0; i< ((MainGame)colony.maingame).neubugs.buglist.size(); i++){
			if(((MainGame)colony.maingame).neubugs.buglist.get(i).alive == 1){
				double cur_distance = Math.sqrt((((MainGame)colony.maingame).neubugs.buglist.get(i).x-companyPosition.x)*(((MainGame)colony.maingame).neubugs.buglist.get(i).x-companyPosition.x) + (((MainGame)colony.maingame).neubugs.buglist.get(i).y-companyPosition.y)*(((MainGame)colony.maingame).neubugs.buglist.get(i).y-companyPosition.y));
				if(closest_distance==0)
					closest_distance = cur_distance+0.1;

				if(cur_distance< 400){
					if(cur_distance< closest_distance){
						closest_distance= cur_distance;
						if(enemy_company==null && colony.race!=2 && colony.race!= 5)	//races 2 and 5 do not target ordinary bugs
							enemy_ant= ((MainGame)colony.maingame).neubugs.buglist.get(i);
					}
				}
			}
		}
		//check aggressive bugs distance
		closest_distance=0;	
		for(int i=0; i< ((MainGame)colony.maingame).neubugs.aggbuglist.size(); i++){
			if(((MainGame)colony.maingame).neubugs.aggbuglist.get(i).alive == 1){
				double cur_distance = Math.sqrt((((MainGame)colony.maingame).neubugs.aggbuglist.get(i).x-companyPosition.x)*(((MainGame)colony.maingame).neubugs.aggbuglist.get(i).x-companyPosition.x) + (((MainGame)colony.maingame).neubugs.aggbuglist.get(i).y-companyPosition.y)*(((MainGame)colony.maingame).neubugs.aggbuglist.get(i).y-companyPosition.y));
				if(closest_distance==0)
					closest_distance = cur_distance+0.1;
				if(cur_distance< 400){
					if(cur_distance< closest_distance){
						closest_distance= cur_distance;
						if(((MainGame)colony.maingame).neubugs.aggbuglist.get(i).enemyant == null){	// if no bugs are fighting this bug, save this place, as an important point
							boolean exist = false;
							for(int a=0; a< colony.points.size(); a++){
								if(colony.points.get(a).checkdistance(new Vector2(((MainGame)colony.maingame).neubugs.aggbuglist.get(i).x, ((MainGame)colony.maingame).neubugs.aggbuglist.get(i).y))){
									exist= true;
									// Importance climbs only while it is at most colony companies
									// / 10 (integer division) and the point is not done. Reaching
									// 5 needs importance 4 to pass, so at least 40 companies; with
									// 20 companies the cap is 2 and importance stops at 3.
									if(colony.points.get(a).importance<= colony.antcomplist.size()/10 && !colony.points.get(a).done){
										colony.points.get(a).importance++;
										if (colony.points.get(a).importance== 5){
											colony.points.get(a).done= true;
											colony.donepoint++;
										}
									}
									break;
								}
							}
							// A checkpoint is created at the aggressive bug's position when no
							// existing point matches checkdistance.
							if(!exist)
								colony.points.add(new checkpoint( new Vector2(((MainGame)colony.maingame).neubugs.aggbuglist.get(i).x, ((MainGame)colony.maingame).neubugs.aggbuglist.get(i).y) ) );
						}
						if(enemy_company==null)
						enemy_ant= ((MainGame)colony.maingame).neubugs.aggbuglist.get(i);
					}
				}
			}
		}
		//check enemy ants
		closest_distance=0;
		// Enemy worker ants are taken only when no enemy company is engaged. Bugs found earlier in
		// this call already fill enemy_ant, and that skips the checkpoint step for the enemy
		// colony.
		for(int i=0; i< antlist.size(); i++){
			if(antlist.get(i).alive == 1){
				double cur_distance = Math.sqrt((antlist.get(i).x-companyPosition.x)*(antlist.get(i).x-companyPosition.x) + (antlist.get(i).y-companyPosition.y)*(antlist.get(i).y-companyPosition.y));
				if(closest_distance==0)
					closest_distance = cur_distance+0.1;
				if(cur_distance< 400){
					// Every living enemy worker within 400 units panics, not just the closest one.
					antlist.get(i).paniced=true;
					if(cur_distance< closest_distance){
						closest_distance= cur_distance;
						if(enemy_company==null){
							if(enemy_ant==null){
								boolean exist = false;
								for(int a=0; a< enemycolony.points.size(); a++){
									if(enemycolony.points.get(a).checkdistance(new Vector2(antlist.get(i).x, antlist.get(i).y))){
										exist= true;
										if(enemycolony.points.get(a).importance<= enemycolony.antcomplist.size()/10 && !enemycolony.points.get(a).done){
											enemycolony.points.get(a).importance++;
											if (enemycolony.points.get(a).importance== 5){
												enemycolony.points.get(a).done= true;
												enemycolony.donepoint++;
											}
										}
										break;
									}
								}
								if(!exist)
									enemycolony.points.add(new checkpoint( new Vector2(antlist.get(i).x, antlist.get(i).y) ) );
							}
							enemy_ant= antlist.get(i);
						}
						// Announces the contact in the game's shared event list only when the
						// company was not rendered yet, then turns rendering on.
						if(!torender)
							((MainGame)colony.maingame).events.add(new Events(companyPosition, 0,0, null));
						torender= true;
					}
				}
			}
		}
		//no enemy found: clear the ants' targets
		if(enemy_ant == null && enemy_company == null ){
			// With no target, each ant's target and analog angle are cleared; move_pos is cleared
			// only for ants that were fighting, so a plain walk in progress is kept.
			for(int i=0; i< ants.size();i++){
				if(ants.get(i).enemyant!= null)
					ants.get(i).move_pos=null;
				ants.get(i).enemyant = null;
				ants.get(i).analogdegree =0;
			}
			torender= false;
			return false;
		}else if(enemy_ant != null && ( Math.sqrt((enemy_ant.x-companyPosition.x)*(enemy_ant.x-companyPosition.x) + (enemy_ant.y-companyPosition.y)*(enemy_ant.y-companyPosition.y))  > (400)  || enemy_ant.alive!=1 ) ){
			torender = false;
			enemy_ant= null;
		}
		// Clears both sides of the mutual link when the opposing company has died.
		if(enemy_company != null && enemy_company.alive !=1){
			torender = false;
			enemy_company.enemy_company= null;
			enemy_company =null;
		}

		//if the company's enemy have been detected, go and beat'em to death
		if(enemy_company != null ){
			if(  Math.sqrt((enemy_company.companyPosition.x-companyPosition.x)*(enemy_company.companyPosition.x-companyPosition.x) + (enemy_company.companyPosition.y-companyPosition.y)*(enemy_company.companyPosition.y-companyPosition.y))  > (400)  ){
				torender = false;
				enemy_company= null;
			}else{
				degree=0;
				// Each of the first numberOfaliveants ants draws a random index from 0 to enemy
				// alive count minus 1, so with 5 alive enemies the index is 0 to 4. The pick is
				// applied only if this ant is alive, has no target or a target with no company,
				// and the drawn enemy is alive; otherwise the ant keeps its target for this round.
				for(int i=0; i< numberOfaliveants; i++){	//loop through all alive ants to fight the enemy company
					int  randomNum = (int) (Math.random() * (((enemy_company.numberOfaliveants-1) - 0) + 1));
					if(ants.get(i).alive==1 && (ants.get(i).enemyant== null || (ants.get(i).enemyant!= null && ants.get(i).enemyant.company==null)   ) &&(enemy_company.ants.get(randomNum).alive == 1)){
						ants.get(i).enemyant = enemy_company.ants.get(randomNum);
					}
				}
				// A company fight replaces any single target.
				enemy_ant=null;
			}
		}else if(enemy_ant != null){
			degree=0;
			for(int i=0; i< numberOfaliveants; i++){
				if((ants.get(i).enemyant== null) || (enemy_ant.race ==8) ){		//race 8 enemies override any current target
					ants.get(i).enemyant= enemy_ant;	//if no enemy is chosen yet for the soldier, assign him one
				}
			}
		}
		// true means the company has an enemy or engaged company after this pass.
		return true;
	}
		//search for enemies
		public boolean search_for_enemies(ArrayList<Workerant> antlist,ArrayList<AntCompany> antcomplist, ArrayList<foodsource> foodsources, Colony enemycolony, Objective obj){		
			// An unrendered enemy colony between 400 and 800 units adds a code 4 event to this
			// company's list; inside 400 it becomes rendered and goes into panic defence. An
			// already rendered colony only gets panic defence.
			if(enemycolony!=null){
				double distanceFEcolony = Math.sqrt((enemycolony.position.x-companyPosition.x)*(enemycolony.position.x-companyPosition.x) + (enemycolony.position.y-companyPosition.y)*(enemycolony.position.y-companyPosition.y));
				if(!enemycolony.to_render){		
					if(distanceFEcolony>400 && distanceFEcolony< 800)		//render colony on the map
						if (events.size() <3)
							events.add(new Events(enemycolony.position, 0,4, this));
					if(distanceFEcolony< 400){
						 enemycolony.to_render= true;
						 enemycolony.panicdefence= true;	
					}
				}
				else if(distanceFEcolony < 400){
					enemycolony.panicdefence= true;	
				}
			}
			// Each objective goal is revealed, and announced in the game's event list, the first
			// time the company comes within 400 units of it.
			for(int i=0;i<obj.goals.size();i++){
				if(!obj.goals.get(i).to_render && 
						Math.sqrt((obj.goals.get(i).position.x-companyPosition.x)*(obj.goals.get(i).position.x-companyPosition.x) + (obj.goals.get(i).position.y-companyPosition.y)*(obj.goals.get(i).position.y-companyPosition.y))  < 400 ){
					obj.goals.get(i).to_render= true;	//if the point is in the radi, display it
					( (MainGame)colony.maingame).events.add(new Events(obj.goals.get(i).position, 0,0,null) ); //add this event and make it to render
					
				}
			}
			
			// Runs only in march mode while the queen has no chosen colony site yet; the cast
			// needs colony to be a marchOfTheAnts.queen.
			if(march && ((marchOfTheAnts.queen) colony).colonyPosition ==null ){
				int ai=Math.round(companyPosition.x/1500);
				int ab=Math.round(companyPosition.y/1500);
				// The site is fixed per 1500-unit cell: cell index times 1500, plus up to 500
				// either way of sine jitter, with sin taking radians. For companyPosition (3400,
				// 1600): ai is 2 and ab is 1, so x = 3000 + 500*sin(5) ≈ 2520 and y = 1500 +
				// 500*sin(3) ≈ 1570.
				int realposix= (int) (ai* 1500 +  (500)*Math.sin( Math.abs(ai*ai+ ab* ab) ));
				int realposiy= (int) (ab* 1500 +  (500)*Math.sin( Math.abs(	ab*2+ ab* ab)));
				// The key is the two coordinates joined as text, "25201570" for the site above. A
				// site is announced only if neither map holds that key and the site lies within
				// 600 units. The example, about 880 units away, is not announced.
				if( !((marchOfTheAnts)colony.maingame).colonyPositions.containsKey(	realposix+""+realposiy	)  &&  !((marchOfTheAnts)colony.maingame).colonyPositionsVisited.containsKey(	realposix+""+realposiy	)
						&&  Math.sqrt((realposix-companyPosition.x)*(realposix-companyPosition.x) + (realposiy-companyPosition.y)*(realposiy-companyPosition.y))  < 600	) {
					( (marchOfTheAnts)colony.maingame).colonyPositions.put(realposix+""+realposiy,
							new colonyPosition(
									realposix,
									realposiy
									)
								);
					( (MainGame)colony.maingame).events.add(new Events(new Vector2(realposix, realposiy), 0,0,null) ); //add this event and make it to render

				}
			}
			//check food sources
			if(colony.race!= 4 && colony.race!= 6 &&colony.race!= 20){  //races 4, 6 and 20 skip food sources
				// A food source is revealed and announced once: torender guards the announcement,
				// and only edible, non-depleted sources within 400 units count.
				for(int i=0; i< foodsources.size(); i++){
					if(!foodsources.get(i).torender){
						if( !foodsources.get(i).depleted && colony.foodtype.contains(foodsources.get(i).type) &&
								Math.sqrt((foodsources.get(i).position.x-companyPosition.x)*(foodsources.get(i).position.x-companyPosition.x) + (foodsources.get(i).position.y-companyPosition.y)*(foodsources.get(i).position.y-companyPosition.y))  < 400 ){
							foodsources.get(i).torender = true;
							( (MainGame)colony.maingame).events.add(new Events(foodsources.get(i).position, 0,0,null) ); //add this event and make it to render
						}
					}
				}
			}
			//check ordinary bugs distance
			double closest_distance=0;	
			for(int i=0; i< ((MainGame)colony.maingame).neubugs.buglist.size(); i++){
				if(((MainGame)colony.maingame).neubugs.buglist.get(i).alive == 1){
					double cur_distance = Math.sqrt((((MainGame)colony.maingame).neubugs.buglist.get(i).x-companyPosition.x)*(((MainGame)colony.maingame).neubugs.buglist.get(i).x-companyPosition.x) + (((MainGame)colony.maingame).neubugs.buglist.get(i).y-companyPosition.y)*(((MainGame)colony.maingame).neubugs.buglist.get(i).y-companyPosition.y));
					if(closest_distance==0)
						closest_distance = cur_distance+0.1;	

					// Ordinary bugs between 400 and 800 units add a code 1 event to this company's
					// list, unless the race is 2 or 5, until the list holds three.
					if(events.size()<3	&&  cur_distance> 400 &&	cur_distance< 800 &&  colony.race !=2 && colony.race!=5 ){
						events.add(new Events(new Vector2(((MainGame)colony.maingame).neubugs.buglist.get(i).x,((MainGame)colony.maingame).neubugs.buglist.get(i).y), 0,1, this));
					}

					if(cur_distance< 400){

						if(cur_distance< closest_distance){
							closest_distance= cur_distance;
							if(enemy_company==null && colony.race!=2 && colony.race!= 5)	//races 2 and 5 do not target ordinary bugs
								enemy_ant= ((MainGame)colony.maingame).neubugs.buglist.get(i);
						}


						if(colony.race !=2 && colony.race!=5 && !((MainGame)colony.maingame).neubugs.buglist.get(i).torender) {			//announce newly seen bugs, except for races 2 and 5
							((MainGame)colony.maingame).events.add(new Events(new Vector2(((MainGame)colony.maingame).neubugs.buglist.get(i).x,((MainGame)colony.maingame).neubugs.buglist.get(i).y), 0,0, null));
						}
						((MainGame)colony.maingame).neubugs.buglist.get(i).torender = true;
						((MainGame)colony.maingame).neubugs.buglist.get(i).beenseen = true;
					}
				}
			}
			//check aggressive bugs distance
			closest_distance=0;	
			for(int i=0; i< ((MainGame)colony.maingame).neubugs.aggbuglist.size(); i++){
				if(((MainGame)colony.maingame).neubugs.aggbuglist.get(i).alive == 1){
					double cur_distance = Math.sqrt((((MainGame)colony.maingame).neubugs.aggbuglist.get(i).x-companyPosition.x)*(((MainGame)colony.maingame).neubugs.aggbuglist.get(i).x-companyPosition.x) + (((MainGame)colony.maingame).neubugs.aggbuglist.get(i).y-companyPosition.y)*(((MainGame)colony.maingame).neubugs.aggbuglist.get(i).y-companyPosition.y));
					if(closest_distance==0)
						closest_distance = cur_distance+0.1;


					// Aggressive bugs between 400 and 800 units add a code 2 event here for every
					// race.
					if(cur_distance> 400 &&	cur_distance< 800  && events.size()<3 ){
						events.add(new Events(new Vector2(((MainGame)colony.maingame).neubugs.aggbuglist.get(i).x,((MainGame)colony.maingame).neubugs.aggbuglist.get(i).y), 0,2, this));
					}

					if(cur_distance< 400){

						if(cur_distance< closest_distance){
							closest_distance= cur_distance;
						}

						if(enemy_company==null ){
							// Here the checkpoint is recorded at the company's own position, not
							// at the bug's.
							if( ((MainGame)colony.maingame).neubugs.aggbuglist.get(i).enemyant == null){	// if no bugs are fighting this bug, save this place, as an important point
								boolean exist = false;
								for(int a=0; a< colony.points.size(); a++){
									if(colony.points.get(a).checkdistance(companyPosition)){
										exist= true;
										if(colony.points.get(a).importance<= colony.antcomplist.size()/10 && !colony.points.get(a).done){
											colony.points.get(a).importance++;
											if (colony.points.get(a).importance== 5){
												colony.points.get(a).done= true;
												colony.donepoint++;
											}
										}
										break;
									}
								}
								if(!exist)
									colony.points.add(new checkpoint( new Vector2(companyPosition) ) );
							}
							enemy_ant= ((MainGame)colony.maingame).neubugs.aggbuglist.get(i);
						}
						// The shared event is added only on the bug's first sighting, before
						// torender is set.
						if(!( (MainGame)colony.maingame).neubugs.aggbuglist.get(i).torender){
							( (MainGame)colony.maingame).events.add(new Events(new Vector2(((MainGame)colony.maingame).neubugs.aggbuglist.get(i).x,((MainGame)colony.maingame).neubugs.aggbuglist.get(i).y), 0,0, null) ); 

						}
						((MainGame)colony.maingame).neubugs.aggbuglist.get(i).torender = true;
					}
				}
			}
			//check enemy ants
			if(antlist!=null){
				closest_distance=0;
				for(int i=0; i< antlist.size(); i++){
					if(antlist.get(i).alive == 1){
						double cur_distance = Math.sqrt((antlist.get(i).x-companyPosition.x)*(antlist.get(i).x-companyPosition.x) + (antlist.get(i).y-companyPosition.y)*(antlist.get(i).y-companyPosition.y));
						if(closest_distance==0)
							closest_distance = cur_distance+0.1;


						// Enemy workers between 400 and 800 units add code 3 events, sharing the
						// three-entry cap.
						if(cur_distance> 400 &&	cur_distance< 800 && events.size()<3)
							events.add(new Events(new Vector2(antlist.get(i).x,antlist.get(i).y), 0,3, this));
						if(cur_distance< 400){
							antlist.get(i).paniced=true;
							if(cur_distance< closest_distance){
								closest_distance= cur_distance;
								if(enemy_ant==null){
									boolean exist = false;
									for(int a=0; a< enemycolony.points.size(); a++){
										if(enemycolony.points.get(a).checkdistance(companyPosition)){
											exist= true;
											if(enemycolony.points.get(a).importance<= enemycolony.antcomplist.size()/10 && !enemycolony.points.get(a).done){
												enemycolony.points.get(a).importance++;
												if (enemycolony.points.get(a).importance== 5){
													enemycolony.points.get(a).done= true;
													enemycolony.donepoint++;
												}
											}
											break;
										}
									}
									if(!exist)
										enemycolony.points.add(new checkpoint( new Vector2(companyPosition) ) );
								}
								enemy_ant= antlist.get(i);
							}
							// Any enemy worker within 400 units becomes rendered, even when it is
							// not chosen as the target.
							antlist.get(i).torender = true;
						}
					}
				}
			}
			if( (enemy_ant != null && enemy_ant.alive !=1) || ((enemy_ant != null && ( Math.sqrt((enemy_ant.x-companyPosition.x)*(enemy_ant.x-companyPosition.x) + (enemy_ant.y-companyPosition.y)*(enemy_ant.y-companyPosition.y))  > ( 400)  ) )) ){
				// A target that left range but still lives is hidden again, while a dead one is
				// kept rendered.
				if(enemy_ant.alive==1){
					enemy_ant.torender= false;
				}else
					enemy_ant.torender= true;
				enemy_ant=null;
			}
			//check enemy companies

			if(antcomplist!=null){	
				// tempcomp holds the closest living company within 400 units; it is applied after
				// the loop so the scan can finish first.
				AntCompany tempcomp=null;
				closest_distance=0;
				for(int i=0; i< antcomplist.size(); i++){
					if(antcomplist.get(i).alive == 1){
						double cur_distance = Math.sqrt((antcomplist.get(i).companyPosition.x-companyPosition.x)*(antcomplist.get(i).companyPosition.x-companyPosition.x) + (antcomplist.get(i).companyPosition.y-companyPosition.y)*(antcomplist.get(i).companyPosition.y-companyPosition.y));
						if(closest_distance==0)
							closest_distance = cur_distance+0.1;


						if(events.size()<3	&&  cur_distance> 400 &&	cur_distance< 800  ){
							events.add(new Events(antcomplist.get(i).companyPosition, 0,3, this));
						}

						if(cur_distance< 400 && antcomplist.get(i).alive == 1){

							if(cur_distance< closest_distance){
								closest_distance= cur_distance;
								tempcomp	=	antcomplist.get(i);
							}
							// Each company in range that has no opponent yet records checkpoints
							// for both colonies at this company's position and is bound to this
							// company, so one pass can bind several companies to this one while
							// this company keeps only the closest.
							if(antcomplist.get(i).enemy_company==null){
								boolean exist = false;
								for(int a=0; a< colony.points.size(); a++){
									if(colony.points.get(a).checkdistance(companyPosition)){
										exist= true;
										if(colony.points.get(a).importance<= colony.antcomplist.size()/10 && !colony.points.get(a).done){
											colony.points.get(a).importance++;
											if (colony.points.get(a).importance== 5){
												colony.points.get(a).done= true;
												colony.donepoint++;
											}
										}
										break;
									}
								}
								if(!exist)
									colony.points.add(new checkpoint( new Vector2(companyPosition) ) );
								boolean exist2 = false;
								for(int a=0; a< enemycolony.points.size(); a++){
									if(enemycolony.points.get(a).checkdistance(companyPosition)){
										exist2= true;
										if(enemycolony.points.get(a).importance<= enemycolony.antcomplist.size()/10 && !enemycolony.points.get(a).done){
											enemycolony.points.get(a).importance++;
											if (enemycolony.points.get(a).importance== 5){
												enemycolony.points.get(a).done= true;
												enemycolony.donepoint++;
											}
										}
										break;
									}
								}
								if(!exist2)
								enemycolony.points.add(new checkpoint( new Vector2(companyPosition) ) );
								antcomplist.get(i).enemy_company=this;
								antcomplist.get(i).degree=0;
							}
							// The company is announced in the shared event list on first sighting,
							// then kept rendered.
							if(!( antcomplist.get(i).torender) ){
								( (MainGame)colony.maingame).events.add(new Events(antcomplist.get(i).companyPosition, 0,0, null) ); 

							}
							antcomplist.get(i).torender = true;
						}

					}
				}
				// A company in range wins over any single target. Otherwise the current opponent
				// is released once beyond 400 units or dead: it is hidden if still alive, kept
				// rendered if dead, and the mutual link is cleared.
				if(tempcomp!=null ){
					enemy_ant=null;
					enemy_company=tempcomp;
				} else if((enemy_company != null && ( Math.sqrt((enemy_company.companyPosition.x-companyPosition.x)*(enemy_company.companyPosition.x-companyPosition.x) + (enemy_company.companyPosition.y-companyPosition.y)*(enemy_company.companyPosition.y-companyPosition.y))  > (400)  ) )|| (enemy_company != null && enemy_company.alive !=1) ){ 
					if(enemy_company.alive==1){
						enemy_company.torender= false;
					}else
						enemy_company.torender= true;
					enemy_company.enemy_company=null;
					enemy_company= null;
				}


			}
			//if no enemies found return false
			if(enemy_ant == null && enemy_company == null ){
				// With no target at all, each ant's target and destination are cleared together,
				// and its analog angle is reset.
				for(int i=0; i< ants.size();i++){
					if(ants.get(i).enemyant!= null){
						ants.get(i).enemyant = null;
						ants.get(i).move_pos=null;		//clear the current destination
					}
					ants.get(i).analogdegree =0;
				}
				return false;
			}else if(enemy_ant != null){		//if an enemy ant or bug was detected, make it the target
				degree=0;
				for(int i=0; i< ants.size(); i++){
					// Ants get the single target if they have none, if their target died, or if
					// the target is race 8. Clearing companymovement takes them off any group
					// walk.
					if(ants.get(i).enemyant== null || enemy_ant.race ==8 || (ants.get(i).enemyant != null && ants.get(i).enemyant.alive !=1 )){		//if no enemy is chosen yet for the soldier, assign him one
						ants.get(i).enemyant = enemy_ant;
						ants.get(i).companymovement = null;
					}
				}
			}else{					//if enemy company detected
				// Engaging a company clears its single target and resets both angles. Targets are
				// then spread over its ants with the same random pick used in enemy_search.
				enemy_company.enemy_ant=null;
				enemy_company.degree=0;
				degree=0;
				for(int i=0; i< numberOfaliveants; i++){
					int  randomNum = (int) (Math.random() * (((enemy_company.numberOfaliveants-1) - 0) + 1));
					if(ants.get(i).alive==1 && (ants.get(i).enemyant== null || (ants.get(i).enemyant!= null && ants.get(i).enemyant.company==null)   ) &&(enemy_company.ants.get(randomNum).alive == 1)){
						ants.get(i).enemyant = enemy_company.ants.get(randomNum);
						
					}
				}
				// The back-link is set only if the opponent is free, so an opponent already
				// fighting another company keeps that fight.
				if(enemy_company.enemy_company==null){
					enemy_company.enemy_company= this;
					enemy_company.torender= true;
				}
			}

			return true;
		}
		//movement
		public void movement(){
			// The company counts as on screen when its center lies inside the camera view, which
			// is half of w or h times zoom around the camera, with a 50-unit allowance on the left
			// and bottom. With the camera at x 1000, w 800 and zoom 1, x must satisfy 950 < x <
			// 1400.
			if( 50 +companyPosition.x > ((MainGame)colony.maingame).camera.position.x  - (((MainGame)colony.maingame).camera.zoom)*((MainGame)colony.maingame).w/2 && 	companyPosition.x <((MainGame)colony.maingame).camera.zoom*((MainGame)colony.maingame).w/2 + ((MainGame)colony.maingame).camera.position.x)
			{
				if(50 + companyPosition.y > ((MainGame)colony.maingame).camera.position.y  - (((MainGame)colony.maingame).camera.zoom)*((MainGame)colony.maingame).h/2 && 	companyPosition.y <(((MainGame)colony.maingame).camera.zoom)*((MainGame)colony.maingame).h/2 + ((MainGame)colony.maingame).camera.position.y){
					toberendered= true;
				}else
					toberendered= false;
			}else
				toberendered= false;

			// Arrival at the checkpoint counts only within 200 units and with no enemy targeted. A
			// done point is removed from the colony, and donepoint is decremented only if the
			// removal found it.
			if( point!=null && (int)(Math.sqrt(
					(companyPosition.x-point.position.x)*(companyPosition.x-point.position.x)  + 	
					(companyPosition.y-point.position.y)*(companyPosition.y-point.position.y))
					) < 200 &&
					enemy_ant == null && enemy_company == null
					){
				if(point.done){
					if(	colony.points.remove(point))
					colony.donepoint--;
				}
				point= null;

			}


			float xpos=0,ypos=0;
			int  counter=0;
			// Sums the positions of the first numberOfaliveants ants, dead or alive, and counts
			// those without a group move; when all are free the company is no longer on the move.
			for(int i=0;i<numberOfaliveants;i++){
				Warriorant ant= ants.get(i);
				if(ant.companymovement==null)
					counter++;
				xpos += ant.x;
				ypos += ant.y;
			}

			if(counter==numberOfaliveants)
				companyOnTheMove=false;

			// A pending order is handed out first. Otherwise, in march mode with a site chosen, a
			// company that is idle and more than 300 units from its colony is sent to a random
			// point in [pos - 200, pos + 201) around it.
			if(companymovement!=null){
				setCompanyAntsPosition();
				companyOnTheMove=true;
			}else if(march && ((marchOfTheAnts.queen) colony).colonyPosition!=null && !companyOnTheMove &&
					(int)(Math.sqrt(
							(companyPosition.x-colony.position.x)*(companyPosition.x-colony.position.x)  + 	
							(companyPosition.y-colony.position.y)*(companyPosition.y-colony.position.y))
							) > 300 ){	
				float x_movement = (float) (colony.position.x-200+Math.random() * (((colony.position.x+200) - (colony.position.x-200)) + 1));
				float y_movement = (float) (colony.position.y-200+Math.random() * (((colony.position.y+200) - (colony.position.y-200)) + 1));

				companymovement= new Vector2(x_movement, y_movement);
				setCompanyAntsPosition();
				companyOnTheMove=true;
			}	


			// The center becomes the average of the summed ant positions and is written into the
			// shared Vector2 in place.
			companyPosition.set(xpos/numberOfaliveants, ypos/numberOfaliveants);
			
			//progressbar angle calculation.. with calculation of 2 sides crossing, which one will first touch the camera bounds
			
			double degree;
			// This local degree shadows the field. atan of the ratio of y and x offsets, plus 180
			// when the company is right of the camera, is folded into 0 to 90: right and above
			// with atan 30 gives 210, then 30; right and below gives -30 + 180 = 150, then 30;
			// left gives -30, then 30.
			if(companyPosition.x >  ((MainGame)colony.maingame).camera.position.x) {
				degree= 	(float) 	Math.toDegrees( Math.atan (    ( ((MainGame)colony.maingame).camera.position.y-companyPosition.y)   / (  ((MainGame)colony.maingame).camera.position.x-companyPosition.x)   )   ) + 180;	
			}
			else{
				degree= (float) Math.toDegrees( Math.atan (    ( ((MainGame)colony.maingame).camera.position.y-companyPosition.y)   / (  ((MainGame)colony.maingame).camera.position.x-companyPosition.x)   )   );
							}
			if(degree > 90 && degree < 180)
			degree=180 -degree;
			else if(degree >180)
				degree-=180;
			else if(degree <0)
				degree= Math.abs(degree);
			
			// Above anglecrossplat, this branch pins y to the top or bottom view edge and slides x
			// by h*zoom/2/tan(degree). With h 480, zoom 1 and 45 degrees the offset is 240, minus
			// 16*zoom*crossplatformmoderator; the top edge also drops by 32*moderator*zoom so the
			// marker stays inside.
			if(degree > ((MainGame)colony.maingame).anglecrossplat){	//if progress bar is on the left or right side of the screen
				progposition.x =	 (companyPosition.x>((MainGame)colony.maingame).camera.position.x) ? (	
						((MainGame)colony.maingame).camera.position.x	+	(float)	( ((MainGame)colony.maingame).h* ((MainGame)colony.maingame).camera.zoom/2/ Math.tan(Math.toRadians(degree))  	) -16*((MainGame)colony.maingame).camera.zoom* ((MainGame)colony.maingame).crossplatformmoderator   
						): (	
								((MainGame)colony.maingame).camera.position.x	-	(float)	( ((MainGame)colony.maingame).h* ((MainGame)colony.maingame).camera.zoom/2/ Math.tan(Math.toRadians(degree))  	)  -16*((MainGame)colony.maingame).camera.zoom* ((MainGame)colony.maingame).crossplatformmoderator
								);
				progposition.y = 	(companyPosition.y > ((MainGame)colony.maingame).camera.position.y)  ? (((MainGame)colony.maingame).camera.position.y + (((MainGame)colony.maingame).h/2f)*((MainGame)colony.maingame).camera.zoom)-32*((MainGame)colony.maingame).crossplatformmoderator*((MainGame)colony.maingame).camera.zoom  :  (((MainGame)colony.maingame).camera.position.y - (((MainGame)colony.maingame).h/2f)*((MainGame)colony.maingame).camera.zoom)	;
			} else{	//if  progress bar is on the up or down side of the screen
				progposition.x = 	(companyPosition.x > ((MainGame)colony.maingame).camera.position.x) ?(	(((MainGame)colony.maingame).camera.position.x	+	( ((MainGame)colony.maingame).w/2f  )*((MainGame)colony.maingame).camera.zoom)-(32*((MainGame)colony.maingame).crossplatformmoderator*((MainGame)colony.maingame).camera.zoom)	) :((((MainGame)colony.maingame).camera.position.x	-	( ((MainGame)colony.maingame).w/2f*((MainGame)colony.maingame).camera.zoom)		)) ;
				progposition.y = 	(companyPosition.y > ((MainGame)colony.maingame).camera.position.y) ? (	
						(((MainGame)colony.maingame).camera.position.y		+	(float)( ((MainGame)colony.maingame).w* ((MainGame)colony.maingame).camera.zoom/2* Math.tan(Math.toRadians(degree))  )  -16*((MainGame)colony.maingame).camera.zoom*((MainGame)colony.maingame).crossplatformmoderator			)	) :
						(	
							(((MainGame)colony.maingame).camera.position.y		-	(float)  ( ((MainGame)colony.maingame).w* ((MainGame)colony.maingame).camera.zoom/2* Math.tan(Math.toRadians(degree))	)  -16*((MainGame)colony.maingame).camera.zoom*((MainGame)colony.maingame).crossplatformmoderator	));
						
			}
		}
		/**
		 * Only ants without an enemy take the group order. Their reaction counter is reset to the
		 * full reaction time and their own destination and angle are cleared; fighting ants keep
		 * their targets. All receivers share the same Vector2, and the company's field is then
		 * cleared.
		 */
		void setCompanyAntsPosition(){
			for(int i=0; i< ants.size(); i++){
				if(ants.get(i).enemyant == null){
					ants.get(i).reaction_counter = ants.get(i).reaction_time;
					ants.get(i).move_pos=null;		//clear the current destination
					ants.get(i).analogdegree =0;
					ants.get(i).companymovement= companymovement;	//hand the company movement to all idle ants
				}
			}
			companymovement=null;
		}
	}
