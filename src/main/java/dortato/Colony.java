/*
 * Models one ant colony: it owns the colony's worker ants, ant companies, food sources, goals and
 * checkpoints, creates new ants and steers idle companies. The constructor sets caps and food
 * types by race and, unless the screen is marchOfTheAnts, scatters the starting companies and
 * workers roughly 250 units around the colony position. add_ants grows both ant lists against
 * thresholds taken from the owning side's points, and add_goalant adds workers bound to a goal.
 * panickmanagment removes or restores workers and clears finished goals. artificial_intelligence
 * gives idle companies an open checkpoint, a retreat to the colony or a random wander target, and
 * drops dead companies.
 */
package dortato;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

import screens.MainGame;
import screens.marchOfTheAnts;

/**
 * Keeps its ants and targets in public lists that the methods below grow and shrink in place, so
 * any other code holding these lists sees the changes at once.
 */
public class Colony {
	/**
	 * Worker ants; its size is compared with numberofworkers and with the race worker cap, and it
	 * also holds the ants added by add_goalant.
	 */
	public ArrayList<Workerant> antlist=new ArrayList<Workerant>();
	/**
	 * Ant companies; artificial_intelligence removes the dead ones and add_ants grows the list
	 * against maxnumwar.
	 */
	public ArrayList<AntCompany> antcomplist=new ArrayList<AntCompany>();
	/**
	 * Within this class, shrunk only by remove_foodsource, which also releases the workers
	 * gathering from the removed entry.
	 */
	public ArrayList<foodsource> foodsources=new ArrayList<foodsource>();
	/**
	 * Goals leave this list in panickmanagment once marked done; while it is empty, any remaining
	 * goal ants are removed there.
	 */
	public ArrayList<Goal> goals=new ArrayList<Goal>();
	/**
	 * Checkpoints handed to idle companies; each one keeps an importance counter that is spent one
	 * company at a time.
	 */
	public ArrayList<checkpoint> points=new ArrayList<checkpoint>();
	/**
	 * Number of checkpoints whose importance reached zero, so points.size() - donepoint is the
	 * count still open; it drops when a done checkpoint is removed along with its dead company.
	 */
	public int donepoint=0;
	/**
	 * Starts at the constructor's company count, or 0 in march mode, and goes up by one for each
	 * company add_ants creates; nothing in this class lowers it.
	 */
	public int numofwarriors=0;
	public int superantchance=2;
	/**
	 * Food type codes chosen by race in the constructor; empty for any race not listed there.
	 */
	ArrayList<Integer> foodtype=new ArrayList();
	/**
	 * When set, panickmanagment releases panicked idle workers and artificial_intelligence sends
	 * idle companies back to the colony position.
	 */
	public boolean panicdefence=false;
	public int aphidscount=0;
	/**
	 * Count of workers made by add_goalant that are still in antlist; it is lowered as
	 * panickmanagment removes them.
	 */
	public int antsforgoals=0;
	
	/**
	 * True when the screen is marchOfTheAnts; then no starting ants are created and panicked
	 * workers stay in the list instead of being removed.
	 */
	public boolean march=false;
	
	/**
	 * Soldiers per company, passed to every AntCompany this colony creates.
	 */
	int numofsoldiers;
	/**
	 * Target worker count: outside panic, panickmanagment tops antlist up to it, and add_ants
	 * raises it with each worker it adds.
	 */
	public int numberofworkers;
	public int  race;
	/**
	 * Caps set by race in the constructor; both stay 0 for an unlisted race, and maxnumwar also
	 * gets param.maxnumber added for the player's colony.
	 */
	int maxnumwar,maxnumwork;
	/**
	 * Declared as Screen but cast to MainGame at each use to reach param, assets, the map size and
	 * playsound.
	 */
	public Screen maingame;
	
	/**
	 * Colony centre: spawn points are drawn around it, and panicking companies are sent to it.
	 */
	public Vector2 position;
	/**
	 * True for the player's colony: it makes add_ants use player_points instead of enemy_points,
	 * enables the spawn sound and the maxnumber bonus, and is passed to every ant created.
	 */
	boolean loyalty;
	public boolean to_render;
	
	/**
	 * numofwarrios is the number of starting companies and numofsoldiers the size of each one; the
	 * screen is cast to MainGame without a check.
	 */
	public Colony(Vector2 position,int numofworkers,int numofsoldiers,int numofwarrios,boolean loyalty,Assets assets,Screen maingame,int race){
		this.numofsoldiers=numofsoldiers;
		this.numberofworkers=numofworkers;
		this.race=race;
		// Each race gets a company cap of a base value plus 2 and a worker cap; for example, race
		// 4 allows 20 companies but only 50 workers.
		if(race==1) {this.maxnumwar=10+2;maxnumwork=110;}
		else if(race==2) {this.maxnumwar=9+2;maxnumwork=140;}
		else if(race==3) {this.maxnumwar=10+2;maxnumwork=120;}
		else if(race==4) {this.maxnumwar=18+2;maxnumwork=50;}
		else if(race==5) {this.maxnumwar=13+2;maxnumwork=90;}
		else if(race==6) {this.maxnumwar=8+2;maxnumwork=130;}
		else if(race==20) {this.maxnumwar=13+2;maxnumwork=50;}
		else if(race==21) {this.maxnumwar=18+2;maxnumwork=150;}
		// Races 1, 3 and 21 take food types 0 and 2, race 2 takes 0 and 1, and race 5 takes only
		// 1.
		if(race==1 || race==3 || race==21) {
		foodtype.add(0);foodtype.add(2);}
		if(race==2) {foodtype.add(0);foodtype.add(1);}
		if(race==5) {foodtype.add(1);}
		// march must be known before the spawn block below, which is skipped in march mode.
		if(maingame instanceof marchOfTheAnts){this.march=true;}
		this.maingame=(MainGame)maingame;
		this.position=position;
		this.loyalty=loyalty;
		this.to_render=loyalty;
		
		
		
		
		// The player's extra company allowance is added only after the race cap has been set.
		if(loyalty) {this.maxnumwar+=((MainGame)this.maingame).param.maxnumber;}
		// One Vector2 is reused for every spawn draw; each company gets a fresh copy and each
		// worker gets its coordinates, so a later draw does not move an earlier ant.
		if(!march){Vector2 positions=new Vector2();
		numofwarriors=numofwarrios;
		for(int i=0;i<numofwarriors;i++) {
			// The span is (x+250)-(x-250)+1 = 501, so x falls in [x-250, x+251); for example,
			// position.x 1000 gives 750 up to just under 1251, before within_borders is applied
			// with the map width and height.
			positions.x=(float) (this.position.x-250+Math.random()*((this.position.x+250 - (this.position.x-250)) + 1));
			positions.y=(float) (this.position.y-250+Math.random()*((this.position.y+250 - (this.position.y-250)) + 1));
			positions=Assets.within_borders(positions, assets.mapwidth, assets.mapheight, march);
		antcomplist.add(new AntCompany(numofsoldiers,new Vector2(positions.x,positions.y),assets,loyalty,this,march));}
		// Workers are placed the same way and get null where add_goalant passes a goal.
		for(int i=0;i<numofworkers;i++) {
			positions.x=(float) (this.position.x-250+Math.random()*((this.position.x+250 - (this.position.x-250)) + 1));
			positions.y=(float) (this.position.y-250+Math.random()*((this.position.y+250 - (this.position.y-250)) + 1));
			positions=Assets.within_borders(positions, assets.mapwidth, assets.mapheight, march);
			antlist.add(new Workerant(positions.x, positions.y, assets, null, loyalty,this,race,null,march))	;}
		}
	}
	/**
	 * Runs three steps in order: the panic release or the refill, then the removal of goal ants,
	 * then the pruning of done goals.
	 */
	public void panickmanagment() {
		
		
		
		// While panicking, idle, living, panicked workers give back their slot on their goal and
		// leave it. Outside march mode they are also removed.
		if(panicdefence) {
			for(int i=0;i<antlist.size();i++) {
				if(antlist.get(i).paniced && antlist.get(i).move_pos==null && antlist.get(i).alive==1) {
					if(antlist.get(i).goal!=null) {
						antlist.get(i).goal.antstarted-=1;	
						antlist.get(i).goal=null;
					}
					// numberofworkers is left unchanged here, so once panicdefence is cleared the
					// refill below puts these workers back at the colony centre.
					if(!march) {antlist.remove(i);}
				}}
			}
		else {
			// Refilled workers appear exactly at the colony position, with no goal; for example, a
			// target of 30 with 26 left adds 4.
			if(antlist.size()<numberofworkers) {for(int i=antlist.size();i<numberofworkers;i++) {antlist.add(new Workerant(this.position.x, position.y, ((MainGame)maingame).assets, null, loyalty,this,race,null, march));}}
			// Only stopped workers lose the panicked flag; a worker still moving keeps it until a
			// later call finds its move_pos null.
			for(int i=0;i<antlist.size();i++) {
				if(antlist.get(i).move_pos==null) {
				antlist.get(i).paniced=false;
				}
			}	
		}
	
		// With no goals left, every worker still holding a goal is removed whether or not goaldone
		// is set; antsforgoals keeps this step to calls where goal ants exist.
		if(goals.size()==0 && antsforgoals>0) {
			for(int i=0;i<antlist.size();i++) {if(antlist.get(i).goal!=null) {antlist.remove(i);antsforgoals--;}}
		}
		else if(antsforgoals>0){
			// While goals remain, only workers with goaldone set are removed, and their goal's
			// antstarted is lowered first.
			for(int i=0;i<antlist.size();i++) {if(antlist.get(i).goal!=null) { if(antlist.get(i).goaldone==true) {antlist.get(i).goal.antstarted-=1;antlist.remove(i);antsforgoals--;}}}
		}
		// Once the last goal has been removed, the next call takes the first branch above and
		// clears any goal ants still left.
		if(goals.size()>0) {for(int i=0;i<goals.size();i++) {if(goals.get(i).done==true) {goals.remove(i);}}}	
	}
	/**
	 * Each call gives new orders to a random number of idle companies and removes dead ones,
	 * keeping donepoint in step with points.
	 */
	public void artificial_intelligence(Assets assets) {
		// Orders go to between 1 and antcomplist.size() companies; for example, 4 companies and a
		// random 0.6 give (int)2.4 = 2, plus 1 = 3.
		int ants_to_move=(int) (0 + Math.random()*(antcomplist.size() - 0));
		ants_to_move=1+ants_to_move;
		// Each call pulls donepoint back by one step toward points.size() when it has run above
		// it.
		if(donepoint>points.size()) {donepoint--;}
		// The loop stops once ants_to_move is spent, so dead companies further on wait for a later
		// call; a removed dead company holding a done checkpoint also takes that checkpoint out of
		// points and lowers donepoint.
		for(int i=0;i<antcomplist.size() && ants_to_move>0;i++) {
			// A company counts as idle only with no checkpoint, no movement target, no enemy ant
			// or company, alive and not selected; only idle companies use up ants_to_move.
			if(antcomplist.get(i).point==null &&  antcomplist.get(i).companymovement==null && antcomplist.get(i).enemy_ant==null && antcomplist.get(i).enemy_company==null && antcomplist.get(i).alive==1 && antcomplist.get(i).isSelected==false) {
				
				int maxx,maxy;
				int minx,miny;
				// Both sides of the wander box are 450, so each axis spans 901 units around the
				// company.
				maxx=maxy=450;
				minx=miny=450;
				
				float x_movement,y_movement;
				// Panic sends the company to the colony's own position object rather than a copy,
				// unlike the checkpoint target below, and sets no checkpoint.
				if(panicdefence) {antcomplist.get(i).companymovement=position;}
				else {
				// Open checkpoints come before wandering: the first with importance above zero is
				// taken, its importance drops by one, and at zero it is marked done and counted in
				// donepoint; for example, importance 2 sends two companies and then closes.
				if(points.size()-donepoint>0) {for(int y=0;y<points.size();y++) {if(points.get(y).importance>0) {antcomplist.get(i).point=points.get(y);antcomplist.get(i).companymovement=new Vector2(points.get(y).position);points.get(y).importance-=1;if(points.get(y).importance==0) {points.get(y).done=true;donepoint++;}break;}} }
				else{
				// x is drawn from [cx-450, cx+451), where cx is the company position; for example,
				// cx 300 gives -150 up to just under 751.
				x_movement=(float) (antcomplist.get(i).companyPosition.x-minx+Math.random()*((maxx+antcomplist.get(i).companyPosition.x - (antcomplist.get(i).companyPosition.x-minx)) + 1));
				y_movement=(float) (antcomplist.get(i).companyPosition.y-miny+Math.random()*((maxy+antcomplist.get(i).companyPosition.y - (antcomplist.get(i).companyPosition.y-miny)) + 1));
				
				antcomplist.get(i).companymovement=new Vector2(x_movement,y_movement);}
				}
				antcomplist.get(i).degree=0;
				ants_to_move--;
			}
	else {if(antcomplist.get(i).alive!=1) {if(antcomplist.get(i).point!=null) {if(antcomplist.get(i).point.done && points.remove(antcomplist.get(i).point)){donepoint--;}}antcomplist.remove(i);}} }
	}
	/**
	 * Releases workers gathering from the given source by clearing their gatherseed, move_pos and
	 * analogdegree, except those whose gatherseed has a Bug set, and then drops the source;
	 * sources are matched with equals.
	 */
	public void remove_foodsource(foodsource foodsource) {
		for(int i=0;i<antlist.size();i++) {if(antlist.get(i).gatherseed!=null) {if(antlist.get(i).gatherseed.foodsource.equals(foodsource)) {if(antlist.get(i).gatherseed.Bug==null) {antlist.get(i).gatherseed=null;antlist.get(i).move_pos=null;antlist.get(i).analogdegree=0;}}	}    }
		foodsources.remove(foodsource);
	}
	/**
	 * Adds one worker bound to the given Goal inside the same 501-unit square used at start, and
	 * counts it in antsforgoals so panickmanagment can remove it later.
	 */
	public void add_goalant(Goal g) {
		Vector2 positions=new Vector2();
		positions.x=(float) (position.x-250+Math.random()*((position.x+250 - (position.x-250)) + 1));
		positions.y=(float) (position.y-250+Math.random()*((position.y+250 - (position.y-250)) + 1));
		// Uses the screen's mapwidth and mapheight, where the constructor used assets.mapwidth.
		positions=Assets.within_borders(positions, ((MainGame)maingame).mapwidth, ((MainGame)maingame).mapheight, march);
		antlist.add(new Workerant(positions.x, positions.y, ((MainGame)maingame).assets, null, loyalty,this,race,g,march));
		// numberofworkers is not raised, so this ant adds to antlist.size() in the refill check
		// without raising the refill target.
		antsforgoals++;
	}
	/**
	 * Adds at most one worker and one company per call while the list is below a threshold
	 * (int)points / d + c, using player_points for the player's colony and enemy_points otherwise;
	 * for example, race 1 with 20 points wants 20/4+4 = 9 workers and 20/10+1 = 3 companies.
	 * Unlisted races add nothing.
	 */
	public void add_ants() {
		
		if(race==1) {
			if(loyalty) {
				// The cast applies before the division, so the division is on integers; the <=
				// test lets the list reach one past maxnumwork, for example 110 workers still
				// passes and becomes 111.
				if(antlist.size()<=maxnumwork && (int)((MainGame)maingame).param.player_points/4+4>antlist.size()) {
					Vector2 positions=new Vector2();
					positions.x=(float) (position.x-250+Math.random()*((position.x+250 - (position.x-250)) + 1));
					positions.y=(float) (position.y-250+Math.random()*((position.y+250 - (position.y-250)) + 1));
					positions=Assets.within_borders(positions, ((MainGame)maingame).mapwidth, ((MainGame)maingame).mapheight, march);
					antlist.add(new Workerant(positions.x, positions.y, ((MainGame)maingame).assets, null,loyalty,this,race,null,march));
					// Counting the new worker in numberofworkers makes panickmanagment's refill
					// replace it if it is removed later.
					numberofworkers++;
				}
				// This test is separate from the worker test, so a single player call can add
				// both.
				if(antcomplist.size()<=maxnumwar && (int)((MainGame)maingame).param.player_points/10+1>antcomplist.size()) {
					Vector2 positions=new Vector2();
					positions.x=(float) (position.x-250+Math.random()*((position.x+250 - (position.x-250)) + 1));
					positions.y=(float) (position.y-250+Math.random()*((position.y+250 - (position.y-250)) + 1));
					positions=Assets.within_borders(positions, ((MainGame)maingame).mapwidth, ((MainGame)maingame).mapheight, march);
					antcomplist.add(new AntCompany(numofsoldiers,new Vector2(positions.x,positions.y),((MainGame)maingame).assets,loyalty,this,march));
					// The player's colony plays sound 3 for each new company; enemy colonies add
					// companies with no sound.
					numofwarriors++;
					((MainGame)maingame).playsound(3,true);
				}
			}
			else{if(antlist.size()<=maxnumwork && (int)((MainGame)maingame).param.enemy_points/4+4>antlist.size()) {
				// For the enemy, workers come first: the company test runs only in a call that
				// added no worker, so 40 points give 14 workers before any of the 5 companies
				// appear.
				Vector2 positions=new Vector2();
				positions.x=(float) (position.x-250+Math.random()*((position.x+250 - (position.x-250)) + 1));
				positions.y=(float) (position.y-250+Math.random()*((position.y+250 - (position.y-250)) + 1));
				positions=Assets.within_borders(positions, ((MainGame)maingame).mapwidth, ((MainGame)maingame).mapheight, march);
				antlist.add(new Workerant(positions.x, positions.y, ((MainGame)maingame).assets, null, loyalty,this,race,null,march)); numberofworkers++;
			}
			else {if(antcomplist.size()<=maxnumwar && (int)((MainGame)maingame).param.enemy_points/10+1>antcomplist.size()) {
				Vector2 positions=new Vector2();
				positions.x=(float) (position.x-250+Math.random()*((position.x+250 - (position.x-250)) + 1));
				positions.y=(float) (position.y-250+Math.random()*((position.y+250 - (position.y-250)) + 1));
				positions=Assets.within_borders(positions, ((MainGame)maingame).mapwidth, ((MainGame)maingame).mapheight, march);
				antcomplist.add(new AntCompany(numofsoldiers,new Vector2(positions.x,positions.y),((MainGame)maingame).assets,loyalty,this,march));
				numofwarriors++;			
			}}
			
			}
		}
		else if(race==2){
			// Race 2 uses (int)points/5+4 workers and /12+1 companies; for example, 60 points give
			// 16 workers and 6 companies.
			if(loyalty) {
				if(antlist.size()<=maxnumwork && (int)((MainGame)maingame).param.player_points/5+4>antlist.size()) {
					Vector2 positions=new Vector2();
					positions.x=(float) (position.x-250+Math.random()*((position.x+250 - (position.x-250)) + 1));
					positions.y=(float) (position.y-250+Math.random()*((position.y+250 - (position.y-250)) + 1));
					positions=Assets.within_borders(positions, ((MainGame)maingame).mapwidth, ((MainGame)maingame).mapheight, march);
					antlist.add(new Workerant(positions.x, positions.y, ((MainGame)maingame).assets, null,loyalty,this,race,null,march));
					numberofworkers++;
				}
				if(antcomplist.size()<=maxnumwar && (int)((MainGame)maingame).param.player_points/12+1>antcomplist.size()) {
					Vector2 positions=new Vector2();
					positions.x=(float) (position.x-250+Math.random()*((position.x+250 - (position.x-250)) + 1));
					positions.y=(float) (position.y-250+Math.random()*((position.y+250 - (position.y-250)) + 1));
					positions=Assets.within_borders(positions, ((MainGame)maingame).mapwidth, ((MainGame)maingame).mapheight, march);
					antcomplist.add(new AntCompany(numofsoldiers,new Vector2(positions.x,positions.y),((MainGame)maingame).assets,loyalty,this,march));
					numofwarriors++;
					((MainGame)maingame).playsound(3,true);
				}
			}
			else{if(antlist.size()<=maxnumwork && (int)((MainGame)maingame).param.enemy_points/5+4>antlist.size()) {
				// Unlike race 1, the enemy worker and company tests here are separate, so one call
				// can add both.
				Vector2 positions=new Vector2();
				positions.x=(float) (position.x-250+Math.random()*((position.x+250 - (position.x-250)) + 1));
				positions.y=(float) (position.y-250+Math.random()*((position.y+250 - (position.y-250)) + 1));
				positions=Assets.within_borders(positions, ((MainGame)maingame).mapwidth, ((MainGame)maingame).mapheight, march);
				antlist.add(new Workerant(positions.x, positions.y, ((MainGame)maingame).assets, null, loyalty,this,race,null,march)); numberofworkers++;
			}
			if(antcomplist.size()<=maxnumwar && (int)((MainGame)maingame).param.enemy_points/12+1>antcomplist.size()) {
				Vector2 positions=new Vector2();
				positions.x=(float) (position.x-250+Math.random()*((position.x+250 - (position.x-250)) + 1));
				positions.y=(float) (position.y-250+Math.random()*((position.y+250 - (position.y-250)) + 1));
				positions=Assets.within_borders(positions, ((MainGame)maingame).mapwidth, ((MainGame)maingame).mapheight, march);
				antcomplist.add(new AntCompany(numofsoldiers,new Vector2(positions.x,positions.y),((MainGame)maingame).assets,loyalty,this,march));
				numofwarriors++;
			}
			}
		}
		else if(race==3) {
			// Race 3 uses /3+5 workers and /8+1 companies; for example, 24 points give 13 workers
			// and 4 companies.
			if(loyalty) {
				if(antlist.size()<=maxnumwork && (int)((MainGame)maingame).param.player_points/3+5>antlist.size()) {
					Vector2 positions=new Vector2();
					positions.x=(float) (position.x-250+Math.random()*((position.x+250 - (position.x-250)) + 1));
					positions.y=(float) (position.y-250+Math.random()*((position.y+250 - (position.y-250)) + 1));
					positions=Assets.within_borders(positions, ((MainGame)maingame).mapwidth, ((MainGame)maingame).mapheight, march);
					antlist.add(new Workerant(positions.x, positions.y, ((MainGame)maingame).assets, null, loyalty,this,race,null,march));
					numberofworkers++;
				}
				if(antcomplist.size()<=maxnumwar && (int)((MainGame)maingame).param.player_points/8+1>antcomplist.size()) {
					Vector2 positions=new Vector2();
					positions.x=(float) (position.x-250+Math.random()*((position.x+250 - (position.x-250)) + 1));
					positions.y=(float) (position.y-250+Math.random()*((position.y+250 - (position.y-250)) + 1));
					positions=Assets.within_borders(positions, ((MainGame)maingame).mapwidth, ((MainGame)maingame).mapheight, march);
					antcomplist.add(new AntCompany(numofsoldiers,new Vector2(positions.x,positions.y),((MainGame)maingame).assets,loyalty,this,march));
					numofwarriors++;
					((MainGame)maingame).playsound(3,true);
				}
			}
			else {
				// The enemy side uses the same formulas with enemy_points, again testing workers
				// and companies separately.
				if(antlist.size()<=maxnumwork && (int)((MainGame)maingame).param.enemy_points/3+5>antlist.size()) {
					Vector2 positions=new Vector2();
					positions.x=(float) (position.x-250+Math.random()*((position.x+250 - (position.x-250)) + 1));
					positions.y=(float) (position.y-250+Math.random()*((position.y+250 - (position.y-250)) + 1));
					positions=Assets.within_borders(positions, ((MainGame)maingame).mapwidth, ((MainGame)maingame).mapheight, march);
					antlist.add(new Workerant(positions.x, positions.y, ((MainGame)maingame).assets, null, loyalty,this,race,null,march)); numberofworkers++;
				}
				if(antcomplist.size()<=maxnumwar && (int)((MainGame)maingame).param.enemy_points/8+1>antcomplist.size()) {
					Vector2 positions=new Vector2();
					positions.x=(float) (position.x-250+Math.random()*((position.x+250 - (position.x-250)) + 1));
					positions.y=(float) (position.y-250+Math.random()*((position.y+250 - (position.y-250)) + 1));
					positions=Assets.within_borders(positions, ((MainGame)maingame).mapwidth, ((MainGame)maingame).mapheight, march);
					antcomplist.add(new AntCompany(numofsoldiers,new Vector2(positions.x,positions.y),((MainGame)maingame).assets,loyalty,this,march));
					numofwarriors++;
				}	
			}
		}
		else if(race==4) {
			// Races 4, 6 and 20 add no workers here; their workers come only from the constructor,
			// the refill and add_goalant.
			if(loyalty) {
				// (int)points/12+1, so even 0 points allow 1 company.
				if(antcomplist.size()<=maxnumwar && (int)((MainGame)maingame).param.player_points/12+1>antcomplist.size()) {
					Vector2 positions=new Vector2();
					positions.x=(float) (position.x-250+Math.random()*((position.x+250 - (position.x-250)) + 1));
					positions.y=(float) (position.y-250+Math.random()*((position.y+250 - (position.y-250)) + 1));
					positions=Assets.within_borders(positions, ((MainGame)maingame).mapwidth, ((MainGame)maingame).mapheight, march);
					antcomplist.add(new AntCompany(numofsoldiers,new Vector2(positions.x,positions.y),((MainGame)maingame).assets,loyalty,this,march));
					numofwarriors++;
					((MainGame)maingame).playsound(3,true);
				}
			}
			else {
				if(antcomplist.size()<=maxnumwar && (int)((MainGame)maingame).param.enemy_points/12+1>antcomplist.size()) {
					Vector2 positions=new Vector2();
					positions.x=(float) (position.x-250+Math.random()*((position.x+250 - (position.x-250)) + 1));
					positions.y=(float) (position.y-250+Math.random()*((position.y+250 - (position.y-250)) + 1));
					positions=Assets.within_borders(positions, ((MainGame)maingame).mapwidth, ((MainGame)maingame).mapheight, march);
					antcomplist.add(new AntCompany(numofsoldiers,new Vector2(positions.x,positions.y),((MainGame)maingame).assets,loyalty,this,march));
					numofwarriors++;
				}	
			}
		}
		else if(race==5) {
			// Race 5 uses the race 2 formulas, /5+4 workers and /12+1 companies, but its enemy
			// branch is chained like race 1's.
			if(loyalty) {
				if(antlist.size()<=maxnumwork && (int)((MainGame)maingame).param.player_points/5+4>antlist.size()) {
					Vector2 positions=new Vector2();
					positions.x=(float) (position.x-250+Math.random()*((position.x+250 - (position.x-250)) + 1));
					positions.y=(float) (position.y-250+Math.random()*((position.y+250 - (position.y-250)) + 1));
					positions=Assets.within_borders(positions, ((MainGame)maingame).mapwidth, ((MainGame)maingame).mapheight, march);
					antlist.add(new Workerant(positions.x, positions.y, ((MainGame)maingame).assets, null,loyalty,this,race,null,march));
					numberofworkers++;
				}
				if(antcomplist.size()<=maxnumwar && (int)((MainGame)maingame).param.player_points/12+1>antcomplist.size()) {
					Vector2 positions=new Vector2();
					positions.x=(float) (position.x-250+Math.random()*((position.x+250 - (position.x-250)) + 1));
					positions.y=(float) (position.y-250+Math.random()*((position.y+250 - (position.y-250)) + 1));
					positions=Assets.within_borders(positions, ((MainGame)maingame).mapwidth, ((MainGame)maingame).mapheight, march);
					antcomplist.add(new AntCompany(numofsoldiers,new Vector2(positions.x,positions.y),((MainGame)maingame).assets,loyalty,this,march));
					numofwarriors++;
					((MainGame)maingame).playsound(3,true);
				}
			}
			else{if(antlist.size()<=maxnumwork && (int)((MainGame)maingame).param.enemy_points/5+4>antlist.size()) {
				Vector2 positions=new Vector2();
				positions.x=(float) (position.x-250+Math.random()*((position.x+250 - (position.x-250)) + 1));
				positions.y=(float) (position.y-250+Math.random()*((position.y+250 - (position.y-250)) + 1));
				positions=Assets.within_borders(positions, ((MainGame)maingame).mapwidth, ((MainGame)maingame).mapheight, march);
				antlist.add(new Workerant(positions.x, positions.y, ((MainGame)maingame).assets, null, loyalty,this,race,null,march)); numberofworkers++;
			}
			else {if(antcomplist.size()<=maxnumwar && (int)((MainGame)maingame).param.enemy_points/12+1>antcomplist.size()) {
				Vector2 positions=new Vector2();
				positions.x=(float) (position.x-250+Math.random()*((position.x+250 - (position.x-250)) + 1));
				positions.y=(float) (position.y-250+Math.random()*((position.y+250 - (position.y-250)) + 1));
				positions=Assets.within_borders(positions, ((MainGame)maingame).mapwidth, ((MainGame)maingame).mapheight, march);
				antcomplist.add(new AntCompany(numofsoldiers,new Vector2(positions.x,positions.y),((MainGame)maingame).assets,loyalty,this,march));
				numofwarriors++;			
			}}
			}
		}
		else if(race==6) {
			// Race 6 companies follow (int)points/8+1; for example, 16 points allow 3.
			if(loyalty) {
				
				if(antcomplist.size()<=maxnumwar && (int)((MainGame)maingame).param.player_points/8+1>antcomplist.size()) {
					Vector2 positions=new Vector2();
					positions.x=(float) (position.x-250+Math.random()*((position.x+250 - (position.x-250)) + 1));
					positions.y=(float) (position.y-250+Math.random()*((position.y+250 - (position.y-250)) + 1));
					positions=Assets.within_borders(positions, ((MainGame)maingame).mapwidth, ((MainGame)maingame).mapheight, march);
					antcomplist.add(new AntCompany(numofsoldiers,new Vector2(positions.x,positions.y),((MainGame)maingame).assets,loyalty,this,march));
					numofwarriors++;
					((MainGame)maingame).playsound(3,true);
				}
			}
			else{
			if(antcomplist.size()<=maxnumwar && (int)((MainGame)maingame).param.enemy_points/8+1>antcomplist.size()) {
				Vector2 positions=new Vector2();
				positions.x=(float) (position.x-250+Math.random()*((position.x+250 - (position.x-250)) + 1));
				positions.y=(float) (position.y-250+Math.random()*((position.y+250 - (position.y-250)) + 1));
				positions=Assets.within_borders(positions, ((MainGame)maingame).mapwidth, ((MainGame)maingame).mapheight, march);
				antcomplist.add(new AntCompany(numofsoldiers,new Vector2(positions.x,positions.y),((MainGame)maingame).assets,loyalty,this,march));
				numofwarriors++;
			}	
			}
		}
		else if(race==20) {
			// Race 20 matches race 4, with companies only at (int)points/12+1, under a cap of 15
			// plus any player bonus.
			if(loyalty) {
				
				if(antcomplist.size()<=maxnumwar && (int)((MainGame)maingame).param.player_points/12+1>antcomplist.size()) {
					Vector2 positions=new Vector2();
					positions.x=(float) (position.x-250+Math.random()*((position.x+250 - (position.x-250)) + 1));
					positions.y=(float) (position.y-250+Math.random()*((position.y+250 - (position.y-250)) + 1));
					positions=Assets.within_borders(positions, ((MainGame)maingame).mapwidth, ((MainGame)maingame).mapheight, march);
					antcomplist.add(new AntCompany(numofsoldiers,new Vector2(positions.x,positions.y),((MainGame)maingame).assets,loyalty,this,march));
					numofwarriors++;
					((MainGame)maingame).playsound(3,true);
				}
			}
			else{
			if(antcomplist.size()<=maxnumwar && (int)((MainGame)maingame).param.enemy_points/12+1>antcomplist.size()) {
				Vector2 positions=new Vector2();
				positions.x=(float) (position.x-250+Math.random()*((position.x+250 - (position.x-250)) + 1));
				positions.y=(float) (position.y-250+Math.random()*((position.y+250 - (position.y-250)) + 1));
				positions=Assets.within_borders(positions, ((MainGame)maingame).mapwidth, ((MainGame)maingame).mapheight, march);
				antcomplist.add(new AntCompany(numofsoldiers,new Vector2(positions.x,positions.y),((MainGame)maingame).assets,loyalty,this,march));
				numofwarriors++;
			}	
			}
		}
		else if(race==21) {

			// The player's race 21 starts larger but grows slowly: workers at (int)points/8+8 and
			// companies at /15+2; for example, 30 points give 11 workers and 4 companies.
			if(loyalty) {
				if(antlist.size()<=maxnumwork && (int)((MainGame)maingame).param.player_points/8+8>antlist.size()) {
					Vector2 positions=new Vector2();
					positions.x=(float) (position.x-250+Math.random()*((position.x+250 - (position.x-250)) + 1));
					positions.y=(float) (position.y-250+Math.random()*((position.y+250 - (position.y-250)) + 1));
					positions=Assets.within_borders(positions, ((MainGame)maingame).mapwidth, ((MainGame)maingame).mapheight, march);
					antlist.add(new Workerant(positions.x, positions.y, ((MainGame)maingame).assets, null,loyalty,this,race,null,march));
					numberofworkers++;
				}
				if(antcomplist.size()<=maxnumwar && (int)((MainGame)maingame).param.player_points/15+2>antcomplist.size()) {
					Vector2 positions=new Vector2();
					positions.x=(float) (position.x-250+Math.random()*((position.x+250 - (position.x-250)) + 1));
					positions.y=(float) (position.y-250+Math.random()*((position.y+250 - (position.y-250)) + 1));
					positions=Assets.within_borders(positions, ((MainGame)maingame).mapwidth, ((MainGame)maingame).mapheight, march);
					antcomplist.add(new AntCompany(numofsoldiers,new Vector2(positions.x,positions.y),((MainGame)maingame).assets,loyalty,this,march));
					numofwarriors++;
					((MainGame)maingame).playsound(3,true);
				}
			}
			else{if(antlist.size()<=maxnumwork && (int)((MainGame)maingame).param.enemy_points/4+4>antlist.size()) {
				// The enemy race 21 uses race 1's chained formulas instead, /4+4 workers and then
				// /10+1 companies, under its own caps of 150 and 20.
				Vector2 positions=new Vector2();
				positions.x=(float) (position.x-250+Math.random()*((position.x+250 - (position.x-250)) + 1));
				positions.y=(float) (position.y-250+Math.random()*((position.y+250 - (position.y-250)) + 1));
				positions=Assets.within_borders(positions, ((MainGame)maingame).mapwidth, ((MainGame)maingame).mapheight, march);
				antlist.add(new Workerant(positions.x, positions.y, ((MainGame)maingame).assets, null, loyalty,this,race,null,march)); numberofworkers++;
			}
			else {if(antcomplist.size()<=maxnumwar && (int)((MainGame)maingame).param.enemy_points/10+1>antcomplist.size()) {
				// Reached only in a call where the worker test above failed.
				Vector2 positions=new Vector2();
				positions.x=(float) (position.x-250+Math.random()*((position.x+250 - (position.x-250)) + 1));
				positions.y=(float) (position.y-250+Math.random()*((position.y+250 - (position.y-250)) + 1));
				positions=Assets.within_borders(positions, ((MainGame)maingame).mapwidth, ((MainGame)maingame).mapheight, march);
				antcomplist.add(new AntCompany(numofsoldiers,new Vector2(positions.x,positions.y),((MainGame)maingame).assets,loyalty,this,march));
				numofwarriors++;			
			}}
			
			}

		
		}
	}
}
