/*
 * Shows a full-screen message: a header, up to four centered lines in two columns, a footer and,
 * in rpg mode, three labelled boxes for Damage, Life and Max Number. The constructor stores the
 * texts and loads the font, scaled to the screen, and draw lays everything out from the screen
 * width and height each frame. Hiding the screen disposes its font and batch.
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

public class Messages implements Screen {

	public TextureRegion background = null;
	boolean rpg;

	public String Header, Footer, Center1, Center2, Center3, Center4;

	public SpriteBatch batch;
 	float w, h;
	public OrthographicCamera camera;

	public BitmapFont font;

	public Messages(String Header,String Center1,String Center2,String Center3,String Center4, String Footer, TextureAtlas textures, boolean rpg) {


		this.rpg = rpg;

		// The background region is only looked up in rpg mode, which is the only case in which
		// draw uses it.
		if (rpg) {
			background = textures.findRegion("background");
		}

		this.Header = Header;
		this.Footer = Footer;
		this.Center1 = Center1;
		this.Center2 = Center2;
		this.Center3 = Center3;
		this.Center4 = Center4;

		batch = new SpriteBatch();

		//get screen sizes
		w = Gdx.graphics.getWidth();
		h = Gdx.graphics.getHeight();
		
		Texture.setEnforcePotImages(false);

		// Create a camera sized to the screen
		camera = new OrthographicCamera(w, h);

		camera.zoom = 1.5f;

		font = new BitmapFont(Gdx.files.internal("data/antsfont.fnt"),  
                Gdx.files.internal("data/antsfont_0.png"),false); 

		// The scale follows the screen size and the zoom; with w = 1200 the horizontal scale is
		// 1200 × 1.5 / 1200 = 1.5.
		font.setScale((w*camera.zoom)/1200f, (h*camera.zoom)/1200f);
	}

	public void update(float delta) {
	}
	
	public void draw(float delta) {

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glClearColor(0.f, 0.f, 0.f, 1.0f);

		batch.begin();

		// The color is reset to white each frame because the rpg labels below leave the font gold.
		font.setColor(1,1,1,1);
        
		font.drawWrapped(batch, Header, w/3f - w/4f, h/2f + h/3.2f, w/1.1f); 
       
		// Center2, Center3 and Center4 are only drawn when Center1 is set; the left column starts
		// at w/12 and the right at 7w/12, so 100 and 700 when w = 1200.
		if (Center1 != null) {
			font.drawWrapped(batch, Center1, w/3f - w/4f, h/2f + 50, w/1.1f); 
			if (Center2 != null) {
				font.draw(batch, Center2, w/3f - w/4f, h/2f);
			}
			if (Center3 != null) {
				font.drawWrapped(batch, Center3, w/3f + w/4f, h/2f + 50, w/1.1f); 
			}
			if (Center4 != null) {
				font.draw(batch, Center4, w/3f + w/4f, h/2f);
			}
		 }
 
		// The footer sits as far below the middle as the header sits above it; with h = 800 they
		// are at 150 and 650.
		font.draw(batch, Footer, w/2f - w/4.5f, h/2f - h/3.2f);

		if (rpg) {
			batch.draw(background, w/8, h/4.5f, w/5, h/10);
			batch.draw(background, w/2.5f, h/4.5f, w/5, h/10);
			batch.draw(background, w*2/3f, h/4.5f, w/5, h/10);

			font.setColor(0.9f,0.7f,.2f,1);


			font.draw(batch, "Damage", w/8 + w/25, h/4.5f + h/15);
			font.draw(batch, "Life", w/2.5f + w/15, h/4.5f + h/15);
			font.draw(batch, "Max Number", w*2/3f, h/4.5f + h/15);
		}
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
	 * A message is shown once, so leaving it lets it go.
	 */
	@Override
	public void hide() {
		// Once hidden, the font and batch are gone, so showing a further message takes a new
		// Messages.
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
