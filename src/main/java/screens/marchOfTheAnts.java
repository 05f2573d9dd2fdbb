package screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.HashMap;

import tools.OpenSimplexNoise;

import dortato.AntCompany;
import dortato.Aggresivebug;
import dortato.Assets;
import dortato.Bug;
import dortato.Colony;
import dortato.NeutralBug;
import dortato.NeutralBugs;
import dortato.Parameters;
import dortato.Warriorant;
import dortato.Workerant;
import dortato.colonyPosition;
import dortato.foodsource;
import dortato.seed;

/**
 * The army-ant march: the queen and her army wander a 10000 by 10000 world with no enemy colony.
 * Her companies find nest sites; the player taps one, the queen walks there and new food is laid
 * around the nest. The march is lost when no company is left.
 */
public class marchOfTheAnts extends MainGame {
	/** A cell of the ground, in world units. */
	static final int TILE = 128;

	public HashMap<String, colonyPosition> colonyPositions = new HashMap<String, colonyPosition>(),
			colonyPositionsVisited = new HashMap<String, colonyPosition>();

	/** The army's queen: a colony of army ants (race 21) that moves to the nest site she is given. */
	public static class queen extends Colony {
		public colonyPosition colonyPosition;

		public queen(Vector2 position, Assets assets, marchOfTheAnts march) {
			super(position, 8, 5, 0, true, assets, march, 21);
		}
	}

	public marchOfTheAnts(boolean openglVersion, int type_of_game, Parameters param, TextureAtlas textures) {
		load(openglVersion, type_of_game, param, textures, true);
		colony = new queen(new Vector2(mapwidth / 2, mapheight / 2), assets, this);
		// her army: four companies of five around her
		for (int i = 0; i < 4; i++)
			colony.antcomplist.add(new AntCompany(5, new Vector2(colony.position.x - 300 + i * 200, colony.position.y - 250), assets, true, colony, true));
		neubugs = new NeutralBugs(this, true);
		layfood();
		camera = new OrthographicCamera(w, h);
		crossplatformmoderator = w / 800;
		camera.zoom = (800 / w >= 0.5f) ? 800 / w : 0.5f;
		camera.position.set(colony.position.x, colony.position.y, 0);
		font = new BitmapFont(Gdx.files.internal("data/antsfont.fnt"), Gdx.files.internal("data/antsfont_0.png"), false);
		font.setScale((w * camera.zoom) / 800);
		anglecrossplat = (float) Math.toDegrees(Math.atan(h / w));
		mp3Music = Gdx.audio.newMusic(Gdx.files.internal(Math.random() < 0.5 ? "data/Village.mp3" : "data/Jungle.mp3"));
		mp3Music.play();
		assets.particles.setPosition(camera.position.x, camera.position.y - h / 2 - 100);
		assets.particles.start();
		assets.particles_lines.setPosition(camera.position.x, camera.position.y - h / 2 - 100);
		assets.particles_lines.start();
		noise = new OpenSimplexNoise(1);
	}

	/** Lays seeds and aphids, the army ants' food, within 2000 of the queen. */
	void layfood() {
		for (int i = 0; i < 6; i++)
			foodsources.add(new foodsource(Assets.generate_aggbug_numbers(colony.position, null, mapwidth, mapheight, true), 10, assets, i % 2 * 2));
	}

	@Override
	public void update(float delta) {
		if (tick % 5 == 0)
			colony.panickmanagment();
		journey();
		if (tick == 29) {
			check_if_game_ended();
			param.player_points += 0.01f * colony.aphidscount;
			assets.particles.setPosition(camera.position.x, camera.position.y - h / 2 - 100);
			assets.particles_lines.setPosition(camera.position.x, camera.position.y - h / 2 - 100);
			if (!mp3Music.isPlaying()) {
				mp3Music.dispose();
				mp3Music = Gdx.audio.newMusic(Gdx.files.internal(Math.random() < 0.5 ? "data/Village.mp3" : "data/Jungle.mp3"));
				mp3Music.play();
			}
			if (deadbugs.size() > 30)
				deadbugs.subList(0, deadbugs.size() - 30).clear();
			colony.panicdefence = false;
			for (AntCompany company : colony.antcomplist)
				if (company.alive == 1)
					company.search_for_enemies(null, null, foodsources, null, objectives);
			for (Aggresivebug bug : neubugs.aggbuglist)
				if (bug.alive == 1)
					bug.search_for_enemies(null, colony);
			for (NeutralBug bug : neubugs.buglist)
				if (bug.alive == 1 && !bug.beenseen)
					bug.torender = false;
			for (foodsource food : foodsources)
				if (food.torender && food.type == 2)
					food.aphid_movments();
			tick = 0;
		} else
			tick++;
		if (spawnTick == 250) {
			if (neubugs.alivebugs < 20) {
				neubugs.alivebugs++;
				neubugs.addbug();
			}
			if (neubugs.aliveaggbugs < 5) {
				neubugs.aliveaggbugs++;
				neubugs.addaggbug();
			}
			spawnTick = 0;
		} else
			spawnTick++;
	}

	/**
	 * Walks the queen, at a worker's pace, toward the site the player gave her; there the site is
	 * visited, food is laid around the new nest, and the companies search for the next site.
	 */
	void journey() {
		colonyPosition site = ((queen) colony).colonyPosition;
		if (site == null)
			return;
		// the position is moved in place: workers and companies hold the same vector
		Vector2 way = new Vector2(site.x, site.y).sub(colony.position);
		if (way.len() > 4) {
			colony.position.add(way.nor().scl(4));
		} else {
			colony.position.set(site.x, site.y);
			colonyPositionsVisited.put(site.x + "" + site.y, site);
			layfood();
			((queen) colony).colonyPosition = null;
		}
	}

	/** The march is lost when the army has no company left. */
	@Override
	void check_if_game_ended() {
		if (colony.antcomplist.size() == 0) {
			param.endgame = new String("You Lost");
			countdowntimer = 306;
		}
	}

	/** The tile id of a cell, from the noise at its corners: the same cell always shows the same ground. */
	int ground(int i, int j) {
		int corners = 0;
		for (int c = 0; c < 4; c++)
			if (noise.eval((i + c % 2) / 6.0, (j + c / 2) / 6.0) > 0)
				corners |= 1 << c;
		if (corners == 0)
			return 40 + Math.min(2, (int) ((noise.eval(i + 0.5, j + 0.5) + 1) * 1.5));
		return corners + (noise.eval(i / 40.0, j / 40.0) > 0 ? 101 : 1);
	}

	boolean visible(float x, float y) {
		return x + 50 > camera.position.x - w / 2 * camera.zoom && x < camera.position.x + w / 2 * camera.zoom
				&& y + 50 > camera.position.y - h / 2 * camera.zoom && y < camera.position.y + h / 2 * camera.zoom;
	}

	@Override
	void gamerender(float cameratime) {
		cameraMovement();
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stateTime += Gdx.graphics.getDeltaTime();
		camera.update();
		assets.particles.update(cameratime);
		assets.particles_lines.update(cameratime);
		assets.batch.setProjectionMatrix(camera.combined);
		if (assets.bloom != null) {
			assets.sbatch.setProjectionMatrix(camera.combined);
			assets.bloom.setTreshold(assets.thresthold);
			assets.bloom.setOriginalIntesity(assets.intensity);
			assets.bloom.capture();
		}
		assets.batch.begin();
		int left = (int) Math.floor((camera.position.x - w / 2 * camera.zoom) / TILE);
		int bottom = (int) Math.floor((camera.position.y - h / 2 * camera.zoom) / TILE);
		for (int i = left; i * TILE < camera.position.x + w / 2 * camera.zoom; i++)
			for (int j = bottom; j * TILE < camera.position.y + h / 2 * camera.zoom; j++) {
				TextureRegion tile = assets.tiles.get(ground(i, j));
				if (tile != null)
					assets.batch.draw(tile, i * TILE, j * TILE, TILE, TILE);
			}
		for (colonyPosition site : colonyPositions.values())
			assets.batch.draw(assets.nestPosition, site.x - 50, site.y - 50, 100, 100);
		assets.batch.draw(((queen) colony).colonyPosition != null ? assets.queenAnimation.getKeyFrame(stateTime, true) : assets.armyQueenOpen,
				colony.position.x - 50, colony.position.y - 50, 100, 100);
		for (foodsource food : foodsources)
			if (food.torender)
				for (int j = 0; j < food.number_of_seeds; j++) {
					seed s = food.seeds[j];
					if (visible(s.position.x, s.position.y) && !s.consumed && (s.Bug == null || s.Bug.torender)) {
						if (food.type == 2)
							s.logistics();
						s.render(assets.batch);
					}
				}
		for (Bug bug : deadbugs)
			if (bug.toberendered(camera, w, h))
				render(bug);
		bugs(colony.antlist);
		for (int i = 0; i < colony.antcomplist.size(); i++) {
			AntCompany company = colony.antcomplist.get(i);
			if (company.numberOfaliveants > 0)
				company.movement();
			bugs(company.ants);
			if (company.ants.size() == 0)
				colony.antcomplist.remove(i--);
		}
		bugs(neubugs.buglist);
		bugs(neubugs.aggbuglist);
		if (countdowntimer >= 305)
			fadeout = fadeout - 0.01f;
		assets.particles.draw(assets.batch);
		assets.particles_lines.draw(assets.batch);
		float size = camera.zoom * crossplatformmoderator;
		for (foodsource food : foodsources)
			if (food.torender && !food.depleted && visible(food.position.x, food.position.y)) {
				// a closed source is tinted red under its lock
				if (!food.open)
					assets.batch.setColor(1, 0.1f, 0.1f, 1f);
				assets.batch.draw(food.type == 0 ? assets.seed : food.type == 1 ? assets.leafsym : assets.aphid,
						food.position.x - 20 * size, food.position.y - 25 * size, 40 * size, 50 * size);
				assets.batch.setColor(1, 1, 1, 1f);
				if (!food.open)
					assets.batch.draw(assets.food_closed, food.position.x - 20 * size, food.position.y - 25 * size, 40 * size, 50 * size);
			}
		for (AntCompany company : colony.antcomplist) {
			// as in a battle: a selected company blinks, one in combat shows the combat icon
			Vector2 corner = company.toberendered ? new Vector2(company.companyPosition).sub(16 * size, 16 * size) : company.progposition;
			assets.batch.draw(company.isSelected && company.combatcyrcles < 20 ? assets.antCompanyiconselected
					: company.enemy_ant != null || (company.enemy_company != null && company.combatcyrcles >= 20) ? assets.antCompanyiconincomb
							: assets.antCompanyiconfree, corner.x, corner.y, 32 * size, 32 * size);
			company.combatcyrcles = company.isSelected || company.enemy_ant != null || company.enemy_company != null ? (company.combatcyrcles + 1) % 40 : 0;
		}
		assets.batch.end();
		if (assets.bloom != null)
			assets.bloom.render();
		renderhud();
	}

	/** Moves and draws the living bugs of a list; the dead are drawn once more and go to deadbugs. */
	void bugs(ArrayList<? extends Bug> list) {
		for (int i = 0; i < list.size(); i++) {
			Bug bug = list.get(i);
			if (bug.alive == 1) {
				if (bug instanceof Workerant)
					((Workerant) bug).logistics(stateTime, camera, w, h);
				else if (bug instanceof Warriorant)
					((Warriorant) bug).logistics(stateTime, camera, w, h);
				else if (bug instanceof Aggresivebug)
					((Aggresivebug) bug).logistics(stateTime, camera, w, h);
				else {
					((NeutralBug) bug).logistics(stateTime, camera, w, h);
					bug.beenseen = false;
				}
			}
			if (bug.torender) {
				if (bug.timepastren < 1)
					bug.timepastren += 0.05f;
				if (bug.toberendered(camera, w, h))
					render(bug);
			} else
				bug.timepastren = 0;
			if (bug.alive != 1)
				deadbugs.add(list.remove(i--));
		}
	}

	/** Draws a bug; one that has just been hit goes through the shader batch where there is one. */
	void render(Bug bug) {
		SpriteBatch batch = assets.batch;
		if (bug.beenhit && assets.sbatch != null) {
			assets.batch.end();
			assets.sbatch.begin(bug);
			batch = assets.sbatch;
		}
		if (bug instanceof Workerant)
			((Workerant) bug).simple_render(batch, stateTime, camera.zoom);
		else if (bug instanceof Warriorant)
			((Warriorant) bug).simple_render(batch, stateTime, camera.zoom);
		else if (bug instanceof Aggresivebug)
			((Aggresivebug) bug).simple_render(batch, stateTime, camera.zoom);
		else
			((NeutralBug) bug).simple_render(batch, stateTime, camera.zoom);
		if (batch != assets.batch) {
			assets.sbatch.end();
			assets.batch.begin();
		}
		bug.beenhit = false;
	}
}
