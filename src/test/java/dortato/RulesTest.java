/*
 * Checks, with no window, how Parameters reads a saved game and how the static position helpers of
 * Assets place colonies, bugs and food. Before each test files() installs a desktop file backend
 * as Gdx.files, so local handles work, and deletes savedgame.txt, so each test begins with no
 * save. The random placements are drawn 200 times so that each bound is checked on many values.
 */
package dortato;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Vector2;

/** The rules the jobs rest on that need no window: the saved game and the map's positions. */
public class RulesTest {
	FileHandle file;

	@Before
	public void files() {
		// Gdx.files must be set before Gdx.files.local is called on the next line.
		Gdx.files = new LwjglFiles();
		file = Gdx.files.local("savedgame.txt");
		file.delete();
	}

	@Test
	public void aSavedGameGivesItsDayRaceAndRewards() {
		// Six lines, read back in this order: day, total points, race, damage, life and maximum
		// number.
		file.writeString("4\n120\n5\n0.6\n4\n2", false);
		Parameters param = new Parameters(file, 1, 1);
		assertEquals(4, param.day);
		assertEquals(120, param.totalpoint);
		assertEquals("the saved race wins over the argument", 5, param.race);
		assertEquals(0.6f, param.damage, 0);
		assertEquals(4, param.life);
		assertEquals(2, param.maxnumber);
		assertFalse(param.mutants);
		param.player_points = 30;
		param.endgame = "You Won";
		// defaultparam clears the per-battle values, the points and the end message, but keeps the
		// campaign day.
		param.defaultparam();
		assertEquals(0, param.player_points, 0);
		assertNull(param.endgame);
		assertEquals(4, param.day);
	}

	@Test
	public void fromDayTenTheColonyPlaysAsMutants() {
		// Day 10 gives mutants, while the day-4 save above does not.
		file.writeString("10\n0\n2\n0.0\n0\n0", false);
		assertTrue(new Parameters(file, 0, 1).mutants);
	}

	@Test
	public void withoutASaveANewCampaignStartsOnDayOneAndTheMarchIsNeverMutant() {
		Parameters campaign = new Parameters(file, 3, 1);
		assertEquals(1, campaign.day);
		assertEquals(3, campaign.race);
		assertFalse(campaign.mutants);
		for (int i = 0; i < 20; i++)
			assertFalse(new Parameters(null, 21, 4).mutants);
	}

	@Test(expected = NumberFormatException.class)
	public void aBrokenSaveIsNotReadAsADay() {
		// The first line must parse as a whole number, so this text makes the constructor throw
		// before anything else is read.
		file.writeString("day three\n0\n1\n0\n0\n0", false);
		new Parameters(file, 0, 1);
	}

	@Test
	public void withinBordersPullsAPointBackInsideTheMap() {
		// Each coordinate outside 0..1000 ends 50 units inside the edge it crossed: x -3 becomes
		// 50 and y 1005 becomes 950, while a point lying on the edge is kept as it is.
		Vector2 inside = Assets.within_borders(new Vector2(-3, 1005), 1000, 1000, false);
		assertEquals(new Vector2(50, 950), inside);
		assertEquals(new Vector2(1000, 0), Assets.within_borders(new Vector2(1000, 0), 1000, 1000, false));
		Vector2 far = new Vector2(-3, 20000);
		// With the last flag true the very same vector comes back, unchanged.
		assertSame("a march has no borders", far, Assets.within_borders(far, 1000, 1000, true));
	}

	@Test
	public void coloniesStartOnTheirOwnSideOfTheMap() {
		for (int i = 0; i < 200; i++) {
			Vector2 player = Assets.random_colony_positions(true, 3200, 1600);
			Vector2 enemy = Assets.random_colony_positions(false, 3200, 1600);
			// On a 3200 by 1600 map, the player starts in x 100..800 and the enemy in x
			// 2400..3100, and both start in y 100..1500.
			assertTrue(player.x >= 100 && player.x < 800);
			assertTrue(enemy.x >= 2400 && enemy.x < 3100);
			assertTrue(player.y >= 100 && player.y < 1500 && enemy.y >= 100 && enemy.y < 1500);
		}
	}

	@Test
	public void bugsAndFoodArePlacedBetweenTheColoniesOrAroundTheMarch() {
		Vector2 colony = new Vector2(500, 800), enemy = new Vector2(2700, 800);
		for (int i = 0; i < 200; i++) {
			Vector2 battle = Assets.generate_aggbug_numbers(colony, enemy, 3200, 1600, false);
			assertTrue(battle.x >= 500 && battle.x <= 2700);
			// With no enemy and the march flag set, x stays within 2000 of the colony, and y falls
			// between 1200 below it and 2500 above it but never within 500 of its row.
			Vector2 march = Assets.generate_aggbug_numbers(colony, null, 10000, 10000, true);
			assertTrue(Math.abs(march.x - 500) <= 2000);
			assertFalse("never on the marching colony's row", Math.abs(march.y - 800) < 500);
			assertTrue(march.y < 800 + 2500 && march.y >= 800 - 2000);
		}
	}
}
