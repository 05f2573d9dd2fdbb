/*
 * Holds one game's state: day, race, scores, life and damage figures, plus fixed tables describing
 * ten missions. The constructor resets every counter and fills the mission tables. It then either
 * restores day, points, race and upgrades from a saved game or randomly decides whether this game
 * has mutants. defaultparam is the lighter per-day reset: it clears only the day's scores and
 * keeps the progress that carries over.
 */
package dortato;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

public class Parameters {
	public  int day;
	public float player_points;
	public float enemy_points;
	public int totalpoint;
	public int life;
    public int maxnumber;
	public float damage;
	public int goalcopleted;
	public String endgame;
	public boolean mutants;
	public Bug bigspiderkilled;
	/**
	 * Each of these arrays is indexed by mission number 0 to 9, the same index as description and
	 * missions. Entries the constructor does not set keep Java's defaults of 0 or false.
	 */
	public int[] goals = new int[10];
	public boolean[] killall = new boolean[10];
	public int[] foodtocollect = new int[10];
	public boolean[] bigspider = new boolean[10];
	public boolean[] timetoend = new boolean[10];
	public boolean[] morefood = new boolean[10];
	public int race;
	public String[] racedesc = {
			"Red Ants gather seeds,aphids and they can also hunt. They can control up to 12 warrior companies.They produce a worker with every 4 food and a warrior company with every 10 food.",
			"Termites gather seeds and leafs.They control up to 11 warrior companies.They produce a worker with every 5 food and a warrior company with every 12 food.",
			"Dwarf ants gather seeds,aphids and they can also hunt. They can control up to 12 warrior companies.They produce a worker with every 3 food and a warrior company with every 8 food.",
			"Bull ants can only hunt.They can control up to 20 warrior companies.They produce a warrior company with every 12 food.",
			"Leaf Cutter ants gather only leafs.They can control up to 15 warrior companies.They produce a worker with every 5 food and a warrior company with every 12 food.",
			"Fire ants can only hunt.They can control up to 10 warrior companies.They produce a warrior company with every 8 food.",
			"MutAnts are the result of evolution after nuclear war haved changed the enviroment. MutAnts are strong, resilient and ferocious."
	};
	public String[] description = {
			"Its that time of the year again.Lets devour and grow.",
			"We are not alone... But we will be.",
			"We found something interesting.Lets examine it",
			"Something is out there and its hunting us.Well not for long.",
			"We reached a critical peak, but we have to push on.",
			"Something is happening and we have to find out. But dont forget why we are here.",
			"They are attacking us with great numbers.",
			"Its time to fight back. Kill them all.",
			"Something big is going to happen. We must prepare ourselves.",
			"The world is burned and strange creatures walk upone it. The toxicity is starting to change us."
	};
	public String[] missions = {
			"Collect 100 food units",
			"Kill all the enemy soldiers.",
			"Complete all goals.",
			"Find and kill the big bad spider.",
			"Get more food than the enemy.",
			"Complete all goals and get more food than the enemy.",
			"Survive.",
			"Kill all the enemy soldiers and Collect 300 food units.",
			"Collect 1000 food units.",
			"Win every way you can.(kill all or Collect 1000 food units or Complete all goals )"
	};

	public Parameters(FileHandle file,int race,int type_of_game){
		day = 1;player_points = 0;enemy_points = 0;totalpoint = 0;life =0;maxnumber = 0;damage = 0;goalcopleted =0;endgame = null; mutants = false;bigspiderkilled = null;

		// Worked example for mission 9: goals is 3, killall is true and foodtocollect is 1000, so
		// three different win conditions are recorded for that one mission. Mission 0 only has a
		// food target of 100 and timetoend set.
		goals[2] = 3;goals[5] = 4;goals[9] =3;
		killall[1] = true;killall[5] = true;killall[7] = true; killall[8] = true;killall[9] = true;
		foodtocollect[0] = 100;foodtocollect[7] = 300;foodtocollect[8] = 1000;foodtocollect[9] = 1000;
		bigspider[3] =true;
		timetoend[0] =true;timetoend[4] =true;timetoend[6] =true;
		morefood[4] =true;morefood[5] =true;
		this.race = race;

		// The saved values are read from the local savedgame.txt file, one per line, in this
		// order: day, totalpoint, race, damage, life, maxnumber. A missing or non-numeric line
		// throws while parsing, and the race passed in is overwritten.
		if (file != null && file.exists()){
			String[] parms = Gdx.files.local("savedgame.txt").readString().split("\n");
			this.day = Integer.parseInt(parms[0]);
			// From day 10 onwards a loaded game always has mutants.
			if(this.day >= 10){
				mutants = true;
			}
			this.totalpoint= Integer.parseInt(parms[1]);
			this.race = Integer.parseInt(parms[2]);
			damage = Float.parseFloat(parms[3]);
			life = Integer.parseInt(parms[4]);
			maxnumber = Integer.parseInt(parms[5]);
		}else{
			// A game of type 1 never has mutants. A game of type 4 keeps the false set above. Any
			// other type rolls randomly.
			if(type_of_game == 1)
				mutants = false;
			else if(type_of_game != 4){
				// one in two chance of a mutant game
				int rad = (int) (1 + Math.random() * 2);
				// For example, if Math.random() returns 0.3, rad is (int) 1.6 = 1 and the game has
				// mutants. A value of 0.7 gives (int) 2.4 = 2, so there are none.
				if(rad == 1)
					mutants = true;
			}
		}
	}

	/**
	 * Call between days: it clears the day's scores, goal count and end text but keeps day,
	 * totalpoint, race, damage, life and maxnumber. It also re-applies the day-10 mutant rule.
	 */
	public void defaultparam(){
		if(day >= 10){
			mutants = true;
		}
		player_points = 0;enemy_points = 0;goalcopleted =0;endgame = null;
	}
}
