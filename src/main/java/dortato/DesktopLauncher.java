package dortato;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

/** Starts the game in a desktop window, on the GL 2.0 path. */
public class DesktopLauncher {
	public static void main(String[] args) {
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.title = "Ant colony";
		config.width = 1280;
		config.height = 720;
		config.useGL20 = true;
		new LwjglApplication(new MyGdxGame(true), config);
	}
}
