package dortato;

import static dortato.Driver.*;
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import screens.MainGame;
import screens.MainScreen;
import screens.Messages;
import screens.RaceScreen;

/** A campaign on the GL 2.0 path, played from the menu as a user plays it. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CampaignTest {

	@BeforeClass
	public static void startGame() {
		start(true);
	}

	@Test
	public void a_startShowsTheMenuWithItsBackdropAndMusic() {
		assertTrue(call(() -> game.getScreen() instanceof MainScreen));
		assertTrue(call(() -> game.main.mp3Music.isPlaying()));
		assertFalse("no saved game, no Continue", game.main.exists);
		assertTrue(input() instanceof InputListenersMainMenu);
		assertTrue("the backdrop and the buttons are drawn", colours() > 5);
	}

	@Test
	public void b_newCampaignGoesFromTheRacesThroughTheBriefingToDayOne() {
		tap(640, 240);
		waitFor("the race screen", () -> game.getScreen() instanceof RaceScreen);
		tap(300, 360);
		waitFor("the briefing", () -> game.getScreen() instanceof Messages);
		assertEquals("Day 1: " + game.param.racedesc[1], ((Messages) game.getScreen()).Header);
		frames(5);
		tap(640, 360);
		waitFor("the battle", () -> game.getScreen() instanceof MainGame);
		MainGame battle = game.maingame;
		assertEquals(1, battle.param.day);
		assertEquals(2, battle.colony.race);
		assertNotNull(battle.enemy_colony);
		assertTrue(input() instanceof InputListenerForGame);
		frames(30);
		assertTrue(colours() > 5);
	}
}
