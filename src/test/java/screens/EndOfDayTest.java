/*
 * Checks when a battle ends by building MainGame battles directly on the game thread, one per
 * case, and reading param.endgame after a single end check. A null result means the day goes on;
 * otherwise it is "You Won" or "You Lost". startGame starts the game and loads one texture atlas
 * that every battle shares. ending makes Parameters without a save, forces the day, stops the
 * music, applies the case's set-up, runs check_if_game_ended and then leaves the battle with
 * sceenexit.
 */
package screens;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import dortato.Aggresivebug;
import dortato.Parameters;

/** The win and loss checks of a battle, by game mode and campaign day. */
public class EndOfDayTest {
	/**
	 * Loaded once and shared, so the texture count taken in the test below includes it both before
	 * and after.
	 */
	static TextureAtlas textures;

	@BeforeClass
	public static void startGame() {
		dortato.Driver.start(true);
		textures = dortato.Driver.call(() -> new TextureAtlas("data/textures4.txt"));
	}

	/** A battle of that mode and day, not shown, whose end check runs after the set-up. */
	static String ending(int type, int day, Setup setup) {
		return dortato.Driver.call(() -> {
			// With no save file, Parameters starts on day 1, so the day is set on the next line.
			Parameters param = new Parameters(null, 1, type);
			param.day = day;
			MainGame battle = new MainGame(true, type, param, textures);
			battle.mp3Music.stop();
			setup.on(battle);
			battle.check_if_game_ended();
			// sceenexit runs after the check, so every case releases its battle's textures
			// whatever the outcome.
			battle.sceenexit();
			return param.endgame;
		});
	}

	/**
	 * Lets each case set up its battle with a lambda that runs before the end check.
	 */
	interface Setup {
		void on(MainGame battle);
	}

	@Test
	public void eachCampaignDayIsWonByItsOwnRule() {
		// Day 1 is won at 100 player points; 99 is not enough.
		assertNull(ending(1, 1, b -> b.param.player_points = 99));
		assertEquals("You Won", ending(1, 1, b -> b.param.player_points = 100));
		// On day 2 even 5000 points do not win, but clearing the enemy's companies does.
		assertNull(ending(1, 2, b -> b.param.player_points = 5000));
		assertEquals("You Won", ending(1, 2, b -> b.enemy_colony.antcomplist.clear()));
		assertEquals("You Won", ending(1, 3, b -> b.param.goalcopleted = 3));
		// Day 4 needs a big spider on record whose alive is 0; a null one leaves the day open.
		assertNull(ending(1, 4, b -> b.param.bigspiderkilled = null));
		assertEquals("You Won", ending(1, 4, b -> {
			b.param.bigspiderkilled = new Aggresivebug(0, 0, b.assets, null, false, null, 8, 3, false);
			b.param.bigspiderkilled.alive = 0;
		}));
		assertEquals("You Won", ending(1, 6, b -> {
			b.param.goalcopleted = 4;
			b.param.player_points = 1;
		}));
		// Day 8 needs 300 points and the enemy's companies gone together.
		assertNull(ending(1, 8, b -> b.param.player_points = 300));
		assertEquals("You Won", ending(1, 8, b -> {
			b.param.player_points = 300;
			b.enemy_colony.antcomplist.clear();
		}));
		assertEquals("You Won", ending(1, 9, b -> b.param.player_points = 1000));
		assertEquals("You Won", ending(1, 12, b -> b.param.goalcopleted = 3));
	}

	@Test
	public void theClockEndsTimedDaysAsTheirRulesSay() {
		// With the countdown at 300, day 1 is lost but day 7 is won.
		assertEquals("You Lost", ending(1, 1, b -> b.countdowntimer = 300));
		assertEquals("You Won", ending(1, 7, b -> b.countdowntimer = 300));
		// On day 5 the scores are only compared when the clock runs out: 50 to 0 wins, and 0 to 50
		// loses.
		assertNull("day 5 waits for the clock", ending(1, 5, b -> b.param.player_points = 50));
		assertEquals("You Won", ending(1, 5, b -> {
			b.countdowntimer = 300;
			b.param.player_points = 50;
		}));
		assertEquals("You Lost", ending(1, 5, b -> {
			b.countdowntimer = 300;
			b.param.enemy_points = 50;
		}));
	}

	@Test
	public void losingEveryCompanyLosesEvenADayJustWon() {
		// The loss of every company outweighs points that would win day 1 on their own.
		assertEquals("You Lost", ending(1, 1, b -> {
			b.param.player_points = 100;
			b.colony.antcomplist.clear();
		}));
	}

	@Test
	public void aBattleThatEndsLetsGoOfItsTexturesAndStartsNoOtherTrack() {
		// Managed textures are counted on the game thread before and after a whole battle.
		int textures = dortato.Driver.call(() -> Texture.getNumManagedTextures());
		MainGame[] left = new MainGame[1];
		ending(1, 1, b -> left[0] = b);
		assertEquals(textures, (int) dortato.Driver.call(() -> Texture.getNumManagedTextures()));
		// the game draws the screen it leaves once more: on the frame that looks at the music, no
		// new track starts
		assertFalse(dortato.Driver.call(() -> {
			left[0].tick = 29;
			left[0].render(0);
			return left[0].mp3Music.isPlaying();
		}));
	}

	@Test
	public void aRandomGameIsWonByFoodOrByTheEnemysDefeat() {
		// A random game is won at 1500 points or when the enemy's companies are gone, and lost
		// when the player's companies are gone.
		assertNull(ending(2, 1, b -> b.param.player_points = 1499));
		assertEquals("You Won", ending(2, 1, b -> b.param.player_points = 1500));
		assertEquals("You Won", ending(2, 1, b -> b.enemy_colony.antcomplist.clear()));
		assertEquals("You Lost", ending(2, 1, b -> b.colony.antcomplist.clear()));
	}
}
