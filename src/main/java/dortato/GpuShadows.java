/*
 * Draws one light with GPU shadows in three passes. It first draws the ants into an offscreen
 * square buffer centred on the light, then reduces that buffer through shadowMapShader into a
 * buffer one pixel tall. It then draws that strip through shadowRenderShader as a square tinted
 * with the light's colour. It borrows the game's shared camera and batch, re-projecting the camera
 * for each offscreen pass and putting its position back afterwards. The constructor runs create at
 * once, so a GL context, game.camera and the shader files under data/ must all exist by then.
 */
package dortato;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.GdxRuntimeException;

import screens.MainGame;

public class GpuShadows implements ApplicationListener {

	OrthographicCamera cam;

	/**
	 * Square lightSize×lightSize target that receives the occluders drawn around the light.
	 */
	FrameBuffer occludersFBO;
	/**
	 * One-pixel-tall target of lightSize columns that receives the reduced shadow map.
	 */
	FrameBuffer shadowMapFBO;
	TextureRegion occluders;
	TextureRegion shadowMap1D;
	private int lightSize = 1500;	//	smaller = blurier shadows, but faster

	/**
	 * Multiplies the on-screen size of the light and is also passed to the shadow map shader.
	 */
	private float upScale = 2;	//	1 = more enges, but faster

	/**
	 * When true, render switches the batch to SRC_ALPHA, ONE blending, so the light adds
	 * brightness instead of covering what is below it.
	 */
	boolean additive = true;	//	true for point and spot lights
	boolean softShadows = true;

	ShaderProgram shadowMapShader;
	ShaderProgram shadowRenderShader;

	// a light instance with a position and color
	class Light {
		public float x;
		public float y;
		Color color;

		public Light(float x, float y, Color color) {
			this.x = x;
			this.y = y;
			this.color = color;
		}
	}

	Light light;
	Light light2;
	Light light3;

	private MainGame game;
	/**
	 * Calls create at once, so the game's camera and assets must already be set up.
	 */
	public GpuShadows(MainGame game){
		this.game = game;
		create();
	}



	/**
	 * Throws GdxRuntimeException carrying the compile log when compilation fails; a non-empty log
	 * on success, such as warnings, is only written to the app log.
	 */
	public static ShaderProgram createShader (final String vert, final String frag) {
		ShaderProgram prog = new ShaderProgram(vert, frag);
		if (!prog.isCompiled())
			throw new GdxRuntimeException("could not compile shader: " + prog.getLog());
		if (prog.getLog().length() != 0)
			Gdx.app.log("GpuShadows", prog.getLog());
		return prog;
	}


	@Override
	public void create () {
		// With pedantic off, libGDX does not throw when a uniform that the shader lacks is set.
		ShaderProgram.pedantic = false;
		// Both shaders share this vertex stage and differ only in the fragment stage.
		final String VERT_SRC = Gdx.files.internal("data/pass.vert").readString();

		shadowMapShader= createShader(VERT_SRC, Gdx.files.internal("data/shadowMap.frag").readString());
		shadowRenderShader = createShader(VERT_SRC, Gdx.files.internal("data/shadowRender.frag").readString());

		//	main FBO where I render the occluders
		occludersFBO = new FrameBuffer(Pixmap.Format.RGBA8888, lightSize, lightSize, false);
		occluders = new TextureRegion(occludersFBO.getColorBufferTexture());
		// Framebuffer textures come out upside down relative to batch coordinates, so the region
		// is flipped vertically.
		occluders.flip(false, true);
		//	second FBO (1D) where I render the shadowMap
		shadowMapFBO = new FrameBuffer(Pixmap.Format.RGBA8888, lightSize, 1, false);
		Texture shadowMapTex = shadowMapFBO.getColorBufferTexture();
		// Linear filtering blends between neighbouring columns of the shadow strip when it is
		// sampled.
		shadowMapTex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		shadowMapTex.setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);
		shadowMap1D = new TextureRegion(shadowMapTex);
		shadowMap1D.flip(false, true);

		cam = new OrthographicCamera(Gdx.graphics.getWidth(),Gdx.graphics.getHeight());
		cam.setToOrtho(false,game.camera.position.x, game.camera.position.y);


		// Starts level with the camera and 1.3 screen heights below it, for example 936 units
		// below on a 720-pixel-high screen.
		light3 = new Light(game.camera.position.x, game.camera.position.y - Gdx.graphics.getHeight()*1.3f, new Color(0.3f, 0.3f, 0.3f, 1f));
	}


	@Override
	public void resize (int width, int height) {
	}


	@Override
	public void render () {
		// Additive blending is on only while the light is drawn and goes back to standard alpha
		// blending below.
		if (additive)
			game.assets.batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);



		// Moves the light with the camera on each call, keeping the same offset as in create.
		light3.x = game.camera.position.x;
		light3.y = game.camera.position.y -Gdx.graphics.getHeight()*1.3f;


		renderLight(light3);

		if (additive)
			game.assets.batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		// renderLight leaves shadowRenderShader bound to the batch, so the default shader is
		// restored here.
		game.assets.batch.setShader(null); //get shader back to normal
	}

	// render a single light by first putting it in a 1D depth texture and then render the scene using that depth map
	void renderLight (Light light) {
		// The shared game camera is moved and resized for the offscreen passes. Its position is
		// restored from this copy for the final draw.
		Vector3 cameraPrevPos = new Vector3(game.camera.position);
		occludersFBO.begin();

		Gdx.gl.glClearColor(0f, 0f, 0f, 0f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// setToOrtho centres the camera at half the viewport, (750, 750) for a size of 1500.
		// Translating by the light position minus 750 then puts the camera exactly on the light,
		// so the FBO covers a 1500-unit square around it.
		game.camera.setToOrtho(false, occludersFBO.getWidth(),occludersFBO.getHeight());
		game.camera.translate(light.x - lightSize/2, light.y - lightSize/2);
		System.out.println(game.camera.position.x + " " + game.camera.position.y);
		game.camera.update();
		game.assets.batch.setProjectionMatrix(game.camera.combined);

		game.assets.batch.setShader(null);
		game.assets.batch.begin();

		// Visible bounds are worked out from screen size and zoom around the camera, which now
		// sits on the light; the ant loop compares each ant against them before calling
		// simple_render.
		Vector2 cameraBordersx = new Vector2(game.camera.position.x - Gdx.graphics.getWidth()/2*game.camera.zoom, game.camera.position.x + Gdx.graphics.getWidth()/2*game.camera.zoom);
		Vector2 cameraBordersy = new Vector2(game.camera.position.y - Gdx.graphics.getHeight()/2*game.camera.zoom, game.camera.position.y + Gdx.graphics.getHeight()/2*game.camera.zoom);
		for (int i = 0; i < game.colony.antlist.size(); i++) {
			if (cameraBordersx.x < game.colony.antlist.get(i).x || cameraBordersx.x < game.colony.antlist.get(i).x) {
				if (cameraBordersy.y > game.colony.antlist.get(i).y || cameraBordersy.y < game.colony.antlist.get(i).y) {
					game.colony.antlist.get(i).simple_render(game.assets.batch, game.stateTime, game.camera.zoom);
				}
			}
		}
		game.assets.batch.end();


		// Ends the occluder pass and sends drawing back to the default framebuffer.
		occludersFBO.end();
		// Drawing a Filled Circle
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		game.cyrcleRenderer.setProjectionMatrix(game.camera.combined);

		game.cyrcleRenderer.begin(ShapeRenderer.ShapeType.Filled);
		game.cyrcleRenderer.setColor(new Color(0,0,0.8f,0.5f));
		game.cyrcleRenderer.circle(game.camera.position.x, game.camera.position.y, 10);
		game.cyrcleRenderer.end();
		game.cyrcleTimepast+=0.2f;
		Gdx.gl.glDisable(GL20.GL_BLEND);

		// Second pass: the occluder texture is stretched across the lightSize×1 target by
		// shadowMapShader.
		shadowMapFBO.begin();
		Gdx.gl.glClearColor(0f, 0f, 0f, 0f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		game.assets.batch.setShader(shadowMapShader);
		game.assets.batch.begin();
		// Uniforms are set after batch.begin because begin is what binds the shader program.
		shadowMapShader.setUniformf("resolution", lightSize, lightSize);
		shadowMapShader.setUniformf("upScale", upScale);
		// A lightSize×1 viewport makes the draw at (0, 0), lightSize wide and one high, fill the
		// whole target.
		game.camera.setToOrtho(false, shadowMapFBO.getWidth(),shadowMapFBO.getHeight());
		game.assets.batch.setProjectionMatrix(game.camera.combined);
		game.assets.batch.draw(occluders.getTexture(), 0, 0, lightSize, shadowMapFBO.getHeight());
		game.assets.batch.end();
		shadowMapFBO.end();

		// Returns the projection to screen size, centred where the game camera was, before the
		// final draw in world coordinates.
		game.camera.setToOrtho(false);
		game.camera.position.set(cameraPrevPos);
		game.camera.update();
		game.assets.batch.setProjectionMatrix(game.camera.combined);
		game.assets.batch.setShader(shadowRenderShader);
		game.assets.batch.begin();
		// Integer division, so with the default size of 1500 the shader gets 500×500.
		shadowRenderShader.setUniformf("resolution", lightSize/3, lightSize/3);
		// The boolean reaches the shader as 1 or 0.
		shadowRenderShader.setUniformf("softShadows", softShadows ? 1f : 0f);
		// The batch tint gives the light its colour and is reset to white after the batch ends.
		game.assets.batch.setColor(light.color);
		// With the defaults this is 1500 × 2 = 3000, drawn as a square centred on the light.
		float finalSize = lightSize * upScale;
		game.assets.batch.draw(shadowMap1D.getTexture(), light.x - finalSize/2, light.y - finalSize/2, finalSize, finalSize);
		game.assets.batch.draw(new TextureRegion(shadowMap1D.getTexture()), game.camera.position.x,game.camera.position.y, game.camera.position.x,game.camera.position.y, 100,100, 1,1, 0);

		game.assets.batch.end();
		game.assets.batch.setColor(Color.WHITE);
		game.camera.position.x = cameraPrevPos.x;
		game.camera.position.y = cameraPrevPos.y;
		game.camera.update();
	}


	@Override
	public void pause () {
	}


	@Override
	public void resume () {
	}


	@Override
	public void dispose () {
		// Frees the two framebuffers and the two shaders created in create; the batch and camera
		// belong to the game and are left alone.
		occludersFBO.dispose();
		shadowMapFBO.dispose();
		shadowMapShader.dispose();
		shadowRenderShader.dispose();
	}
}
