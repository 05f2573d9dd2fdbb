/*
 * Runs the whole game as a state machine driven from render(). Each frame it checks flags set by
 * the input listeners (buttonPushed, done) and the running game's done flag, then swaps the screen
 * and installs the matching input processor. The flow goes from the menu to a race pick
 * (RaceScreen with InputMapScreen) or a loaded save. From there it shows a briefing Messages
 * screen, then a MainGame or marchOfTheAnts, then a result Messages screen, and then goes back to
 * a briefing or the menu. The fields param, maingame, infm and inputMapScreen carry state between
 * these steps, and whether each is null decides which branch runs on the next frame.
 */
package dortato;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import screens.MainGame;
import screens.MainScreen;
import screens.Messages;
import screens.RaceScreen;
import screens.marchOfTheAnts;
import screens.objectrenderer;

public class MyGdxGame extends Game {
	
	TextureAtlas textures;
	FileHandle file;
	MainScreen main;
	marchOfTheAnts march;
	Messages messages;
	InputListenerForGame inputProcessorforgame;	
	/**
	 * Passed to every screen constructor; the no-argument constructor sets it to true.
	 */
	boolean openglVersion=true;
	InputListenersMainMenu inputProcessormainmenu=null;
	InputMapScreen inputMapScreen=null;
	InputListenerForMessages infm=null;
	/**
	 * Null between opening the race map and making a pick, so that the game-start branch builds it
	 * from the pick.
	 */
	Parameters param=null;
	objectrenderer objs=null;
	/**
	 * Holds the menu button value, except that 3 (continue) is rewritten to 1.
	 */
	int type_of_game;
	MainGame maingame=null;
	RaceScreen mainmap=null;	

	public MyGdxGame(){
		
		this(true);
		}

    public MyGdxGame(boolean version) {
		openglVersion=version;
	}

	@Override
public void create () {
		
		// One atlas is shared by every screen and is disposed only in dispose().
		textures =new TextureAtlas("data/textures4.txt");      
		file=Gdx.files.local("savedgame.txt");
		// objs is still null on this first call; it is then taken from the menu so that later
		// MainScreen rebuilds reuse the same object.
		main=new MainScreen(file,openglVersion,textures,objs);
		objs=main.objs;
		setScreen(main);
		inputProcessormainmenu = new InputListenersMainMenu(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(),main.exists);
		Gdx.input.setInputProcessor(inputProcessormainmenu);
		
	}

	/**
	 * The screen on show and the menu let go of their batches, fonts and music, then the atlas.
	 */
	@Override
	public void dispose () {
		if(getScreen()!=main)getScreen().dispose();
		main.dispose();
		textures.dispose();
		}

	@Override
	public void render () {
		
		// the screen active at the start of the frame is the one rendered this frame
		Screen currentScreen = getScreen();
		if (currentScreen instanceof MainGame) {
			MainGame game = (MainGame) currentScreen;
			// A finished game with endgame text gets a result screen; after day 10 the flag is
			// true, making it a mutation choice whose listener receives param.
			if(game.done&&param.endgame!=null){
				
				inputProcessorforgame=null;
				String goals=null;
				String points=""+(int)param.player_points;
				
				 // With no goals completed, both the goals value and its label stay null, so the
				 // result screen gets neither.
				 if (param.goalcopleted>0){
					goals=""+param.goalcopleted;
				}
				String header=param.endgame;
				String pointsLabel="Points";
				String goalsLabel="Goals Completed";
				String footer;
				if(param.goalcopleted<=0)
					goalsLabel=null;				
				if(param.day>10)
					footer="Select a mutation";
				else 
					footer="Touch the screen to Continue";
				
				messages =new Messages(header, pointsLabel, goalsLabel, points, goals,footer,textures,(param.day>10)? true:false);
				setScreen(messages);				

				infm=new InputListenerForMessages((param.day>10)? true:false,Gdx.graphics.getWidth(),Gdx.graphics.getHeight(),param);
				Gdx.input.setInputProcessor(infm);
			}
			else if(game.done&&param.endgame==null){	
				
				// A finished game with no endgame text rebuilds the menu from scratch, reusing
				// objs, and clears all game state.
				main.dispose();
				main=new MainScreen(file,openglVersion,textures,objs);
				objs=main.objs;
				setScreen(main);
				inputProcessormainmenu = new InputListenersMainMenu(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(),main.exists);
				Gdx.input.setInputProcessor(inputProcessormainmenu);
				infm=null;
				maingame=null;
				inputProcessorforgame=null;
			}
		}
		currentScreen.render(Gdx.graphics.getDeltaTime());
	
		if(infm!=null){
			// The army ants intro was tapped: the game starts with fresh Parameters(null, 21, 4)
			// and the menu music stops.
			if(infm.done&&type_of_game==4){
				param=new Parameters(null,21,type_of_game);
				march=new marchOfTheAnts(openglVersion,type_of_game,param,textures);
				main.mp3Music.stop();
				setScreen(march);
				inputProcessorforgame = new InputListenerForGame(this,true);
				Gdx.input.setInputProcessor(inputProcessorforgame);
				march.setInputListener(inputProcessorforgame);
				infm=null;
				messages=null;
			}
			else if(infm.done&&maingame!=null&&inputMapScreen==null&&type_of_game==1 ){
				String header="Day "+param.day+":"+param.description[(param.day>10)? 9 : param.day-1];
				String mission=param.missions[(param.day>10)? 9 : param.day-1];
				
				messages =new Messages(header,mission,null,null, null,"Touch the screen to Continue",textures,false);				
				setScreen(messages);				

				Gdx.input.setInputProcessor(infm=new InputListenerForMessages(false,Gdx.graphics.getWidth(),Gdx.graphics.getHeight(),param));
				// Clearing maingame sends the next tap on this briefing to the game-start branch.
				maingame=null;
											
				// On a win the points are added to the total and the save file is overwritten with
				// six lines: day, total points, race, damage, life and maxnumber.
				if(param.endgame.endsWith("You Won") && type_of_game==1){						
					FileHandle filesave=Gdx.files.local("savedgame.txt");
					param.totalpoint=(int) (param.totalpoint+param.player_points);
					filesave.writeString(param.day+"\n"+param.totalpoint+"\n"+param.race+"\n"+param.damage+"\n"+param.life+"\n"+param.maxnumber, false);	
					
				}
			}
			else if((infm.done&&maingame==null)||(infm.done&&maingame.type_of_game==1)){				
				if(param==null){
					if(inputMapScreen!=null)
						param=new Parameters(null,inputMapScreen.buttonPushed,type_of_game);
					else {
						param=new Parameters(file,0,type_of_game);
					}
				}
				else				
					param.defaultparam();
				main.mp3Music.stop();
				maingame=new MainGame(openglVersion,type_of_game,param,textures);
				
				setScreen(maingame);
				// The false flag marks a normal game; the march game passes true.
				inputProcessorforgame = new InputListenerForGame(this,false);			
				
				
				Gdx.input.setInputProcessor(inputProcessorforgame);					
				maingame.setInputListener(inputProcessorforgame);				
				infm=null;
				// Clearing inputMapScreen stops the pick branch below from firing again.
				inputMapScreen=null;
				
			}
			else if(infm.done){
				setScreen(main);
				main.mp3Music.play();
				inputProcessormainmenu = new InputListenersMainMenu(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), main.exists);
				Gdx.input.setInputProcessor(inputProcessormainmenu);
				infm=null;
				maingame=null;
			}		

		}		
		// A pick acts once: its briefing's listener is set until the tap that starts the game.
		if(inputMapScreen!=null)	{		
			if(inputMapScreen.buttonPushed>0&&infm==null){
				if(type_of_game==1){
				param=new Parameters(null,inputMapScreen.buttonPushed,type_of_game);
				// Race 20 maps to description 7; for example race 3 reads racedesc[2] and race 20
				// reads racedesc[6].
				String header="Day "+param.day+": "+param.racedesc[(param.race==20? 7:param.race)-1];
				String mission=param.missions[0];
				
				messages =new Messages(header,mission,null,null, null,"Touch the screen to Continue",textures,false);
				setScreen(messages);
				Gdx.input.setInputProcessor(infm=new InputListenerForMessages(false,Gdx.graphics.getWidth(),Gdx.graphics.getHeight(),param));
				}
				else{
				// For other game types param is null here, because opening the race map cleared
				// it, so the listener receives null.
				messages =new Messages("Kill The Enemy Colony Or Compete all the Goals",null,null,null,null,"Touch the screen to Continue",textures,false);
				setScreen(messages);
				Gdx.input.setInputProcessor(infm=new InputListenerForMessages(false,Gdx.graphics.getWidth(),Gdx.graphics.getHeight(),param));
				}
			}
		}		
		if(inputProcessormainmenu!=null){
			if(inputProcessormainmenu.buttonPushed>0){

				type_of_game=inputProcessormainmenu.buttonPushed;
				if(type_of_game==4){
					messages =new Messages("Play as the Army ants. A" +
							"n aggresive nomadic race. Search for new nest sites and survive in this vast world.",null,null,null,null,"Touch the screen to Continue",textures,false);
					setScreen(messages);
					infm=new InputListenerForMessages(false,Gdx.graphics.getWidth(),Gdx.graphics.getHeight(),null);
					Gdx.input.setInputProcessor(infm);
				}
				else if(type_of_game==3){
					// Continue is played as type 1 with param loaded from the save, so the
					// briefing shows the saved day.
					type_of_game=1;
					param=new Parameters(file,0,type_of_game);
					String header="Day "+param.day+":"+param.description[(param.day>10)? 9 : param.day-1];
					String mission=param.missions[(param.day>10)? 9 : param.day-1];
					messages =new Messages(header,mission,null,null,null,"Touch the screen to Continue",textures,false);				
					setScreen(messages);	
					Gdx.input.setInputProcessor(infm=new InputListenerForMessages(false,Gdx.graphics.getWidth(),Gdx.graphics.getHeight(),param));					
					
				}
				else{
				
					// Parameters are loaded only to build the race map, then dropped so that the
					// pick creates new ones.
					param=new Parameters(file,0,type_of_game);
					mainmap=new RaceScreen(objs, textures, param);
					param=null;
					setScreen(mainmap);
					inputMapScreen=new InputMapScreen(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					Gdx.input.setInputProcessor(inputMapScreen);
				}
				// Dropping the menu listener means a button press is acted on only once.
				inputProcessormainmenu=null;
			}
			
		}

		 
	}
	

	@Override
	public void resize (int width, int height) {		
	}

	@Override
	public Screen getScreen() {
		
		return super.getScreen();
	}
}
