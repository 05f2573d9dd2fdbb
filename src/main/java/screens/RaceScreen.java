/*
 * Shows the race picker: a backdrop from the shared objectrenderer, a panel and seven race buttons
 * taken from the atlas, with mutants centered above two columns of three. Nothing is computed in
 * update; draw places each region from the screen size each frame. Hiding the screen disposes its
 * own batch and font but not the renderer passed in.
 */
package screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import dortato.Parameters;

public class RaceScreen implements Screen {

	objectrenderer objs;
 
	public SpriteBatch batch;

	public TextureRegion background;
	public TextureRegion redants;
	public TextureRegion termites;
	public TextureRegion dwarfants;
	public TextureRegion bullants;
	public TextureRegion leafcutters;
	public TextureRegion fireants;
	public TextureRegion mutants;

	float w, h;
	public OrthographicCamera camera;

	public BitmapFont font;

	public RaceScreen(objectrenderer objs, TextureAtlas textures, Parameters param) {

		// The renderer is kept, not copied, so it keeps the state it had on the screen that passed
		// it in.
		this.objs = objs;
		


		batch = new SpriteBatch();

		background = textures.findRegion("background");
		redants = textures.findRegion("red ants");
		termites = textures.findRegion("termites");
		dwarfants = textures.findRegion("dwarfants");
		bullants = textures.findRegion("Bull ants");
		leafcutters = textures.findRegion("leaf cutters");
		fireants = textures.findRegion("fire ants");
		mutants = textures.findRegion("mutants");

		//get screen sizes
		w = Gdx.graphics.getWidth();
		h = Gdx.graphics.getHeight();
		
		Texture.setEnforcePotImages(false);

		// Create a camera sized to the screen so that one unit represents one pixel
		camera = new OrthographicCamera(w, h);

		camera.zoom = 1f;

		// Center the camera on the screen
		camera.position.set(w / 2, h / 2, 0);

		font = new BitmapFont(Gdx.files.internal("data/antsfont.fnt"),  
                Gdx.files.internal("data/antsfont_0.png"),false); 

		// With zoom 1 the scale is just the screen size over 1200, so a 1200 by 900 screen gives 1
		// by 0.75.
		font.setScale((w*camera.zoom)/1200f, (h*camera.zoom)/1200f);
	}

	public void update(float delta) {
	}
	
	public void draw(float delta) {

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glClearColor(0.9f, 0.7f, 0.f, 1.0f);

		// The backdrop goes first with the camera so the panel and buttons drawn through the batch
		// cover it.
		objs.render(batch, camera, w, h);

		batch.begin();

		// The panel is two thirds of the width, starting at w/6 and ending at 5w/6.
		batch.draw(background, w/2f - w/3f,h/3-h/6, w/1.5f, h/1.4f);

 		font.setColor(1,0,0,1);
		batch.draw(mutants, w/2.8f, h/2f + h/3.8f, w/4, h/13);

		// Each column has three rows at h/2 + h/8, h/2 − h/18 and h/2 − h/4; with h = 900 they are
		// at 562.5, 400 and 225, each h/13 high.
		batch.draw(redants, w/5, h/2f + h/8, w/4, h/13);
		batch.draw(termites, w/5, h/2f - h/18, w/4, h/13);
		batch.draw(dwarfants, w/5, h/2f - h/4, w/4, h/13);

		// This column starts at about 0.526w, so with w = 1200 it runs from about 632 to 932.
		batch.draw(bullants, w*2/3.8f, h/2f + h/8, w/4, h/13);
		batch.draw(leafcutters, w*2/3.8f, h/2f - h/18, w/4, h/13);
		batch.draw(fireants, w*2/3.8f, h/2f - h/4, w/4, h/13);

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

	/**
	 * The race screen is shown once for each pick, so leaving it lets it go; the backdrop renderer
	 * stays with the menu.
	 */
	@Override
	public void hide() {
		// After this runs the font and batch are gone, so picking again needs a new RaceScreen.
		dispose();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		font.dispose();
		batch.dispose();
	}
}
