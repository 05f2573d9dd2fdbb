/*
 * Checks single rules of fights and workers on battles built directly, without going through the
 * menu. Each test runs its whole body through Driver.call, so the game objects are only touched on
 * the render thread. battle() records every battle it builds, and leave() exits each of them after
 * the test. The game window is started once for the class, and the atlas is loaded once and shared
 * by all the battles.
 */
package dortato;

import static dortato.Driver.call;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;

import screens.MainGame;
import screens.marchOfTheAnts;

/** The rules of the fights and of the workers that a battle rests on, in battles that are not shown. */
public class BattleRulesTest {
	/**
	 * Loaded once in startGame and handed to every battle the tests build.
	 */
	static TextureAtlas textures;
	/**
	 * JUnit makes a new instance for each test, so this list only holds that test's battles.
	 */
	final List<MainGame> battles = new ArrayList<MainGame>();

	@BeforeClass
	public static void startGame() {
		Driver.start(true);
		textures = call(() -> new TextureAtlas("data/textures4.txt"));
	}

	/** A first campaign day of red ants, set up on the render thread and left when the test ends. */
	MainGame battle() {
		MainGame battle = new MainGame(true, 1, new Parameters(null, 1, 1), textures);
		battle.mp3Music.stop();
		battles.add(battle);
		return battle;
	}

	@After
	public void leave() {
		// sceenexit is a game call, so it also goes through the render thread.
		call(() -> {
			for (MainGame battle : battles)
				battle.sceenexit();
			return null;
		});
	}

	@Test
	public void aBugThatKillsALoneWorkerLeavesItDeadAndCountsItOnce() {
		call(() -> {
			MainGame battle = battle();
			Workerant worker = battle.colony.antlist.get(0);
			int workers = battle.colony.numberofworkers;
			Aggresivebug bug = new Aggresivebug(worker.x, worker.y, battle.assets, null, false, null, 8, 3, false);
			// With life 1, the first strike kills the worker; the second strike hits a worker that
			// is already dead.
			worker.life = 1;
			for (int strike = 0; strike < 2; strike++) {
				// Each strike re-aims the bug and resets its timer before attack_movement, so both
				// strikes land; the worker count must still fall by exactly one.
				bug.enemyant = worker;
				bug.attack_timer = 5;
				bug.attack_movement();
			}
			assertEquals(0, worker.alive, 0);
			assertEquals(workers - 1, battle.colony.numberofworkers);
			return null;
		});
	}

	@Test
	public void aBugAmongTheAntsMarksOneCheckpointWhereItStands() {
		call(() -> {
			MainGame battle = battle();
			// Cleared so that the bug's checkpoint is the only one counted.
			battle.colony.points.clear();
			// a worker far from both colonies' companies, and the bug beside it
			Workerant worker = battle.colony.antlist.get(0);
			worker.x = 1500;
			worker.y = 1200;
			Aggresivebug bug = new Aggresivebug(1550, 1200, battle.assets, null, false, null, 8, 1, false);
			bug.search_for_enemies(battle.enemy_colony, battle.colony);
			assertSame(worker, bug.enemyant);
			assertEquals(1, battle.colony.points.size());
			assertEquals(new Vector2(1550, 1200), battle.colony.points.get(0).position);
			// With the target dropped, a second search must reuse the checkpoint at the same spot,
			// not add one.
			bug.enemyant = null;
			bug.search_for_enemies(battle.enemy_colony, battle.colony);
			assertEquals("the bug's checkpoint is found again", 1, battle.colony.points.size());
			return null;
		});
	}

	@Test
	public void aWorkerWalkingFarKeepsItsHeading() {
		call(() -> {
			MainGame battle = battle();
			Workerant worker = battle.colony.antlist.get(0);
			worker.x = 500;
			worker.y = 500;
			worker.reaction_time = 1000;
			worker.move_pos = new Vector2(2500, 1500);
			worker.analogdegree = 0;
			for (int tick = 0; tick < 300; tick++)
				worker.logistics(0, battle.camera, battle.w, battle.h);
			assertTrue("it is still on its way", worker.x > 1500 && worker.x < 2500);
			// The way from (500,500) to (2500,1500) is (2000,1000), with slope 0.5, about 26.57
			// degrees; the expected heading is that minus 50, about -23.43, within 1.001.
			assertEquals(Math.toDegrees(Math.atan(0.5)) - 50, worker.degree, 1.001);
			return null;
		});
	}

	@Test
	public void aPanickedWorkerOfTheMarchGivesBackItsPlaceOnAGoalOnce() {
		call(() -> {
			// A march built directly, race 21; it is added to battles so that leave() exits it
			// too.
			marchOfTheAnts march = new marchOfTheAnts(true, 4, new Parameters(null, 21, 4), textures);
			march.mp3Music.stop();
			battles.add(march);
			march.colony.panickmanagment();
			Workerant worker = march.colony.antlist.get(0);
			Goal goal = new Goal(5, new Vector2(worker.x, worker.y), 1, null, null, 1);
			goal.antstarted = 1;
			worker.goal = goal;
			worker.paniced = true;
			worker.move_pos = null;
			// Two rounds with panic defence on must take antstarted from 1 to 0 and no lower.
			march.colony.panicdefence = true;
			march.colony.panickmanagment();
			march.colony.panickmanagment();
			assertEquals(0, goal.antstarted);
			assertTrue("the march keeps its worker", march.colony.antlist.contains(worker));
			return null;
		});
	}
}
