package dortato;

import static org.junit.Assert.fail;

import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.badlogic.gdx.graphics.GL10;

import screens.MainGame;
import screens.Messages;
import screens.RaceScreen;
import screens.marchOfTheAnts;

/**
 * Starts the real game, once for the test JVM (LWJGL allows one display), in a 1280 x 720 window
 * under the X display of the environment, and drives it as a user would: through the active
 * InputProcessor, on the render thread.
 */
public class Driver {
	static final int W = 1280, H = 720;
	static MyGdxGame game;
	static volatile int frames;
	static volatile Throwable failure;
	static volatile CompletableFuture<ByteBuffer> shot;

	public static MyGdxGame start(boolean openglVersion) {
		Gdx.files = new com.badlogic.gdx.backends.lwjgl.LwjglFiles();
		Gdx.files.local("savedgame.txt").delete();
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.width = W;
		config.height = H;
		config.useGL20 = openglVersion;
		game = new MyGdxGame(openglVersion) {
			@Override
			public void render() {
				try {
					super.render();
				} catch (Throwable t) {
					failure = t;
					throw t;
				}
				frames++;
				if (shot != null)
					shot.complete(pixels());
			}
		};
		new LwjglApplication(game, config);
		waitFor("the menu", () -> frames > 3);
		return game;
	}

	interface Condition {
		boolean holds() throws Exception;
	}

	/** Waits, frame after frame, until the condition holds on the render thread. */
	static void waitFor(String what, Condition condition) {
		long end = System.currentTimeMillis() + 60000;
		while (System.currentTimeMillis() < end) {
			if (failure != null)
				throw new AssertionError("the game failed", failure);
			if (frames > 0 && call(() -> condition.holds()))
				return;
			sleep(50);
		}
		fail("timed out waiting for " + what);
	}

	static void frames(int n) {
		int target = frames + n;
		waitFor(n + " frames", () -> frames >= target);
	}

	public static <T> T call(Callable<T> task) {
		AtomicReference<T> result = new AtomicReference<T>();
		AtomicReference<Throwable> thrown = new AtomicReference<Throwable>();
		CountDownLatch done = new CountDownLatch(1);
		Gdx.app.postRunnable(() -> {
			try {
				result.set(task.call());
			} catch (Throwable t) {
				thrown.set(t);
			}
			done.countDown();
		});
		try {
			if (!done.await(60, TimeUnit.SECONDS))
				fail("the render thread did not answer");
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		if (thrown.get() != null)
			throw new AssertionError(thrown.get());
		return result.get();
	}

	static void run(Runnable task) {
		call(() -> {
			task.run();
			return null;
		});
	}

	static InputProcessor input() {
		return Gdx.input.getInputProcessor();
	}

	/** A touch and its release at one point of the window, y counted from the top. */
	static void tap(float x, float y) {
		run(() -> {
			input().touchDown((int) x, (int) y, 0, 0);
			input().touchUp((int) x, (int) y, 0, 0);
		});
		frames(2);
	}

	/** From the menu, a menu button and then a race: returns the message that follows. */
	static Messages pickRace(int menuY, int raceX, int raceY) {
		tap(640, menuY);
		waitFor("the race screen", () -> game.getScreen() instanceof RaceScreen);
		tap(raceX, raceY);
		waitFor("the message", () -> game.getScreen() instanceof Messages);
		return (Messages) game.getScreen();
	}

	/**
	 * A tap on a point of the battle's world, with the camera first moved there as a user pans to
	 * it: the tap lands in the window's middle, away from the bars at its edges by which companies
	 * out of sight are tapped.
	 */
	static void tapWorld(float x, float y) {
		run(() -> ((MainGame) game.getScreen()).camera.position.set(x, y, 0));
		frames(2);
		tap(W / 2, H / 2);
	}

	/**
	 * Marks dead the aggressive bugs, and in a march the neutral ones, that the map placed at
	 * random, so that none draws the company into a fight and holds back its orders; at their caps,
	 * no new ones are spawned. Then waits until the company is free.
	 */
	static void clearTheWay(MainGame battle, AntCompany company) {
		run(() -> {
			for (Aggresivebug bug : battle.neubugs.aggbuglist)
				bug.alive = 0;
			battle.neubugs.aliveaggbugs = 5;
			if (battle instanceof marchOfTheAnts) {
				for (NeutralBug bug : battle.neubugs.buglist)
					bug.alive = 0;
				battle.neubugs.alivebugs = 20;
			}
		});
		waitFor("the company to be free", () -> company.enemy_ant == null);
	}

	/** The window's pixels at the end of the next frame. */
	static ByteBuffer screen() {
		shot = new CompletableFuture<ByteBuffer>();
		try {
			return shot.get(60, TimeUnit.SECONDS);
		} catch (Exception e) {
			throw new AssertionError(e);
		} finally {
			shot = null;
		}
	}

	static ByteBuffer pixels() {
		ByteBuffer pixels = ByteBuffer.allocateDirect(W * H * 4);
		Gdx.gl.glReadPixels(0, 0, W, H, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, pixels);
		return pixels;
	}

	/** The colour at a point of the window, y counted from the top. */
	static int pixel(ByteBuffer pixels, int x, int y) {
		return pixels.getInt(((H - 1 - y) * W + x) * 4) | 0xff;
	}

	/** How many different colours a grid of the pixels shows. */
	static int colours(ByteBuffer pixels) {
		Set<Integer> seen = new HashSet<Integer>();
		for (int y = 0; y < H; y += 8)
			for (int x = 0; x < W; x += 8)
				seen.add(pixel(pixels, x, y));
		return seen.size();
	}

	static int colours() {
		return colours(screen());
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}
}
