/*
 * Plays one campaign from the menu on the GL 2.0 path, with Driver's taps, waits and screen
 * captures. The tests run in name order and share one game, so each one starts where the one
 * before it stopped: the menu, day 1, a won day 2, back to the menu, a loaded day 3, day 10 into
 * day 11, a resume, and a lit battle. The helpers sample pixels at button tap zones, and look for
 * points with nothing near them, so that each tap reaches the thing it is meant for.
 */
package dortato;

import static dortato.Driver.*;
import static org.junit.Assert.*;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;

import screens.MainGame;
import screens.MainScreen;
import screens.Messages;

/** A campaign on the GL 2.0 path, played from the menu as a user plays it. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CampaignTest {

	@BeforeClass
	public static void startGame() {
		start(true);
	}

	static MainGame battle() {
		return game.maingame;
	}

	/** Taps a briefing or summary away and waits for the battle it leads to. */
	static MainGame tapIntoBattle() {
		// A few frames first let the message screen take input; a few after let the battle draw
		// before it is read.
		frames(3);
		tap(640, 360);
		waitFor("the battle", () -> game.getScreen() instanceof MainGame);
		frames(3);
		return battle();
	}

	/** How many different colours the menu shows at the middle of these buttons' tap zones. */
	static int buttonsShown(int... ys) {
		// More than five colours on the 8-pixel grid means more than a flat fill is on screen.
		ByteBuffer menu = screen();
		assertTrue("the backdrop and the buttons are drawn", colours(menu) > 5);
		Set<Integer> buttons = new HashSet<Integer>();
		// Each button is sampled at x 640. Buttons whose middles share a colour count once, so the
		// result equals the number of ys only if every tap zone shows a different colour.
		for (int y : ys)
			buttons.add(pixel(menu, 640, y));
		return buttons.size();
	}

	/**
	 * Whether a point lies on the map, and nothing but the given food source is near enough to take
	 * a tap there: no other food source, and none of the colony's companies, which take a tap first.
	 */
	static boolean clear(MainGame battle, Vector2 point, foodsource except) {
		// Points off the map are never clear.
		if (point.x < 0 || point.y < 0 || point.x > battle.mapwidth || point.y > battle.mapheight)
			return false;
		for (foodsource f : battle.foodsources)
			if (f != except && f.position.dst(point) < 50)
				return false;
		for (AntCompany company : battle.colony.antcomplist)
			if (company.companyPosition.dst(point) < 100)
				return false;
		return true;
	}

	/** The first of eight directions from a point in which the points at these distances are all clear, or null. */
	static Vector2 clearWay(MainGame battle, Vector2 from, float... distances) {
		// Tries the headings 0, 45, …, 315 in turn. For distances 100 and 600, both the point 100
		// out and the point 600 out along a heading must be clear.
		for (int turn = 0; turn < 360; turn += 45) {
			Vector2 way = new Vector2(1, 0).rotate(turn);
			boolean clear = true;
			for (float distance : distances)
				clear &= clear(battle, way.cpy().scl(distance).add(from), null);
			if (clear)
				return way;
		}
		return null;
	}

	static void save(String content) {
		// The save is six lines: day, points, race, damage, life and maximum number, in the order
		// f_ checks them.
		Gdx.files.local("savedgame.txt").writeString(content, false);
	}

	@Test
	public void a_startShowsTheMenuWithItsBackdropAndMusic() {
		assertTrue(call(() -> game.getScreen() instanceof MainScreen));
		assertTrue(call(() -> game.main.mp3Music.isPlaying()));
		// Driver.start deleted the save, so there is nothing to continue.
		assertFalse("no saved game, no Continue", game.main.exists);
		assertTrue(input() instanceof InputListenersMainMenu);
		assertEquals("each button is drawn where it is tapped", 3, buttonsShown(240, 480, 560));
	}

	@Test
	public void b_newCampaignGoesFromTheRacesThroughTheBriefingToDayOne() {
		// The menu button at y 240, then the race at (300,360); the race picked there is the
		// colony race 2 checked below.
		Messages briefing = pickRace(240, 300, 360);
		assertEquals("Day 1: " + game.param.racedesc[1], briefing.Header);
		frames(10);
		// Ten frames later it is still the same object, not a rebuilt one.
		assertSame("the briefing is built once", briefing, game.getScreen());
		MainGame battle = tapIntoBattle();
		assertEquals(1, battle.param.day);
		assertEquals(2, battle.colony.race);
		assertNotNull(battle.enemy_colony.position);
		assertTrue(input() instanceof InputListenerForGame);
		assertTrue(colours() > 5);
	}

	@Test
	public void c_battleIsPannedZoomedAndCommanded() throws Exception {
		MainGame battle = battle();
		float x = call(() -> battle.camera.position.x);
		// A 100-pixel drag to the left, sent straight to the game's input processor.
		run(() -> {
			input().touchDown(700, 360, 0, 0);
			input().touchDragged(600, 360, 0);
			input().touchUp(600, 360, 0, 0);
		});
		assertTrue("a drag to the left pans right", call(() -> battle.camera.position.x) > x);
		float zoom = call(() -> battle.camera.zoom);
		// One scroll step adds 0.1 to the zoom, and the opposite step takes it back.
		run(() -> input().scrolled(1));
		assertEquals(zoom + 0.1f, call(() -> battle.camera.zoom), 0.001f);
		run(() -> input().scrolled(-1));
		assertEquals(zoom, call(() -> battle.camera.zoom), 0.001f);

		// a hold and a drag around a company selects it
		waitFor("the pan to slow down", () -> Math.abs(battle.inputListenerForGame.vec.x) <= 3);
		AntCompany company = battle.colony.antcomplist.get(0);
		clearTheWay(battle, company);
		run(() -> battle.camera.position.set(company.companyPosition.x, company.companyPosition.y, 0));
		frames(2);
		// A real mouse: press at (480,240), hold for 8 frames, then drag in ten steps of (32,24)
		// to (800,480). This boxes the window's middle, where the camera has just centred the
		// company.
		Robot robot = new Robot();
		robot.mouseMove(480, 240);
		robot.mousePress(InputEvent.BUTTON1_MASK);
		frames(8);
		for (int i = 1; i <= 10; i++) {
			robot.mouseMove(480 + i * 32, 240 + i * 24);
			frames(1);
		}
		robot.mouseRelease(InputEvent.BUTTON1_MASK);
		waitFor("the box selection", () -> company.isSelected);
		assertTrue(battle.selectedCompanies.contains(company));

		// a tap on free ground 400 away sends it there: each ant goes within 150 of the tap on each axis
		Vector2 ground = call(() -> clearWay(battle, company.companyPosition, 400).scl(400).add(company.companyPosition));
		tapWorld(ground.x, ground.y);
		waitFor("the company to move", () -> company.companyPosition.dst(ground) < 250);

		// the nearest food source is found as the company passes 100 from it, and once the company
		// has gone on 600 out, so that its hit box is off the food, a tap opens it
		Vector2 way = new Vector2();
		// The nearest food source of the colony's food types that is clear itself and has clear
		// points 100 and 600 out; way keeps the heading used.
		foodsource food = call(() -> {
			foodsource nearest = null;
			for (foodsource f : battle.foodsources)
				if (battle.colony.foodtype.contains(f.type) && clear(battle, f.position, f) && clearWay(battle, f.position, 100, 600) != null
						&& (nearest == null || f.position.dst(battle.colony.position) < nearest.position.dst(battle.colony.position)))
					nearest = f;
			way.set(clearWay(battle, nearest.position, 100, 600));
			return nearest;
		});
		// Sending the company to 100 from the food is what makes the food show.
		tapWorld(food.position.x + way.x * 100, food.position.y + way.y * 100);
		waitFor("the company to find the food", () -> food.torender);
		Vector2 past = way.cpy().scl(600).add(food.position);
		tapWorld(past.x, past.y);
		waitFor("the company to go on", () -> company.companyPosition.dst(past) < 250);
		tapWorld(food.position.x, food.position.y);
		// An open source joins the colony's list, and workers are then sent to it.
		assertTrue(food.open);
		assertTrue(battle.colony.foodsources.contains(food));
		waitFor("a worker to gather", () -> {
			for (Workerant worker : battle.colony.antlist)
				if (worker.gatherseed != null && worker.gatherseed.foodsource == food)
					return true;
			return false;
		});
		tapWorld(food.position.x, food.position.y);
		assertFalse("a second tap closes it", food.open);
		assertFalse(battle.colony.foodsources.contains(food));

		// a worker that has just been hit is drawn through the shader batch
		Workerant worker = battle.colony.antlist.get(0);
		// The wait ends once the game clears beenhit after drawing the hit; by then the hit shader
		// must have compiled.
		run(() -> {
			battle.camera.position.set(worker.x, worker.y, 0);
			worker.life = worker.fulllife / 2;
			worker.beenhit = true;
		});
		waitFor("the hit to be drawn", () -> !worker.beenhit);
		assertTrue(battle.assets.sbatch.hitShader.isCompiled());
	}

	@Test
	public void d_aWonDayIsSavedAndTheNextBriefingFollows() {
		MainGame battle = battle();
		// 100 points are set directly; the summary then shows them as its third centre line.
		run(() -> battle.param.player_points = 100);
		waitFor("the summary", () -> game.getScreen() instanceof Messages);
		Messages summary = (Messages) game.getScreen();
		assertEquals("You Won", summary.Header);
		assertEquals("100", summary.Center3);
		frames(3);
		tap(640, 360);
		waitFor("the next briefing", () -> game.getScreen() != summary);
		assertEquals("Day 2:" + game.param.description[1], ((Messages) game.getScreen()).Header);
		// Day 2, 100 points, race 2, damage 0.0, life 0, maximum number 0.
		assertEquals("2\n100\n2\n0.0\n0\n0", Gdx.files.local("savedgame.txt").readString());
		assertEquals(2, tapIntoBattle().param.day);
	}

	@Test
	public void e_theBackKeyLeavesTheBattleForTheMenu() {
		run(() -> input().keyUp(Input.Keys.BACK));
		waitFor("the menu", () -> game.getScreen() instanceof MainScreen);
		assertTrue("the saved game shows Continue", game.main.exists);
		// With a save, the Continue button at y 150 makes four buttons.
		assertEquals(4, buttonsShown(150, 240, 480, 560));
		assertTrue(input() instanceof InputListenersMainMenu);
	}

	@Test
	public void f_continueLoadsTheSavedDayAndItsGoalsTakeWorkers() {
		// Day 3, 50 points, race 1, damage 0.4, life 2, maximum number 1, all read back below.
		save("3\n50\n1\n0.4\n2\n1");
		tap(640, 150);
		waitFor("the briefing", () -> game.getScreen() instanceof Messages);
		assertEquals("Day 3:" + game.param.description[2], ((Messages) game.getScreen()).Header);
		MainGame battle = tapIntoBattle();
		assertEquals(3, battle.param.day);
		assertEquals(1, battle.colony.race);
		assertEquals(50, battle.param.totalpoint);
		assertEquals(0.4f, battle.param.damage, 0);
		assertEquals(2, battle.param.life);
		assertEquals(1, battle.param.maxnumber);
		assertEquals(3, battle.objectives.goals.size());

		// The first goal with no food source or company near it; the tap lands 5 from its centre.
		Goal goal = call(() -> {
			for (Goal g : battle.objectives.goals)
				if (clear(battle, g.position, null))
					return g;
			return null;
		});
		tapWorld(goal.position.x + 5, goal.position.y + 5);
		assertTrue(goal.open);
		assertTrue(battle.colony.goals.contains(goal));
		waitFor("a worker sent to the goal", () -> {
			for (Workerant worker : battle.colony.antlist)
				if (worker.goal == goal)
					return true;
			return false;
		});
		run(() -> input().keyUp(Input.Keys.BACK));
		waitFor("the menu", () -> game.getScreen() instanceof MainScreen);
	}

	@Test
	public void g_afterDayTenTheSummaryOffersAMutation() {
		// Day 10 with 500 points, race 3 and damage 0.2.
		save("10\n500\n3\n0.2\n0\n0");
		tap(640, 150);
		MainGame battle = tapIntoBattle();
		assertTrue("day 10 is played as mutants", battle.param.mutants);
		run(() -> battle.param.player_points = 1000);
		waitFor("the summary", () -> game.getScreen() instanceof Messages);
		assertEquals("Select a mutation", ((Messages) game.getScreen()).Footer);
		frames(3);
		tap(640, 360);
		frames(3);
		// A tap in the middle does not leave the summary; the battle is still the game's.
		assertTrue("only a mutation button goes on", game.getScreen() instanceof Messages && game.maingame == battle);
		tap(288, 540);
		waitFor("the next briefing", () -> game.maingame == null);
		assertEquals(0.4f, game.param.damage, 0.0001f);
		assertEquals("Day 11:" + game.param.description[9], ((Messages) game.getScreen()).Header);
		// The mutation took damage from 0.2 to 0.4, and the points are 500 + 1000 = 1500.
		assertEquals("11\n1500\n3\n0.4\n0\n0", Gdx.files.local("savedgame.txt").readString());
		assertEquals(11, tapIntoBattle().param.day);
	}

	@Test
	public void h_resumeRebuildsTheBattleAndTheMenu() {
		MainGame battle = battle();
		run(() -> game.resume());
		frames(10);
		assertTrue(battle.assets.bloom != null && colours() > 5);
		run(() -> input().keyUp(Input.Keys.BACK));
		waitFor("the menu", () -> game.getScreen() instanceof MainScreen);
		// After going back to the menu, a resume must replace the backdrop renderer with a new
		// one.
		Object backdrop = game.main.objs;
		run(() -> game.resume());
		frames(10);
		assertNotSame(backdrop, game.main.objs);
		assertTrue(colours() > 5);
	}

	@Test
	public void i_gpuShadowsDrawALightOverABattle() {
		// Continue loads the day 11 save left by g_.
		tap(640, 150);
		MainGame battle = tapIntoBattle();
		ByteBuffer lit = call(() -> {
			// the light, far below the camera, is drawn where the camera looks, away from the origin
			battle.camera.position.set(battle.mapwidth - 700, battle.mapheight - 400, 0);
			battle.camera.update();
			// Cleared to black, drawn, disposed and read back in one render-thread call, so the
			// read sees only the shadows.
			GpuShadows shadows = new GpuShadows(battle);
			Gdx.gl.glClearColor(0, 0, 0, 1);
			Gdx.gl.glClear(com.badlogic.gdx.graphics.GL20.GL_COLOR_BUFFER_BIT);
			shadows.render();
			shadows.dispose();
			return pixels();
		});
		assertTrue("the light is drawn", colours(lit) > 1);
		// pixel forces the low byte to 0xff, so 0xff here means red, green and blue are all zero:
		// black.
		assertNotEquals("the bottom of the screen is lit", 0xff, pixel(lit, 640, 700));
	}
}
