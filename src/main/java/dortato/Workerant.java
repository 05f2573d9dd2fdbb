/*
 * Runs one worker insect of a colony: it picks a target (a goal, a seed from a food source, or a
 * random point near the colony), steps toward it each tick, acts on arrival, and draws itself. The
 * constructor sets sprites, life, speed and a random size from the integer race code. logistics is
 * the per-tick update. It calls gathering while stopped at a seed, goalexamine on first reaching a
 * goal, and get_body_frame to advance animation. simple_render then draws from the positions and
 * angles logistics left behind. A seed counts as held by this worker only once seed.Bug refers to
 * it, and reaction_counter paces decisions and also serves as animation time.
 */
package dortato;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import screens.MainGame;

/**
 * A Bug that adds food gathering, goal seeking and per-race drawing on top of the position, angle
 * and timer fields it inherits; attack_timer here times the lunge used for gathering and goals,
 * the open-jaws sprite and the moment a seed is claimed.
 */
public class Workerant extends Bug
{
    /**
     * Target or carried seed; it is carried only while gatherseed.Bug is this object, and the
     * reference is cleared on delivery, on panic without carrying, or when another bug claims the
     * seed first.
     */
    public seed gatherseed = null;
    /**
     * While true, and not carrying its own seed, logistics drops any target seed and heads to the
     * colony on every tick; reaching a target clears it only for marching workers.
     */
    public boolean paniced = false;
    /**
     * Marching workers skip the border adjustment of wander points, keep heading home while
     * carrying their own seed, and lose their panic on arrival.
     */
    public boolean march = false;
    /**
     * Goal shared by several workers; each worker adds one to its antsarived on arrival, and the
     * total is compared with antsneeded to mark it done.
     */
    public Goal goal;
    /**
     * Per-worker flag set on arrival; for attack goals it is set only when the goal becomes or
     * already is done.
     */
    public boolean goaldone = false;
    /**
     * Guards the arrival block, so this worker adds to goal.antsarived at most once.
     */
    public boolean arived = false;

    /**
     * Order matters: sprites first, then stats, then head and abdomen offsets, because the offsets
     * use bodysize; the degree in those offsets is whatever the Bug constructor left.
     */
    public Workerant(float x_pos, float y_pos, Assets assets, AntCompany company, boolean render, Colony colony, int race, Goal goal, boolean march)
    {
        super(x_pos, y_pos, assets, company, render, colony, race);
        this.march = march;
        this.goal = goal;


        // For a race code other than 1 to 6, 20 or 21, none of these branches runs and the sprite
        // fields keep the values the Bug constructor gave them.
        if (race == 1)
        {
            jaws = assets.jaws;
            jaws_open = assets.jaws_open;
            anthead = assets.anthead;
            antabdomen = assets.antabdomen;
            antbodynormal = assets.antbodynormal;
            antHeadAnimation_n = assets.antHeadAnimation_n;
            antAnimation_n = assets.antAnimation_n;
            antabdomen_n = assets.antabdomen_n;
            antAnimation = assets.antAnimation;
            antHeadAnimation = assets.antHeadAnimation;
            antbody = assets.antbody;
            // antbodyz is the frame drawn when zoomed out; frame time 0.1 gives it an initial
            // frame until get_body_frame replaces it while the worker moves or gathers.
            antbodyz = assets.sant.getKeyFrame(0.1f, true);
        } else if (race == 2)
        {
            jaws = assets.termiteworkerjaws;
            jaws_open = assets.termiteworkerjaws_open;
            anthead = assets.termitehead;
            // Termite workers draw no abdomen in simple_render, so none is kept.
            antabdomen = null;
            antAnimation = assets.termiteAnimation;
            antHeadAnimation = assets.termiteheadAnimation;
            antbody = assets.termiteBody;
            antbodyz = assets.stermiteAnimation.getKeyFrame(0.1f, true);
        } else if (race == 3)
        {
            jaws = assets.jaws;
            jaws_open = assets.jaws_open;
            anthead = assets.dwarfanthead;
            antAnimation = assets.dwarfantAnimation;
            antHeadAnimation = assets.dwarfantheadAnimation;
            antbody = assets.dwarfantbody;
            antbodyz = assets.sdant.getKeyFrame(0.1f, true);
        } else if (race == 4)
        {
            jaws = assets.bullantjaws;
            jaws_open = assets.bullantjaws_open;
            anthead = assets.bullanthead;
            antAnimation = assets.bullantAnimation;
            antHeadAnimation = assets.bullantheadAnimation;
            antbody = assets.bullantbody;
            // Bull ants take their first small frame at the current reaction_counter rather than
            // at time 0.1.
            antbodyz = assets.sbullantAnimation.getKeyFrame(reaction_counter, true);
        } else if (race == 5)
        {
            jaws = assets.leafcutterjaws;
            jaws_open = assets.leafcutterjawsopen;
            anthead = assets.leafcutterhead;
            antabdomen = assets.leafcutterabdoment;
            antAnimation = assets.leafcutterAnimation;
            antHeadAnimation = assets.leafcutterheadAnimation;
            antbody = assets.leafcutterbody;
            antbodyz = assets.sleafcutterAnimation.getKeyFrame(0.1f, true);
        } else if (race == 6)
        {
            // Race 6 mixes the leafcutter head and jaws with the plain ant body, abdomen and body
            // animation.
            jaws = assets.leafcutterjaws;
            antabdomen = assets.antabdomen;
            jaws_open = assets.leafcutterjawsopen;
            anthead = assets.leafcutterhead;
            antAnimation = assets.antAnimation;
            antHeadAnimation = assets.leafcutterheadAnimation;
            antbody = assets.antbody;
            antbodyz = assets.sdant.getKeyFrame(0.1f, true);

        } else if (race == 20)
        {
            jaws = assets.bullantjaws;
            jaws_open = assets.mutantantjaws_open;
            anthead = assets.mutantanthead;
            antAnimation = assets.mutantantAnimation;
            antHeadAnimation = assets.mutantantheadAnimation;
            antbody = assets.mutantantbody;
            antbodyz = assets.smutantantAnimation.getKeyFrame(reaction_counter, true);
        } else if (race == 21)
        {
            jaws = assets.bullantjaws;
            jaws_open = assets.bullantjaws_open;
            anthead = assets.armyAntWorkerHeadText;
            antAnimation = assets.armyAntBody;
            antHeadAnimation = assets.armyAntWorkerHead;
            antbody = assets.armyAntBodyText;
            antbodyz = assets.armyAntWorker.getKeyFrame(0.1f, true);
        }

        // bodysize is a random scale: races 1, 2 and 5 get [1, 1.2), races 3, 4, 6 and 20 get
        // [0.8, 1.2), and race 21 gets [1, 1.5). Every race moves movepx = 4 px per step.
        if (race == 1)
        {
            life = 10;
            movepx = 4;
            bodysize = (float) (1 + Math.random() * 0.2f);
        } else if (race == 2)
        {
            life = 20;
            movepx = 4;
            bodysize = (float) (1 + Math.random() * 0.2f);
        } else if (race == 3)
        {
            life = 4;
            movepx = 4;
            bodysize = (float) (0.8f + Math.random() * 0.4f);
        } else if (race == 4)
        {
            life = 5;
            movepx = 4;
            bodysize = (float) (0.8f + Math.random() * 0.4f);
        } else if (race == 5)
        {
            life = 10;
            movepx = 4;
            bodysize = (float) (1 + Math.random() * 0.2f);
        } else if (race == 6)
        {
            life = 4;
            movepx = 4;
            bodysize = (float) (0.8f + Math.random() * 0.4f);
        } else if (race == 20)
        {
            life = 5;
            movepx = 4;
            bodysize = (float) (0.8f + Math.random() * 0.4f);
        } else if (race == 21)
        {
            life = 5;
            movepx = 4;
            bodysize = (float) (1 + Math.random() * 0.5f);
        }

        // Keeps the starting life chosen above, so later damage can be measured against it.
        fulllife = life;

        // The head sits 25 px up and right of x, y plus a radius of 10 * bodysize turned by
        // degree; with degree 0 and bodysize 1 that is sin 40° * 10 ≈ 6.4 and cos 40° * 10 ≈ 7.7,
        // so the head is at about (x + 31.4, y + 32.7).
        if (race == 1)
        {
            anthead_pos.x = x + (25) + (float) ((10 * bodysize) * Math.sin(Math.toRadians((degree * -1) + 40)));
            anthead_pos.y = y + (25) + (float) ((10 * bodysize) * Math.cos(Math.toRadians((degree * -1) + 40)));

            // The abdomen sits 10 px up and right of x, y, pulled back 4 px along degree + 150;
            // with degree 0 this gives about (x + 10.7, y + 13.9).
            antabdomen_pos.x = x + (10) - (float) ((4) * Math.sin(Math.toRadians((degree * -1) + 40 + 150)));
            antabdomen_pos.y = y + (10) - (float) ((4) * Math.cos(Math.toRadians((degree * -1) + 40 + 150)));
        } else if (race == 2)
        {
            anthead_pos.x = x + (25) + (float) ((8 * bodysize) * Math.sin(Math.toRadians((degree * -1) + 40)));
            anthead_pos.y = y + (25) + (float) ((8 * bodysize) * Math.cos(Math.toRadians((degree * -1) + 40)));
        } else if (race == 3)
        {
            anthead_pos.x = x + (25) + (float) ((10 * bodysize) * Math.sin(Math.toRadians((degree * -1) + 40)));
            anthead_pos.y = y + (25) + (float) ((10 * bodysize) * Math.cos(Math.toRadians((degree * -1) + 40)));
        } else if (race == 4)
        {
            anthead_pos.x = x + (25) + (float) ((10 * bodysize) * Math.sin(Math.toRadians((degree * -1) + 40)));
            anthead_pos.y = y + (25) + (float) ((10 * bodysize) * Math.cos(Math.toRadians((degree * -1) + 40)));
        } else if (race == 5)
        {
            anthead_pos.x = x + (25) + (float) ((10 * bodysize) * Math.sin(Math.toRadians((degree * -1) + 40)));
            anthead_pos.y = y + (25) + (float) ((10 * bodysize) * Math.cos(Math.toRadians((degree * -1) + 40)));

            antabdomen_pos.x = x + (10) - (float) ((4) * Math.sin(Math.toRadians((degree * -1) + 40 + 150)));
            antabdomen_pos.y = y + (10) - (float) ((4) * Math.cos(Math.toRadians((degree * -1) + 40 + 150)));
        } else if (race == 6)
        {
            anthead_pos.x = x + (25) + (float) ((10 * bodysize) * Math.sin(Math.toRadians((degree * -1) + 40)));
            anthead_pos.y = y + (25) + (float) ((10 * bodysize) * Math.cos(Math.toRadians((degree * -1) + 40)));

            antabdomen_pos.x = x + (10) - (float) ((4 * bodysize) * Math.sin(Math.toRadians((degree * -1) + 40 + 150)));
            antabdomen_pos.y = y + (10) - (float) ((4 * bodysize) * Math.cos(Math.toRadians((degree * -1) + 40 + 150)));
        } else if (race == 20)
        {
            anthead_pos.x = x + (25) + (float) ((10 * bodysize) * Math.sin(Math.toRadians((degree * -1) + 40)));
            anthead_pos.y = y + (25) + (float) ((10 * bodysize) * Math.cos(Math.toRadians((degree * -1) + 40)));
        } else if (race == 21)
        {
            // Army ant workers use a radius of just bodysize, so their head offset swings by at
            // most 1.5 px around (x + 25, y + 25).
            anthead_pos.x = x + (25) + (float) ((bodysize) * Math.sin(Math.toRadians((degree * -1) + 40)));
            anthead_pos.y = y + (25) + (float) ((bodysize) * Math.cos(Math.toRadians((degree * -1) + 40)));
        }
        // move_pos becomes the same Vector2 object as goal.position, so it follows any later
        // change to that vector; analogdegree 0 makes the first logistics tick compute the
        // heading.
        if (goal != null)
        {
            move_pos = goal.position;
            analogdegree = 0;
        }

    }

    /**
     * Per-tick update: it advances the reaction clock, may choose a new target, and then either
     * steps toward move_pos, handles arrival, or gathers when stopped at a seed. At the end it
     * sets the head and abdomen angles for simple_render.
     */
    public void logistics(float stateTime, OrthographicCamera camera, float w, float h)
    {
        Vector2 dif;
        reaction_counter += reaction_delay;
        if (reaction_counter >= reaction_time && paniced == false)
        {

            // Subtracting rather than zeroing keeps the remainder, so the average pace holds; for
            // example, with reaction_time 10 and delay 3, a counter of 12 becomes 2.
            reaction_counter -= reaction_time;
            // Head wobble amplitude for this reaction period, an int from 5 to 15 degrees.
            random_antheadangleefactor = (int) (Math.random() * 11) + 5;

            // A goal outranks food and wandering. The target is only re-picked while analogdegree
            // is 0, which happens after arrival, before any heading was computed, or when the last
            // computed slope was exactly 0.
            if (goal != null && analogdegree == 0)
            {
                if (goal.type == 1)
                {
                    // Attack goals send the worker to a random point on a 50 px circle around the
                    // goal, so attackers spread out and pick a new spot after each arrival; for
                    // example, attackdegree 90 gives (goal.x + 50, goal.y).
                    attackdegree = (float) (0 + Math.random() * (360 + 1));
                    float x_movement = (float) (goal.position.x + 50 * Math.sin(Math.toRadians(attackdegree)));
                    float y_movement = (float) (goal.position.y + 50 * Math.cos(Math.toRadians(attackdegree)));
                    move_pos = new Vector2(x_movement, y_movement);
                    analogdegree = 0;
                } else
                {
                    // Shares the goal's Vector2 object, so a moving goal is followed without a new
                    // pick.
                    move_pos = goal.position;
                    analogdegree = 0;
                }
            } else if (gatherseed == null && colony.foodsources.size() > 0 && goal == null)
            {
                //choose a random food source and random seed from it
                int radfood = (int) (0 + Math.random() * ((colony.foodsources.size() - 1) - 0 + 1));
                // radfood is 0 to size - 1, and radseed is drawn only from the first
                // number_of_seeds_ungathered slots of seeds; for example, with 5 ungathered seeds
                // radseed is 0 to 4. With a count of 0 the product is 0, so radseed is 0.
                int radseed = (int) (0 + Math.random() * (((colony.foodsources.get(radfood).number_of_seeds_ungathered - 1)) - 0 + 1));
                // A depleted source is removed from the colony list instead of being used. A seed
                // that another bug already holds leaves this worker idle until the next reaction,
                // which makes a fresh random pick.
                if (colony.foodsources.get(radfood).depleted == false)
                {
                    if (colony.foodsources.get(radfood).seeds[radseed].Bug == null)
                    {
                        gatherseed = colony.foodsources.get(radfood).seeds[radseed];
                        move_pos = gatherseed.position;
                        analogdegree = 0;
                    }
                } else
                {
                    colony.foodsources.remove(colony.foodsources.get(radfood));
                }
            }
            //wander to a random point around the colony
            else if (move_pos == null && attack_timer == 0 && goal == null && gatherseed == null)
            {
                // Random point in a square of about ±150 px around the colony; the +1 widens the
                // range slightly, so a colony at (500, 500) gives x in [350, 651).
                float x_movement = (float) (colony.position.x - 150 + Math.random() * ((colony.position.x + 150) - (colony.position.x - 150) + 1));
                float y_movement = (float) (colony.position.y - 150 + Math.random() * ((colony.position.y + 150) - (colony.position.y - 150) + 1));
                move_pos = new Vector2(x_movement, y_movement);
                if (!march)
                {
                    // Only non-marching workers pass the point through Assets.within_borders with
                    // the map size.
                    move_pos = Assets.within_borders(move_pos, mapwidth, mapheight, march);
                }
                analogdegree = 0;
            }
        } else if (paniced == true && (gatherseed == null || (gatherseed != null && this.equals(gatherseed.Bug) == false)))
        {
            gatherseed = null;
            move_pos = colony.position;
            analogdegree = 0;
        } else if (march == true && gatherseed != null && this.equals(gatherseed.Bug) == true)
        {
            move_pos = colony.position;
            analogdegree = 0;
        }

        if (move_pos != null)
        {
            //calculate degrees and move according to pos
            int finaldistance;
            // A worker with a seed stops 40 px short, near enough for the gathering lunge or for
            // delivery at the colony; other targets need 8 px.
            if (gatherseed != null)
            {
                finaldistance = 40;
            } else
            {
                finaldistance = 8;
            }

            if (analogdegree == 0)
            {
                // The heading is computed once per target and cached until analogdegree is reset.
                // If move_pos.x equals x, float division gives an infinite or NaN slope.
                analogdegree = (move_pos.y - y) / (move_pos.x - x);
                // Example: a target 10 px right and 10 px up gives slope 1, atan 45°, and degree
                // -5. The same direction to the left adds 180, giving 175. The -50 and the later
                // -40 match the sprite's drawn orientation.
                degree = (float) (Math.toDegrees(Math.atan(analogdegree)));
                degree -= 50;
                if (x > move_pos.x)
                {
                    degree += 180;
                }
                //find the dif and move towards pos
                if (race == 1)
                {
                    // bodydif is the step vector of length movepx pointing at the target; with
                    // degree -5 it is 4 * sin 45° ≈ 2.83 on both axes, and with degree 175 it is
                    // about -2.83 on both.
                    bodydif.x = (float) (movepx * Math.sin(Math.toRadians((degree - 40) * -1)));
                    // headdif and abdomentdif are offsets from x, y, cached with the step so each
                    // tick only adds them to the new position.
                    headdif.x = (25) + (float) ((10 * bodysize) * Math.sin(Math.toRadians((degree * -1) + 40)));
                    abdomentdif.x = (10) - (float) ((4) * Math.sin(Math.toRadians((degree * -1) + 40 + 150)));
                    bodydif.y = (float) (movepx * Math.cos(Math.toRadians((degree - 40) * -1)));
                    headdif.y = (25) + (float) ((10 * bodysize) * Math.cos(Math.toRadians((degree * -1) + 40)));
                    abdomentdif.y = (10) - (float) ((4) * Math.cos(Math.toRadians((degree * -1) + 40 + 150)));
                } else if (race == 2)
                {
                    bodydif.x = (float) (movepx * Math.sin(Math.toRadians((degree - 40) * -1)));
                    headdif.x = (25) + (float) ((8 * bodysize) * Math.sin(Math.toRadians((degree * -1) + 40)));
                    bodydif.y = (float) (movepx * Math.cos(Math.toRadians((degree - 40) * -1)));
                    headdif.y = (25) + (float) ((8 * bodysize) * Math.cos(Math.toRadians((degree * -1) + 40)));
                } else if (race == 3)
                {
                    bodydif.x = (float) (movepx * Math.sin(Math.toRadians((degree - 40) * -1)));
                    headdif.x = (25) + (float) ((10 * bodysize) * Math.sin(Math.toRadians((degree * -1) + 40)));
                    bodydif.y = (float) (movepx * Math.cos(Math.toRadians((degree - 40) * -1)));
                    headdif.y = (25) + (float) ((10 * bodysize) * Math.cos(Math.toRadians((degree * -1) + 40)));
                } else if (race == 4)
                {
                    bodydif.x = (float) (movepx * Math.sin(Math.toRadians((degree - 40) * -1)));
                    // Bull ants use a 30 * bodysize head radius here, against 10 in the
                    // constructor, so the head moves outward on the first step.
                    headdif.x = (25) + (float) ((30 * bodysize) * Math.sin(Math.toRadians((degree * -1) + 40)));
                    bodydif.y = (float) (movepx * Math.cos(Math.toRadians((degree - 40) * -1)));
                    headdif.y = (25) + (float) ((30 * bodysize) * Math.cos(Math.toRadians((degree * -1) + 40)));
                } else if (race == 5)
                {
                    bodydif.x = (float) (movepx * Math.sin(Math.toRadians((degree - 40) * -1)));
                    headdif.x = (25) + (float) ((10 * bodysize) * Math.sin(Math.toRadians((degree * -1) + 40)));
                    abdomentdif.x = (10) - (float) ((4) * Math.sin(Math.toRadians((degree * -1) + 40 + 150)));
                    bodydif.y = (float) (movepx * Math.cos(Math.toRadians((degree - 40) * -1)));
                    headdif.y = (25) + (float) ((10 * bodysize) * Math.cos(Math.toRadians((degree * -1) + 40)));
                    abdomentdif.y = (10) - (float) ((4) * Math.cos(Math.toRadians((degree * -1) + 40 + 150)));
                } else if (race == 6)
                {
                    bodydif.x = (float) (movepx * Math.sin(Math.toRadians((degree - 40) * -1)));
                    headdif.x = (25) + (float) ((10 * bodysize) * Math.sin(Math.toRadians((degree * -1) + 40)));
                    bodydif.y = (float) (movepx * Math.cos(Math.toRadians((degree - 40) * -1)));
                    headdif.y = (25) + (float) ((10 * bodysize) * Math.cos(Math.toRadians((degree * -1) + 40)));

                    abdomentdif.x = (10) - (float) ((4 * bodysize) * Math.sin(Math.toRadians((degree * -1) + 40 + 150)));
                    abdomentdif.y = (10) - (float) ((4 * bodysize) * Math.cos(Math.toRadians((degree * -1) + 40 + 150)));
                } else if (race == 20)
                {
                    bodydif.x = (float) (movepx * Math.sin(Math.toRadians((degree - 40) * -1)));
                    // Race 20 also switches to the 30 * bodysize head radius once it moves.
                    headdif.x = (25) + (float) ((30 * bodysize) * Math.sin(Math.toRadians((degree * -1) + 40)));
                    bodydif.y = (float) (movepx * Math.cos(Math.toRadians((degree - 40) * -1)));
                    headdif.y = (25) + (float) ((30 * bodysize) * Math.cos(Math.toRadians((degree * -1) + 40)));
                } else if (race == 21)
                {
                    bodydif.x = (float) (movepx * Math.sin(Math.toRadians((degree - 40) * -1)));
                    headdif.x = (25) + (float) ((bodysize) * Math.sin(Math.toRadians((degree * -1) + 40)));
                    bodydif.y = (float) (movepx * Math.cos(Math.toRadians((degree - 40) * -1)));
                    headdif.y = (25) + (float) ((bodysize) * Math.cos(Math.toRadians((degree * -1) + 40)));
                }
            }

            // The distance is truncated to int; for a gap of (3, 4) it is 5, which is under both 8
            // and 40, so that counts as arrival.
            dif = new Vector2(x - move_pos.x, y - move_pos.y);
            int distance = (int) Math.sqrt((dif.x * dif.x) + (dif.y * dif.y));
            if (distance > finaldistance)
            {
                // Body, head and abdomen advance together from the cached offsets, so they stay in
                // the same arrangement while walking.
                x += bodydif.x;
                anthead_pos.x = x + headdif.x;

                y += bodydif.y;
                anthead_pos.y = y + headdif.y;
                // These races keep their abdomen next to the body; the others draw none when
                // zoomed in.
                if (race == 1 || race == 5 | race == 6 || race == 21)
                {
                    antabdomen_pos.x = x + abdomentdif.x;
                    antabdomen_pos.y = y + abdomentdif.y;
                }
                // Animation frames advance only for drawn workers, and only while walking or
                // gathering.
                if (toberendered)
                {
                    get_body_frame();
                }
                // The carried seed is placed at a radius from x, y along the head angle, so it
                // moves with the jaws rather than the body.
                if (gatherseed != null && gatherseed.Bug != null && this.equals(gatherseed.Bug) == true)
                {
                    float radius;

                    if (colony.foodtype.contains(0))
                    {
                        if (race == 3)
                        {
                            // The radius depends on race, on whether the colony's foodtype
                            // contains 0, and on zoom; for example, race 1 at zoom 0.5 with
                            // bodysize 1.1 gives 34 * 1.1 = 37.4 px.
                            radius = (((MainGame) colony.maingame).camera.zoom < 1.0f ? 28 : 20) * bodysize;
                        } else if (race == 21)
                        {
                            radius = (((MainGame) colony.maingame).camera.zoom < 1.0f ? 20 : 15) * bodysize;
                        } else
                        {
                            radius = (((MainGame) colony.maingame).camera.zoom < 1.0f ? 34 : 25) * bodysize;
                        }
                    } else if (race == 2)
                    {
                        radius = (1);
                    } else
                    {
                        radius = (((MainGame) colony.maingame).camera.zoom < 1.0f ? 10 : 5) * bodysize;
                    }

                    //carried seed follows the ant's head
                    gatherseed.position.x = x + (float) (radius * Math.sin(Math.toRadians((degree_head * -1) + 40)));
                    gatherseed.position.y = y + (float) (radius * Math.cos(Math.toRadians((degree_head * -1) + 40)));

                    // The seed takes the body angle, so it turns with the worker.
                    gatherseed.degree = degree;
                } else if (gatherseed != null && gatherseed.Bug != null && this.equals(gatherseed.Bug) == false)
                {
                    // Another bug holds the seed. Setting reaction_counter to reaction_time makes
                    // the next tick's reaction block fire at once, and attack_timer 0 allows
                    // wandering if no other target is found.
                    gatherseed = null;
                    move_pos = null;
                    analogdegree = 0;
                    reaction_counter = reaction_time;
                    attack_timer = 0;
                }
                // Near a type-2 source, the heading is recomputed on every tick, so the worker
                // follows a target vector that changes instead of keeping a stale bodydif.
                if (gatherseed != null && gatherseed.foodsource.type == 2 && distance < 400)
                {
                    analogdegree = 0;
                }

                // Small sway around the heading of the cached bodydif, between -1 and 1 degree, so
                // it does not add up from tick to tick. distance / 20 is integer division, so the
                // sway only changes every 20 px of distance. It changes the drawn angle only; the
                // step still uses the cached bodydif.
                degree = 40 - (float) Math.toDegrees(Math.atan2(bodydif.x, bodydif.y)) + (float) Math.sin(Math.toDegrees(distance / 20));

            } else
            {
                // Arrival while carrying its own seed counts as a delivery. move_pos is the colony
                // here because claiming the seed in gathering set it.
                if (gatherseed != null && gatherseed.Bug != null && this.equals(gatherseed.Bug) == true)
                {
                    gatherseed.consumed = true;
                    if (gatherseed.foodsource.type == 2)
                    {
                        // Type-2 sources add to the colony's aphid count and give no points.
                        colony.aphidscount += 1;
                    } else
                    {
                        // Loyalty 1 scores for the player and plays sound 2, and any other value
                        // scores for the enemy. Races 2 and 5 give 2 points, races 1, 3 and 21
                        // give 1, and races 4, 6 and 20 give none.
                        if (loyalty == 1)
                        {
                            if (race == 1)
                            {
                                ((MainGame) colony.maingame).param.player_points += 1;
                            } else if (race == 2)
                            {
                                ((MainGame) colony.maingame).param.player_points += 2;
                            } else if (race == 3)
                            {
                                ((MainGame) colony.maingame).param.player_points += 1;
                            } else if (race == 5)
                            {
                                ((MainGame) colony.maingame).param.player_points += 2;
                            }
                            if (race == 21)
                            {
                                ((MainGame) colony.maingame).param.player_points += 1;
                            }
                            ((MainGame) colony.maingame).playsound(2, true);
                        } else
                        {
                            if (race == 1)
                            {
                                ((MainGame) colony.maingame).param.enemy_points += 1;
                            } else if (race == 2)
                            {
                                ((MainGame) colony.maingame).param.enemy_points += 2;
                            } else if (race == 3)
                            {
                                ((MainGame) colony.maingame).param.enemy_points += 1;
                            } else if (race == 5)
                            {
                                ((MainGame) colony.maingame).param.enemy_points += 2;
                            }
                            if (race == 21)
                            {
                                ((MainGame) colony.maingame).param.enemy_points += 1;
                            }
                        }
                    }
                    // Every delivery calls add_ants, whatever the source type, before the seed
                    // reference is dropped.
                    colony.add_ants();
                    gatherseed = null;
                }
                // The first arrival of a calm worker at its goal target is counted once, guarded
                // by arived.
                if (goal != null && paniced == false && arived == false && goaldone == false)
                {
                    arived = true;
                    goal.antsarived += 1;
                    if (goal.type == 1)
                    {
                        // Because arived is set just above, the lunge step in goalexamine runs
                        // only at this worker's first arrival.
                        goalexamine();
                        // Uses ==, so only the arrival that brings the count to exactly antsneeded
                        // completes the goal and bumps goalcopleted. For example, with antsneeded
                        // 3 the third arrival completes it, and a fourth only sets its own
                        // goaldone because goal.done is already true.
                        if (goal.antsarived == goal.antsneeded && goal.done == false)
                        {
                            goaldone = true;
                            goal.done = true;
                            ((MainGame) colony.maingame).param.goalcopleted++;
                        } else if (goal.done == true)
                        {
                            goaldone = true;
                        }
                    } else
                    {
                        // Non-attack goals finish each arriving worker's part at once, and the
                        // goal is done when the count reaches antsneeded.
                        goaldone = true;

                        if (goal.antsarived == goal.antsneeded)
                        {
                            goal.done = true;
                            ((MainGame) colony.maingame).param.goalcopleted++;
                        }
                    }
                }
                // Reaching any target calms a marching worker; a non-marching one stays panicked.
                if (march == true && paniced == true)
                {
                    paniced = false;
                }
                // Clearing the target lets the next reaction pick a new one. A pending seed
                // instead sends the worker into gathering on the next tick.
                move_pos = null;
                analogdegree = 0;
            }
        } else
        {
            // Stopped with a seed target: the worker gathers until it claims the seed or finds it
            // taken.
            if (gatherseed != null)
            {
                // Reset as when the seed is lost while walking, so a new target is chosen on the
                // next tick.
                if (gatherseed.Bug != null && this.equals(gatherseed.Bug) == false)
                {
                    gatherseed = null;
                    move_pos = null;
                    analogdegree = 0;
                    attack_timer = 0;
                    reaction_counter = reaction_time;
                } else
                {
                    gathering();
                    if (toberendered)
                    {

                        get_body_frame();
                    }
                }
            }
        }
        if (toberendered)
        {

            // For attack_timer 5 to 10, the head shakes faster with a fixed 10° amplitude;
            // otherwise it wobbles slowly by up to random_antheadangleefactor degrees. toDegrees
            // only scales the argument of sin by about 57.3.
            if (attack_timer < 5 || attack_timer > 10)
            {
                degree_head = (float) (degree + (Math.sin(Math.toDegrees((reaction_counter / 22))) * random_antheadangleefactor));
            } else
            {
                degree_head = (float) (degree + (Math.sin(Math.toDegrees(reaction_counter / 1.5)) * 10));
            }
            // The abdomen sways by half the head amplitude and is driven by stateTime, so it keeps
            // moving even when reaction_counter is not.
            degree_abdoment = (float) (degree + (Math.sin(Math.toDegrees((stateTime / 15))) * (random_antheadangleefactor / 2.0f)));
        }

    }

    /**
     * Applies one tick of the lunge at a goal (forward, pause, back) when the worker is drawn, and
     * always advances attack_timer through its 0 to 31 cycle.
     */
    void goalexamine()
    {
        if (toberendered && torender)
        {
            float check = 0;

            // check is 1 for timer 0 to 4 and -1 for 11 to 15, so 5 steps of 1.5 px forward are
            // undone by 5 steps back, a net move of zero over a full cycle.
            if (attack_timer >= 0 && attack_timer < 5)
            {
                check = 1;
            } else if (attack_timer > 10 && attack_timer <= 15)
            {
                check = -1;
            }

            // The lunge direction uses degree - 45, close to the -40 used for bodydif, and body,
            // head and abdomen move together to keep their arrangement.
            x = (float) (x + check * Math.sin(Math.toRadians(((degree) - 45) * -1)) * 1.5);
            y = (float) (y + check * Math.cos(Math.toRadians(((degree) - 45) * -1)) * 1.5);
            anthead_pos.x = (float) (anthead_pos.x + check * Math.sin(Math.toRadians(((degree) - 45) * -1)) * 1.5);
            anthead_pos.y = (float) (anthead_pos.y + check * Math.cos(Math.toRadians(((degree) - 45) * -1)) * 1.5);

            antabdomen_pos.x = (float) (antabdomen_pos.x + check * Math.sin(Math.toRadians(((degree) - 45) * -1)) * 1.5);
            antabdomen_pos.y = (float) (antabdomen_pos.y + check * Math.cos(Math.toRadians(((degree) - 45) * -1)) * 1.5);

        }
        // Counts up to 31, then resets to 0 on the next call, giving a 32-call cycle.
        if (attack_timer <= 30)
        {
            attack_timer += 1;
        } else
        {
            attack_timer = 0;
        }
    }

    /**
     * Called each tick while stopped at a seed target: it lunges at the seed, and once
     * attack_timer passes 30 it either claims the seed and heads home or gives it up if another
     * bug got it first.
     */
    void gathering()
    {

        if (gatherseed.foodsource.type == 2)
        {
            // Type-2 seeds get their movepos set to the very Vector2 of their position.
            gatherseed.movepos = gatherseed.position;
        }

        if (toberendered && torender)
        {
            float check = 0;
            // Same lunge as goalexamine: forward for timer 0 to 4 and back for 11 to 15.
            // simple_render shows open jaws during the forward part.
            if (attack_timer >= 0 && attack_timer < 5)
            {
                check = 1;

            } else if (attack_timer > 10 && attack_timer <= 15)
            {
                check = -1;
            } else
            {
                // The bite sound plays once per cycle at timer 6, only for player-loyal workers
                // that are being drawn.
                if (attack_timer == 6)
                {
                    if (loyalty == 1)
                    {
                        ((MainGame) colony.maingame).playsound(1, toberendered);
                    }
                }
                check = 0;
            }
            x = (float) (x + check * Math.sin(Math.toRadians(((degree) - 45) * -1)) * 1.5);
            y = (float) (y + check * Math.cos(Math.toRadians(((degree) - 45) * -1)) * 1.5);
            anthead_pos.x = (float) (anthead_pos.x + check * Math.sin(Math.toRadians(((degree) - 45) * -1)) * 1.5);
            anthead_pos.y = (float) (anthead_pos.y + check * Math.cos(Math.toRadians(((degree) - 45) * -1)) * 1.5);

            antabdomen_pos.x = (float) (antabdomen_pos.x + check * Math.sin(Math.toRadians(((degree) - 45) * -1)) * 1.5);
            antabdomen_pos.y = (float) (antabdomen_pos.y + check * Math.cos(Math.toRadians(((degree) - 45) * -1)) * 1.5);

        }
        // Starting from attack_timer 0, the timer reaches 31 after 31 calls, and the claim or
        // give-up happens on the 32nd.
        if (attack_timer <= 30)
        {
            attack_timer += 1;
        } else
        {
            if (gatherseed.Bug == null)
            {
                // Claiming makes gatherseed.Bug refer to this worker, which logistics treats as
                // carrying. The food source's ungathered count drops by one before
                // inorder_seedtable reorders its table.
                gatherseed.Bug = this;
                gatherseed.foodsource.number_of_seeds_ungathered -= 1;

                gatherseed.foodsource.inorder_seedtable(gatherseed);
                // Heading home from here is what makes the later arrival in logistics count as a
                // delivery.
                move_pos = colony.position;
                // The claim that takes the count to 0 removes the source from the colony list and
                // marks it depleted and closed, so it is not picked again.
                if (gatherseed.foodsource.number_of_seeds_ungathered == 0)
                {
                    colony.foodsources.remove(gatherseed.foodsource);
                    gatherseed.foodsource.depleted = true;
                    gatherseed.foodsource.open = false;
                }
            } else
            {
                // Another bug claimed the seed during the lunge, so this worker drops it and
                // wanders or picks again.
                gatherseed = null;
                move_pos = null;
            }
            // Resetting the timer starts the next lunge cycle from the beginning and re-enables
            // wandering once move_pos is cleared.
            attack_timer = 0;
        }
    }

    /**
     * Picks the current body frame using reaction_counter as animation time, so the gait speed
     * follows reaction_delay. Zoomed in (zoom < 1), only the detailed body is updated; otherwise
     * only the small sprite antbodyz is.
     */
    void get_body_frame()
    {
        if (((MainGame) colony.maingame).camera.zoom < 1.0f)
        {
            antbody = antAnimation.getKeyFrame(reaction_counter, true);
        } else
        {
            if (race == 1)
            {
                antbodyz = assets.sant.getKeyFrame(reaction_counter, true);
            } else if (race == 2)
            {
                antbodyz = assets.stermiteAnimation.getKeyFrame(reaction_counter, true);
            } else if (race == 3 || race == 6)
            {
                antbodyz = assets.sdant.getKeyFrame(reaction_counter, true);
            } else if (race == 4)
            {
                // Bull ants choose between two small animations by facing: one for degree below 0
                // or above 180, the other for degree in 0 to 180.
                if (degree < 0 || degree > 180)
                {
                    antbodyz = assets.sbullantAnimation.getKeyFrame(reaction_counter, true);
                } else
                {
                    antbodyz = assets.sbullantrAnimation.getKeyFrame(reaction_counter, true);
                }
            }
            if (race == 5)
            {
                antbodyz = assets.sleafcutterAnimation.getKeyFrame(reaction_counter, true);
            }
            if (race == 20)
            {
                if (degree < 0 || degree > 180)
                {
                    antbodyz = assets.smutantantAnimation.getKeyFrame(reaction_counter, true);
                } else
                {
                    antbodyz = assets.smutantantrAnimation.getKeyFrame(reaction_counter, true);
                }
            }
            if (race == 21)
            {
                antbodyz = assets.armyAntWorker.getKeyFrame(reaction_counter, true);
            }
        }

    }

    /**
     * Draws the worker in one of three forms: a detailed body, head, jaws and abdomen when alive
     * and zoom < 1; a dead sprite when alive is 0; or the single small frame antbodyz otherwise.
     * Each sprite is placed 25 px down and left of its anchor.
     */
    public void simple_render(SpriteBatch batch, float stateTime, float zoom)
    {
        if (toberendered)
        {
            if (race == 1)
            {
                if (alive == 1 && zoom < 1f)
                {
                    // timepastren is used as alpha. setColor stays on the batch for later draws,
                    // so branches that set no colour, such as the dead one, inherit the current
                    // tint.
                    batch.setColor(1f, 1f, 1f, timepastren);
                    // A new head region is built each frame from the head animation running at
                    // twice reaction_counter.
                    anthead = new TextureRegion(antHeadAnimation.getKeyFrame(reaction_counter * 2, true));
                    // The body is drawn in a 50 px box with origin 25, 25, so it rotates about x,
                    // y. Rotation is degree truncated to an int.
                    batch.draw(antbody, x - 25, y - 25, 25, 25, 50, 50, bodysize, bodysize, (int) degree);
                    // The head rotates about its own corner at anthead_pos - 25, using
                    // degree_head, so it wobbles apart from the body.
                    batch.draw(anthead, anthead_pos.x - 25, anthead_pos.y - 25, 0, 0, 25, 25, 1.1f * bodysize, 1.1f * bodysize, (int) degree_head);

                    // Open jaws show only during the forward part of a gathering lunge (timer 0 to
                    // 4) while the worker has a seed target.
                    if (gatherseed != null && attack_timer >= 0 && attack_timer < 5)
                    {
                        batch.draw(jaws_open, anthead_pos.x - 25, anthead_pos.y - 25, 0, 0, 25, 25, 1.1f * bodysize, 1.1f * bodysize, (int) degree_head);
                    } else
                    {
                        batch.draw(jaws, anthead_pos.x - 25, anthead_pos.y - 25, 0, 0, 25, 25, 1.1f * bodysize, 1.1f * bodysize, (int) degree_head);
                    }
                    // The abdomen is drawn at a fixed 15 px size and scale 1, whatever bodysize
                    // is.
                    batch.draw(antabdomen, antabdomen_pos.x - 25, antabdomen_pos.y - 25, 15, 15, 15, 15, 1, 1, (int) degree_abdoment);
                } else if (alive == 0)
                {
                    antbody = assets.deadant.getKeyFrame(reaction_counter, true);
                    batch.draw(antbody, x - 25, y - 25, 25, 25, 50, 50, bodysize, bodysize, (int) degree);
                } else
                {
                    batch.setColor(1f, 1f, 1f, timepastren);
                    batch.draw(antbodyz, x - 25, y - 25, 25, 25, 50, 50, bodysize, bodysize, (int) degree);
                }
                if (alive == 1 && paniced == true)
                {
                    // The panic mark is drawn unrotated above the worker, at y + 20.
                    batch.draw(assets.exclamation, x - 25, 20 + y, 0, 0, 50, 50, 1, 1, 0);
                }
            } else if (race == 2)
            {
                if (alive == 1 && zoom < 1f)
                {
                    batch.setColor(1f, 1f, 1f, timepastren);
                    anthead = new TextureRegion(antHeadAnimation.getKeyFrame(reaction_counter * 2, true));
                    batch.draw(antbody, x - 25, y - 25, 25, 25, 50, 50, bodysize, bodysize, (int) degree);

                    batch.draw(anthead, anthead_pos.x - 25, anthead_pos.y - 25, 0, 0, 25, 25, 1.1f * bodysize, 1.1f * bodysize, (int) degree_head);

                    if (gatherseed != null && attack_timer >= 0 && attack_timer < 5)
                    {
                        // Termite jaws are drawn at 20 px, scaled 1.1 across and 1 along, unlike
                        // the square 25 px jaws of race 1.
                        batch.draw(jaws_open, anthead_pos.x - 25, anthead_pos.y - 25, 0, 0, 20, 20, 1.1f * bodysize, 1f * bodysize, (int) degree_head);
                    } else
                    {
                        batch.draw(jaws, anthead_pos.x - 25, anthead_pos.y - 25, 0, 0, 20, 20, 1.1f * bodysize, 1f * bodysize, (int) degree_head);
                    }
                } else if (alive == 0)
                {
                    antbody = assets.deadtermite.getKeyFrame(reaction_counter, true);
                    batch.draw(antbody, x - 25, y - 25, 25, 25, 50, 50, bodysize, bodysize, (int) degree);
                } else
                {
                    batch.setColor(1f, 1f, 1f, timepastren);
                    batch.draw(antbodyz, x - 25, y - 25, 25, 25, 50, 50, bodysize, bodysize, (int) degree);
                }
                if (alive == 1 && paniced == true)
                {
                    batch.draw(assets.exclamation, x - 25, 20 + y, 0, 0, 50, 50, 1, 1, 0);
                }
            } else if (race == 3)
            {
                if (alive == 1 && zoom < 1f)
                {
                    batch.setColor(1f, 1f, 1f, timepastren);
                    anthead = new TextureRegion(antHeadAnimation.getKeyFrame(reaction_counter * 2, true));
                    // Dwarf ants draw the detailed body and head at 0.8 of bodysize, while the
                    // dead and small sprites use bodysize itself.
                    batch.draw(antbody, x - 25, y - 25, 25, 25, 50, 50, 0.8f * bodysize, 0.8f * bodysize, (int) degree);

                    batch.draw(anthead, anthead_pos.x - 25, anthead_pos.y - 25, 0, 0, 25, 25, 0.8f * bodysize, 0.8f * bodysize, (int) degree_head);

                    if (gatherseed != null && attack_timer >= 0 && attack_timer < 5)
                    {

                        batch.draw(jaws_open, anthead_pos.x - 25, anthead_pos.y - 25, 0, 0, 25, 25, 0.8f * bodysize, 0.8f * bodysize, (int) degree_head);
                    } else
                    {

                        batch.draw(jaws, anthead_pos.x - 25, anthead_pos.y - 25, 0, 0, 25, 25, 0.8f * bodysize, 0.8f * bodysize, (int) degree_head);
                    }
                } else if (alive == 0)
                {
                    antbody = assets.deaddant.getKeyFrame(reaction_counter, true);
                    batch.draw(antbody, x - 25, y - 25, 25, 25, 50, 50, bodysize, bodysize, (int) degree);
                } else
                {
                    batch.setColor(1f, 1f, 1f, timepastren);
                    batch.draw(antbodyz, x - 25, y - 25, 25, 25, 50, 50, bodysize, bodysize, (int) degree);
                }
                if (alive == 1 && paniced == true)
                {
                    batch.draw(assets.exclamation, x - 25, 20 + y, 0, 0, 50, 50, 1, 1, 0);
                }
            } else if (race == 4)
            {
                if (alive == 1 && zoom < 1)
                {
                    // Bull ants run the head animation at reaction_counter speed, half the rate of
                    // most races, and have no open-jaws sprite.
                    anthead = new TextureRegion(antHeadAnimation.getKeyFrame(reaction_counter, true));
                    batch.setColor(0.9f, 0.8f, 0.7f, timepastren);
                    // The body uses a 70 px box but keeps origin 25, 25, so it turns about a point
                    // off its centre.
                    batch.draw(antbody, x - 25, y - 25, 25, 25, 70, 70, bodysize, bodysize, (int) degree);

                    batch.draw(anthead, anthead_pos.x - 25, anthead_pos.y - 25, 0, 0, 30, 30, bodysize, bodysize, (int) degree_head);

                    batch.draw(jaws, anthead_pos.x - 25, anthead_pos.y - 25, 0, 0, 30, 30, bodysize, bodysize, (int) degree_head);

                } else if (alive == 0)
                {
                    batch.setColor(0.9f, 0.8f, 0.7f, 0.6f);
                    antbody = assets.deadbullant;
                    batch.draw(antbody, x - 25, y - 25, 25, 25, 60, 60, bodysize, bodysize, (int) degree);
                } else
                {
                    batch.setColor(0.9f, 0.8f, 0.7f, timepastren);
                    batch.draw(antbodyz, x - 25, y - 25, 25, 25, 70, 70, bodysize, bodysize, (int) degree);
                }
                if (alive == 1 && paniced == true)
                {
                    batch.draw(assets.exclamation, x - 25, 20 + y, 0, 0, 50, 50, 1, 1, 0);
                }
                // The tan tint is reset to opaque white so it does not carry over to later draws.
                batch.setColor(1f, 1f, 1f, 1);
            } else if (race == 5)
            {
                if (alive == 1 && zoom < 1f)
                {
                    batch.setColor(1f, 1f, 1f, timepastren);
                    anthead = new TextureRegion(antHeadAnimation.getKeyFrame(reaction_counter * 2, true));
                    batch.draw(antbody, x - 25, y - 25, 25, 25, 50, 50, bodysize, bodysize, (int) degree);

                    batch.draw(anthead, anthead_pos.x - 25, anthead_pos.y - 25, 0, 0, 25, 25, 1.1f * bodysize, 1.1f * bodysize, (int) degree_head);

                    if (gatherseed != null && attack_timer >= 0 && attack_timer < 5)
                    {
                        batch.draw(jaws_open, anthead_pos.x - 25, anthead_pos.y - 25, 0, 0, 25, 25, 1.1f * bodysize, 1.1f * bodysize, (int) degree_head);
                    } else
                    {
                        batch.draw(jaws, anthead_pos.x - 25, anthead_pos.y - 25, 0, 0, 25, 25, 1.1f * bodysize, 1.1f * bodysize, (int) degree_head);
                    }
                    batch.draw(antabdomen, antabdomen_pos.x - 25, antabdomen_pos.y - 25, 15, 15, 15, 15, 1, 1, (int) degree_abdoment);
                } else if (alive == 0)
                {
                    antbody = assets.deadleafcutter;
                    batch.draw(antbody, x - 25, y - 25, 25, 25, 50, 50, bodysize, bodysize, (int) degree);
                } else
                {
                    batch.setColor(1f, 1f, 1f, timepastren);
                    batch.draw(antbodyz, x - 25, y - 25, 25, 25, 50, 50, bodysize, bodysize, (int) degree);
                }
                if (alive == 1 && paniced == true)
                {
                    batch.draw(assets.exclamation, x - 25, 20 + y, 0, 0, 50, 50, 1, 1, 0);
                }
            } else if (race == 6)
            {
                if (alive == 1 && zoom < 1f)
                {
                    // Here the body is drawn before setColor, so it uses the tint already on the
                    // batch; the dark red tint applies to the head, jaws and abdomen.
                    anthead = new TextureRegion(antHeadAnimation.getKeyFrame(reaction_counter * 2, true));
                    batch.draw(antbody, x - 25, y - 25, 25, 25, 50, 50, 0.8f * bodysize, 0.8f * bodysize, (int) degree);

                    batch.setColor(0.3f, 0.1f, 0.1f, timepastren);

                    batch.draw(anthead, anthead_pos.x - 25, anthead_pos.y - 25, 0, 0, 25, 25, 0.8f * bodysize, 0.8f * bodysize, (int) degree_head);

                    if (gatherseed != null && attack_timer >= 0 && attack_timer < 5)
                    {
                        batch.draw(jaws_open, anthead_pos.x - 25, anthead_pos.y - 25, 0, 0, 25, 25, 0.8f * bodysize, 0.8f * bodysize, (int) degree_head);
                    } else
                    {
                        batch.draw(jaws, anthead_pos.x - 25, anthead_pos.y - 25, 0, 0, 25, 25, 0.8f * bodysize, 0.8f * bodysize, (int) degree_head);
                    }
                    // This abdomen follows bodysize, at 0.8 of it, unlike the fixed-scale abdomen
                    // of races 1 and 5.
                    batch.draw(antabdomen, antabdomen_pos.x - 25, antabdomen_pos.y - 25, 15, 15, 15, 15, bodysize * 0.8f, bodysize * 0.8f, (int) degree_abdoment);

                } else if (alive == 0)
                {
                    antbody = assets.deaddant.getKeyFrame(reaction_counter, true);
                    batch.draw(antbody, x - 25, y - 25, 25, 25, 50, 50, bodysize, bodysize, (int) degree);
                } else
                {
                    batch.setColor(0.3f, 0.1f, 0.1f, timepastren);
                    batch.draw(antbodyz, x - 25, y - 25, 25, 25, 50, 50, bodysize, bodysize, (int) degree);
                }
                if (alive == 1 && paniced == true)
                {
                    batch.draw(assets.exclamation, x - 25, 20 + y, 0, 0, 50, 50, 1, 1, 0);
                }
                // The tint is reset to white but keeps timepastren as alpha.
                batch.setColor(1f, 1f, 1f, timepastren);
            } else if (race == 20)
            {
                if (alive == 1 && zoom < 1f)
                {
                    anthead = new TextureRegion(antHeadAnimation.getKeyFrame(reaction_counter, true));
                    batch.setColor(0.9f, 0.8f, 0.7f, timepastren);
                    batch.draw(antbody, x - 25, y - 25, 25, 25, 70, 70, bodysize, bodysize, (int) degree);

                    // Jaws are drawn before the head here, so the head covers them.
                    batch.draw(jaws, anthead_pos.x - 25, anthead_pos.y - 25, 0, 0, 30, 30, bodysize, bodysize, (int) degree_head);
                    batch.draw(anthead, anthead_pos.x - 25, anthead_pos.y - 25, 0, 0, 30, 30, bodysize, bodysize, (int) degree_head);

                } else if (alive == 0)
                {
                    batch.setColor(0.9f, 0.8f, 0.7f, 0.6f);
                    antbody = assets.deadmutantant;
                    batch.draw(antbody, x - 25, y - 25, 25, 25, 60, 60, bodysize, bodysize, (int) degree);
                } else
                {
                    batch.setColor(0.9f, 0.8f, 0.7f, timepastren);
                    batch.draw(antbodyz, x - 25, y - 25, 25, 25, 70, 70, bodysize, bodysize, (int) degree);
                }
                if (alive == 1 && paniced == true)
                {
                    batch.draw(assets.exclamation, x - 25, 20 + y, 0, 0, 50, 50, 1, 1, 0);
                }
                // The tint is reset to opaque white, as for race 4.
                batch.setColor(1f, 1f, 1f, 1);
            } else if (race == 21)
            {
                if (alive == 1 && zoom < 1.0f)
                {
                    batch.setColor(1f, 1f, 1f, timepastren);
                    anthead = new TextureRegion(antHeadAnimation.getKeyFrame(reaction_counter * 2, true));
                    batch.draw(antbody, x - 25, y - 25, 25, 25, 50, 50, bodysize, bodysize, (int) degree);

                    // Army ant jaws are drawn under the head, with the same lunge-timed open state
                    // as race 1.
                    if (gatherseed != null && attack_timer >= 0 && attack_timer < 5)
                    {
                        batch.draw(jaws_open, anthead_pos.x - 25, anthead_pos.y - 25, 0, 0, 25, 25, 1.1f * bodysize, 1.1f * bodysize, (int) degree_head);
                    } else
                    {
                        batch.draw(jaws, anthead_pos.x - 25, anthead_pos.y - 25, 0, 0, 25, 25, 1.1f * bodysize, 1.1f * bodysize, (int) degree_head);
                    }
                    batch.draw(anthead, anthead_pos.x - 25, anthead_pos.y - 25, 0, 0, 25, 25, 1.1f * bodysize, 1.1f * bodysize, (int) degree_head);

                } else if (alive == 0)
                {
                    antbody = assets.deadArmyAnt;
                    batch.draw(antbody, x - 25, y - 25, 25, 25, 50, 50, bodysize, bodysize, (int) degree);
                } else
                {
                    batch.setColor(1f, 1f, 1f, timepastren);
                    batch.draw(antbodyz, x - 25, y - 25, 25, 25, 50, 50, bodysize, bodysize, (int) degree);
                }
                if (alive == 1 && paniced == true)
                {
                    batch.draw(assets.exclamation, x - 25, 20 + y, 0, 0, 50, 50, 1, 1, 0);
                }

            }
        }
    }
}
