/*
 * Creates and holds the map's neutral beetles (type 7) and aggressive bugs (type 8) for a game
 * screen. The constructor spawns 20 and 5 of them, and each add method appends one more. Every
 * spawn point comes from Assets.generate_aggbug_numbers, using the player's colony, the enemy
 * colony if there is one, the map size and the march flag.
 */
package dortato;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

import screens.MainGame;
import screens.marchOfTheAnts;

public class NeutralBugs{

	public int race;
	public ArrayList<NeutralBug> buglist;
	public ArrayList<Aggresivebug> aggbuglist;
	public int alivebugs;
	public int aliveaggbugs;

	public boolean to_render=false;	
	public MainGame maingame;
	boolean march=false;

	public NeutralBugs(MainGame maingame,boolean march) {
		buglist=new ArrayList<NeutralBug>();
		aggbuglist=new ArrayList<Aggresivebug>();
		this.maingame=maingame;
		// Also the spawn counts for the loops below; the add methods leave both counts unchanged.
		alivebugs=20;
		aliveaggbugs=5;
		this.march=march;
		Vector2 colonyPos;
		// In march mode maingame must really be a marchOfTheAnts, otherwise the cast throws
		// ClassCastException; the colony is read through that type.
		if(this.march){
			marchOfTheAnts marchGame = (marchOfTheAnts) maingame;
			colonyPos=marchGame.colony.position;
		}
		else{		
			colonyPos=maingame.colony.position;
		}

		for (int i=0;i<alivebugs;i++){			
			Vector2 pos=Assets.generate_aggbug_numbers(colonyPos,(maingame.enemy_colony!=null)? maingame.enemy_colony.position : null, maingame.mapwidth,maingame.mapheight,march);
			// to_render is still false here, so every bug starts with toberendered false.
			buglist.add(new NeutralBug(pos.x,pos.y,maingame.assets,null,to_render,null,7,this.march));
		}
		for (int i=0;i<aliveaggbugs;i++){			
			Vector2 pos=Assets.generate_aggbug_numbers(colonyPos,(maingame.enemy_colony!=null)? maingame.enemy_colony.position : null, maingame.mapwidth,maingame.mapheight,march);
			aggbuglist.add(new Aggresivebug(pos.x,pos.y,maingame.assets,null,to_render,null,8,1,this.march));
		}		
	}

	public void addbug(){
		
		Vector2 colonyPos;
		if(march){
			marchOfTheAnts marchGame = (marchOfTheAnts) maingame;
			colonyPos=marchGame.colony.position;
		}
		else{			
			colonyPos=maingame.colony.position;
		}
		Vector2 pos=Assets.generate_aggbug_numbers(colonyPos,(maingame.enemy_colony!=null)? maingame.enemy_colony.position : null, maingame.mapwidth,maingame.mapheight,march);
		buglist.add(new NeutralBug(pos.x,pos.y,maingame.assets,null,to_render,null,7,march));
	
	}
	public void addaggbug(){
		Vector2 colonyPos;
		if(march){
			marchOfTheAnts marchGame = (marchOfTheAnts) maingame;
			colonyPos=marchGame.colony.position;
		}
		else{
			colonyPos=maingame.colony.position;
		}
		Vector2 pos=Assets.generate_aggbug_numbers(colonyPos,(maingame.enemy_colony!=null)? maingame.enemy_colony.position : null, maingame.mapwidth,maingame.mapheight,march);
		aggbuglist.add(new Aggresivebug(pos.x,pos.y,maingame.assets,null,to_render,null,8,1,march));
	}
	public void addbigaggbug(int w,int h){
		Vector2 colonyPos;
		if(march){
			marchOfTheAnts marchGame = (marchOfTheAnts) maingame;
			colonyPos=marchGame.colony.position;
		}
		else{
			colonyPos=maingame.colony.position;
		}
		Vector2 pos=Assets.generate_aggbug_numbers(colonyPos,(maingame.enemy_colony!=null)? maingame.enemy_colony.position : null, maingame.mapwidth,maingame.mapheight,march);
		// Same as addaggbug but passes 3 where addaggbug passes 1.
		aggbuglist.add(new Aggresivebug(pos.x,pos.y,maingame.assets,null,to_render,null,8,3,march));
	}
}
