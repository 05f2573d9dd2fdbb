package dortato;

import static dortato.Driver.*;
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import screens.MainGame;

/** The path for machines without GL 2.0: MyGdxGame(false) in a GL 1 window. */
public class OtherPathTest {

	@BeforeClass
	public static void startGame() {
		start(false);
	}

	@Test
	public void aBattleDrawsItsGrassFromTheCacheAndSurvivesAResume() {
		pickRace(240, 350, 500);
		frames(3);
		tap(640, 360);
		waitFor("the battle", () -> game.getScreen() instanceof MainGame);
		MainGame battle = game.maingame;
		assertNull(battle.assets.bloom);
		assertNotNull(battle.assets.grasschache);
		frames(10);
		assertTrue(colours() > 5);
		run(() -> game.resume());
		frames(10);
		assertTrue(colours() > 5);
	}
}
