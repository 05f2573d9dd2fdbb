package screens;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Matrix4;

/**
 * The live backdrop of the menus: a few of the atlas's creatures walking across the screen. Their
 * state is kept here, so one renderer handed from screen to screen keeps them walking.
 */
public class objectrenderer {

	Animation[] walks;
	float[] x, y, speed;
	float stateTime = 0;

	public objectrenderer(boolean openglVersion, TextureAtlas textures, float w, float h) {
		walks = new Animation[] {
				new Animation(0.08f, textures.findRegion("ant-1"), textures.findRegion("ant-2"), textures.findRegion("ant-3")),
				new Animation(0.09f, textures.findRegion("termite-1"), textures.findRegion("termite-2"), textures.findRegion("termite-3")),
				new Animation(0.2f, textures.findRegion("beetle"), textures.findRegion("beetle2"), textures.findRegion("beetle3")) };
		x = new float[8];
		y = new float[8];
		speed = new float[8];
		for (int i = 0; i < x.length; i++) {
			x[i] = (float) (Math.random() * w);
			y[i] = (float) (Math.random() * h);
			speed[i] = (float) (1 + Math.random() * 2);
		}
	}

	public void render(SpriteBatch batch, OrthographicCamera camera, float w, float h) {
		camera.update();
		Matrix4 projection = batch.getProjectionMatrix().cpy();
		batch.setProjectionMatrix(camera.combined);
		stateTime += 1 / 60f;
		batch.begin();
		for (int i = 0; i < x.length; i++) {
			// each walks to the right and comes back in on the left
			x[i] += speed[i];
			if (x[i] > w * camera.zoom)
				x[i] = -50;
			batch.draw(walks[i % walks.length].getKeyFrame(stateTime, true), x[i], y[i] * camera.zoom, 25, 25, 50, 50, 1, 1, -90);
		}
		batch.end();
		// the caller draws its panels and buttons at screen pixels
		batch.setProjectionMatrix(projection);
	}
}
