/*
 * Plays a random battle and then the army-ant march through the running game, driving it with taps
 * and frames and checking which screen is shown and the model behind it. NAME_ASCENDING makes the
 * four tests run in their letter order, and they share the one game started before them: a_ ends
 * on the menu, b_ opens the march from there, and c_ and d_ act on that same march. Running one
 * alone, or in another order, leaves it on the wrong screen.
 */
package dortato;

import static dortato.Driver.*;
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;

import screens.MainGame;
import screens.MainScreen;
import screens.Messages;
import screens.marchOfTheAnts;

/** A random game and the army-ant march, played from the menu. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RandomAndMarchTest {

	@BeforeClass
	public static void startGame() {
		start(true);
	}

	/**
	 * The cast fails with a ClassCastException unless a march is showing, so this is only usable
	 * once b_ has opened one.
	 */
	static marchOfTheAnts march() {
		return (marchOfTheAnts) game.getScreen();
	}

	@Test
	public void a_randomGameIsABattleOfTypeTwoThatEndsOnTheMenu() {
		assertEquals("Kill The Enemy Colony Or Compete all the Goals", pickRace(480, 350, 216).Header);
		frames(3);
		tap(640, 360);
		waitFor("the battle", () -> game.getScreen() instanceof MainGame);
		MainGame battle = game.maingame;
		assertEquals(2, battle.type_of_game);
		assertEquals(1, battle.colony.race);
		assertEquals(3200, battle.mapwidth);
		// The enemy is only checked to be race 20 in games where param.mutants came out true.
		if (battle.param.mutants)
			assertEquals(20, battle.enemy_colony.race);

		// 1500 points is the least that wins a random game; 1499 does not, as EndOfDayTest shows.
		run(() -> battle.param.player_points = 1500);
		waitFor("the summary", () -> game.getScreen() instanceof Messages);
		assertEquals("You Won", ((Messages) game.getScreen()).Header);
		frames(3);
		tap(640, 360);
		waitFor("the menu", () -> game.getScreen() instanceof MainScreen);
		assertFalse("a random game saves nothing", Gdx.files.local("savedgame.txt").exists());
	}

	@Test
	public void b_theMarchStartsWithTheQueenAndHerArmy() {
		tap(640, 560);
		waitFor("the intro", () -> game.getScreen() instanceof Messages);
		assertTrue(((Messages) game.getScreen()).Header.startsWith("Play as the Army ants."));
		frames(3);
		tap(640, 360);
		waitFor("the march", () -> game.getScreen() instanceof marchOfTheAnts);
		marchOfTheAnts march = march();
		assertTrue(march.colony instanceof marchOfTheAnts.queen);
		assertEquals(21, march.colony.race);
		assertNull(march.enemy_colony);
		assertEquals(4, march.colony.antcomplist.size());
		waitFor("her workers", () -> march.colony.antlist.size() == 8);
		assertTrue(colours() > 5);
	}

	@Test
	public void c_aCompanyFindsANestSiteAndTheQueenMovesThere() {
		marchOfTheAnts march = march();
		marchOfTheAnts.queen queen = (marchOfTheAnts.queen) march.colony;
		// the site of the 1500-unit cell (3, 4), from the queen at (5000, 5000)
		int x = (int) (3 * 1500 + 500 * Math.sin(3 * 3 + 4 * 4)), y = (int) (4 * 1500 + 500 * Math.sin(4 * 2 + 4 * 4));
		// The key joins the two whole numbers with no separator: sin(25) is about -0.132, so x =
		// (int) 4433.8 = 4433, and sin(24) is about -0.906, so y = (int) 5547.2 = 5547, giving
		// "44335547".
		String key = x + "" + y;
		AntCompany company = march.colony.antcomplist.get(0);
		clearTheWay(march, company);
		tapWorld(company.companyPosition.x, company.companyPosition.y);
		assertTrue(company.isSelected);
		// The company is sent 100 units east of the site first, and the site itself is only tapped
		// once its key has appeared in colonyPositions.
		tapWorld(x + 100, y);
		waitFor("the site to be announced", () -> march.colonyPositions.containsKey(key));
		// The food count is taken before the site is chosen, so the last assertion sees only what
		// the new nest adds.
		int food = march.foodsources.size();
		tapWorld(x, y);
		assertTrue("a site is chosen once", march.colonyPositions.isEmpty());
		// While the queen travels, colonyPosition holds her target; on arrival it is set to null
		// and the key moves to colonyPositionsVisited.
		assertEquals(x, queen.colonyPosition.x);
		waitFor("the queen to settle", () -> march.colonyPositionsVisited.containsKey(key));
		assertNull(queen.colonyPosition);
		assertEquals(x, queen.position.x, 0.001f);
		assertEquals(y, queen.position.y, 0.001f);
		assertTrue("food is laid around the new nest", march.foodsources.size() > food);
	}

	@Test
	public void d_losingTheLastCompanyEndsTheMarchAndATapStartsANewOne() {
		marchOfTheAnts march = march();
		// Only each ant's alive flag is zeroed; the company counts are left for the march to
		// update.
		run(() -> {
			for (AntCompany company : march.colony.antcomplist)
				for (Warriorant ant : company.ants)
					ant.alive = 0;
		});
		waitFor("the summary", () -> game.getScreen() instanceof Messages);
		assertEquals("You Lost", ((Messages) game.getScreen()).Header);
		frames(3);
		tap(640, 360);
		// The new march is told apart from the lost one by identity, since both are marchOfTheAnts
		// screens.
		waitFor("a new march", () -> game.getScreen() instanceof marchOfTheAnts && game.getScreen() != march);
		run(() -> input().keyUp(Input.Keys.BACK));
		waitFor("the menu", () -> game.getScreen() instanceof MainScreen);
	}
}
