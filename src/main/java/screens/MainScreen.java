/*
 * Draws the title menu: a backdrop from an objectrenderer, then a panel with the logo and game
 * buttons, while background music loops. The constructor loads the atlas regions, sizes a zoomed
 * camera to the screen and takes or builds the renderer; render only delegates to draw. The flag
 * from whether the given file exists decides if a continue button is shown and how tall the panel
 * is.
 */
package screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class MainScreen implements Screen {

	public boolean exists = false;
	public objectrenderer objs = null;

	TextureAtlas textures;

	boolean openglVersion;

	public SpriteBatch batch;
 	public TextureRegion newgame;
 	public TextureRegion randomgame;
 	public TextureRegion marchGame;
 	public TextureRegion logo;
 	public TextureRegion continuegame;
 	public TextureRegion background;
 	float w, h;
	public OrthographicCamera camera;

	public Music mp3Music;

	public MainScreen(FileHandle file, boolean openglVersion, TextureAtlas textures, objectrenderer objs) {

		this.textures = textures;

		this.openglVersion = openglVersion;

		// Read once here, so a file created or deleted later does not change the menu until a new
		// MainScreen is built.
		exists = file.exists();

		// Lifts libGDX's power-of-two size check for textures loaded after this point.
		Texture.setEnforcePotImages(false);

		batch = new SpriteBatch();

		newgame = textures.findRegion("newgame");
		randomgame = textures.findRegion("randomgame");
		marchGame = textures.findRegion("army-march");

		logo = textures.findRegion("antslogo");
		continuegame = textures.findRegion("continue");

		background = textures.findRegion("background");

		//get screen sizes
		w = Gdx.graphics.getWidth();
		h = Gdx.graphics.getHeight();

		Texture.setEnforcePotImages(false);

		// Create a camera sized to the screen
		camera = new OrthographicCamera(w, h);

		// Zoom out a little on screens narrower than 1600 pixels
		camera.zoom = 800f/w > .5f ? 1.2f : 1f;

		// Center the camera on the zoomed screen area
		camera.position.set(w / 2 * camera.zoom,  h / 2 * camera.zoom, 0);

		mp3Music = Gdx.audio.newMusic(Gdx.files.internal("data/AllGoodInTheWood.mp3"));

		mp3Music.play();

		mp3Music.setLooping(true);

		// Reusing a passed-in renderer lets several menus share one backdrop instead of each
		// building its own.
		if (objs == null)
			this.objs = new objectrenderer(openglVersion, textures, w, h);
		else
			this.objs = objs;
	}

	public void update(float delta) {
	}
	
	public void draw(float delta) {

		// glClear uses the color current when it runs, so the color set on the next line applies
		// from the following frame's clear onward.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glClearColor(0.9f, 0.7f, 0.f, 1.0f);

		// The backdrop is drawn first with the zoomed camera, so the batch drawing below lands on
		// top of it.
		objs.render(batch, camera, w, h);

		batch.begin();

		// The panel grows when the continue button is shown; with h = 900 it is about 663 high
		// instead of about 610.
		batch.draw(background, w/2-w/8,h/3-h/5, w/4, exists ? h-h/3.8f : h-h/3.1f);

		batch.draw(logo, w/2-w/10, h*2/5.5f, w/5, h/4);
		batch.draw(newgame, w/2-w/10,h*2/3-h/20, w/5, h/10);
		if (exists) batch.draw(continuegame, w/2-w/10,h*2/3+h/15, w/5, h/10);
		batch.draw(randomgame, w/2-w/10,h/3-h/20, w/5, h/10);
		batch.draw(marchGame, w/2-w/10,h/3-h/6.5f, w/5, h/12);

		batch.end();

	}
	

	
	public boolean isDone() {
			return false;
	}

	@Override
	public void render(float delta) {

		draw(delta);
	}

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
		// Replaces the current renderer with a new one built from the same atlas, flag and screen
		// size.
		objs = new objectrenderer(openglVersion, textures, w, h);


	}

	/**
	 * Lets go of the batch and the music; the backdrop renderer is handed on to the next menu.
	 */
	@Override
	public void dispose() {
		batch.dispose();
		mp3Music.dispose();
	}
}
