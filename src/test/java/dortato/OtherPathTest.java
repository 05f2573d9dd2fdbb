package dortato;

import static dortato.Driver.*;
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import screens.MainGame;
import screens.Messages;

/** The path for machines without GL 2.0: MyGdxGame(false) in a GL 1 window. */
public class OtherPathTest {

	@BeforeClass
	public static void startGame() {
		start(false);
	}

	@Test
	public void aBattleDrawsItsGrassFromTheCacheSurvivesAResumeAndIsLostWithItsCompanies() {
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

		// every company is killed, its counts with it, as its last ant's death leaves them
		run(() -> {
			for (AntCompany company : battle.colony.antcomplist) {
				for (Warriorant ant : company.ants)
					ant.alive = 0;
				company.numberOfaliveants = 0;
				company.alive = 0;
			}
		});
		waitFor("the summary", () -> game.getScreen() instanceof Messages);
		assertEquals("You Lost", ((Messages) game.getScreen()).Header);
	}
}
