/*
 * Holds the randomly placed goals of one day for either a MainGame or a marchOfTheAnts; only the
 * matching field of main and mainMarch gets set. The goal count comes from param.goals for the
 * day, and days past 10 use entry 9.
 */
package dortato;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

import screens.MainGame;
import screens.marchOfTheAnts;

public class Objective {
	
	public boolean done=false;
	public MainGame main; 
	public ArrayList<Goal> goals; 
	public marchOfTheAnts mainMarch;

	public Objective(MainGame main) {
		this.main=main;
		goals=new ArrayList<Goal>();
		int size=1;
		for (int i=0;i<main.param.goals[(main.param.day>10)? 9 : main.param.day-1];i++){
			// Four equally likely textures: anthole gets size 1 and the others get size 2.
			int rad=(int) (Math.random()*4);
			TextureRegion tex;
			if (rad==0){
				tex=main.assets.anthole;				
				size=1;
			}
			else if(rad==1){
				tex=main.assets.skull;
				size=2;
			}
			else if(rad==2){
				tex=main.assets.chemical;
				size=2;
			}
			else{
				tex=main.assets.bullets;
				size=2;
			}
			// The first argument ranges from 5 to 15, and each coordinate lies in [100, map size);
			// for example, mapwidth 2000 gives x from 100 up to 2000.
			goals.add(new Goal((int) (5+Math.random()*11),new Vector2((float) (100+(Math.random()*(main.mapwidth-100))),(float) (100+(Math.random()*(main.mapheight-100)))),1,tex,this,size));
		}
	}
	public Objective(marchOfTheAnts main) {
		this.mainMarch=main;
		goals=new ArrayList<Goal>();
		int size=1;
		// Same placement as the MainGame constructor, read from the march screen's param, assets
		// and map size.
		for (int i=0;i<main.param.goals[(main.param.day>10)? 9 : main.param.day-1];i++){
			int rad=(int) (Math.random()*4);
			TextureRegion tex;
			if (rad==0){
				tex=main.assets.anthole;				
				size=1;
			}
			else if(rad==1){
				tex=main.assets.skull;
				size=2;
			}
			else if(rad==2){
				tex=main.assets.chemical;
				size=2;
			}
			else{
				tex=main.assets.bullets;
				size=2;
			}
			goals.add(new Goal((int) (5+Math.random()*11),new Vector2((float) (100+(Math.random()*(main.mapwidth-100))),(float) (100+(Math.random()*(main.mapheight-100)))),1,tex,this,size));
		}
	}

}
