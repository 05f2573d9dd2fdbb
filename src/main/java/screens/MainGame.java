/*
 * Runs one battle between the player's colony and an enemy colony on a tiled map. The constructor
 * calls load for sounds, assets and map size, then builds both colonies, food sources, the camera,
 * the font and the music. Each frame, render calls draw: update runs the timed game logic,
 * gamerender moves the camera and steps and draws every entity, and renderhud draws the overlay.
 * All of these share the colony lists, neubugs, foodsources, deadbugs, events and the batches held
 * by assets. Ending is staged: check_if_game_ended sets countdowntimer to 306, gamerender then
 * lowers fadeout each frame, and draw tears the screen down once fadeout is no longer above 0.
 */
package screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.tiled.TileMapRenderer;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.Random;

import tools.OpenSimplexNoise;

import dortato.Aggresivebug;
import dortato.AntCompany;
import dortato.Assets;
import dortato.Bug;
import dortato.Colony;
import dortato.Events;
import dortato.InputListenerForGame;
import dortato.NeutralBug;
import dortato.NeutralBugs;
import dortato.Objective;
import dortato.Parameters;
import dortato.ShaderBatch;
import dortato.Warriorant;
import dortato.Workerant;
import dortato.foodsource;

public class MainGame implements Screen {
	/**
	 * Set through setInputListener; cameraMovement reads its vec and renderhud reads its point3,
	 * so it must be set before the first frame is drawn.
	 */
	public InputListenerForGame inputListenerForGame;
	Texture circle;
	public int sounds=0;
	Color col=new Color();
	 /**
	  * Draws the touch marker circle in renderhud; it is disposed in the teardown and in
	  * sceenexit.
	  */
	 public ShapeRenderer cyrcleRenderer=new ShapeRenderer();
	 Sprite scircle;
	/**
	 * Starts at 3 so no marker shows until it is set below 2 elsewhere; renderhud adds 0.2 per
	 * frame and parks it at 3 once it reaches 2, so a marker started at 0 stays up about 10
	 * frames.
	 */
	public float cyrcleTimepast=3;
	/**
	 * Camera panning in cameraMovement and the touch marker in renderhud both happen only while
	 * this is 0.
	 */
	public int cyrcleState=0;
	/**
	 * Stays null until input code sets it; renderhud reads it when drawing the selection rectangle
	 * and the marker circle.
	 */
	public Vector2 touchDown=null;
	/**
	 * Counts 30-frame cycles on timed campaign days, one per displayed second. A start of 5:00
	 * runs out after 300 cycles, which matches the value 300 checked in check_if_game_ended; 305
	 * or more starts the fade, and the end checks jump it to 306.
	 */
	int countdowntimer=0;
	int minutes=5;
	int seconds=0;
	/**
	 * 1 while playing; once countdowntimer is at least 305 it drops by 0.01 per frame, so the fade
	 * lasts about 100 frames before draw tears the screen down.
	 */
	float fadeout=1;
	public  ArrayList<foodsource> foodsources= new ArrayList<foodsource>();
	 public ArrayList<AntCompany> selectedCompanies= new ArrayList<AntCompany>();
	/**
	 * Map events shown as arrows in renderhud; each is removed on its 60th frame, or on its 31st
	 * when its pheromone is not 0.
	 */
	public ArrayList<Events> events= new ArrayList<Events>();
	/**
	 * Corpses moved out of the live lists by gamerender; they are still drawn, and update trims
	 * the list to the 30 newest every 30 frames.
	 */
	public ArrayList<Bug> deadbugs= new ArrayList<Bug>();
	/**
	 * Set once the teardown has run; after that draw neither updates nor tears down again.
	 */
	public boolean done=false;
	/**
	 * Counts frames of a one-finger touch; at 4 renderhud draws the selection rectangle.
	 */
	public int touchtime=0;
	
	/**
	 * Slot 0 is never loaded; slots 1 to 4 are named effects and 5 to 7 are the hit sounds
	 * playsound picks from at random.
	 */
	Sound [] soundeffect=new Sound[8];
	/**
	 * Set true at the start of each draw and false after a hit sound plays, so at most one hit
	 * sound starts per frame.
	 */
	boolean computesound=true;
	/**
	 * Cycles 0 to 29 in update; when it reaches 29 the slow tasks run, which gives one slow pass
	 * every 30 frames.
	 */
	int tick=0;
	/**
	 * Cycles 0 to 250 in update, a 251-frame period: enemy AI runs at 0, 70, 140 and 210 and bug
	 * and goal-ant spawning runs at 250.
	 */
	int spawnTick=0;
	/**
	 * Counts frames only on days whose bigspider flag is set; the spider spawns when it reaches
	 * exactly 1000, so only once.
	 */
	private int bigSpiderTick=0;
	/**
	 * Set after any exception inside playsound; from then on no effect plays for the rest of this
	 * screen.
	 */
	boolean souldNotPlaysounds=false;
	/**
	 * Shared game state across screens: day, race, missions, goals, points and the end message are
	 * read and written here.
	 */
	public Parameters param;
	/**
	 * The code takes 1 as the campaign path, with a countdown and day-based win rules; any other
	 * value uses the classic rules.
	 */
	public int type_of_game;
	  /**
	   * Seconds of play summed from frame deltas and passed to every render call for animation
	   * timing.
	   */
	  public  float stateTime;
	  /**
	   * Screen size in pixels taken in load; the camera, font scale, culling and frame buffers are
	   * all based on it.
	   */
	  public float w;
	  public  float h;
		public  Assets assets;
		public int mapwidth;
		public int mapheight;
		public Objective objectives;
		/**
		 * Nanoseconds the last frame took, compared against desiredDeltaLoop to decide how long
		 * draw sleeps.
		 */
		long deltaLoop;
	    public long desiredFPS;
		long desiredDeltaLoop;
		/**
		 * The player's colony; the enemy colony below is built with the opposite flag and a war
		 * count.
		 */
		public Colony colony;
		public Colony enemy_colony;
		/**
		 * Hole texture picked from the colony's race in the constructor and drawn at the colony
		 * position every frame.
		 */
		public TextureRegion ant_hole;
		public TextureRegion enemy_ant_hole;
		public NeutralBugs neubugs;
		 public OrthographicCamera camera;
		 /**
		  * Screen width over 800, used to scale HUD and icon sizes; a 1600-pixel-wide screen gives
		  * 2.
		  */
		 public float crossplatformmoderator;
		 public BitmapFont font;
		 /**
		  * Angle of the screen diagonal in degrees; the constructor's formula reduces to
		  * atan(h/w), so 800 by 480 gives about 30.96.
		  */
		 public float anglecrossplat;
		 
		 public Music mp3Music;

	/**
	 * Leaves every field at its default with no assets, colonies or camera; draw and update cannot
	 * run on such an object.
	 */
	public MainGame() {}

	/**
	 * Sets up sounds, assets, both colonies, food sources, camera, font and music.
	 * @param openglVersion is he using openGl2.0 
	 * @param type_of_game is this campain of single mode
	 * @param param this is a verry importaint class that keeps all parameters
	 * @param textures the texture atlas handed to the assets
	 */
	public MainGame(boolean openglVersion,  int type_of_game, Parameters param,TextureAtlas textures) {
		// load has to come first, since it fills assets, mapwidth and mapheight, which every
		// Colony constructor call below reads.
		load(openglVersion, type_of_game, param, textures, false);
		// Each listed race builds the player colony with its own pair of numeric arguments, war
		// count 1, the player flag true and the race id last.
		if(param.race==1){
		colony= new Colony(Assets.random_colony_positions(true,mapwidth,mapheight),4,5,1,true,assets,this,1);}
		else if(param.race==2){
			colony= new Colony(Assets.random_colony_positions(true,mapwidth,mapheight),4,3,1,true,assets,this,2);
		}
		else if(param.race==3){
			colony= new Colony(Assets.random_colony_positions(true,mapwidth,mapheight),5,8,1,true,assets,this,3);
		}
		else if(param.race==4){
			colony= new Colony(Assets.random_colony_positions(true,mapwidth,mapheight),0,3,1,true,assets,this,4);
		}
		else if(param.race==5){
			colony= new Colony(Assets.random_colony_positions(true,mapwidth,mapheight),4,4,1,true,assets,this,5);
		}
		else if(param.race==6){
			colony= new Colony(Assets.random_colony_positions(true,mapwidth,mapheight),0,10,1,true,assets,this,6);
		}
		else if(param.race==20){
			colony= new Colony(Assets.random_colony_positions(true,mapwidth,mapheight),0,4,1,true,assets,this,20);
		}
		int randomenemyrace;
	if(param.mutants){randomenemyrace=20;}
	else{
		// nextInt(5)+1 draws 1 to 5, and any draw at or above the player's race is shifted up one,
		// so every race from 1 to 6 except the player's can come up. With player race 3, draws 1
		// and 2 stay, and 3, 4 and 5 become 4, 5 and 6.
		Random r = new Random();
		randomenemyrace=r.nextInt(5)+1;
		if(randomenemyrace>=param.race){randomenemyrace++;}}
		
		//random number between 1 and 6 excluding the player race
		int numberofwar=1;
		// The day is capped at 10 before indexing, so day 12 reads missions[9]; on a "Survive."
		// mission the enemy colony gets a war count of 10 instead of 1.
		if(param.missions[((param.day>10)?10:param.day)-1].equals("Survive.")){numberofwar=10;}
		// Enemy races 1, 2, 3 and 5 also get one food source near the enemy hole (type 1 for race
		// 5, type 0 otherwise); races 4, 6 and 20 get none, and race 20 always uses war count 1.
		if(randomenemyrace ==1){
			
			
			enemy_colony= new Colony(Assets.random_colony_positions(false,mapwidth,mapheight),4,5,numberofwar,false,assets,this,1);
			//generating front food source
			Vector2 positions=new Vector2();	
			// Random offset around the enemy hole: x-250 plus random times 501, so for x = 1000
			// the result falls in 750 up to 1251; the point is then passed through
			// Assets.within_borders with the map size.
			positions.x =(float) (enemy_colony.position.x-250+ Math.random() * ((enemy_colony.position.x+250 - (enemy_colony.position.x-250)) + 1));
			positions.y =(float) (enemy_colony.position.y-250+ Math.random() * ((enemy_colony.position.y+250 - (enemy_colony.position.y-250)) + 1));
			positions = Assets.within_borders(positions,mapwidth,mapheight,false);
			foodsources.add(new foodsource(positions,10,assets,0));
		}
		else if(randomenemyrace ==2){
			
			enemy_colony= new Colony(Assets.random_colony_positions(false,mapwidth,mapheight),4,3,numberofwar,false,assets,this,2);
			//generating front food source
			Vector2 positions=new Vector2();	
			positions.x =(float) (enemy_colony.position.x-250+ Math.random() * ((enemy_colony.position.x+250 - (enemy_colony.position.x-250)) + 1));
			positions.y =(float) (enemy_colony.position.y-250+ Math.random() * ((enemy_colony.position.y+250 - (enemy_colony.position.y-250)) + 1));
			positions = Assets.within_borders(positions,mapwidth,mapheight,false);
			foodsources.add(new foodsource(positions,10,assets,0));
		}
		else if(randomenemyrace ==3){
			
			enemy_colony= new Colony(Assets.random_colony_positions(false,mapwidth,mapheight),5,8,numberofwar,false,assets,this,3);
			//generating front food source
			Vector2 positions=new Vector2();	
			positions.x =(float) (enemy_colony.position.x-250+ Math.random() * ((enemy_colony.position.x+250 - (enemy_colony.position.x-250)) + 1));
			positions.y =(float) (enemy_colony.position.y-250+ Math.random() * ((enemy_colony.position.y+250 - (enemy_colony.position.y-250)) + 1));
			positions = Assets.within_borders(positions,mapwidth,mapheight,false);
			foodsources.add(new foodsource(positions,10,assets,0));
		}
		else if(randomenemyrace ==4){
			
			enemy_colony= new Colony(Assets.random_colony_positions(false,mapwidth,mapheight),0,3,numberofwar,false,assets,this,4);
		}
		else if(randomenemyrace ==5){
			
			enemy_colony= new Colony(Assets.random_colony_positions(false,mapwidth,mapheight),4,4,numberofwar,false,assets,this,5);
			//generating front food source
			Vector2 positions=new Vector2();	
			positions.x =(float) (enemy_colony.position.x-250+ Math.random() * ((enemy_colony.position.x+250 - (enemy_colony.position.x-250)) + 1));
			positions.y =(float) (enemy_colony.position.y-250+ Math.random() * ((enemy_colony.position.y+250 - (enemy_colony.position.y-250)) + 1));
			positions = Assets.within_borders(positions,mapwidth,mapheight,false);
			foodsources.add(new foodsource(positions,10,assets,1));
		}
		else if(randomenemyrace ==6){
			
			enemy_colony= new Colony(Assets.random_colony_positions(false,mapwidth,mapheight),0,10,numberofwar,false,assets,this,6);
		}
		else if(randomenemyrace ==20){
			
			enemy_colony= new Colony(Assets.random_colony_positions(false,mapwidth,mapheight),0,4,1,false,assets,this,20);
			
		}
	
		// Race 2 uses the termite hole and race 3 the danthole texture; every other race, 20
		// included, uses the plain ant hole.
		if(colony.race==2){this.ant_hole=assets.termitehole;}
		else if(colony.race==3){this.ant_hole=assets.danthole;}
		else{this.ant_hole=assets.anthole;}
		if(enemy_colony.race==2){this.enemy_ant_hole=assets.termitehole;}
		else if(enemy_colony.race==3){this.enemy_ant_hole=assets.danthole;}
		else{this.enemy_ant_hole=assets.anthole;}
		// Built after both colonies, since it is handed this screen with its colonies already set.
		neubugs= new NeutralBugs(this,false);

		
		// World view width is w times zoom; zoom = 800/w keeps that at 800 units down to a floor
		// of 0.5. For w = 1280, zoom is 0.625 and 800 units show; for w = 2000 the floor gives 0.5
		// and 1000 units.
		camera = new OrthographicCamera(w,h);
		crossplatformmoderator=w/800;
		float customzoomlevel=800/w;
		 camera.zoom=(customzoomlevel>=0.5)?customzoomlevel:0.5f;
		// w/(2/zoom) is half the visible width. The camera x is raised to at least that so the
		// left edge stays on the map, and y is held between half the visible height and mapheight
		// minus it. With w = 800 and zoom 1, a colony at x = 100 puts the camera at x = 400.
		float tempx =(colony.position.x<w/(2/camera.zoom))?w/(2/camera.zoom):colony.position.x;
		 
		 float tempy =(colony.position.y<h/(2/camera.zoom)||(colony.position.y>mapheight-(h/(2/camera.zoom))))?h/(2/camera.zoom):colony.position.y;
		 if(colony.position.y>mapheight-(h/(2/camera.zoom))){tempy =mapheight-(h/(2/camera.zoom));}
		    
		 camera.position.set(tempx, tempy, 0);
	
	  // Font scale w*zoom/800 equals 1 whenever zoom is 800/w, so text keeps the same world size
	  // on every screen up to 1600 pixels wide.
	  font = new BitmapFont(Gdx.files.internal("data/antsfont.fnt"),Gdx.files.internal("data/antsfont_0.png"), false);
			font.setScale((w*camera.zoom)/800);
			//scaling the size of font on mobile phone to size 1 on deskop
			//generating food
			//calculating Vector2 positions within borders
			
			for (int i=0; i<(mapwidth/300); i++){
				foodsources.add(new foodsource(Assets.generate_aggbug_numbers(colony.position, enemy_colony.position, mapwidth, mapheight,false),10,assets,0));
			}
			for (int i=0; i<(mapwidth/300); i++){
				foodsources.add(new foodsource(Assets.generate_aggbug_numbers(colony.position, enemy_colony.position, mapwidth, mapheight,false),10,assets,1));
			}
			for (int i=0; i<(mapwidth/300); i++){
				foodsources.add(new foodsource(Assets.generate_aggbug_numbers(colony.position, enemy_colony.position, mapwidth, mapheight,false),10,assets,2));
			}
	    // Both particle emitters start 100 units below the bottom screen edge; update moves them
	    // back there every 30 frames as the camera pans.
	    assets.particles.setPosition(camera.position.x, camera.position.y-h/2-100);
		assets.particles.start();
		assets.particles_lines.setPosition(camera.position.x, camera.position.y-h/2-100);
		assets.particles_lines.start();
		
		anglecrossplat=(float) Math.toDegrees(Math.atan((camera.position.y+h/2-camera.position.y)/(camera.position.x+w/2-camera.position.x)));
		// 1 + random*2 truncates to 1 or 2 with about equal odds, choosing between the two tracks
		// of the current music set.
		int musictrack=(int) (1+Math.random()*2);
		
		if(!param.mutants)
		{
		if(musictrack==1){
		mp3Music = Gdx.audio.newMusic(Gdx.files.internal("data/Village.mp3"));
		mp3Music.play();}
		else{mp3Music = Gdx.audio.newMusic(Gdx.files.internal("data/Jungle.mp3"));
		mp3Music.play();}
		}
		else{
			if(musictrack==1){
				mp3Music = Gdx.audio.newMusic(Gdx.files.internal("data/dark1.mp3"));
				// In mutant games the first track plays at 0.7 volume; tracks started later by
				// update use 0.5.
				mp3Music.setVolume(0.7f);
				mp3Music.play();}
				else{mp3Music = Gdx.audio.newMusic(Gdx.files.internal("data/dark2.mp3"));
				mp3Music.setVolume(0.7f);
				mp3Music.play();}
		}
	
		noise = new OpenSimplexNoise(1);
	}
	/**
	 * Sounds, assets, map size, goals and frame timing: what a battle and the march both set up.
	 */
	void load(boolean openglVersion,  int type_of_game, Parameters param,TextureAtlas textures, boolean march) {
		// The back key is caught while the battle runs and released again by the teardown in draw
		// or by sceenexit.
		Gdx.input.setCatchBackKey(true);
		 for(int i=0; i<5; i++){soundeffect[i]=null;}
		 // If one load throws, the later slots stay null; playsound then throws on them and mutes
		 // all effects for the screen.
		 try{
		soundeffect[1]= Gdx.audio.newSound(Gdx.files.internal("data/Food Collected.mp3"));
		soundeffect[2]=Gdx.audio.newSound(Gdx.files.internal("data/Food Stored.mp3"));
		soundeffect[3]=Gdx.audio.newSound(Gdx.files.internal("data/Group Spawn.mp3"));
		soundeffect[4]=Gdx.audio.newSound(Gdx.files.internal("data/Ant Dying.mp3"));
		soundeffect[5]=Gdx.audio.newSound(Gdx.files.internal("data/Hack_1.mp3"));
		soundeffect[6]=Gdx.audio.newSound(Gdx.files.internal("data/Hack_2.mp3"));
		soundeffect[7]=Gdx.audio.newSound(Gdx.files.internal("data/Hack_3.mp3"));
		 }
		 catch(Exception ex){
		 }
		this.param=param;
		this.type_of_game=type_of_game;
		 w = Gdx.graphics.getWidth();
		 h = Gdx.graphics.getHeight();
		// Assets receives the screen size, game type, mutants flag, texture atlas and march flag;
		// the map size and target frame rate are then read back from it.
		assets= new Assets(openglVersion, w, h,type_of_game,param.mutants,textures,march);
		mapwidth=assets.mapwidth;
		mapheight=assets.mapheight;
		// Objective is handed this screen, so it sees the fields set above.
		objectives= new Objective(this);
		desiredFPS=assets.desiredFPS;
		// Frame budget in nanoseconds; a desiredFPS of 30 would give 33,333,333. 1000*1000*1000 is
		// still within int range before the long division.
		desiredDeltaLoop = (1000*1000*1000) / desiredFPS;
	}
	OpenSimplexNoise noise;
	  /**
	   * Must be called before the first draw, since cameraMovement and renderhud read this
	   * listener every frame.
	   */
	  public void setInputListener(InputListenerForGame inputListenerForGame) {
	        this.inputListenerForGame = inputListenerForGame;
	    }
	/**
	 * Each frame up to the teardown runs update and then renders while fadeout is above 0. The
	 * first frame after the fade runs the one-time teardown, then the thread sleeps for whatever is
	 * left of the frame budget. A frame drawn once the screen is done, as the game draws the screen
	 * it leaves once more, updates nothing, so no new music track is started.
	 */
	public void draw(float cameratime){
		  // Reset once per frame so playsound can start one new hit sound in this frame.
		  computesound=true;
		 
		   long startLoopTime = System.nanoTime();
		  
	        // Game logic runs before drawing, so the frame shows the state after this tick's end
	        // checks and spawns.
	        if(!done){update(cameratime);}
	     
	        // The first frame after fadeout is no longer above 0 runs the teardown once; done
	        // stops it from running again.
	        if(fadeout>0){gamerender(cameratime);}
	       
	        else if (!done){   
	        	// The day only advances on a win, and it happens before teardown so the next
	        	// screen sees the new day.
	        	if(param.endgame.equals("You Won")){param.day++;}
	        	Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	        	// Releases the assets, font, circle renderer and music; nothing drawn afterwards
	        	// may use them, which is why fadeout and done now block both gamerender and
	        	// update.
	        	assets.dispose();
	        	
	        	font.dispose();
	        	cyrcleRenderer.dispose();
	        			mp3Music.stop();
	        		    mp3Music.dispose();
	        		    
	        	
	        	    done=true;
	        		Gdx.input.setCatchBackKey(false);
	        }
	        
	        
	        long endLoopTime = System.nanoTime();
	        deltaLoop = endLoopTime - startLoopTime;
	        // Sleeps away the rest of the budget in whole milliseconds: a budget of 33,333,333 ns
	        // and a 10,000,000 ns frame sleep 23 ms, the fraction being dropped. An interrupted
	        // sleep just ends the wait.
	        if (deltaLoop < desiredDeltaLoop) {
	           
	            try {
	                Thread.sleep((desiredDeltaLoop - deltaLoop)/(1000*1000));
	            } catch (InterruptedException e) {
	               
	            }
	        }
	}
	 /*This is the method that did the camera movemvent*/
	void cameraMovement(){
		  
		  // vec is the pan velocity from the input listener; panning happens only when cyrcleState
		  // is 0 and one axis exceeds 3 in size.
		  if(cyrcleState==0&&( Math.abs(inputListenerForGame.vec.x)>3 || Math.abs(inputListenerForGame.vec.y)>3)){
			  // If the next step of 1.2 times vec, scaled by crossplatformmoderator, would pass
			  // half a visible width from either map edge, that axis velocity is zeroed and the
			  // camera stays put on it.
			  if(!(camera.position.x+1.2*inputListenerForGame.vec.x*crossplatformmoderator>Gdx.graphics.getWidth()/2*camera.zoom) ||!( camera.position.x+1.2*inputListenerForGame.vec.x<mapwidth - Gdx.graphics.getWidth()/2*camera.zoom)){inputListenerForGame.vec.x=0;}
			  else{camera.position.x+=1.2*inputListenerForGame.vec.x*crossplatformmoderator;}
			  // y is subtracted, since vec.y grows downward while the camera's y grows upward; the
			  // same edge test zeroes vec.y.
			  if(!(camera.position.y- 1.2*inputListenerForGame.vec.y*crossplatformmoderator>Gdx.graphics.getHeight()/2*camera.zoom) || !(camera.position.y-1.2*inputListenerForGame.vec.y<mapheight -Gdx.graphics.getHeight()/2*camera.zoom )){inputListenerForGame.vec.y=0;}
			  else{camera.position.y-=1.2*inputListenerForGame.vec.y*crossplatformmoderator;}
			 
			  // Velocity shrinks 3 percent per frame: vec.x = 100 becomes 97, then 94.09, and
			  // falls under the threshold of 3 after about 116 frames.
			  inputListenerForGame.vec.x-=0.03*inputListenerForGame.vec.x;
			  inputListenerForGame.vec.y-=0.03*inputListenerForGame.vec.y;
		  } 
	  }
	/**
	 * Moves the camera, clears, and then steps as well as draws every entity: each living ant and
	 * bug has logistics called here every frame, so movement advances with rendering while update
	 * only handles the 30-frame tasks. The GL 2.0 path with bloom and the plain path repeat the
	 * same steps with different batching.
	 */
	void gamerender(float cameratime){
		
		cameraMovement();	  
		
	      Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	 
	      // stateTime sums the real frame delta, while the particles below advance by the
	      // cameratime passed in.
	      stateTime += Gdx.graphics.getDeltaTime();
	      camera.update();
	     
	      assets.particles.update(cameratime);
        //updating particles
	      assets.particles_lines.update(cameratime);
	    //updating particles_lines
	      assets.batch.setProjectionMatrix(camera.combined);
	      //with bloom the scene is captured and drawn through the bloom filter at the end
	      if(assets.bloom!=null){
	      // The tween manager only advances while zoomed in; threshold and intensity are pushed
	      // every frame because update changes them during the countdown.
	      assets.sbatch.setProjectionMatrix(camera.combined);
	      if(camera.zoom<1){assets.tweenManager.update(Gdx.graphics.getDeltaTime());}
	      assets.bloom.setTreshold(assets.thresthold);
	      assets.bloom.setOriginalIntesity(assets.intensity);
	      // From capture until bloom.render below, everything is drawn into the bloom buffer and
	      // only shown when render composites it.
	      assets.bloom.capture();
	      assets.tileMapRenderer.render(camera);
	      assets.batch.begin();
			// Holes are drawn 150 units square with their corner 50 units below and left of the
			// colony position.
			assets.batch.draw(ant_hole,colony.position.x -50,colony.position.y -50,150,150);
			//draw ant hole in place of colony x,y 
			if(enemy_colony.to_render)
			{assets.batch.draw(enemy_ant_hole,enemy_colony.position.x -50,enemy_colony.position.y -50,150,150);
			}
			for(int i=0; i<objectives.goals.size(); i++){
				if(objectives.goals.get(i).to_render){
				// Goals rotate by rad about an origin of size*75, half their size*150 sprite, so
				// they spin around their own middle.
				assets.batch.draw(objectives.goals.get(i).text,objectives.goals.get(i).position.x -50,objectives.goals.get(i).position.y -50,objectives.goals.get(i).size*75,objectives.goals.get(i).size*75,objectives.goals.get(i).size*150,objectives.goals.get(i).size*150,1,1,objectives.goals.get(i).rad);
				//draw a goal
				if(!objectives.goals.get(i).open){
            		assets.batch.draw(assets.food_closed,objectives.goals.get(i).position.x-20,objectives.goals.get(i).position.y-25,objectives.goals.get(i).size*100,objectives.goals.get(i).size*100);
            	    //draw lock on foodsource
            	}
				}
			}
			// Blending uses standard alpha for the seeds, corpses, ants, bugs and grass drawn
			// next.
			Gdx.gl.glEnable(GL20.GL_BLEND);
	    	Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			
for(int i=0; i<foodsources.size(); i++){
	
				if(foodsources.get(i).torender){for(int j=0; j<foodsources.get(i).number_of_seeds; j++){		
				
					// A seed is drawn only if it overlaps the view with a 50-unit margin, is not
					// consumed, and is either not being carried or carried by a Bug whose torender
					// is true. The view spans w*zoom by h*zoom around the camera.
					if(foodsources.get(i).seeds[j].position.x+50>camera.position.x-w/2*camera.zoom && foodsources.get(i).seeds[j].position.x<camera.position.x+w/2*camera.zoom && foodsources.get(i).seeds[j].position.y+50>camera.position.y-h/2*camera.zoom && foodsources.get(i).seeds[j].position.y<camera.position.y+h/2*camera.zoom&&(!foodsources.get(i).seeds[j].consumed&&foodsources.get(i).seeds[j].Bug==null||(!foodsources.get(i).seeds[j].consumed&&foodsources.get(i).seeds[j].Bug!=null&&foodsources.get(i).seeds[j].Bug.torender))){
					// Seeds of type 2 sources also advance their own logistics here, and only
					// while drawn.
					if(foodsources.get(i).type==2){foodsources.get(i).seeds[j].logistics();}
						foodsources.get(i).seeds[j].render(assets.batch);}
					}}}
			// Corpses are drawn through their concrete class; a Bug that is none of these four
			// types is kept but not drawn.
			for(int i=0; i<deadbugs.size(); i++){
				if (deadbugs.get(i).toberendered(camera, w, h)){
					if(deadbugs.get(i) instanceof Warriorant){
						(( Warriorant)deadbugs.get(i)).simple_render(assets.batch, stateTime,camera.zoom);}
					else if(deadbugs.get(i) instanceof Workerant){
						((Workerant)deadbugs.get(i)).simple_render(assets.batch, stateTime,camera.zoom);}	
					else  if(deadbugs.get(i) instanceof Aggresivebug){
						((Aggresivebug)deadbugs.get(i)).simple_render(assets.batch, stateTime,camera.zoom);}
					else if(deadbugs.get(i) instanceof NeutralBug){
						((NeutralBug)deadbugs.get(i)).simple_render(assets.batch, stateTime,camera.zoom);}
				}
			}
			//render ants
			for(int i=0; i<colony.antlist.size(); i++){
				// A hit ant is drawn once through the shader batch and its beenhit flag cleared,
				// so the hit look lasts one frame. The sprite batch is ended first and begun again
				// after, since only one batch may be drawing at a time.
				if(colony.antlist.get(i).alive==1){
					colony.antlist.get(i).logistics(stateTime,camera,w,h);
					
					
				if(colony.antlist.get(i).toberendered(camera, w, h)){
					if(colony.antlist.get(i).beenhit){
						assets.batch.end();
				assets.sbatch.begin(colony.antlist.get(i));
				colony.antlist.get(i).simple_render(assets.sbatch, stateTime,camera.zoom);
				assets.sbatch.end();
				assets.batch.begin();
				colony.antlist.get(i).beenhit=false;}
					else{
				colony.antlist.get(i).simple_render(assets.batch, stateTime,camera.zoom);}}
					
			}
				else{if(colony.antlist.get(i).toberendered(camera, w, h)){colony.antlist.get(i).simple_render(assets.batch, stateTime,camera.zoom);}
				// A dead ant is drawn one last time and then moved to deadbugs, where it goes on
				// being drawn as a corpse.
				deadbugs.add(colony.antlist.remove(i));
				
				}
			}
			//render enemyants 
			for(int i=0; i<enemy_colony.antlist.size(); i++){
				// Enemy ants draw only while torender is true; timepastren climbs 0.05 per frame
				// and reaches 1 after 20 frames while visible, and resets to 0 when hidden.
				if(enemy_colony.antlist.get(i).alive==1){
					enemy_colony.antlist.get(i).logistics(stateTime,camera,w,h);
					
					if (enemy_colony.antlist.get(i).torender){
					if(enemy_colony.antlist.get(i).timepastren<1){enemy_colony.antlist.get(i).timepastren+=0.05f;}
					if(enemy_colony.antlist.get(i).toberendered(camera, w, h)){
					if(enemy_colony.antlist.get(i).beenhit){assets.batch.end();
					assets.sbatch.begin(enemy_colony.antlist.get(i));
					enemy_colony.antlist.get(i).simple_render(assets.sbatch, stateTime,camera.zoom);
					assets.sbatch.end();
					assets.batch.begin();
					enemy_colony.antlist.get(i).beenhit=false;}
					else{
					enemy_colony.antlist.get(i).simple_render(assets.batch, stateTime,camera.zoom);}}}
					else{enemy_colony.antlist.get(i).timepastren=0;}}
			else{
				if (enemy_colony.antlist.get(i).torender){
					if(enemy_colony.antlist.get(i).timepastren<1){enemy_colony.antlist.get(i).timepastren+=0.05f;}
			if(enemy_colony.antlist.get(i).toberendered(camera, w, h)){enemy_colony.antlist.get(i).simple_render(assets.batch, stateTime,camera.zoom);}}
				else{enemy_colony.antlist.get(i).timepastren=0;}
			deadbugs.add(enemy_colony.antlist.remove(i));
			}
		}
		//render ant companies
		for(int i=0; i<colony.antcomplist.size(); i++){
			// Companies with no living ants skip movement but their ants are still processed; a
			// company is dropped once its ant list is empty.
			if(colony.antcomplist.get(i).numberOfaliveants>0){
		 	colony.antcomplist.get(i).movement();}
			
			for(int j=0; j<colony.antcomplist.get(i).ants.size(); j++){
				if(colony.antcomplist.get(i).ants.get(j).alive==1){
					colony.antcomplist.get(i).ants.get(j).logistics(stateTime,camera,w,h);
					
					if(colony.antcomplist.get(i).ants.get(j).toberendered(camera, w, h)){
						if(colony.antcomplist.get(i).ants.get(j).beenhit){assets.batch.end();
						assets.sbatch.begin(colony.antcomplist.get(i).ants.get(j));
						colony.antcomplist.get(i).ants.get(j).simple_render(assets.sbatch, stateTime,camera.zoom);
						assets.sbatch.end();
						assets.batch.begin();
						colony.antcomplist.get(i).ants.get(j).beenhit=false;}
						else{
					colony.antcomplist.get(i).ants.get(j).simple_render(assets.batch, stateTime,camera.zoom);}}}
				else
				{if(colony.antcomplist.get(i).ants.get(j).toberendered(camera, w, h)){colony.antcomplist.get(i).ants.get(j).simple_render(assets.batch, stateTime,camera.zoom);}
				deadbugs.add(colony.antcomplist.get(i).ants.remove(j));}
				
			}
			if(colony.antcomplist.get(i).ants.size()==0){colony.antcomplist.remove(i);}
		}   
		//render enemyant companies
		
		for(int i=0; i<enemy_colony.antcomplist.size(); i++){
			if(enemy_colony.antcomplist.get(i).numberOfaliveants>0){
		 	enemy_colony.antcomplist.get(i).movement();}
			
			for(int j=0; j<enemy_colony.antcomplist.get(i).ants.size(); j++){
				if(enemy_colony.antcomplist.get(i).ants.get(j).alive==1){
					enemy_colony.antcomplist.get(i).ants.get(j).logistics(stateTime,camera,w,h);
					// Visibility for enemy company ants follows the company's torender flag rather
					// than each ant's.
					if (enemy_colony.antcomplist.get(i).torender){
					 if(enemy_colony.antcomplist.get(i).ants.get(j).timepastren<1){enemy_colony.antcomplist.get(i).ants.get(j).timepastren+=0.05f;}
					if(enemy_colony.antcomplist.get(i).ants.get(j).toberendered(camera, w, h)){
						if(enemy_colony.antcomplist.get(i).ants.get(j).beenhit){assets.batch.end();
						assets.sbatch.begin(enemy_colony.antcomplist.get(i).ants.get(j));
						enemy_colony.antcomplist.get(i).ants.get(j).simple_render(assets.sbatch, stateTime,camera.zoom);
						assets.sbatch.end();
						assets.batch.begin();
						enemy_colony.antcomplist.get(i).ants.get(j).beenhit=false;}
						else{
					enemy_colony.antcomplist.get(i).ants.get(j).simple_render(assets.batch, stateTime,camera.zoom);}}}
					else{enemy_colony.antcomplist.get(i).ants.get(j).timepastren=0;}}
				else
				{if (enemy_colony.antcomplist.get(i).torender){
					 if(enemy_colony.antcomplist.get(i).ants.get(j).timepastren<1){enemy_colony.antcomplist.get(i).ants.get(j).timepastren+=0.05f;}
					if(enemy_colony.antcomplist.get(i).ants.get(j).toberendered(camera, w, h)){enemy_colony.antcomplist.get(i).ants.get(j).simple_render(assets.batch, stateTime,camera.zoom);}}
				else{enemy_colony.antcomplist.get(i).ants.get(j).timepastren=0;}
				deadbugs.add(enemy_colony.antcomplist.get(i).ants.remove(j));}
				
			}
			if(enemy_colony.antcomplist.get(i).ants.size()==0){enemy_colony.antcomplist.remove(i);}
		}   
		//render neutral bugs. 
		for(int i=0; i<neubugs.buglist.size(); i++){
			if(neubugs.buglist.get(i).alive==1){
				neubugs.buglist.get(i).logistics(stateTime, camera, w, h);
				// beenseen is cleared right after each frame's logistics; update hides any living
				// neutral bug whose beenseen is still false at its 30-frame check.
				neubugs.buglist.get(i).beenseen=false;
				if (neubugs.buglist.get(i).torender){
				if(neubugs.buglist.get(i).timepastren<1){neubugs.buglist.get(i).timepastren+=0.05f;}
				if (neubugs.buglist.get(i).toberendered(camera, w, h)){
					if(neubugs.buglist.get(i).beenhit){assets.batch.end();
					assets.sbatch.begin(neubugs.buglist.get(i));
					neubugs.buglist.get(i).simple_render(assets.sbatch, stateTime,camera.zoom);
					assets.sbatch.end();
					assets.batch.begin();
					neubugs.buglist.get(i).beenhit=false;}
					else{
				neubugs.buglist.get(i).simple_render(assets.batch, stateTime,camera.zoom);}}}
				else{neubugs.buglist.get(i).timepastren=0;}}
			else{
				if (neubugs.buglist.get(i).torender){
					 if(neubugs.buglist.get(i).timepastren<1){neubugs.buglist.get(i).timepastren+=0.05f;}
					if (neubugs.buglist.get(i).toberendered(camera, w, h)){neubugs.buglist.get(i).simple_render(assets.batch, stateTime,camera.zoom);}}
				else{neubugs.buglist.get(i).timepastren=0;}
			deadbugs.add(neubugs.buglist.remove(i));}
		}
		//render agressive bugs.
		for(int i=0; i<neubugs.aggbuglist.size(); i++){
			if(neubugs.aggbuglist.get(i).alive==1){
				neubugs.aggbuglist.get(i).logistics(stateTime, camera, w, h);
				if (neubugs.aggbuglist.get(i).torender){
					if(neubugs.aggbuglist.get(i).timepastren<1){neubugs.aggbuglist.get(i).timepastren+=0.05f;}
					if (neubugs.aggbuglist.get(i).toberendered(camera, w, h)){
						if(neubugs.aggbuglist.get(i).beenhit){assets.batch.end();
						assets.sbatch.begin(neubugs.aggbuglist.get(i));
						neubugs.aggbuglist.get(i).simple_render(assets.sbatch, stateTime,camera.zoom);
						assets.sbatch.end();
						assets.batch.begin();
						neubugs.aggbuglist.get(i).beenhit=false;}
						else{
					neubugs.aggbuglist.get(i).simple_render(assets.batch, stateTime,camera.zoom);}}}
					else{neubugs.aggbuglist.get(i).timepastren=0;}}
			else{if (neubugs.aggbuglist.get(i).torender){
				 if(neubugs.aggbuglist.get(i).timepastren<1){neubugs.aggbuglist.get(i).timepastren+=0.05f;}
				if(neubugs.aggbuglist.get(i).toberendered(camera, w, h)){neubugs.aggbuglist.get(i).simple_render(assets.batch, stateTime,camera.zoom);}}
			else{neubugs.aggbuglist.get(i).timepastren=0;}
			deadbugs.add(neubugs.aggbuglist.remove(i));
			}
		}
		// Walks the grass spots from both ends at once. With grasscout 8, i runs 0 to 3: spots 0
		// and 1 draw as grass and 7 and 6 as grass2, then spots 2 and 3 draw as grass4 and 5 and 4
		// as grass3.
		for(int i=0; i<assets.grasscout/2; i++){
				if(assets.grasstap[i].x+50>camera.position.x-w/2*camera.zoom && assets.grasstap[i].x<camera.position.x+w/2*camera.zoom && assets.grasstap[i].y+50>camera.position.y-h/2*camera.zoom && assets.grasstap[i].y<camera.position.y+h/2*camera.zoom){
					if(i<assets.grasscout/4){assets.grass.setPosition(assets.grasstap[i].x, assets.grasstap[i].y); assets.grass.draw(assets.batch);}
					else{assets.grass4.setPosition(assets.grasstap[i].x, assets.grasstap[i].y);assets.grass4.draw(assets.batch);}
				}
				if(assets.grasstap[assets.grasscout-i-1].x+50>camera.position.x-w/2*camera.zoom && assets.grasstap[assets.grasscout-i-1].x<camera.position.x+w/2*camera.zoom && assets.grasstap[assets.grasscout-i-1].y+50>camera.position.y-h/2*camera.zoom && assets.grasstap[assets.grasscout-i-1].y<camera.position.y+h/2*camera.zoom){
					if(i<assets.grasscout/4){assets.grass2.setPosition(assets.grasstap[assets.grasscout-i-1].x, assets.grasstap[assets.grasscout-i-1].y);assets.grass2.draw(assets.batch);
				}else{assets.grass3.setPosition(assets.grasstap[assets.grasscout-i-1].x, assets.grasstap[assets.grasscout-i-1].y);assets.grass3.draw(assets.batch);
				}
				}
			
		}
			// Once the end checks set countdowntimer to 306, or the timer passes 305, the fade
			// advances by 0.01 each drawn frame.
			if(countdowntimer>=305){fadeout=fadeout-0.01f;}
			Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);
			assets.particles.draw(assets.batch);
			//draw particles system
		assets.particles_lines.draw(assets.batch);
			
			//draw particles
			 Gdx.gl.glDisable(GL20.GL_BLEND);
			 /*
				 * Drawing food sources and food sources locks on top of other sprites.
				 * 
				 */			
			 
			 for(int i=0; i<foodsources.size(); i++){
	            	// Food icons are drawn over the ants, only when on screen, torender and not
	            	// depleted. A locked source draws its lock, then its type icon tinted red,
	            	// then the lock again in white over the icon; type 0 uses the seed, type 1 the
	            	// leaf and any other type the aphid.
	            	if(foodsources.get(i).position.x+50>camera.position.x-w/2*camera.zoom && foodsources.get(i).position.x<camera.position.x+w/2*camera.zoom && foodsources.get(i).position.y+50>camera.position.y-h/2*camera.zoom && foodsources.get(i).position.y<camera.position.y+h/2*camera.zoom&& foodsources.get(i).torender&&!foodsources.get(i).depleted){
	            		// Icon size scales by zoom times crossplatformmoderator, so it follows
	            		// screen width: at w = 1280 the product is 1, giving 40 by 50 world units,
	            		// which shows as 64 by 80 pixels.
	            		if(!foodsources.get(i).open){assets.batch.draw(assets.food_closed,foodsources.get(i).position.x-20*camera.zoom*crossplatformmoderator,foodsources.get(i).position.y-25*camera.zoom*crossplatformmoderator,40*camera.zoom*crossplatformmoderator,50*camera.zoom*crossplatformmoderator);
	            		//draw lock on foodsource
	            		assets.batch.setColor(1,0.1f,0.1f,1f);//set colour to red if source inaccessable
	            		}
	            		if(foodsources.get(i).type==0){
	            			assets.batch.draw(assets.seed,foodsources.get(i).position.x-20*camera.zoom*crossplatformmoderator,foodsources.get(i).position.y-25*camera.zoom*crossplatformmoderator,40*camera.zoom*crossplatformmoderator,50*camera.zoom*crossplatformmoderator);}
	            		else if(foodsources.get(i).type==1){
	            			assets.batch.draw(assets.leafsym,foodsources.get(i).position.x-20*camera.zoom*crossplatformmoderator,foodsources.get(i).position.y-25*camera.zoom*crossplatformmoderator,40*camera.zoom*crossplatformmoderator,50*camera.zoom*crossplatformmoderator);}
	            		else{assets.batch.draw(assets.aphid,foodsources.get(i).position.x-20*camera.zoom*crossplatformmoderator,foodsources.get(i).position.y-25*camera.zoom*crossplatformmoderator,40*camera.zoom*crossplatformmoderator,50*camera.zoom*crossplatformmoderator);}
	            		if(!foodsources.get(i).open){
	            			 assets.batch.setColor(1,1,1,1f);//change back colour
	            			assets.batch.draw(assets.food_closed,foodsources.get(i).position.x-20*camera.zoom*crossplatformmoderator,foodsources.get(i).position.y-25*camera.zoom*crossplatformmoderator,40*camera.zoom*crossplatformmoderator,50*camera.zoom*crossplatformmoderator);
	            		}
	            	
	            	}
	            }
			
			 // Company icons sit on companyPosition, centered, when the company's toberendered is
			 // true, and otherwise at progposition.
			 for(int i=0; i<colony.antcomplist.size(); i++){
					if(colony.antcomplist.get(i).toberendered&& colony.antcomplist.get(i).alive==1){
					// combatcyrcles counts 0 to 39 while a company is selected or engaged, then
					// wraps. A selected company shows the selected icon for 20 frames and then its
					// free or combat icon for 20. One engaged only through enemy_company flips
					// between free and combat icons; one with enemy_ant set always shows the
					// combat icon.
					if(colony.antcomplist.get(i).isSelected&&colony.antcomplist.get(i).combatcyrcles<20){assets.batch.draw(new TextureRegion(assets.antCompanyiconselected), colony.antcomplist.get(i).companyPosition.x-16*camera.zoom*crossplatformmoderator,colony.antcomplist.get(i).companyPosition.y-16*camera.zoom*crossplatformmoderator,0,0,32*camera.zoom*crossplatformmoderator,32*camera.zoom*crossplatformmoderator,1,1,0);}
					else if(colony.antcomplist.get(i).enemy_ant==null&&(colony.antcomplist.get(i).enemy_company==null||colony.antcomplist.get(i).combatcyrcles<20)){assets.batch.draw(new TextureRegion(assets.antCompanyiconfree), colony.antcomplist.get(i).companyPosition.x-16*camera.zoom*crossplatformmoderator,colony.antcomplist.get(i).companyPosition.y-16*camera.zoom*crossplatformmoderator,0,0,32*camera.zoom*crossplatformmoderator,32*camera.zoom*crossplatformmoderator,1,1,0);}
					else{assets.batch.draw(new TextureRegion(assets.antCompanyiconincomb), colony.antcomplist.get(i).companyPosition.x-16*camera.zoom*crossplatformmoderator,colony.antcomplist.get(i).companyPosition.y-16*camera.zoom*crossplatformmoderator,0,0,32*camera.zoom*crossplatformmoderator,32*camera.zoom*crossplatformmoderator,1,1,0);}
					if(colony.antcomplist.get(i).isSelected||colony.antcomplist.get(i).enemy_ant!=null||colony.antcomplist.get(i).enemy_company!=null){colony.antcomplist.get(i).combatcyrcles+=1;}else{colony.antcomplist.get(i).combatcyrcles=0;}
					if(colony.antcomplist.get(i).combatcyrcles==40){colony.antcomplist.get(i).combatcyrcles=0;}}else{
						if(colony.antcomplist.get(i).alive==1){
					if(colony.antcomplist.get(i).isSelected&&colony.antcomplist.get(i).combatcyrcles<20){assets.batch.draw(new TextureRegion(assets.antCompanyiconselected), colony.antcomplist.get(i).progposition.x,colony.antcomplist.get(i).progposition.y,0,0,32*camera.zoom*crossplatformmoderator,32*camera.zoom*crossplatformmoderator,1,1,0);}
					else if(colony.antcomplist.get(i).enemy_ant==null&&(colony.antcomplist.get(i).enemy_company==null||colony.antcomplist.get(i).combatcyrcles<20)){assets.batch.draw(new TextureRegion(assets.antCompanyiconfree), colony.antcomplist.get(i).progposition.x,colony.antcomplist.get(i).progposition.y,0,0,32*camera.zoom*crossplatformmoderator,32*camera.zoom*crossplatformmoderator,1,1,0);}
					else{assets.batch.draw(new TextureRegion(assets.antCompanyiconincomb), colony.antcomplist.get(i).progposition.x,colony.antcomplist.get(i).progposition.y,0,0,32*camera.zoom*crossplatformmoderator,32*camera.zoom*crossplatformmoderator,1,1,0);}
					if(colony.antcomplist.get(i).isSelected||colony.antcomplist.get(i).enemy_ant!=null||colony.antcomplist.get(i).enemy_company!=null){colony.antcomplist.get(i).combatcyrcles+=1;}else{colony.antcomplist.get(i).combatcyrcles=0;}
					if(colony.antcomplist.get(i).combatcyrcles==40){colony.antcomplist.get(i).combatcyrcles=0;}
						}
					
					
					}
				}
			
			
	        Gdx.gl.glDisable(GL20.GL_BLEND);
	        assets.batch.end();
	        // Ends the capture and draws the bloom-filtered scene to the screen.
	        assets.bloom.render();
	      	}
	      
	      else{
		// Path without bloom: no shader batch, so hit entities just clear beenhit and draw
		// normally, and grass comes from a prebuilt sprite cache.
		assets.tileMapRenderer.render(camera);
		assets.grasschache.setProjectionMatrix(camera.combined);
		assets.batch.begin();
		
		assets.batch.draw(ant_hole,colony.position.x -50,colony.position.y -50,150,150);
		//draw ant hole in place of colony x,y 
		if(enemy_colony.to_render)
		{assets.batch.draw(enemy_ant_hole,enemy_colony.position.x -50,enemy_colony.position.y -50,150,150);
		}
		for(int i=0; i<objectives.goals.size(); i++){
			if(objectives.goals.get(i).to_render){
			// On this path goals are drawn as plain ant holes at a fixed 150 size, with no
			// rotation.
			assets.batch.draw(assets.anthole,objectives.goals.get(i).position.x -50,objectives.goals.get(i).position.y -50,150,150);
			//draw ant hole in place of the goal
			if(!objectives.goals.get(i).open){
        		assets.batch.draw(assets.food_closed,objectives.goals.get(i).position.x-20,objectives.goals.get(i).position.y-25,100,100);
        	}
			}
		}
		Gdx.gl.glEnable(GL20.GL_BLEND);
    	Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		
for(int i=0; i<foodsources.size(); i++){
			
			if(foodsources.get(i).torender){for(int j=0; j<foodsources.get(i).number_of_seeds; j++){		
			
				if(foodsources.get(i).seeds[j].position.x+50>camera.position.x-w/2*camera.zoom && foodsources.get(i).seeds[j].position.x<camera.position.x+w/2*camera.zoom && foodsources.get(i).seeds[j].position.y+50>camera.position.y-h/2*camera.zoom && foodsources.get(i).seeds[j].position.y<camera.position.y+h/2*camera.zoom&&(!foodsources.get(i).seeds[j].consumed&&foodsources.get(i).seeds[j].Bug==null||(!foodsources.get(i).seeds[j].consumed&&foodsources.get(i).seeds[j].Bug!=null&&foodsources.get(i).seeds[j].Bug.torender))){
				if(foodsources.get(i).type==2){foodsources.get(i).seeds[j].logistics();}
					foodsources.get(i).seeds[j].render(assets.batch);}
				}}}
		
		for(int i=0; i<deadbugs.size(); i++){
			if (deadbugs.get(i).toberendered(camera, w, h)){
				if(deadbugs.get(i) instanceof Warriorant){
					(( Warriorant)deadbugs.get(i)).simple_render(assets.batch, stateTime,camera.zoom);}
				else if(deadbugs.get(i) instanceof Workerant){
					((Workerant)deadbugs.get(i)).simple_render(assets.batch, stateTime,camera.zoom);}	
				else  if(deadbugs.get(i) instanceof Aggresivebug){
					((Aggresivebug)deadbugs.get(i)).simple_render(assets.batch, stateTime,camera.zoom);}
				else if(deadbugs.get(i) instanceof NeutralBug){
					((NeutralBug)deadbugs.get(i)).simple_render(assets.batch, stateTime,camera.zoom);}
			}
		}
		//render ants
		for(int i=0; i<colony.antlist.size(); i++){
			if(colony.antlist.get(i).alive==1){
				colony.antlist.get(i).logistics(stateTime,camera,w,h);
				
				
			if(colony.antlist.get(i).toberendered(camera, w, h)){
				if(colony.antlist.get(i).beenhit){
			colony.antlist.get(i).simple_render(assets.batch, stateTime,camera.zoom);
			colony.antlist.get(i).beenhit=false;}
				else{
			colony.antlist.get(i).simple_render(assets.batch, stateTime,camera.zoom);}}
					
		}
		else{if(colony.antlist.get(i).toberendered(camera, w, h)){colony.antlist.get(i).simple_render(assets.batch, stateTime,camera.zoom);}
		deadbugs.add(colony.antlist.remove(i));
		
		}
		}
		//render enemyants 
		for(int i=0; i<enemy_colony.antlist.size(); i++){
			if(enemy_colony.antlist.get(i).alive==1){
				enemy_colony.antlist.get(i).logistics(stateTime,camera,w,h);
				
				if (enemy_colony.antlist.get(i).torender){
				if(enemy_colony.antlist.get(i).timepastren<1){enemy_colony.antlist.get(i).timepastren+=0.05f;}
				if(enemy_colony.antlist.get(i).toberendered(camera, w, h)){
				if(enemy_colony.antlist.get(i).beenhit){
				enemy_colony.antlist.get(i).simple_render(assets.batch, stateTime,camera.zoom);
				enemy_colony.antlist.get(i).beenhit=false;}
				else{
				enemy_colony.antlist.get(i).simple_render(assets.batch, stateTime,camera.zoom);}}}
				else{enemy_colony.antlist.get(i).timepastren=0;}}
		else{
			if (enemy_colony.antlist.get(i).torender){
				if(enemy_colony.antlist.get(i).timepastren<1){enemy_colony.antlist.get(i).timepastren+=0.05f;}
		if(enemy_colony.antlist.get(i).toberendered(camera, w, h)){enemy_colony.antlist.get(i).simple_render(assets.batch, stateTime,camera.zoom);}}
			else{enemy_colony.antlist.get(i).timepastren=0;}
		deadbugs.add(enemy_colony.antlist.remove(i));
		}
	}
	//render ant companies
	for(int i=0; i<colony.antcomplist.size(); i++){
		if(colony.antcomplist.get(i).numberOfaliveants>0){
	 	colony.antcomplist.get(i).movement();}
		for(int j=0; j<colony.antcomplist.get(i).ants.size(); j++){
			if(colony.antcomplist.get(i).ants.get(j).alive==1){
				colony.antcomplist.get(i).ants.get(j).logistics(stateTime,camera,w,h);
				
				if(colony.antcomplist.get(i).ants.get(j).toberendered(camera, w, h)){
					if(colony.antcomplist.get(i).ants.get(j).beenhit){
				colony.antcomplist.get(i).ants.get(j).simple_render(assets.batch, stateTime,camera.zoom);
				colony.antcomplist.get(i).ants.get(j).beenhit=false;}
					else{
				colony.antcomplist.get(i).ants.get(j).simple_render(assets.batch, stateTime,camera.zoom);}}}
			else
			{if(colony.antcomplist.get(i).ants.get(j).toberendered(camera, w, h)){colony.antcomplist.get(i).ants.get(j).simple_render(assets.batch, stateTime,camera.zoom);}
			deadbugs.add(colony.antcomplist.get(i).ants.remove(j));}
			
		}
		if(colony.antcomplist.get(i).ants.size()==0){colony.antcomplist.remove(i);}
	}   
	//render enemyant companies
	
	for(int i=0; i<enemy_colony.antcomplist.size(); i++){
		if(enemy_colony.antcomplist.get(i).numberOfaliveants>0){
	 	enemy_colony.antcomplist.get(i).movement();}
		
		for(int j=0; j<enemy_colony.antcomplist.get(i).ants.size(); j++){
			if(enemy_colony.antcomplist.get(i).ants.get(j).alive==1){
				enemy_colony.antcomplist.get(i).ants.get(j).logistics(stateTime,camera,w,h);
				if (enemy_colony.antcomplist.get(i).torender){
					if(enemy_colony.antcomplist.get(i).ants.get(j).timepastren<1){enemy_colony.antcomplist.get(i).ants.get(j).timepastren+=0.05f;}
				if(enemy_colony.antcomplist.get(i).ants.get(j).toberendered(camera, w, h)){
					if(enemy_colony.antcomplist.get(i).ants.get(j).beenhit){
						enemy_colony.antcomplist.get(i).ants.get(j).simple_render(assets.batch, stateTime,camera.zoom);
						enemy_colony.antcomplist.get(i).ants.get(j).beenhit=false;}
						else{
				enemy_colony.antcomplist.get(i).ants.get(j).simple_render(assets.batch, stateTime,camera.zoom);}}}
				else{enemy_colony.antcomplist.get(i).ants.get(j).timepastren=0;}}
			else
			{if (enemy_colony.antcomplist.get(i).torender){
				if(enemy_colony.antcomplist.get(i).ants.get(j).timepastren<1){enemy_colony.antcomplist.get(i).ants.get(j).timepastren+=0.05f;}
				if(enemy_colony.antcomplist.get(i).ants.get(j).toberendered(camera, w, h)){enemy_colony.antcomplist.get(i).ants.get(j).simple_render(assets.batch, stateTime,camera.zoom);}}
			else{enemy_colony.antcomplist.get(i).ants.get(j).timepastren=0;}
			deadbugs.add(enemy_colony.antcomplist.get(i).ants.remove(j));}
			
		}
		
		if(enemy_colony.antcomplist.get(i).ants.size()==0){enemy_colony.antcomplist.remove(i);}
	}   
	//render neutral bugs. 
	for(int i=0; i<neubugs.buglist.size(); i++){
		if(neubugs.buglist.get(i).alive==1){
			neubugs.buglist.get(i).logistics(stateTime, camera, w, h);
			neubugs.buglist.get(i).beenseen=false;
			if (neubugs.buglist.get(i).torender){
			if(neubugs.buglist.get(i).timepastren<1){neubugs.buglist.get(i).timepastren+=0.05f;}
			if (neubugs.buglist.get(i).toberendered(camera, w, h)){
				if(neubugs.buglist.get(i).beenhit){
				neubugs.buglist.get(i).simple_render(assets.batch, stateTime,camera.zoom);
				neubugs.buglist.get(i).beenhit=false;}
				else{
				neubugs.buglist.get(i).simple_render(assets.batch, stateTime,camera.zoom);}}}
			else{neubugs.buglist.get(i).timepastren=0;}}
		else{
			if (neubugs.buglist.get(i).torender){
				if(neubugs.buglist.get(i).timepastren<1){neubugs.buglist.get(i).timepastren+=0.05f;}
				if (neubugs.buglist.get(i).toberendered(camera, w, h)){neubugs.buglist.get(i).simple_render(assets.batch, stateTime,camera.zoom);}}
			else{neubugs.buglist.get(i).timepastren=0;}
		deadbugs.add(neubugs.buglist.remove(i));}
	}
	//render agressive bugs.
	for(int i=0; i<neubugs.aggbuglist.size(); i++){
		if(neubugs.aggbuglist.get(i).alive==1){
			neubugs.aggbuglist.get(i).logistics(stateTime, camera, w, h);
			if (neubugs.aggbuglist.get(i).torender){
				if(neubugs.aggbuglist.get(i).timepastren<1){neubugs.aggbuglist.get(i).timepastren+=0.05f;}
				if (neubugs.aggbuglist.get(i).toberendered(camera, w, h)){
					if(neubugs.aggbuglist.get(i).beenhit){
						neubugs.aggbuglist.get(i).simple_render(assets.batch, stateTime,camera.zoom);
						neubugs.aggbuglist.get(i).beenhit=false;}
						else{
				neubugs.aggbuglist.get(i).simple_render(assets.batch, stateTime,camera.zoom);}}}
				else{neubugs.aggbuglist.get(i).timepastren=0;}}
		else{if (neubugs.aggbuglist.get(i).torender){
			 if(neubugs.aggbuglist.get(i).timepastren<1){neubugs.aggbuglist.get(i).timepastren+=0.05f;}
			if(neubugs.aggbuglist.get(i).toberendered(camera, w, h)){neubugs.aggbuglist.get(i).simple_render(assets.batch, stateTime,camera.zoom);}}
		else{neubugs.aggbuglist.get(i).timepastren=0;}
		deadbugs.add(neubugs.aggbuglist.remove(i));
		}
	}
		if(countdowntimer>=305){fadeout=fadeout-0.01f;}
			for(int i=0; i<foodsources.size(); i++){
            	if(foodsources.get(i).position.x+50>camera.position.x-w/2*camera.zoom && foodsources.get(i).position.x<camera.position.x+w/2*camera.zoom && foodsources.get(i).position.y+50>camera.position.y-h/2*camera.zoom && foodsources.get(i).position.y<camera.position.y+h/2*camera.zoom&& foodsources.get(i).torender&&!foodsources.get(i).depleted){
            		// On this path a locked source's lock is drawn three times: before the icon,
            		// after it while still tinted red, and again in white once the tint is reset.
            		if(!foodsources.get(i).open){assets.batch.draw(assets.food_closed,foodsources.get(i).position.x-20*camera.zoom*crossplatformmoderator,foodsources.get(i).position.y-25*camera.zoom*crossplatformmoderator,40*camera.zoom*crossplatformmoderator,50*camera.zoom*crossplatformmoderator);
            		//draw lock on foodsource
            		assets.batch.setColor(1,0.1f,0.1f,1f);//set colour to red if source inaccessable
            		}
            		if(foodsources.get(i).type==0){
            			assets.batch.draw(assets.seed,foodsources.get(i).position.x-20*camera.zoom*crossplatformmoderator,foodsources.get(i).position.y-25*camera.zoom*crossplatformmoderator,40*camera.zoom*crossplatformmoderator,50*camera.zoom*crossplatformmoderator);}
            		else if(foodsources.get(i).type==1){
            			assets.batch.draw(assets.leafsym,foodsources.get(i).position.x-20*camera.zoom*crossplatformmoderator,foodsources.get(i).position.y-25*camera.zoom*crossplatformmoderator,40*camera.zoom*crossplatformmoderator,50*camera.zoom*crossplatformmoderator);}
            		else{assets.batch.draw(assets.aphid,foodsources.get(i).position.x-20*camera.zoom*crossplatformmoderator,foodsources.get(i).position.y-25*camera.zoom*crossplatformmoderator,40*camera.zoom*crossplatformmoderator,50*camera.zoom*crossplatformmoderator);}
            		if(!foodsources.get(i).open){
            			assets.batch.draw(assets.food_closed,foodsources.get(i).position.x-20*camera.zoom*crossplatformmoderator,foodsources.get(i).position.y-25*camera.zoom*crossplatformmoderator,40*camera.zoom*crossplatformmoderator,50*camera.zoom*crossplatformmoderator);
            		//draw lock on foodsource
            		}
            	
            		if(!foodsources.get(i).open){assets.batch.setColor(1,1,1,1f);//change back colour
            		//draw lock on foodsource
    	            		assets.batch.draw(assets.food_closed,foodsources.get(i).position.x-20*camera.zoom*crossplatformmoderator,foodsources.get(i).position.y-25*camera.zoom*crossplatformmoderator,40*camera.zoom*crossplatformmoderator,50*camera.zoom*crossplatformmoderator);
    	            		}
            	
            	
            	}
            }
			// The sprite batch ends before the grass cache begins so only one is drawing at a
			// time; the batch then begins again for the company icons.
			assets.batch.end();
	        Gdx.gl.glEnable(GL20.GL_BLEND);
	    	Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
	    	// Its projection was set from the camera before the map pass, so the cached grass
	    	// moves with the view.
	    	assets.grasschache.begin();
	    	//draw grass in cache
	    	assets.grasschache.draw(assets.cacheID);
	    	
	    	assets.grasschache.end();
			
	    	 assets.batch.begin();
			for(int i=0; i<colony.antcomplist.size(); i++){
				if(colony.antcomplist.get(i).toberendered&& colony.antcomplist.get(i).alive==1){
				if(colony.antcomplist.get(i).isSelected&&colony.antcomplist.get(i).combatcyrcles<20){assets.batch.draw(assets.antCompanyiconselected, colony.antcomplist.get(i).companyPosition.x-16*camera.zoom*crossplatformmoderator,colony.antcomplist.get(i).companyPosition.y-16*camera.zoom*crossplatformmoderator,0,0,32*camera.zoom*crossplatformmoderator,32*camera.zoom*crossplatformmoderator,1,1,0);}
				else if(colony.antcomplist.get(i).enemy_ant==null&&(colony.antcomplist.get(i).enemy_company==null||colony.antcomplist.get(i).combatcyrcles<20)){assets.batch.draw(assets.antCompanyiconfree, colony.antcomplist.get(i).companyPosition.x-16*camera.zoom*crossplatformmoderator,colony.antcomplist.get(i).companyPosition.y-16*camera.zoom*crossplatformmoderator,0,0,32*camera.zoom*crossplatformmoderator,32*camera.zoom*crossplatformmoderator,1,1,0);}
				else{assets.batch.draw(assets.antCompanyiconincomb, colony.antcomplist.get(i).companyPosition.x-16*camera.zoom*crossplatformmoderator,colony.antcomplist.get(i).companyPosition.y-16*camera.zoom*crossplatformmoderator,0,0,32*camera.zoom*crossplatformmoderator,32*camera.zoom*crossplatformmoderator,1,1,0);}
				if(colony.antcomplist.get(i).isSelected||colony.antcomplist.get(i).enemy_ant!=null||colony.antcomplist.get(i).enemy_company!=null){colony.antcomplist.get(i).combatcyrcles+=1;}else{colony.antcomplist.get(i).combatcyrcles=0;}
				if(colony.antcomplist.get(i).combatcyrcles==40){colony.antcomplist.get(i).combatcyrcles=0;}}else{
					if(colony.antcomplist.get(i).alive==1){
				if(colony.antcomplist.get(i).isSelected&&colony.antcomplist.get(i).combatcyrcles<20){assets.batch.draw(assets.antCompanyiconselected, colony.antcomplist.get(i).progposition.x,colony.antcomplist.get(i).progposition.y,0,0,32*camera.zoom*crossplatformmoderator,32*camera.zoom*crossplatformmoderator,1,1,0);}
				else if(colony.antcomplist.get(i).enemy_ant==null&&(colony.antcomplist.get(i).enemy_company==null||colony.antcomplist.get(i).combatcyrcles<20)){assets.batch.draw(assets.antCompanyiconfree, colony.antcomplist.get(i).progposition.x,colony.antcomplist.get(i).progposition.y,0,0,32*camera.zoom*crossplatformmoderator,32*camera.zoom*crossplatformmoderator,1,1,0);}
				else{assets.batch.draw(assets.antCompanyiconincomb, colony.antcomplist.get(i).progposition.x,colony.antcomplist.get(i).progposition.y,0,0,32*camera.zoom*crossplatformmoderator,32*camera.zoom*crossplatformmoderator,1,1,0);}
				if(colony.antcomplist.get(i).isSelected||colony.antcomplist.get(i).enemy_ant!=null||colony.antcomplist.get(i).enemy_company!=null){colony.antcomplist.get(i).combatcyrcles+=1;}else{colony.antcomplist.get(i).combatcyrcles=0;}
				if(colony.antcomplist.get(i).combatcyrcles==40){colony.antcomplist.get(i).combatcyrcles=0;}
					}
				
				
				}
			}
			assets.batch.end();
			  Gdx.gl.glDisable(GL20.GL_BLEND);
	      }
	      // The HUD is drawn after either path, over the bloom output.
	      renderhud();
	}
	/**
	 * The touch marks, the HUD and the event arrows, drawn over the scene.
	 */
	void renderhud(){
	        	
			// A touch by pointer 0 alone raises touchtime until it reaches 4, so the rectangle
			// first shows on the fifth frame. Once at 4 it is drawn every frame whether or not a
			// finger is down, until other code changes touchtime; with no touch and touchtime
			// under 4 it goes back to 0.
			if((Gdx.input.isTouched(0) && !Gdx.input.isTouched(1))||touchtime==4){
				if(touchtime==4){
					touchtime=4;
				assets.batch.begin();
				// The rectangle's corner is the smaller x and y of touchDown and point3, and its
				// size is their absolute difference, so dragging in any direction works.
				assets.batch.draw(assets.selectsquare,((touchDown.x<=inputListenerForGame.point3.x)?touchDown.x:inputListenerForGame.point3.x),
				((touchDown.y<=inputListenerForGame.point3.y)?touchDown.y:inputListenerForGame.point3.y),touchDown.x,touchDown.y,Math.abs(touchDown.x-inputListenerForGame.point3.x),Math.abs(touchDown.y-inputListenerForGame.point3.y),1,1,0);
				assets.batch.end();
				}else{touchtime++;}
			}
			else{touchtime=0;}
	      	assets.batch.begin();
	      	// Top corner panels are 150 by 60, scaled; the texture is flipped for the right panel
	      	// and flipped back so the next frame starts unflipped.
	      	assets.batch.draw(assets.pannel,camera.position.x-w/2*camera.zoom, camera.position.y+(h/2-60*crossplatformmoderator)*camera.zoom,0,0,150*camera.zoom*crossplatformmoderator,60*camera.zoom*crossplatformmoderator,1,1,0);
	      	//draw pannel on the top of the screen
	      	assets.pannel.flip(true,false);
	      	assets.batch.draw(assets.pannel,camera.position.x+(w/2-150*crossplatformmoderator)*camera.zoom,camera.position.y+(h/2-60*crossplatformmoderator)*camera.zoom,0,0,150*camera.zoom*crossplatformmoderator,60*camera.zoom*crossplatformmoderator,1,1,0);
	      	//flip and draw pannel on the opposite side
	      	assets.pannel.flip(true,false);
	      	// Food points are cut to a whole number for display.
	      	font.draw(assets.batch, "Food:"+(int)param.player_points, camera.position.x-(w/2-20*crossplatformmoderator)*camera.zoom,camera.position.y+(h/2-20*crossplatformmoderator)*camera.zoom );
			// Goal count is shown on days with goals, and otherwise the number of enemy companies
			// left.
			if(param.goals[((param.day>10)?10:param.day)-1]>0)
			{font.draw(assets.batch, "Goals:"+param.goalcopleted, camera.position.x+(w/2-120*crossplatformmoderator)*camera.zoom,camera.position.y+(h/2-20*crossplatformmoderator)*camera.zoom );}
			else if(enemy_colony!=null){
				font.draw(assets.batch,"Enemies:"+enemy_colony.antcomplist.size(), camera.position.x+(w/2-140*crossplatformmoderator)*camera.zoom,camera.position.y+(h/2-20*crossplatformmoderator)*camera.zoom );
			}
			// Only timed campaign days show the clock; seconds 0 or 60 show as "00" and single
			// digits get a leading zero, so 4 and 7 show as 4:07.
			if(type_of_game==1){if(param.timetoend[((param.day>10)?10:param.day)-1]){	font.draw(assets.batch, ((minutes>0)?minutes:0)+":"+(((seconds==0||seconds==60))?"00":((seconds>9)? seconds:"0"+seconds)), camera.position.x-(w/2-20*crossplatformmoderator)*camera.zoom,camera.position.y-(h/2-30*crossplatformmoderator)*camera.zoom ); }}
			for(int i=0; i<objectives.goals.size(); i++){
               	if( objectives.goals.get(i).to_render && objectives.goals.get(i).position.x+50>camera.position.x-w/2*camera.zoom && objectives.goals.get(i).position.x<camera.position.x+w/2*camera.zoom && objectives.goals.get(i).position.y+50>camera.position.y-h/2*camera.zoom && objectives.goals.get(i).position.y<camera.position.y+h/2*camera.zoom){
            		font.draw(assets.batch, objectives.goals.get(i).antsarived+"/"+objectives.goals.get(i).antsneeded, objectives.goals.get(i).position.x-10*(crossplatformmoderator*camera.zoom),objectives.goals.get(i).position.y-10*(crossplatformmoderator*camera.zoom) );
            	}}
            if(param.endgame!=null){font.draw(assets.batch,param.endgame,camera.position.x-50*(crossplatformmoderator*camera.zoom),camera.position.y-10*(crossplatformmoderator*camera.zoom));}
			
			assets.batch.end();
	
			
			Gdx.gl.glDisable(GL20.GL_BLEND);
			// The marker is a filled circle of radius 10 at touchDown in half-transparent red,
			// drawn only while cyrcleState is 0.
			if(cyrcleTimepast<2 && cyrcleState==0){
			
			Gdx.gl.glEnable(GL20.GL_BLEND);
	    	Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
				cyrcleRenderer.setProjectionMatrix(camera.combined);
	    	cyrcleRenderer.begin(ShapeRenderer.ShapeType.Filled);
	    	
	    	
	    	if(cyrcleState==1){
	    	col.set(0f,0f,.8f,.5f);
			cyrcleRenderer.setColor(col);}
	    	else{
	    		col.set(.8f,0f,.0f,.5f);
	    		cyrcleRenderer.setColor(col);}
	    	cyrcleRenderer.circle(touchDown.x, touchDown.y, 10);
			
			cyrcleRenderer.end();
			cyrcleTimepast+=.2f;
			if(cyrcleTimepast>=2){cyrcleTimepast=3;}
			Gdx.gl.glDisable(GL20.GL_BLEND);}
			
			
		 
			
			//UI of the events occuring on the map
			for(int i=0; i<events.size(); i++){
				// Heading from the camera, or from the event's company, to the event in degrees
				// clockwise from up: straight up gives 90 - 90 = 0, up-right at 45 degrees gives
				// 45. atan only covers the right half, so 180 is added when the source lies right
				// of the event, making straight left 270.
				events.get(i).degree=(float) (90-Math.toDegrees(Math.atan((events.get(i).position.y-((events.get(i).company==null)?camera.position.y:events.get(i).company.companyPosition.y))/
						(events.get(i).position.x-((events.get(i).company==null)?camera.position.x:events.get(i).company.companyPosition.x)))));
				if(((events.get(i).company==null)?camera.position.x:events.get(i).company.companyPosition.x)>events.get(i).position.x){events.get(i).degree+=180;}
				// 1 1 TOP RIGHT
				// -1 1 TOP LEFt
				// -1 -1 BOTTOM LEFT
				// 1 -1	BOTTOM RIGHT
			
				assets.batch.begin();
				// Map events are drawn only with pheromone 0 and a player race other than 4, as an
				// arrow from the camera center; 90 minus the heading turns it back into the
				// batch's counter-clockwise angle from the x axis.
				if(events.get(i).pheromone==0&&colony.race!=4){
					assets.batch.draw(assets.eventarrowimp,camera.position.x,camera.position.y,0,10,50*camera.zoom*crossplatformmoderator,20*camera.zoom*crossplatformmoderator,1,1,events.get(i).degree*-1+90);}
				assets.batch.end();
				events.get(i).time++;
				if(events.get(i).time==60||(events.get(i).pheromone!=0&&events.get(i).time==31)){
					events.remove(i);
				}
			}
			// Each company's own events are drawn starting 16 scaled units from its icon in the
			// direction of the heading, sine giving x and cosine y because the heading counts from
			// up.
			for(int j=0; j<colony.antcomplist.size(); j++){
			for(int i=0; i<colony.antcomplist.get(j).events.size(); i++){
			
				colony.antcomplist.get(j).events.get(i).degree=(float) (90-Math.toDegrees(Math.atan((colony.antcomplist.get(j).events.get(i).position.y-
								((colony.antcomplist.get(j).events.get(i).company==null)?camera.position.y:colony.antcomplist.get(j).events.get(i).company.companyPosition.y))/
						(colony.antcomplist.get(j).events.get(i).position.x-((colony.antcomplist.get(j).events.get(i).company==null)?camera.position.x:colony.antcomplist.get(j).events.get(i).company.companyPosition.x)))));
				if(((colony.antcomplist.get(j).events.get(i).company==null)?camera.position.x:colony.antcomplist.get(j).events.get(i).company.companyPosition.x)>
				colony.antcomplist.get(j).events.get(i).position.x){colony.antcomplist.get(j).events.get(i).degree+=180;}
					assets.batch.begin();
				// Pheromone 1 to 4 each pick their own arrow texture; any other value draws
				// nothing but still ages and expires.
				if(colony.antcomplist.get(j).events.get(i).pheromone==1){
					// Off-screen companies use progposition plus 16 scaled units, the middle of
					// their icon, since that icon is drawn from its corner.
					assets.batch.draw(assets.eventarrowneu,(colony.antcomplist.get(j).events.get(i).company.toberendered?colony.antcomplist.get(j).events.get(i).company.companyPosition.x:colony.antcomplist.get(j).events.get(i).company.progposition.x+16*camera.zoom*crossplatformmoderator)
					+(float) ((16*crossplatformmoderator*Math.sin(Math.toRadians(colony.antcomplist.get(j).events.get(i).degree)))*camera.zoom),
					(colony.antcomplist.get(j).events.get(i).company.toberendered?colony.antcomplist.get(j).events.get(i).company.companyPosition.y:colony.antcomplist.get(j).events.get(i).company.progposition.y+16*camera.zoom*crossplatformmoderator)+
					(float) ((16*crossplatformmoderator*Math.cos(Math.toRadians(colony.antcomplist.get(j).events.get(i).degree)))*camera.zoom),0,5,25*camera.zoom*crossplatformmoderator,10*camera.zoom*crossplatformmoderator,1,1,colony.antcomplist.get(j).events.get(i).degree*-1+90);}
				else if(colony.antcomplist.get(j).events.get(i).pheromone==2){
					assets.batch.draw(assets.eventarrowaggr,(colony.antcomplist.get(j).events.get(i).company.toberendered?colony.antcomplist.get(j).events.get(i).company.companyPosition.x:colony.antcomplist.get(j).events.get(i).company.progposition.x+16*camera.zoom*crossplatformmoderator)
					+(float) ((16*crossplatformmoderator*Math.sin(Math.toRadians(colony.antcomplist.get(j).events.get(i).degree)))*camera.zoom),
					(colony.antcomplist.get(j).events.get(i).company.toberendered?colony.antcomplist.get(j).events.get(i).company.companyPosition.y:colony.antcomplist.get(j).events.get(i).company.progposition.y+16*camera.zoom*crossplatformmoderator)+
					(float) ((16*crossplatformmoderator*Math.cos(Math.toRadians(colony.antcomplist.get(j).events.get(i).degree)))*camera.zoom),0,5,25*camera.zoom*crossplatformmoderator,10*camera.zoom*crossplatformmoderator,1,1,colony.antcomplist.get(j).events.get(i).degree*-1+90);}
				else if(colony.antcomplist.get(j).events.get(i).pheromone==3){
					assets.batch.draw(assets.eventarroweant,(colony.antcomplist.get(j).events.get(i).company.toberendered?colony.antcomplist.get(j).events.get(i).company.companyPosition.x:colony.antcomplist.get(j).events.get(i).company.progposition.x+16*camera.zoom*crossplatformmoderator)
					+(float) ((16*crossplatformmoderator*Math.sin(Math.toRadians(colony.antcomplist.get(j).events.get(i).degree)))*camera.zoom),
					(colony.antcomplist.get(j).events.get(i).company.toberendered?colony.antcomplist.get(j).events.get(i).company.companyPosition.y:colony.antcomplist.get(j).events.get(i).company.progposition.y+16*camera.zoom*crossplatformmoderator)+
					(float) ((16*crossplatformmoderator*Math.cos(Math.toRadians(colony.antcomplist.get(j).events.get(i).degree)))*camera.zoom),0,5,25*camera.zoom*crossplatformmoderator,10*camera.zoom*crossplatformmoderator,1,1,colony.antcomplist.get(j).events.get(i).degree*-1+90);}
				else if(colony.antcomplist.get(j).events.get(i).pheromone==4){
					assets.batch.draw(assets.eventarrowcol,(colony.antcomplist.get(j).events.get(i).company.toberendered?colony.antcomplist.get(j).events.get(i).company.companyPosition.x:colony.antcomplist.get(j).events.get(i).company.progposition.x+16*camera.zoom*crossplatformmoderator)
					+(float) ((16*crossplatformmoderator*Math.sin(Math.toRadians(colony.antcomplist.get(j).events.get(i).degree)))*camera.zoom),
					(colony.antcomplist.get(j).events.get(i).company.toberendered?colony.antcomplist.get(j).events.get(i).company.companyPosition.y:colony.antcomplist.get(j).events.get(i).company.progposition.y+16*camera.zoom*crossplatformmoderator)+
					(float) ((16*crossplatformmoderator*Math.cos(Math.toRadians(colony.antcomplist.get(j).events.get(i).degree)))*camera.zoom),0,5,25*camera.zoom*crossplatformmoderator,10*camera.zoom*crossplatformmoderator,1,1,colony.antcomplist.get(j).events.get(i).degree*-1+90);}
				
			assets.batch.end();
			
			colony.antcomplist.get(j).events.get(i).time++;
			// Company events expire like map events, on frame 60, or frame 31 when the pheromone
			// is not 0.
			if(colony.antcomplist.get(j).events.get(i).time==60||(colony.antcomplist.get(j).events.get(i).pheromone!=0&&colony.antcomplist.get(j).events.get(i).time==31)){
				colony.antcomplist.get(j).events.remove(i);
			}
		}						}
	
	}
	
	/**
	 * Left empty; resources are released by the teardown in draw or by sceenexit.
	 */
	@Override
	public void dispose() {

	}
	/*
	 * This is the method that contains update all the mechanisms and would call other classes' update methods. Let's take a look.
	 */
	public void update(float delta){
		// Panic handling runs for both colonies when tick is 0, 5, 10, 15, 20 or 25, six times per
		// 30-frame cycle.
		if(tick%5==0){
		colony.panickmanagment();
		enemy_colony.panickmanagment();}
		// On days with the big spider, it spawns in the map center on frame 1000, and its
		// reference is kept in param for the day 4 win check.
		if(param.bigspider[((param.day>10)?10:param.day)-1]){
		bigSpiderTick++;
		if(bigSpiderTick==1000)
		{neubugs.aggbuglist.add(new Aggresivebug(mapwidth/2,mapheight/2, assets, null, false, null,8,3,false));
		param.bigspiderkilled=neubugs.aggbuglist.get(neubugs.aggbuglist.size()-1);
		}
		}
		
		// Slow pass, every 30 frames: end check, aphid income, particle repositioning, music,
		// corpse trimming, visibility and searches, aphid moves and the clock. Each aphid yields
		// 0.01 food per pass, so 50 aphids give 0.5 food every 30 frames.
		if(tick==29){
			check_if_game_ended();
			//count aphids
			param.player_points+=0.01f*colony.aphidscount;
			param.enemy_points+=0.01f*enemy_colony.aphidscount;
			assets.particles.setPosition(camera.position.x, camera.position.y-h/2-100);
			assets.particles_lines.setPosition(camera.position.x, camera.position.y-h/2-100);	
			
			try{
			// When a track ends, a new one is chosen at random from the same set; any audio
			// failure is swallowed and music stays silent.
			if(!mp3Music.isPlaying())
			{
				mp3Music.dispose();
				int musictrack=(int) (1+Math.random()*2);
						if(!param.mutants)
						{
						if(musictrack==1){
						mp3Music = Gdx.audio.newMusic(Gdx.files.internal("data/Village.mp3"));
						mp3Music.play();}
						else{mp3Music = Gdx.audio.newMusic(Gdx.files.internal("data/Jungle.mp3"));
						mp3Music.play();}
						}
						else{
							if(musictrack==1){
								mp3Music = Gdx.audio.newMusic(Gdx.files.internal("data/dark1.mp3"));
								mp3Music.setVolume(0.5f);
								mp3Music.play();}
								else{mp3Music = Gdx.audio.newMusic(Gdx.files.internal("data/dark2.mp3"));
								mp3Music.setVolume(0.5f);
								mp3Music.play();}
						}
			}
			}
	catch(Exception ex){
	}
			// Keeps the 30 newest corpses by dropping from the front; with 34 corpses the 4 oldest
			// go.
			if(deadbugs.size()>30){int excess=deadbugs.size()-30; for(int i=0; i<excess; i++)	{deadbugs.remove(0);}}
			colony.panicdefence=false;
			enemy_colony.panicdefence=false;
			// Living enemy ants are hidden before the player companies search, so each stays
			// hidden unless that search or later code sets torender true again.
			for(int i=0; i<enemy_colony.antlist.size(); i++){
				if(enemy_colony.antlist.get(i).alive==1){
				enemy_colony.antlist.get(i).torender=false;}
				}
				for(int i=0; i<colony.antcomplist.size(); i++){
					if(colony.antcomplist.get(i).alive==1)
				colony.antcomplist.get(i).search_for_enemies(enemy_colony.antlist, enemy_colony.antcomplist, foodsources, enemy_colony, objectives);}
				
				
				for(int i=0; i<enemy_colony.antcomplist.size(); i++){
					if(enemy_colony.antcomplist.get(i).alive==1)
				enemy_colony.antcomplist.get(i).enemy_search(colony.antlist,  foodsources, colony);}
				
				
				for(int i=0; i<neubugs.aggbuglist.size(); i++){
					if(neubugs.aggbuglist.get(i).alive==1){
				neubugs.aggbuglist.get(i).search_for_enemies(enemy_colony,colony);}
				}
				
				// Living neutral bugs not marked beenseen since the last check are hidden until
				// something reveals them.
				for(int i=0; i<neubugs.alivebugs; i++){
					if(neubugs.buglist.get(i).alive==1&&!neubugs.buglist.get(i).beenseen){
					neubugs.buglist.get(i).torender=false;}
					}
				
				   
				// Aphid sources move only during this pass and only while visible.
				for(int i=0; i<foodsources.size(); i++){
					if(foodsources.get(i).torender&&foodsources.get(i).type==2){
						foodsources.get(i).aphid_movments();
					}
					}
				tick=0;
				
			if(type_of_game==1){
			// Timed campaign days tick the clock once per pass while raising the bloom threshold
			// by 0.0016 and lowering intensity by 0.0004; over 300 passes that comes to +0.48 and
			// -0.12. The clock goes from 5:00 to 4:59 on the first pass and stays at 0:00 once it
			// gets there.
			if(param.timetoend[((param.day>10)?10:param.day)-1]){countdowntimer++;
            assets.thresthold+=0.0016f;
           
            assets.intensity-=0.0004f;
           
            if(seconds==0){if(minutes==0){seconds=0;}else{minutes--;seconds=59;}}
            else{seconds--;}}}
			}
			else{tick++;}
			// Checked every frame, but spawnTick only hits multiples of 70 at 0, 70, 140 and 210
			// of its 251-frame cycle.
			if(spawnTick%70==0){
				enemy_colony.artificial_intelligence(assets);}
				
			
			
			// Every 251 frames one neutral bug is added while fewer than 20 are counted and one
			// aggressive bug while fewer than 5, and each colony goal still short of its needed
			// ants starts one more goal ant.
			if(spawnTick==250){
				
				if(neubugs.alivebugs<20){neubugs.alivebugs++;neubugs.addbug();}
			if(neubugs.aliveaggbugs<5){neubugs.aliveaggbugs++;neubugs.addaggbug();}
			if(colony.goals.size()>0){
				for(int i=0; i<colony.goals.size(); i++){
					if(colony.goals.get(i).antstarted<colony.goals.get(i).antsneeded){
						colony.goals.get(i).antstarted++;
						colony.add_goalant(colony.goals.get(i));
					}
				}
			}
			spawnTick=0;}
			else{spawnTick++;}
			}
	  /**
	   * Always returns false; the end of the screen is recorded in the public done field instead.
	   */
	  public boolean isDone() {
	
	        return false;
	    }
	@Override
	public void render(float delta) {
		// The libGDX frame delta is passed on as cameratime, which drives particle updates.
		draw( delta);
		
	
		
	}


	/**
	 * Left empty, so the camera and frame buffers keep the size taken in load.
	 */
	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
		// On Android the GL context can be lost while paused. Batches, frame buffers, the map and
		// its renderer are therefore rebuilt here, the old ones let go, and the bloom settings are
		// applied again. The bloom, the shader batch and the frame buffers exist only on the GL 2.0
		// path, and the march has no map until its first resume.
		Gdx.input.setCatchBackKey(true);
		// With pedantic off, libGDX shaders do not throw when a uniform set by the batch is absent
		// from the shader.
		ShaderProgram.pedantic=false;
		assets.batch.dispose();
		  	// New sprite batch with room for 300 sprites per flush.
		  	assets.batch = new SpriteBatch(300);
		if(assets.bloom!=null){
		assets.bloom.resume();
		assets.bloom.setTreshold(assets.thresthold);
		assets.bloom.setBloomIntesity(assets.blur);
		assets.bloom.setOriginalIntesity(assets.intensity);
		assets.sbatch.dispose();
		  	assets.sbatch=new ShaderBatch(100);
	        assets.m_fbo.dispose();
	        assets.whole_fbo.dispose();
	        assets.lineofsight_fbo.dispose();
	        // New frame buffers use the w and h taken in load, not the current window size.
	        assets.m_fbo = new FrameBuffer(Pixmap.Format.RGBA4444, (int)w, (int)h, false);
	        assets.whole_fbo = new FrameBuffer(Pixmap.Format.RGBA4444, (int)w, (int)h, false);
	        assets.lineofsight_fbo = new FrameBuffer(Pixmap.Format.RGBA4444, (int)w, (int)h, false);
		}
	        // The old renderer and atlas go first, since loadmap creates new ones.
	        if(assets.tileMapRenderer!=null){assets.tileMapRenderer.dispose();assets.atlas.dispose();}
	        assets.loadmap(type_of_game,param.mutants);
	        // the renderer loadmap made is let go, as this one takes its place
	        assets.tileMapRenderer.dispose();
		// Rebuilt from the newly loaded map and atlas, with 200 and 200 as its block sizes.
		assets. tileMapRenderer =new TileMapRenderer(assets.map,assets.atlas,200,200);	
		// Blank regions; other code fills them from the new frame buffers.
		assets.m_fbotexture = new TextureRegion();
		assets.whole_fbotexture = new TextureRegion();
		 assets.lineofsight_fbotexture = new TextureRegion();
		    
	}

	
	// shows if game ended, campagin
		void check_if_game_ended(){
				
			
			//clasic mode 
			if((type_of_game!=1)){
				// Classic rules: a win when the enemy has no companies or the player reaches 1500
				// food, and otherwise a loss when the player has no companies. Wins are tested
				// first, so both sides empty counts as a win. Setting countdowntimer to 306 starts
				// the fade.
				if(enemy_colony.antcomplist.size()==0){
					param.endgame=new String("You Won");
					countdowntimer=306;}
				else if(param.player_points>=1500){param.endgame="You Won"; countdowntimer=306;}
				
				else if(colony.antcomplist.size()==0){param.endgame=new String("You Lost");countdowntimer=306;}}
			
			
			
			//campagin
			else{
					// Campaign wins depend on the day: collect a day's food target, wipe out the
					// enemy, finish all goals, kill the big spider, or outscore the enemy when
					// time runs out. From day 10 on, any of three targets wins. Targets index the
					// day capped at 10, so day 12 reads index 9.
					if(param.day==1){
						if(param.player_points>=param.foodtocollect[((param.day>10)?9:param.day-1)]){System.out.println( "You Won");param.endgame=new String("You Won"); countdowntimer=306;}
				}
					else if(param.day==2){
						if(enemy_colony.antcomplist.size()==0){param.endgame=new String("You Won");countdowntimer=306;}
				}
				else if(param.day==3){
					if(param.goalcopleted==param.goals[((param.day>10)?9:param.day-1)]){param.endgame=new String("You Won");countdowntimer=306;}
				}
				else if(param.day==4){
					if(param.bigspiderkilled!=null&&param.bigspiderkilled.alive!=1){param.endgame=new String("You Won");countdowntimer=306;}
				}
				else if(param.day==5){
					// countdowntimer above 299 means the clock has run out.
					if(countdowntimer>299&& param.player_points>param.enemy_points){param.endgame=new String("You Won");countdowntimer=306;}
				}
				
				else if(param.day==6){
					if(param.goalcopleted==param.goals[((param.day>10)?9:param.day-1)] &&param.player_points>param.enemy_points){param.endgame=new String("You Won");countdowntimer=306;}
				}
				
				else if(param.day==7){
					// Day 7 is won just by lasting until the clock runs out.
					if(countdowntimer==300){param.endgame=new String("You Won");countdowntimer=306;}
				}
				
				else if(param.day==8){
					if(param.player_points>=param.foodtocollect[((param.day>10)?9:param.day-1)] && enemy_colony.antcomplist.size()==0){param.endgame=new String("You Won");countdowntimer=306;}
				}
				
				else if(param.day==9){
					if(param.player_points>=param.foodtocollect[((param.day>10)?9:param.day-1)]){param.endgame=new String("You Won");countdowntimer=306;}
				}
				else if(param.day>=10){
					if(enemy_colony.antcomplist.size()==0||param.player_points>=param.foodtocollect[((param.day>10)?9:param.day-1)]||param.goalcopleted==param.goals[((param.day>10)?9:param.day-1)]){param.endgame=new String("You Won");countdowntimer=306;}
				}
				
				
				// Loss checks run after the win checks in the same call, so losing all companies
				// overrides a win found this pass. A win sets 306, which stops the clock loss; on
				// day 5 at 300 without more points, the clock loss applies.
				if(colony.antcomplist.size()==0){param.endgame=new String("You Lost");countdowntimer=306;}
				else if(countdowntimer==300){param.endgame=new String("You Lost");countdowntimer=306;}
				
			}
			}
		public void playsound(int soundtype, boolean volume){
			if(!souldNotPlaysounds){
			// Loud calls play at 0.4 and quiet ones at 0.1.
			float tvolume=0.4f;
			if(!volume){tvolume=0.1f;}
			try{
			if(soundtype==0){
				if(computesound){
					// random*3 truncates to 0, 1 or 2, so one of slots 5 to 7 is picked;
					// computesound allows only one per frame.
					int i=(int)(Math.random()*3)+5;
					 soundeffect[i].stop();
					 soundeffect[i].play(tvolume);
				computesound=false;}
			}
			else if(soundtype ==1){//food collected 
				 // Each sound is stopped before playing, so a repeat restarts it instead of
				 // layering another copy; unknown sound types play nothing.
				 soundeffect[1].stop();
				soundeffect[1].play(tvolume);
			}
			else if(soundtype==2){//food stored
				 soundeffect[2].stop();
				soundeffect[2].play(tvolume);
				}
			else if(soundtype==3){//groupspawn
				 soundeffect[3].stop();
				soundeffect[3].play(tvolume);
				}
			else if(soundtype==4){//antdying
				 soundeffect[4].stop();
				soundeffect[4].play(tvolume);
				}
			}
			
			
			catch(Exception ex){souldNotPlaysounds=true;}
			}}
		
		/**
		 * Tears the screen down at once instead of waiting for the fade: fadeout 0 stops
		 * gamerender, and done stops update and the teardown in draw. Unlike the teardown in draw,
		 * it also releases the sound effects and does not advance the day. An exception at any
		 * step quietly ends the method with the later steps left undone.
		 */
		public void sceenexit(){
			try{
				fadeout=0;     	
					{
			        	Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			        	assets.dispose();
			        	
			        	font.dispose();
			        	cyrcleRenderer.dispose();
			        			mp3Music.stop();
			        		    mp3Music.dispose();
			        		    
			        	 done=true;   
			        		Gdx.input.setCatchBackKey(false);
			        	}
				for(int i=0; i<soundeffect.length; i++)
				{if(soundeffect[i]!=null){soundeffect[i].dispose();}}
				}
			catch(Exception ex){}
		
		}
}
