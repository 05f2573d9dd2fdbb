/*
 * Runs one fighting unit per instance: it wanders near its company's anchor, circles and strikes
 * an assigned enemy on a timed cycle, and draws itself with textures chosen by race number. The
 * constructor fills textures and stats from the race, then logistics is called each frame to
 * steer, advance the strike cycle through attack_movement and pick sprite frames through
 * get_body_frame; simple_render then draws the result. The methods share inherited state: degree
 * and the bodydif, headdif and abdomentdif vectors set in logistics, and attack_timer and
 * project_posx/project_posy set in attack_movement, all of which simple_render reads. A kill
 * updates the target's company or colony counters and the point and population tallies held by
 * MainGame.
 */
package dortato;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import java.util.Random;

import screens.MainGame;

/**
 * Races 1 to 6, 20 and 21 have branches in the constructor, logistics and simple_render; any other
 * race number gets no textures or stats from the constructor, no head offsets from logistics and
 * nothing drawn by simple_render.
 */
public class Warriorant extends Bug {

    /**
     * Centre-to-centre distance to enemyant, measured at the start of logistics before this
     * frame's step; the strike-range test near the end of the same call reads this value, not the
     * distance after moving.
     */
    float enemydistance;
    /**
     * Optional anchor that takes priority over company.point and company.companyPosition when a
     * wander target is drawn; it is cleared together with move_pos when the unit gets within 8 px
     * of its target.
     */
    public Vector2 companymovement =null;
    /**
     * Current target. While it is non-null, logistics steers toward or around it and
     * attack_movement damages it; it goes back to null when the target dies or is found already
     * dead.
     */
    public Bug enemyant =null;

    /**
     * The race number selects textures, starting life, step length movepx, a random damage and a
     * random bodysize; head and, for some races, abdomen positions are then placed from x, y and
     * the inherited degree before logistics has run.
     */
    public Warriorant(float x, float y, Assets assets, AntCompany company, boolean torender, Colony colony, int race) {
        super(x, y, assets, company, torender, colony,race);

        if (race==1) {
            this.jaws = assets.jaws;
            this.jaws_open = assets.jaws_open;
            this.anthead = assets.anthead;
            this.antabdomen = assets.antabdomen;
            this.antAnimation = assets.antAnimation;
            this.antHeadAnimation=assets.antHeadAnimation;
            this.antbody = assets.antbody;


            this.life = 20;
            this.movepx = 6;
            // Math.random() lies in [0, 1), so damage falls in [1, 1.4) and bodysize in [1.2,
            // 1.8); a draw of 0.5 gives damage 1.2 and bodysize 1.5.
            this.damage = (float) (1 + Math.random() * (1.4f - 1f));
            this.bodysize = (float) (1.2f + Math.random() * (1.8f - 1.2f));

            // The head sits at a fixed (25, 25) shift plus 10*bodysize along the angle 40 -
            // degree; with degree 40 the sine is 0 and the cosine 1, so for bodysize 1.5 the head
            // lands at (x+25, y+40).
            this.anthead_pos.x = x + 25 + (float) (10 * bodysize * Math.sin(Math.toRadians(-1 * degree + 40)));
            this.anthead_pos.y = y + 25 + (float) (10 * bodysize * Math.cos(Math.toRadians(-1 * degree + 40)));
            // The abdomen uses the angle 150 degrees further round than the head's, with a fixed
            // radius of 4 that is not scaled by bodysize, subtracted from a (10, 10) shift.
            this.antabdomen_pos.x = x + 10 - (float) (4 * Math.sin(Math.toRadians(-1 * degree + 40 + 150)));
            this.antabdomen_pos.y = y + 10 - (float) (4 * Math.cos(Math.toRadians(-1 * degree + 40 + 150)));
            // antbodyz is the small sprite that simple_render falls back to when the full parts
            // are not drawn; here it starts at the frame for time 0.1 of its animation.
            this.antbodyz = assets.sant.getKeyFrame(0.1f, true);
        }

        else if (race==2){
            this.jaws = assets.termitejaws;
            this.jaws_open = assets.termitejaws_open;
            this.anthead = assets.termitehead;
            // No abdomen texture is kept for race 2; simple_render draws no abdomen for this race,
            // and logistics moves antabdomen_pos only for races 1, 5, 6 and 21.
            this.antabdomen =null;
            this.antAnimation =assets.termiteAnimation;
            this.antHeadAnimation=assets.termiteheadAnimation;
            this.antbody = assets.termiteBody;



            this.life = 48;
            this.movepx = 5;
            // Damage lies in [0.7, 1.1) and bodysize in [1.2, 1.5); the starting life of 48 is the
            // highest of the races set here.
            this.damage = (float) (0.7f+ Math.random() * (1.1f - 0.7f));
            this.bodysize = (float) (1.2f+ Math.random() * (1.5f - 1.2f));

            // The head radius is 8*bodysize, shorter than the 10*bodysize used by races 1, 3, 5
            // and 6, and no abdomen position is placed.
            this.anthead_pos.x = x + 25 + (float) (8 * bodysize * Math.sin(Math.toRadians(-1 * degree + 40)));
            this.anthead_pos.y = y + 25 + (float) (8 * bodysize * Math.cos(Math.toRadians(-1 * degree + 40)));

            this.antbodyz = assets.stermiteAnimation.getKeyFrame(0.1f, true);

        }

        else if (race==3){
            // Race 3 does not assign antabdomen, so it keeps whatever value Bug holds;
            // simple_render draws no abdomen for this race.
            this.jaws = assets.jaws;
            this.jaws_open = assets.jaws_open;
            this.anthead = assets.dwarfanthead;
            this.antAnimation = assets.dwarfantAnimation;
            this.antHeadAnimation=assets.dwarfantheadAnimation;
            this.antbody = assets.dwarfantbody;

            this.life = 14;
            this.movepx = 5;
            // 0.3 + random*0.5 gives damage in [0.3, 0.8); with bodysize in [0.6, 1.0), races 3
            // and 6 are the only ones that can start smaller than scale 1 before the superant
            // boost.
            this.damage = (float) (0.3f + Math.random() * 0.5f);
            this.bodysize = (float) (0.6f + Math.random() * (1.0f - 0.6f));

            this.anthead_pos.x = x + 25 + (float) (10 * bodysize * Math.sin(Math.toRadians(-1 * degree + 40)));
            this.anthead_pos.y = y + 25 + (float) (10 * bodysize * Math.cos(Math.toRadians(-1 * degree + 40)));
            this.antbodyz = assets.sdant.getKeyFrame(0.1f, true);

        }

        else if (race==4){
            this.jaws = assets.bullantjaws;
            this.jaws_open = assets.bullantjaws_open;
            this.anthead = assets.bullanthead;
            this.antAnimation =assets.bullantAnimation;
            this.antHeadAnimation=assets.bullantheadAnimation;
            this.antbody = assets.bullantbody;


            this.life = 35;
            this.movepx = 6;
            // Damage lies in [1.5, 2.0) and bodysize in [1.2, 1.9).
            this.damage = (float) (1.5f+ Math.random() *0.5f);
            this.bodysize = (float) (1.2f+ Math.random() *(1.9f - 1.2f));


            // The head radius of 30*bodysize is three times that of most races; logistics
            // recomputes headdif with the same radius on every rendered frame for races 4 and 20.
            this.anthead_pos.x = x + 25 + (float) (30 * bodysize * Math.sin(Math.toRadians(-1 * degree + 40)));
            this.anthead_pos.y = y + 25 + (float) (30 * bodysize * Math.cos(Math.toRadians(-1 * degree + 40)));

            // Unlike most races, the first small frame is looked up at reaction_counter rather
            // than at 0.1, so it depends on whatever value the counter holds at this point.
            this.antbodyz = assets.sbullantAnimation.getKeyFrame(reaction_counter, true);

        }

        else if (race==5){
            this.jaws = assets.leafcutterjaws;
            this.jaws_open = assets.leafcutterjawsopen;
            this.anthead = assets.leafcutterhead;
            // Race 5 keeps its own abdomen texture and, like race 1, places antabdomen_pos with a
            // fixed radius of 4.
            this.antabdomen =assets.leafcutterabdoment;
            this.antAnimation =assets.leafcutterAnimation;
            this.antHeadAnimation=assets.leafcutterheadAnimation;
            this.antbody = assets.leafcutterbody;



            this.life = 20;
            this.movepx = 6;
            // Damage lies in [1.3, 1.8) and bodysize in [1.2, 1.8).
            this.damage = (float) (1.3f + Math.random() * 0.5f);
            this.bodysize = (float) (1.2f + Math.random() * (1.8f - 1.2f));

            this.anthead_pos.x = x + 25 + (float) (10 * bodysize * Math.sin(Math.toRadians(-1 * degree + 40)));
            this.anthead_pos.y = y + 25 + (float) (10 * bodysize * Math.cos(Math.toRadians(-1 * degree + 40)));
            this.antabdomen_pos.x = x + 10 - (float) (4 * Math.sin(Math.toRadians(-1 * degree + 40 + 150)));
            this.antabdomen_pos.y = y + 10 - (float) (4 * Math.cos(Math.toRadians(-1 * degree + 40 + 150)));
            this.antbodyz = assets.sleafcutterAnimation.getKeyFrame(0.1f, true);
        }

        else if (race==6){
            this.jaws = assets.leafcutterjaws;
            this.jaws_open = assets.leafcutterjawsopen;
            this.anthead = assets.leafcutterhead;
            // Race 6 combines the race 1 body animation, body and abdomen with the race 5 head and
            // jaws.
            this.antAnimation = assets.antAnimation;
            this.antHeadAnimation=assets.leafcutterheadAnimation;
            this.antbody = assets.antbody;
            this.antabdomen = assets.antabdomen;


            this.life = 13;
            this.movepx = 5;
            // Damage in [0.2, 0.5) and bodysize in [0.4, 0.8) are the smallest ranges here, with
            // the lowest starting life of 13.
            this.damage = (float) (0.2f + Math.random() * 0.3f);
            this.bodysize = (float) (0.4f + Math.random() * 0.4f);

            this.anthead_pos.x = x + 25 + (float) (10 * bodysize * Math.sin(Math.toRadians(-1 * degree + 40)));
            this.anthead_pos.y = y + 25 + (float) (10 * bodysize * Math.cos(Math.toRadians(-1 * degree + 40)));
            // The abdomen radius here is 4*bodysize; logistics later uses 5*bodysize for this
            // race, so the abdomen shifts slightly once the unit first moves or fights.
            this.antabdomen_pos.x = x + 10 - (float) (4 * bodysize * Math.sin(Math.toRadians(-1 * degree + 40 + 150)));
            this.antabdomen_pos.y = y + 10 - (float) (4 * bodysize *  Math.cos(Math.toRadians(-1 * degree + 40 + 150)));
            this.antbodyz = assets.sdant.getKeyFrame(0.1f, true);
        }

        else if (race==20){
            // Race 20 repeats race 4's life, movepx, damage and bodysize ranges and its
            // 30*bodysize head radius, with its own texture set.
            this.jaws = assets.mutantantjaws;
            this.jaws_open = assets.mutantantjaws_open;
            this.anthead = assets.mutantanthead;
            this.antAnimation =assets.mutantantAnimation;
            this.antHeadAnimation=assets.mutantantheadAnimation;
            this.antbody = assets.mutantantbody;


            this.life = 35;
            this.movepx = 6;
            this.damage = (float) (1.5f+ Math.random() *0.5f);
            this.bodysize = (float) (1.2f+ Math.random() *(1.9f - 1.2f));


            this.anthead_pos.x = x + 25 + (float) (30 * bodysize * Math.sin(Math.toRadians(-1 * degree + 40)));
            this.anthead_pos.y = y + 25 + (float) (30 * bodysize * Math.cos(Math.toRadians(-1 * degree + 40)));

            this.antbodyz = assets.smutantantAnimation.getKeyFrame(reaction_counter, true);

        }
        else if (race==21){
            this.jaws = assets.armyAntWarriorJawsClosed;
            this.jaws_open = assets.armyAntWarriorJawsOpen;
            this.anthead = assets.armyAntHeadText;
            this.antAnimation = assets.armyAntBody;
            this.antHeadAnimation=assets.armyAntWarriorHead;
            this.antbody = assets.armyAntBodyText;


            this.life = 35;
            this.movepx = 6;
            this.damage = (float) (1.5f+ Math.random() *0.5f);
            // Damage and bodysize both lie in [1.5, 2.0).
            this.bodysize = (float) (1.5f+ Math.random() *0.5f);


            // The head offset has no radius factor, so the head sits only bodysize (1.5 to 2 px)
            // along the angle from the (25, 25) shift.
            this.anthead_pos.x = x + 25 + (float) (bodysize * Math.sin(Math.toRadians(-1 * degree + 40)));
            this.anthead_pos.y = y + 25 + (float) (bodysize * Math.cos(Math.toRadians(-1 * degree + 40)));

            this.antbodyz = assets.armyAntWarrior.getKeyFrame(0.1f, true);

        }

        // When loyalty is 1, the MainGame param bonuses are added on top of the race values; the
        // cast requires company.colony.maingame to be a MainGame, otherwise a ClassCastException
        // is thrown.
        if (loyalty==1){
            this.life=this.life+((MainGame)company.colony.maingame).param.life;
            this.damage=this.damage+((MainGame)company.colony.maingame).param.damage;
        }

        // fulllife is recorded before the superant boost below, so a boosted unit starts with life
        // at 1.5 times fulllife; 20 becomes 30 while fulllife stays 20.
        fulllife=life;


        // nextInt(100)+1 lies in 1..100, so a superantchance of 10 boosts only the draws 1 to 10,
        // a 10 percent chance; 0 never boosts and 100 or more always does.
        int superant= new Random().nextInt(100)+1;
        if (superant<=company.colony.superantchance){
            damage=damage*1.5f;
            // bodysize is scaled after the head and abdomen positions above were placed; logistics
            // rebuilds those offsets from the new size once the unit moves or fights.
            bodysize=bodysize*1.8f;
            life=life*1.5f;
        }

    }



    /**
     * One frame of behaviour, in a fixed order. It aims at the enemy and chooses a ring point,
     * advances the reaction timer and may pick a wander target, and steps toward move_pos. It then
     * tests strike range and runs attack_movement, and finally sets the head and abdomen sway
     * angles that simple_render uses.
     */
    public void logistics(float stateTime, OrthographicCamera camera, float w, float h) {

        if (enemyant!=null){
            // This distance is taken before this frame's step and is kept for the strike-range
            // test at the end of the method.
            enemydistance=(float)Math.sqrt((x-enemyant.x)*(x-enemyant.x)+(y-enemyant.y)*(y-enemyant.y));
            // A zero dx gives an infinite float slope, and atan of that returns plus or minus 90
            // degrees; atan only covers -90 to 90, so the +180 below turns the heading round when
            // the enemy lies to the left.
            analogdegree=(enemyant.y-y)/(enemyant.x-x);
            // The -50 is undone by the 40 - degree angle used in the step and offset formulas. An
            // enemy straight to the right gives degree -50, straight above gives 90 - 50 = 40, and
            // straight to the left gives -50 + 180 = 130.
            degree=(float)Math.toDegrees(Math.atan(analogdegree)) - 50;

            if (x>enemyant.x) {
                degree = degree + 180;
            }

            float attackdistance,multiplier;

            // multiplier is the larger of the two bodysizes; for sizes 1.5 and 1.2 it is 1.5,
            // which gives a ring of 135 against an enemy that has a company and 90 against one
            // without.
            if (bodysize>enemyant.bodysize){
                multiplier=bodysize;
            }
            else {
                multiplier=enemyant.bodysize;
            }

            if (enemyant.company!=null){
                attackdistance=90*multiplier;
            }
            else {
                attackdistance=60*multiplier;
            }


            // The unit heads for a ring point in three cases: it is outside the ring and not
            // mid-strike, the enemy has no company, or loyalty is 1. In those cases move_pos is
            // refreshed every frame. Otherwise, with a company enemy close enough or a strike
            // under way, it stops and only realigns its head and abdomen.
            if ((enemydistance>attackdistance && attack_timer==0) || enemyant.company==null || (loyalty==1)){
                // attackdegree 0 means no ring angle has been chosen yet; the draw in [0, 361) is
                // kept until a kill or a dead target resets it to 0, so the approach point stays
                // fixed relative to the enemy.
                if (attackdegree==0) {
                    attackdegree = (float) (0 + Math.random() * (360+1));
                }

                // The ring point uses sin for x and cos for y, so angle 0 puts it attackdistance
                // above the enemy on the y axis and angle 90 puts it attackdistance to the right.
                float x_movement = (float) (enemyant.x + attackdistance * Math.sin(Math.toRadians(attackdegree)));
                float y_movement = (float) (enemyant.y + attackdistance * Math.cos(Math.toRadians(attackdegree)));
                move_pos= new Vector2(x_movement, y_movement);
                // attackanadegree is the heading toward the ring point, in the same -50 / +180
                // convention as degree; it drives the body step while an enemy is set, while
                // degree keeps facing the enemy itself.
                attackanadegree = (float) Math.toDegrees(Math.atan((move_pos.y - y) / (move_pos.x - x))) - 50;

                if (x > move_pos.x) {
                    attackanadegree = attackanadegree + 180;
                }

            }

            else {


                // Clearing move_pos stops the approach step; the wander pick below can still set a
                // new move_pos if attack_timer is 0 when the reaction timer fires.
                move_pos=null;

                // Head and abdomen are rebuilt from the current x, y and the degree that now faces
                // the enemy, with the constructor's per-race radii, except that race 6's abdomen
                // radius becomes 5*bodysize.
                if (race==1) {

                    this.anthead_pos.x = x + 25 + (float) (10 * bodysize * Math.sin(Math.toRadians(-1 * degree + 40)));
                    this.anthead_pos.y = y + 25 + (float) (10 * bodysize * Math.cos(Math.toRadians(-1 * degree + 40)));
                    this.antabdomen_pos.x = x + 10 - (float) (4 * Math.sin(Math.toRadians(-1 * degree + 40 + 150)));
                    this.antabdomen_pos.y = y + 10 - (float) (4 * Math.cos(Math.toRadians(-1 * degree + 40 + 150)));
                }

                else if (race==2){
                    this.anthead_pos.x = x + 25 + (float) (8 * bodysize * Math.sin(Math.toRadians(-1 * degree + 40)));
                    this.anthead_pos.y = y + 25 + (float) (8 * bodysize * Math.cos(Math.toRadians(-1 * degree + 40)));
                }

                else if (race==3){
                    this.anthead_pos.x = x + 25 + (float) (10 * bodysize * Math.sin(Math.toRadians(-1 * degree + 40)));
                    this.anthead_pos.y = y + 25 + (float) (10 * bodysize * Math.cos(Math.toRadians(-1 * degree + 40)));
                }

                else if (race==4){

                    this.anthead_pos.x = x + 25 + (float) (30 * bodysize * Math.sin(Math.toRadians(-1 * degree + 40)));
                    this.anthead_pos.y = y + 25 + (float) (30 * bodysize * Math.cos(Math.toRadians(-1 * degree + 40)));
                }



                else if (race==5) {

                    this.anthead_pos.x = x + 25 + (float) (10 * bodysize * Math.sin(Math.toRadians(-1 * degree + 40)));
                    this.anthead_pos.y = y + 25 + (float) (10 * bodysize * Math.cos(Math.toRadians(-1 * degree + 40)));
                    this.antabdomen_pos.x = x + 10 - (float) (4 * Math.sin(Math.toRadians(-1 * degree + 40 + 150)));
                    this.antabdomen_pos.y = y + 10 - (float) (4 * Math.cos(Math.toRadians(-1 * degree + 40 + 150)));
                }

                else if (race==6) {

                    this.anthead_pos.x = x + 25 + (float) (10 * bodysize * Math.sin(Math.toRadians(-1 * degree + 40)));
                    this.anthead_pos.y = y + 25 + (float) (10 * bodysize * Math.cos(Math.toRadians(-1 * degree + 40)));
                    this.antabdomen_pos.x = x + 10 - (float) (5 * bodysize * Math.sin(Math.toRadians(-1 * degree + 40 + 150)));
                    this.antabdomen_pos.y = y + 10 - (float) (5 * bodysize * Math.cos(Math.toRadians(-1 * degree + 40 + 150)));
                }
                else if (race==20){

                    this.anthead_pos.x = x + 25 + (float) (30 * bodysize * Math.sin(Math.toRadians(-1 * degree + 40)));
                    this.anthead_pos.y = y + 25 + (float) (30 * bodysize * Math.cos(Math.toRadians(-1 * degree + 40)));
                }

                else if (race==21){
                    this.anthead_pos.x = x + 25 + (float) (bodysize * Math.sin(Math.toRadians(-1 * degree + 40)));
                    this.anthead_pos.y = y + 25 + (float) (bodysize * Math.cos(Math.toRadians(-1 * degree + 40)));
                }
                // Resetting analogdegree makes the next step without an enemy compute its heading
                // from scratch.
                analogdegree=0;
            }
        }

        // reaction_counter advances by reaction_delay on each call and also serves as the
        // animation time for frames and head sway. Subtracting reaction_time rather than zeroing
        // keeps the remainder: with time 1 and delay 0.3, starting from 0, the counter runs 0.3,
        // 0.6, 0.9, 1.2 and then drops to about 0.2.
        reaction_counter = reaction_counter + reaction_delay;


        if (reaction_counter >= reaction_time) {

            reaction_counter = reaction_counter - reaction_time;

            // (int)(random*11) lies in 0..10, so the head-sway amplitude is a whole number from 5
            // to 15, redrawn once per reaction period.
            random_antheadangleefactor = (int) (Math.random() * 11) + 5;

            // A wander target is drawn only when no move is pending and no strike is under way, at
            // most once per reaction period.
            if (move_pos==null && attack_timer==0) {
                float x_movement;
                float y_movement;

                // The target is spread over roughly [c-150, c+151) on each axis around the first
                // anchor available: companymovement, then company.point.position, then
                // company.companyPosition. For an anchor at (500, 300), draws of 0.5 give (500.5,
                // 300.5).
                if (companymovement != null) {
                     x_movement = (float) (companymovement.x - 150 + Math.random() * ((companymovement.x + 150) - (companymovement.x - 150) + 1));
                     y_movement = (float) (companymovement.y - 150 + Math.random() * ((companymovement.y + 150) - (companymovement.y - 150) + 1));
                }
                else if (company.point != null) {
                    x_movement = (float) (company.point.position.x - 150 + Math.random() * ((company.point.position.x + 150) - (company.point.position.x - 150) + 1));
                    y_movement = (float) (company.point.position.y - 150 + Math.random() * ((company.point.position.y + 150) - (company.point.position.y - 150) + 1));
                } else{
                    x_movement = (float) (company.companyPosition.x - 150 + Math.random() * ((company.companyPosition.x + 150) - (company.companyPosition.x - 150) + 1));
                    y_movement = (float) (company.companyPosition.y - 150 + Math.random() * ((company.companyPosition.y + 150) - (company.companyPosition.y - 150) + 1));
                }


                move_pos= new Vector2(x_movement, y_movement);


                // Targets are clamped with Assets.within_borders to mapwidth and mapheight only
                // while the company is not marching; during a march the drawn point is used as is.
                if (!company.march)
                    move_pos = Assets.within_borders(move_pos, mapwidth, mapheight, company.march);

                // analogdegree 0 signals that the heading toward the new target still has to be
                // worked out in the move step below.
                analogdegree = 0;

            }
        }

        if (move_pos != null) {

            // Arrival tolerance: once the truncated distance to move_pos is 8 or less, the target
            // is dropped.
            int finaldistance = 8;

            // With an enemy set, the body step follows attackanadegree (toward the ring point)
            // while the head and abdomen offsets follow degree (toward the enemy); both are
            // recomputed every frame.
            if (enemyant!=null) {

                if (race == 1) {
                    // bodydif is movepx along the angle 40 - attackanadegree, which equals 90
                    // minus the slope angle; with attackanadegree -50 (target to the right) that
                    // angle is 90, so race 1 steps (6, 0).
                    bodydif.x = (float) (movepx * Math.sin(Math.toRadians((attackanadegree - 40) * -1)));
                    headdif.x = 25 + (float) (10 * bodysize * Math.sin(Math.toRadians(-1 * degree + 40)));
                    abdomentdif.x = 10 - (float) (4 * Math.sin(Math.toRadians(-1 * degree + 40 + 150)));
                    bodydif.y = (float) (movepx * Math.cos(Math.toRadians((attackanadegree - 40) * -1)));
                    headdif.y = 25 + (float) (10 * bodysize * Math.cos(Math.toRadians(-1 * degree + 40)));
                    abdomentdif.y = 10 - (float) (4 * Math.cos(Math.toRadians(-1 * degree + 40 + 150)));

                }

                else if (race==2){
                    // Race 2 uses its movepx of 5 and the shorter 8*bodysize head radius; no
                    // abdomen offset is computed.
                    bodydif.x = (float) (movepx * Math.sin(Math.toRadians((attackanadegree - 40) * -1)));
                    headdif.x = 25 + (float) (8 * bodysize * Math.sin(Math.toRadians(-1 * degree + 40)));

                    bodydif.y = (float) (movepx * Math.cos(Math.toRadians((attackanadegree - 40) * -1)));
                    headdif.y = 25 + (float) (8 * bodysize * Math.cos(Math.toRadians(-1 * degree + 40)));
                }

                else if (race==3){
                    bodydif.x = (float) (movepx * Math.sin(Math.toRadians((attackanadegree - 40) * -1)));
                    headdif.x = 25 + (float) (10 * bodysize * Math.sin(Math.toRadians(-1 * degree + 40)));

                    bodydif.y = (float) (movepx * Math.cos(Math.toRadians((attackanadegree - 40) * -1)));
                    headdif.y = 25 + (float) (10 * bodysize * Math.cos(Math.toRadians(-1 * degree + 40)));
                }

                else if (race==4){

                    // Race 4 keeps the 30*bodysize head radius used in its constructor.
                    bodydif.x = (float) (movepx * Math.sin(Math.toRadians((attackanadegree - 40) * -1)));
                    headdif.x = 25 + (float) (30 * bodysize * Math.sin(Math.toRadians(-1 * degree + 40)));

                    bodydif.y = (float) (movepx * Math.cos(Math.toRadians((attackanadegree - 40) * -1)));
                    headdif.y = 25 + (float) (30 * bodysize * Math.cos(Math.toRadians(-1 * degree + 40)));

                }

                else if (race==5) {



                    bodydif.x = (float) (movepx * Math.sin(Math.toRadians((attackanadegree - 40) * -1)));
                    headdif.x = 25 + (float) (10 * bodysize * Math.sin(Math.toRadians(-1 * degree + 40)));
                    abdomentdif.x = 10 - (float) (4 * Math.sin(Math.toRadians(-1 * degree + 40 + 150)));
                    bodydif.y = (float) (movepx * Math.cos(Math.toRadians((attackanadegree - 40) * -1)));
                    headdif.y = 25 + (float) (10 * bodysize * Math.cos(Math.toRadians(-1 * degree + 40)));
                    abdomentdif.y = 10 - (float) (4 * Math.cos(Math.toRadians(-1 * degree + 40 + 150)));
                }

                else if (race==6) {
                    // Race 6 uses the 5*bodysize abdomen radius, matching the realignment branch
                    // above rather than the constructor.
                    bodydif.x = (float) (movepx * Math.sin(Math.toRadians((attackanadegree - 40) * -1)));
                    headdif.x = 25 + (float) (10 * bodysize * Math.sin(Math.toRadians(-1 * degree + 40)));

                    bodydif.y = (float) (movepx * Math.cos(Math.toRadians((attackanadegree - 40) * -1)));
                    headdif.y = 25 + (float) (10 * bodysize * Math.cos(Math.toRadians(-1 * degree + 40)));

                    abdomentdif.x = 10 - (float) (5 * bodysize * Math.sin(Math.toRadians(-1 * degree + 40 + 150)));
                    abdomentdif.y = 10 - (float) (5 * bodysize * Math.cos(Math.toRadians(-1 * degree + 40 + 150)));
                }

                else if (race==20){
                    bodydif.x = (float) (movepx * Math.sin(Math.toRadians((attackanadegree - 40) * -1)));
                    headdif.x = 25 + (float) (30 * bodysize * Math.sin(Math.toRadians(-1 * degree + 40)));

                    bodydif.y = (float) (movepx * Math.cos(Math.toRadians((attackanadegree - 40) * -1)));
                    headdif.y = 25 + (float) (30 * bodysize * Math.cos(Math.toRadians(-1 * degree + 40)));

                }
                else if (race==21) {

                    bodydif.x = (float) (movepx * Math.sin(Math.toRadians((attackanadegree - 40) * -1)));
                    headdif.x = 25 + (float) (bodysize * Math.sin(Math.toRadians(-1 * degree + 40)));

                    bodydif.y = (float) (movepx * Math.cos(Math.toRadians((attackanadegree - 40) * -1)));
                    headdif.y = 25 + (float) (bodysize * Math.cos(Math.toRadians(-1 * degree + 40)));
                }


            }
            else {



                // Without an enemy, the heading and step vectors are computed once per target,
                // when analogdegree is 0, and reused until arrival; a target at exactly the same y
                // gives slope 0, so its heading is recomputed each frame.
                if (analogdegree==0) {
                    analogdegree = (move_pos.y - y) / (move_pos.x - x);
                    degree = (float) Math.toDegrees(Math.atan(analogdegree)) - 50;

                    if (x > move_pos.x) {
                        degree = degree + 180;
                    }

                    if (race == 1) {

                        // Same step formula as the combat case but driven by degree, so the unit
                        // faces the way it walks; heading straight up (degree 40) gives angle 0
                        // and a race 1 step of (0, 6).
                        bodydif.x = (float) (movepx * Math.sin(Math.toRadians((degree - 40) * -1)));
                        headdif.x = 25 + (float) (10 * bodysize * Math.sin(Math.toRadians(-1 * degree + 40)));
                        abdomentdif.x = 10 - (float) (4 * Math.sin(Math.toRadians(-1 * degree + 40 + 150)));
                        bodydif.y = (float) (movepx * Math.cos(Math.toRadians((degree - 40) * -1)));
                        headdif.y = 25 + (float) (10 * bodysize * Math.cos(Math.toRadians(-1 * degree + 40)));
                        abdomentdif.y = 10 - (float) (4 * Math.cos(Math.toRadians(-1 * degree + 40 + 150)));

                    }

                    else if (race==2){
                        bodydif.x = (float) (movepx * Math.sin(Math.toRadians((degree - 40) * -1)));
                        headdif.x = 25 + (float) (8 * bodysize * Math.sin(Math.toRadians(-1 * degree + 40)));

                        bodydif.y = (float) (movepx * Math.cos(Math.toRadians((degree - 40) * -1)));
                        headdif.y = 25 + (float) (8 * bodysize * Math.cos(Math.toRadians(-1 * degree + 40)));
                    }

                    else if (race==3){
                        bodydif.x = (float) (movepx * Math.sin(Math.toRadians((degree - 40) * -1)));
                        headdif.x = 25 + (float) (10 * bodysize * Math.sin(Math.toRadians(-1 * degree + 40)));

                        bodydif.y = (float) (movepx * Math.cos(Math.toRadians((degree - 40) * -1)));
                        headdif.y = 25 + (float) (10 * bodysize * Math.cos(Math.toRadians(-1 * degree + 40)));
                    }

                    else if (race==4){

                        bodydif.x = (float) (movepx * Math.sin(Math.toRadians((degree - 40) * -1)));
                        headdif.x = 25 + (float) (30 * bodysize * Math.sin(Math.toRadians(-1 * degree + 40)));

                        bodydif.y = (float) (movepx * Math.cos(Math.toRadians((degree - 40) * -1)));
                        headdif.y = 25 + (float) (30 * bodysize * Math.cos(Math.toRadians(-1 * degree + 40)));
                    }


                    else if (race==5) {



                        bodydif.x = (float) (movepx * Math.sin(Math.toRadians((degree - 40) * -1)));
                        headdif.x = 25 + (float) (10 * bodysize * Math.sin(Math.toRadians(-1 * degree + 40)));
                        abdomentdif.x = 10 - (float) (4 * Math.sin(Math.toRadians(-1 * degree + 40 + 150)));
                        bodydif.y = (float) (movepx * Math.cos(Math.toRadians((degree - 40) * -1)));
                        headdif.y = 25 + (float) (10 * bodysize * Math.cos(Math.toRadians(-1 * degree + 40)));
                        abdomentdif.y = 10 - (float) (4 * Math.cos(Math.toRadians(-1 * degree + 40 + 150)));
                    }


                    else if (race==6) {
                        bodydif.x = (float) (movepx * Math.sin(Math.toRadians((degree - 40) * -1)));
                        headdif.x = 25 + (float) (10 * bodysize * Math.sin(Math.toRadians(-1 * degree + 40)));

                        bodydif.y = (float) (movepx * Math.cos(Math.toRadians((degree - 40) * -1)));
                        headdif.y = 25 + (float) (10 * bodysize * Math.cos(Math.toRadians(-1 * degree + 40)));

                        abdomentdif.x = 10 - (float) (5 * bodysize * Math.sin(Math.toRadians(-1 * degree + 40 + 150)));
                        abdomentdif.y = 10 - (float) (5 * bodysize * Math.cos(Math.toRadians(-1 * degree + 40 + 150)));
                    }

                    else if (race==20){
                        bodydif.x = (float) (movepx * Math.sin(Math.toRadians((degree - 40) * -1)));
                        headdif.x = 25 + (float) (30 * bodysize * Math.sin(Math.toRadians(-1 * degree + 40)));

                        bodydif.y = (float) (movepx * Math.cos(Math.toRadians((degree - 40) * -1)));
                        headdif.y = 25 + (float) (30 * bodysize * Math.cos(Math.toRadians(-1 * degree + 40)));

                    }
                    else if (race==21) {
                        bodydif.x = (float) (movepx * Math.sin(Math.toRadians((degree - 40) * -1)));
                        headdif.x = 25 + (float) (bodysize * Math.sin(Math.toRadians(-1 * degree + 40)));

                        bodydif.y = (float) (movepx * Math.cos(Math.toRadians((degree - 40) * -1)));
                        headdif.y = 25 + (float) (bodysize * Math.cos(Math.toRadians(-1 * degree + 40)));
                    }


                }

            }


            // The distance is truncated to int and compared with finaldistance, so a unit can stop
            // up to 8 px short of its target.
            int distance = (int) Math.sqrt(((x) - move_pos.x) * ((x) - move_pos.x) + ((y) - move_pos.y) * ((y) - move_pos.y));

            if (distance > finaldistance) {
                // The body moves by bodydif, and then head and abdomen are placed at fixed offsets
                // from the new body position rather than stepped themselves.
                x = x + bodydif.x;
                anthead_pos.x = x + headdif.x;
                y = y + bodydif.y;
                anthead_pos.y = y + headdif.y;


                // Only these races carry an abdomen position that follows the body here.
                if (race==1 || race==5 || race==6 || race==21){
                    antabdomen_pos.x = x + abdomentdif.x;
                    antabdomen_pos.y = y + abdomentdif.y;
                }


                // Sprite frames are advanced only for units flagged toberendered.
                if ( toberendered ) {
                    get_body_frame();
                }

                // distance/20 is integer division, so this wobble term in [-1, 1] changes only
                // when the distance crosses a multiple of 20; it is added to degree on every
                // moving frame, including the frame whose heading was just computed.
                degree = (float) (degree + Math.sin(Math.toDegrees(distance/20)));


            } else {
                // On arrival both the pending target and companymovement are cleared, so the next
                // wander pick falls back to company.point or companyPosition.
                move_pos = null;
                companymovement=null;
                analogdegree = 0;
            }
        }


        // The strike range is 100 or 70 times the larger bodysize, 10 per unit of size more than
        // the 90 and 60 approach ring. A unit that reaches the ring within the 8 px tolerance is
        // therefore in strike range whenever the larger size is at least 0.8; for size 1.5 the
        // ring is 135 and the strike range 150.
        float attackdistance=0;

        if (enemyant!=null) {

            if (enemyant.company != null) {
                attackdistance = 100 * (bodysize > enemyant.bodysize ? bodysize : enemyant.bodysize);
            } else {
                attackdistance = 70 * (bodysize > enemyant.bodysize ? bodysize : enemyant.bodysize);
            }
        }

        // Inside range, attack_movement advances the strike cycle; outside it, the cycle and the
        // render offsets are reset, so a new fight starts with a lunge at timer 0.
        if (enemyant!=null && enemydistance<=attackdistance) {
            attack_movement();

            if (toberendered) {
                get_body_frame();
            }

        }


        else {
            // project_posx and project_posy are shifts that simple_render adds when drawing;
            // zeroing them puts the drawn sprite back onto x, y.
            attack_timer=0;
            inter_degree=0;
            project_posx =0;
            project_posy =0;
        }


        if (this.toberendered) {

                // During timer 5 to 10, right after the hit, the head sways fast with amplitude
                // 10; otherwise it sways slowly with the per-period amplitude of 5 to 15.
                if (attack_timer>=5 && attack_timer<=10){
                    degree_head=(float)(degree+ Math.sin(Math.toDegrees(reaction_counter/1.5))*10);
                }
                else {
                    degree_head=(float)(degree+ Math.sin(Math.toDegrees(reaction_counter/22f))*random_antheadangleefactor);
                }

                // Races 4 and 20 refresh headdif with the 30*bodysize radius for the current
                // degree; the new offset is used the next time the body steps and places the head.
                if (race == 4 || race==20) {
                    this.headdif.x = 25 + (float) (30 * bodysize * Math.sin(Math.toRadians(-1 * degree + 40)));
                    this.headdif.y = 25 + (float) (30 * bodysize * Math.cos(Math.toRadians(-1 * degree + 40)));
                }

                // The abdomen sway runs on stateTime instead of reaction_counter, with half the
                // head amplitude, so it reaches at most 7.5 degrees.
                degree_abdoment = (float)(degree + Math.sin(Math.toDegrees(stateTime / 15)) * (random_antheadangleefactor / 2f));


        }
    }


    /**
     * One frame of a 32-frame strike cycle driven by attack_timer: frames 0 to 4 lunge, 11 to 15
     * pull back, the rest jitter, and damage lands on frame 5. logistics calls it only while
     * enemyant is set and in range, and it may set enemyant to null itself.
     */
    void attack_movement(){

        // inter_degree is seeded from the facing once per fight; logistics zeroes it when the
        // enemy leaves range, so the next fight seeds it again.
        if (inter_degree==0){
            inter_degree=degree;
        }

        // Lunge forward, pull back, otherwise shake around the target
        float check=0;

        if (attack_timer>=0 && attack_timer<5){
            check=1;
        }
        else if (attack_timer>10 && attack_timer<=15){
            check=-1;
        }
        else {
            // Outside the lunge phases the jitter direction turns 3 to 16 degrees each frame, so
            // the drawn offset wanders along a curling path.
            check=0;
            inter_degree=inter_degree+(float)(3+ Math.random()*13);
        }


        // The hit lands only on frame 5, once per cycle; with damage 1.2 against life 20, sixteen
        // hits leave 0.8, which is not greater than 1.2, so the seventeenth hit kills.
        if (attack_timer==5){

            if (this.torender){
                ((MainGame)company.colony.maingame).playsound(0,toberendered);
            }

            enemyant.beenhit=true;

            // Damage is subtracted only while life stays above it, so life never reaches zero
            // here; the blow that would bring it there becomes the killing blow instead.
            if (enemyant.life>damage){
                enemyant.life=enemyant.life-damage;
            }
            else {

                // The death bookkeeping runs only while the target is still alive 1, so a target
                // finished by another attacker is not counted twice; in that case this unit just
                // drops it.
                if (enemyant.alive==1){
                    // A target without a company clears this company's enemy_ant and, if it has a
                    // colony, lowers that colony's worker count; the cast needs such a target to
                    // be a Workerant, otherwise a ClassCastException is thrown.
                    if (enemyant.company==null) {

                        company.enemy_ant=null;

                        if (enemyant.colony!=null) {
                            enemyant.colony.numberofworkers=enemyant.colony.numberofworkers-1;
                            if (((Workerant)enemyant).goal!=null){
                                ((Workerant)enemyant).goal.antstarted=  ((Workerant)enemyant).goal.antstarted-1;
                            }
                        }

                    }
                    else {
                        // A target with a company lowers that company's alive count; the last
                        // death marks the company dead, takes it off its colony's warrior count
                        // and clears this company's enemy_company.
                        enemyant.company.numberOfaliveants=enemyant.company.numberOfaliveants-1;

                        if (enemyant.company.numberOfaliveants==0) {
                            company.enemy_company=null;
                            enemyant.company.alive=0;
                            enemyant.company.colony.numofwarriors=enemyant.company.colony.numofwarriors-1;
                        }
                    }

                    // alive is set to 0 after the counters are updated, so the guard above skips
                    // any later killing blow on the same target.
                    enemyant.alive=0;

                        // loyalty 1 credits param.player_points and plays sound 4; any other
                        // loyalty credits param.enemy_points with no sound. In both cases targets
                        // of race 7 or 8 lower neubugs.alivebugs or neubugs.aliveaggbugs for each
                        // attacking race handled.
                        if (loyalty==1){

                            // Point table for loyalty 1: races 1 and 3 earn 4 for a race 7 or 8
                            // target and 1 otherwise; races 4, 20 and 21 earn 8, then 1 for a race
                            // 3 or 6 target, else 2; race 6 earns 6, else 2.
                            if (race==1) {
                                if (enemyant.race == 7) {
                                    ((MainGame) company.colony.maingame).neubugs.alivebugs--;

                                    ((MainGame)company.colony.maingame).param.player_points+=4;

                                }
                                else if (enemyant.race == 8){
                                    ((MainGame) company.colony.maingame).neubugs.aliveaggbugs--;

                                    ((MainGame)company.colony.maingame).param.player_points+=4;
                                }
                                else {

                                    ((MainGame) company.colony.maingame).param.player_points += 1;

                                }
                                // add_ants is called once per kill by each scoring race, whatever
                                // the target's race, so kills by races 2 and 5 add nothing to the
                                // colony.
                                company.colony.add_ants();
                            }

                            else if (race==2 || race==5){
                                // termites and leafcutters score nothing, but the bugs they kill
                                // are counted off
                                if (enemyant.race == 7) {
                                    ((MainGame) company.colony.maingame).neubugs.alivebugs--;
                                }
                                else if (enemyant.race == 8){
                                    ((MainGame) company.colony.maingame).neubugs.aliveaggbugs--;
                                }
                            }

                            else if (race==3){
                                if (enemyant.race == 7) {
                                    ((MainGame) company.colony.maingame).neubugs.alivebugs--;

                                    ((MainGame)company.colony.maingame).param.player_points+=4;

                                }
                                else if (enemyant.race == 8){
                                    ((MainGame) company.colony.maingame).neubugs.aliveaggbugs--;

                                    ((MainGame)company.colony.maingame).param.player_points+=4;
                                }
                                else {

                                    ((MainGame) company.colony.maingame).param.player_points += 1;

                                }
                                company.colony.add_ants();
                            }

                            else if (race==4) {
                                if (enemyant.race == 7) {
                                    ((MainGame) company.colony.maingame).neubugs.alivebugs--;

                                    ((MainGame)company.colony.maingame).param.player_points+=8;

                                }
                                else if (enemyant.race == 8){
                                    ((MainGame) company.colony.maingame).neubugs.aliveaggbugs--;

                                    ((MainGame)company.colony.maingame).param.player_points+=8;
                                }
                                else if (enemyant.race == 3 || enemyant.race == 6) {

                                    ((MainGame) company.colony.maingame).param.player_points += 1;

                                }
                                else {

                                    ((MainGame) company.colony.maingame).param.player_points += 2;

                                }
                                company.colony.add_ants();
                            }


                            else if (race==6){
                                if (enemyant.race == 7) {
                                    ((MainGame) company.colony.maingame).neubugs.alivebugs--;

                                    ((MainGame)company.colony.maingame).param.player_points+=6;

                                }
                                else if (enemyant.race == 8){
                                    ((MainGame) company.colony.maingame).neubugs.aliveaggbugs--;

                                    ((MainGame)company.colony.maingame).param.player_points+=6;
                                }
                                else {

                                    ((MainGame) company.colony.maingame).param.player_points += 2;

                                }
                                company.colony.add_ants();
                            }

                            else if (race==20){
                                if (enemyant.race == 7) {
                                    ((MainGame) company.colony.maingame).neubugs.alivebugs--;

                                    ((MainGame)company.colony.maingame).param.player_points+=8;

                                }
                                else if (enemyant.race == 8){
                                    ((MainGame) company.colony.maingame).neubugs.aliveaggbugs--;

                                    ((MainGame)company.colony.maingame).param.player_points+=8;
                                }
                                else if (enemyant.race == 3 || enemyant.race == 6) {

                                    ((MainGame) company.colony.maingame).param.player_points += 1;

                                }
                                else {

                                    ((MainGame) company.colony.maingame).param.player_points += 2;

                                }
                                company.colony.add_ants();
                            }

                            else if (race==21){
                                if (enemyant.race == 7) {
                                    ((MainGame) company.colony.maingame).neubugs.alivebugs--;

                                    ((MainGame)company.colony.maingame).param.player_points+=8;

                                }
                                else if (enemyant.race == 8){
                                    ((MainGame) company.colony.maingame).neubugs.aliveaggbugs--;

                                    ((MainGame)company.colony.maingame).param.player_points+=8;
                                }
                                else if (enemyant.race == 3 || enemyant.race == 6) {

                                    ((MainGame) company.colony.maingame).param.player_points += 1;

                                }
                                else {

                                    ((MainGame) company.colony.maingame).param.player_points += 2;

                                }
                                company.colony.add_ants();
                            }

                            ((MainGame)company.colony.maingame).playsound(4,true);
                        }

                        else {
                            // The enemy-side table mirrors the player one, except that race 6
                            // earns 1 instead of 2 for targets outside races 7 and 8, and races 20
                            // and 21 share one branch.
                            if (race == 1) {

                                if (enemyant.race == 7) {
                                    ((MainGame) company.colony.maingame).neubugs.alivebugs--;

                                    ((MainGame) company.colony.maingame).param.enemy_points += 4;

                                }
                                else if (enemyant.race == 8){
                                    ((MainGame) company.colony.maingame).neubugs.aliveaggbugs--;

                                    ((MainGame) company.colony.maingame).param.enemy_points += 4;
                                }
                                else {
                                    ((MainGame) company.colony.maingame).param.enemy_points += 1;
                                }

                                company.colony.add_ants();

                            }

                            else if (race == 2 || race==5) {
                                // termites and leafcutters score nothing, but the bugs they kill
                                // are counted off
                                if (enemyant.race == 7) {
                                    ((MainGame) company.colony.maingame).neubugs.alivebugs--;
                                }
                                else if (enemyant.race == 8){
                                    ((MainGame) company.colony.maingame).neubugs.aliveaggbugs--;
                                }
                            }

                            else if (race == 3) {
                                if (enemyant.race == 7) {
                                    ((MainGame) company.colony.maingame).neubugs.alivebugs--;

                                    ((MainGame) company.colony.maingame).param.enemy_points += 4;

                                }
                                else if (enemyant.race == 8){
                                    ((MainGame) company.colony.maingame).neubugs.aliveaggbugs--;

                                    ((MainGame) company.colony.maingame).param.enemy_points += 4;
                                }
                                else {

                                    ((MainGame) company.colony.maingame).param.enemy_points += 1;

                                }
                                company.colony.add_ants();
                            }

                            else if (race == 4) {
                                if (enemyant.race == 7) {
                                    ((MainGame) company.colony.maingame).neubugs.alivebugs--;

                                    ((MainGame) company.colony.maingame).param.enemy_points += 8;

                                }
                                else if (enemyant.race == 8){
                                    ((MainGame) company.colony.maingame).neubugs.aliveaggbugs--;

                                    ((MainGame) company.colony.maingame).param.enemy_points += 8;
                                }
                                else if (enemyant.race == 3 || enemyant.race == 6) {

                                    ((MainGame) company.colony.maingame).param.enemy_points += 1;


                                }
                                else {

                                    ((MainGame) company.colony.maingame).param.enemy_points += 2;

                                }

                                company.colony.add_ants();
                            }

                            else if (race == 6) {
                                if (enemyant.race == 7) {
                                    ((MainGame) company.colony.maingame).neubugs.alivebugs--;

                                    ((MainGame) company.colony.maingame).param.enemy_points += 6;

                                }
                                else if (enemyant.race == 8){
                                    ((MainGame) company.colony.maingame).neubugs.aliveaggbugs--;

                                    ((MainGame) company.colony.maingame).param.enemy_points += 6;
                                }
                                else {

                                    ((MainGame) company.colony.maingame).param.enemy_points += 1;

                                }

                                company.colony.add_ants();
                            }

                            else if (race == 20 || race == 21) {
                                if (enemyant.race == 7) {
                                    ((MainGame) company.colony.maingame).neubugs.alivebugs--;

                                    ((MainGame) company.colony.maingame).param.enemy_points += 8;

                                }
                                else if (enemyant.race == 8){
                                    ((MainGame) company.colony.maingame).neubugs.aliveaggbugs--;

                                    ((MainGame) company.colony.maingame).param.enemy_points += 8;
                                }
                                else if (enemyant.race == 3 || enemyant.race == 6) {

                                    ((MainGame) company.colony.maingame).param.enemy_points += 1;

                                }
                                else {

                                    ((MainGame) company.colony.maingame).param.enemy_points += 2;

                                }
                                company.colony.add_ants();
                            }


                        }

                    // Clearing attackdegree gives the next target a fresh random ring angle.
                    attackdegree=0;
                    enemyant=null;

                }
                else {
                    enemyant=null;
                    attackdegree=0;
                }
            }

        }

        // Lunge and jitter apply only when both this unit and its company are flagged for
        // rendering, so a unit that is not drawn keeps its position through a fight.
        if (toberendered && company.torender ) {

            if (check != 0) {

                // Each lunge frame moves body, head and abdomen 4 px along the angle 45 - degree;
                // the five forward frames (0 to 4) and five backward frames (11 to 15) cancel out,
                // a 20 px push and return.
                x = (float) (x + (check * Math.sin(Math.toRadians((degree - 45) * -1))) * 4);
                anthead_pos.x=(float)(anthead_pos.x + (check * Math.sin(Math.toRadians((degree - 45) * -1))) * 4);

                antabdomen_pos.x=(float)(antabdomen_pos.x + (check * Math.sin(Math.toRadians((degree - 45) * -1))) * 4);

                y = (float) (y + (check * Math.cos(Math.toRadians((degree - 45) * -1))) * 4);
                anthead_pos.y=(float)(anthead_pos.y + (check * Math.cos(Math.toRadians((degree - 45) * -1))) * 4);

                antabdomen_pos.y=(float)(antabdomen_pos.y + (check * Math.cos(Math.toRadians((degree - 45) * -1))) * 4);

            }
            else {
                // The jitter adds 0.45 to 3.45 px per frame along inter_degree and builds up in
                // project_posx/project_posy until logistics zeroes it when the enemy leaves range.
                project_posx=(float)(project_posx+ (0.3+Math.random()*2)*Math.sin(Math.toRadians(inter_degree*-1))*1.5f);
                project_posy=(float)(project_posy+ (0.3+Math.random()*2)*Math.cos(Math.toRadians(inter_degree*-1))*1.5f);
            }
        }

        // attack_timer counts 0 to 31 and then wraps to 0, giving a 32-frame cycle; logistics also
        // resets it to 0 whenever the target is out of range.
        if (attack_timer<=30) {
            attack_timer = attack_timer + 1;
        }
        else {
            attack_timer=0;
        }


    }

    /**
     * Picks the body sprite for the current reaction_counter time. A camera zoom below 1, the
     * closer OrthographicCamera view, sets the full-size antbody; otherwise it sets the small
     * antbodyz. Races 4 and 20 switch animations by facing, using the plain set for degree below 0
     * or above 180 and the r set from 0 to 180.
     */
    void get_body_frame(){

        if (((MainGame)company.colony.maingame).camera.zoom< 1 ) {

            // Every race other than 4 and 20, including race 21, takes antbody from its own
            // antAnimation chosen in the constructor.
            if (race!=4 && race!=20){
                this.antbody = antAnimation.getKeyFrame(reaction_counter, true);
            }
            else if (race==4){
                // With degree 130 (enemy to the left) the r animation is used; with -50 (to the
                // right) the plain one is.
                if ((degree<0)||(degree>180)) {

                    this.antbody = assets.bullantAnimation.getKeyFrame(reaction_counter, true);
                }
                else {
                    this.antbody = assets.bullantrAnimation.getKeyFrame(reaction_counter, true);
                }
            }

            else if (race==20){
                if ((degree<0)||(degree>180)) {

                    this.antbody = assets.mutantantAnimation.getKeyFrame(reaction_counter, true);
                }
                else {
                    this.antbody = assets.mutantantrAnimation.getKeyFrame(reaction_counter, true);
                }
            }
        }
        else {
            // Zoomed out, each race reads its small animation straight from assets; race numbers
            // without a branch keep their previous antbodyz.
            if (race==1){
                this.antbodyz = assets.sant.getKeyFrame(reaction_counter, true);
            }
            else if (race==2){
                this.antbodyz = assets.stermiteAnimation.getKeyFrame(reaction_counter, true);
            }
            else if (race==3 || race==6){
                this.antbodyz = assets.sdant.getKeyFrame(reaction_counter, true);
            }
            else if (race==4){
                if ((degree<0)||(degree>180)) {

                    this.antbodyz = assets.sbullantAnimation.getKeyFrame(reaction_counter, true);
                }
                else {
                    this.antbodyz = assets.sbullantrAnimation.getKeyFrame(reaction_counter, true);
                }
            }
            else if (race==5){
                this.antbodyz = assets.sleafcutterAnimation.getKeyFrame(reaction_counter, true);
            }

            else if (race==20){
                if ((degree<0)||(degree>180)) {

                    this.antbodyz = assets.smutantantAnimation.getKeyFrame(reaction_counter, true);
                }
                else {
                    this.antbodyz = assets.smutantantrAnimation.getKeyFrame(reaction_counter, true);
                }
            }

            else if (race==21){
                this.antbodyz = assets.armyAntWarrior.getKeyFrame(reaction_counter, true);
            }

        }
    }


    /**
     * Draws the unit at x, y plus the jitter offsets. For each race, alive 1 with zoom below 1
     * draws body, head and jaws, and for races 1, 5 and 6 an abdomen. alive 0 draws a dead sprite,
     * and anything else, including alive 1 when zoomed out, draws antbodyz. Each race except 21
     * tints with its own colour, using timepastren as alpha for living sprites and 0.6 for dead
     * ones.
     */
    public void simple_render(SpriteBatch batch, float stateTime, float zoom) {
        if (this.toberendered) {
            if (race==1) {

                if (alive == 1 && zoom < 1) {
                    // A new TextureRegion wraps the head frame for the current reaction_counter on
                    // every draw call.
                    anthead=new TextureRegion(antHeadAnimation.getKeyFrame(reaction_counter, true));


                    batch.setColor(0.8f,0.5f,0.3f,timepastren);
                    // The body is a 50x50 region rotated about its centre (origin 25, 25) and
                    // scaled by bodysize; subtracting 25 centres it on x, y, and the float degree
                    // is truncated to an int rotation.
                    batch.draw(antbody, (x- 25+project_posx), (y-25+project_posy), 25, 25, 50, 50, this.bodysize, this.bodysize, (int) degree);


                    // The head rotates about its own lower-left corner (origin 0, 0), drawn 25 px
                    // below and left of anthead_pos, so the offsets from logistics and degree_head
                    // together set where it points.
                    batch.draw(anthead, (anthead_pos.x - 25 +project_posx), (anthead_pos.y- 25+project_posy), 0, 0, 25, 25, 1.1f * this.bodysize, 1.1f * this.bodysize, (int) degree_head);

                    // While a target is set, the jaws are open during timer 0 to 4 (the lunge) and
                    // from 20 on, and closed from 5 to 19, which covers the hit and the pull back.
                    if (enemyant!=null  && ((attack_timer>=0 && attack_timer<5) ||(attack_timer>=20)) ){
                        batch.draw(jaws_open, (anthead_pos.x - 25 +project_posx), (anthead_pos.y- 25+project_posy), 0, 0, 25, 25, 1.1f * this.bodysize, 1.1f * this.bodysize, (int) degree_head);

                    }
                    else{
                        batch.draw(jaws, (anthead_pos.x - 25 +project_posx), (anthead_pos.y- 25+project_posy), 0, 0, 25, 25, 1.1f * this.bodysize, 1.1f * this.bodysize, (int) degree_head);
                    }

                    // The abdomen is drawn 15x15 at scale 1 rather than bodysize, rotating by
                    // degree_abdoment about its centre.
                    batch.draw(antabdomen, (antabdomen_pos.x -25 +project_posx), antabdomen_pos.y - 25+project_posy, 15, 15, 15, 15, 1, 1, (int) degree_abdoment);

                } else if (alive == 0) {
                    // Dead units use alpha 0.6 and the deadant animation, drawn 40x40 instead of
                    // 50x50.
                    batch.setColor(0.8f,0.5f,0.3f,0.6f);

                    this.antbody = assets.deadant.getKeyFrame(reaction_counter, true);

                    batch.draw(antbody, (x - 25+project_posx), (y-25+project_posy), 25, 25, 40, 40, this.bodysize, this.bodysize, (int) degree);


                } else {
                    batch.setColor(0.8f,0.5f,0.3f,timepastren);
                    batch.draw(antbodyz, (x- 25+project_posx), (y-25+project_posy), 25, 25, 50, 50, this.bodysize, this.bodysize, (int) degree);


                }
                // The colour is reset to opaque white so later draws in the same batch are not
                // tinted.
                batch.setColor(1,1,1,1);
            }

            else if (race==2){

                if (alive==1 && zoom<1) {
                    anthead=new TextureRegion(antHeadAnimation.getKeyFrame(reaction_counter, true));


                    batch.setColor(0.9f,0.8f,0.7f,timepastren);

                    batch.draw(antbody, (x- 25+project_posx), (y-25+project_posy), 25, 25, 50, 50, this.bodysize, this.bodysize, (int) degree);


                // The race 2 head is scaled by 1.3*bodysize while its jaws use 1.1*bodysize.
                batch.draw(anthead, (anthead_pos.x - 25 +project_posx), (anthead_pos.y- 25+project_posy), 0, 0, 25, 25, 1.3f * this.bodysize, 1.3f * this.bodysize, (int) degree_head);

                if (enemyant!=null && ((attack_timer>=0 && attack_timer<5) ||(attack_timer>=20)) ){
                    batch.draw(jaws_open, (anthead_pos.x - 25 +project_posx), (anthead_pos.y- 25+project_posy), 0, 0, 25, 25, 1.1f * this.bodysize, 1.1f * this.bodysize, (int) degree_head);

                }
                else{
                    batch.draw(jaws, (anthead_pos.x - 25 +project_posx), (anthead_pos.y- 25+project_posy), 0, 0, 25, 25, 1.1f * this.bodysize, 1.1f * this.bodysize, (int) degree_head);
                }

                }
                else if (alive==0){
                    batch.setColor(0.9f,0.8f,0.7f,0.6f);
                    this.antbody = assets.deadtermite.getKeyFrame(reaction_counter, true);
                    // The dead race 2 sprite is drawn 60x60, and the zoomed-out sprite below
                    // 70x70, both rotating about (25, 25).
                    batch.draw( antbody, (x- 25+project_posx), (y-25+project_posy), 25, 25, 60, 60, this.bodysize,this.bodysize,(int)degree);

                }
                else {
                    batch.setColor(0.9f,0.8f,0.7f,timepastren);
                    batch.draw( antbodyz, (x- 25+project_posx), (y-25+project_posy), 25, 25, 70, 70, this.bodysize,this.bodysize,(int)degree);

                }
                batch.setColor(1,1,1,1);
            }

            else if (race==3){

                if (alive==1 && zoom<1) {
                    anthead=new TextureRegion(antHeadAnimation.getKeyFrame(reaction_counter, true));
                    batch.setColor(0.9f,0.8f,0.7f,timepastren);

                    batch.draw(antbody, (x- 25+project_posx), (y-25+project_posy), 25, 25, 50, 50, this.bodysize, this.bodysize, (int) degree);

                // Race 3 draws head and jaws at plain bodysize scale, without the 1.1 factor.
                batch.draw(anthead, (anthead_pos.x - 25 +project_posx), (anthead_pos.y- 25+project_posy), 0, 0, 25, 25, this.bodysize, this.bodysize, (int) degree_head);

                    if (enemyant!=null && ((attack_timer>=0 && attack_timer<5) ||(attack_timer>=20)) ){
                        batch.draw(jaws_open, (anthead_pos.x - 25 +project_posx), (anthead_pos.y- 25+project_posy), 0, 0, 25, 25, this.bodysize, this.bodysize, (int) degree_head);

                    }
                    else{
                        batch.draw(jaws, (anthead_pos.x - 25 +project_posx), (anthead_pos.y- 25+project_posy), 0, 0, 25, 25, this.bodysize, this.bodysize, (int) degree_head);

                    }

                }
                else if (alive==0){
                    batch.setColor(0.9f,0.8f,0.7f,0.6f);
                    this.antbody = assets.deaddant.getKeyFrame(reaction_counter, true);
                    batch.draw( antbody, (x- 25+project_posx), (y-25+project_posy), 25, 25, 45, 45, this.bodysize,this.bodysize,(int)degree);

                }
                else {
                    batch.setColor(0.9f,0.8f,0.7f,timepastren);
                    batch.draw( antbodyz, (x- 25+project_posx), (y-25+project_posy), 25, 25, 60, 60, this.bodysize,this.bodysize,(int)degree);

                }
                batch.setColor(1,1,1,1);
                }

            else if (race==4){

                if (alive == 1 && zoom < 1) {
                    anthead=new TextureRegion(antHeadAnimation.getKeyFrame(reaction_counter, true));

                    batch.setColor(0.9f,0.8f,0.7f,timepastren);

                    // The race 4 body is 70 wide but keeps origin (25, 25), so it rotates about a
                    // point off its centre; head and jaws use 30x30 regions.
                    batch.draw(antbody, (x- 25+project_posx), (y-25+project_posy), 25, 25, 70, 70, this.bodysize, this.bodysize, (int) degree);

                    batch.draw(anthead, (anthead_pos.x - 25 +project_posx), (anthead_pos.y- 25+project_posy), 0, 0, 30, 30, this.bodysize, this.bodysize, (int) degree_head);

                    if (enemyant!=null && ((attack_timer>=0 && attack_timer<5) ||(attack_timer>=20)) ){
                        batch.draw(jaws_open, (anthead_pos.x - 25 +project_posx), (anthead_pos.y- 25+project_posy), 0, 0, 30, 30, this.bodysize, this.bodysize, (int) degree_head);

                    }
                    else{
                        batch.draw(jaws, (anthead_pos.x - 25 +project_posx), (anthead_pos.y- 25+project_posy), 0, 0, 30, 30, this.bodysize, this.bodysize, (int) degree_head);

                    }

                } else if (alive==0){
                    batch.setColor(0.9f,0.8f,0.7f,0.6f);
                    // The dead sprite for race 4 is one fixed region taken from assets, not an
                    // animation frame.
                    this.antbody =  assets.deadbullant;
                    batch.draw(antbody, (x- 25+project_posx), (y-25+project_posy), 25, 25, 60, 60, this.bodysize,this.bodysize,(int)degree);

                }
                else {
                    batch.setColor(0.9f,0.8f,0.7f,timepastren);
                    batch.draw( antbodyz, (x- 25+project_posx), (y-25+project_posy), 25, 25, 70, 70, this.bodysize,this.bodysize,(int)degree);

                }
                batch.setColor(1,1,1,1);
            }

            else if (race==5){

                if (alive == 1 && zoom < 1) {
                    anthead=new TextureRegion(antHeadAnimation.getKeyFrame(reaction_counter, true));

                    batch.setColor(0.8f,0.5f,0.3f,timepastren);

                    batch.draw(antbody, (x- 25+project_posx), (y-25+project_posy), 25, 25, 50, 50, this.bodysize, this.bodysize, (int) degree);
                    batch.draw(anthead, (anthead_pos.x - 25 +project_posx), (anthead_pos.y- 25+project_posy), 0, 0, 25, 25, 1.1f * this.bodysize, 1.1f * this.bodysize, (int) degree_head);

                    if (enemyant!=null && ((attack_timer>=0 && attack_timer<5) ||(attack_timer>=20)) ){
                        batch.draw(jaws_open, (anthead_pos.x - 25 +project_posx), (anthead_pos.y- 25+project_posy), 0, 0, 25, 25, 1.1f * this.bodysize, 1.1f * this.bodysize, (int) degree_head);

                    }
                    else{
                        batch.draw(jaws, (anthead_pos.x - 25 +project_posx), (anthead_pos.y- 25+project_posy), 0, 0, 25, 25, 1.1f * this.bodysize, 1.1f * this.bodysize, (int) degree_head);


                    }

                    batch.draw(antabdomen, (antabdomen_pos.x -25 +project_posx), antabdomen_pos.y - 25+project_posy, 15, 15, 15, 15, 1, 1, (int) degree_abdoment);

                } else if (alive==0){
                    batch.setColor(0.8f,0.5f,0.3f,0.6f);

                    // The race 5 dead sprite is likewise a single region, drawn 40x40.
                    this.antbody = assets.deadleafcutter;


                    batch.draw( antbody, (x- 25+project_posx), (y-25+project_posy), 25, 25, 40, 40, this.bodysize,this.bodysize,(int)degree);

                }
                else{
                    batch.setColor(0.8f,0.5f,0.3f,timepastren);
                    batch.draw( antbodyz, (x- 25+project_posx), (y-25+project_posy), 25, 25, 50, 50, this.bodysize,this.bodysize,(int)degree);

                }
                batch.setColor(1,1,1,1);
            }

            else if (race==6){

                if (alive == 1 && zoom < 1) {
                    anthead=new TextureRegion(antHeadAnimation.getKeyFrame(reaction_counter, true));

                    // The body is drawn before setColor, so it takes whatever colour the batch
                    // holds at that moment rather than race 6's dark tint.
                    batch.draw(antbody, (x- 25+project_posx), (y-25+project_posy), 25, 25, 50, 50, this.bodysize, this.bodysize, (int) degree);
                    batch.setColor(0.3f,0.1f,0.1f,timepastren);

                    batch.draw(anthead, (anthead_pos.x - 25 +project_posx), (anthead_pos.y- 25+project_posy), 0, 0, 25, 25, this.bodysize, this.bodysize, (int) degree_head);

                    if (enemyant!=null && ((attack_timer>=0 && attack_timer<5) ||(attack_timer>=20)) ){
                        batch.draw(jaws_open, (anthead_pos.x - 25 +project_posx), (anthead_pos.y- 25+project_posy), 0, 0, 25, 25, this.bodysize, this.bodysize, (int) degree_head);

                    }
                    else{
                        batch.draw(jaws, (anthead_pos.x - 25 +project_posx), (anthead_pos.y- 25+project_posy), 0, 0, 25, 25, this.bodysize, this.bodysize, (int) degree_head);

                    }

                    // The race 6 abdomen scales with 0.8*bodysize, unlike the fixed scale 1 used
                    // by races 1 and 5.
                    batch.draw(antabdomen, (antabdomen_pos.x -25 +project_posx), antabdomen_pos.y - 25+project_posy, 15, 15, 15, 15, this.bodysize*0.8f, this.bodysize*0.8f, (int) degree_abdoment);

                } else if (alive==0){
                    batch.setColor(0.3f,0.1f,0.1f,0.6f);

                    this.antbody = assets.deaddant.getKeyFrame(reaction_counter, true);

                    batch.draw( antbody, (x- 25+project_posx), (y-25+project_posy), 25, 25, 45, 45, this.bodysize,this.bodysize,(int)degree);

                }
                else {
                    batch.setColor(0.3f,0.1f,0.1f,timepastren);
                    batch.draw( antbodyz, (x- 25+project_posx), (y-25+project_posy), 25, 25, 60, 60, this.bodysize,this.bodysize,(int)degree);

                }

                batch.setColor(1,1,1,1);

            }

            else if (race==20){

                if (alive == 1 && zoom < 1) {
                    anthead=new TextureRegion(antHeadAnimation.getKeyFrame(reaction_counter, true));


                    batch.setColor(0.9f,0.8f,0.7f,timepastren);
                    batch.draw(antbody, (x- 25+project_posx), (y-25+project_posy), 25, 25, 70, 70, this.bodysize, this.bodysize, (int) degree);


                    batch.draw(anthead, (anthead_pos.x - 25 +project_posx), (anthead_pos.y- 25+project_posy), 0, 0, 30, 30, this.bodysize, this.bodysize, (int) degree_head);

                    if (enemyant!=null && ((attack_timer>=0 && attack_timer<5) ||(attack_timer>=20)) ){
                        batch.draw(jaws_open, (anthead_pos.x - 25 +project_posx), (anthead_pos.y- 25+project_posy), 0, 0, 30, 30, this.bodysize, this.bodysize, (int) degree_head);

                    }
                    else{
                        batch.draw(jaws, (anthead_pos.x - 25 +project_posx), (anthead_pos.y- 25+project_posy), 0, 0, 30, 30, this.bodysize, this.bodysize, (int) degree_head);

                    }

                } else if (alive==0){
                    batch.setColor(0.9f,0.8f,0.7f,0.6f);
                    // Race 20 draws its dead sprite the same way as race 4, from a single region
                    // at 60x60.
                    this.antbody =  assets.deadmutantant;
                    batch.draw(antbody, (x- 25+project_posx), (y-25+project_posy), 25, 25, 60, 60, this.bodysize,this.bodysize,(int)degree);

                }
                else {
                    batch.setColor(0.9f,0.8f,0.7f,timepastren);
                    batch.draw( antbodyz, (x- 25+project_posx), (y-25+project_posy), 25, 25, 70, 70, this.bodysize,this.bodysize,(int)degree);

                }
                batch.setColor(1,1,1,1);
            }

            else if (race==21){
                if (alive==1 && zoom<1) {
                    anthead=new TextureRegion(antHeadAnimation.getKeyFrame(reaction_counter, true));
                    // Race 21 never calls setColor, so all its parts use the batch's current
                    // colour; its jaws are drawn before the head, so the head is layered on top.
                    batch.draw(antbody, (x- 25+project_posx), (y-25+project_posy), 25, 25, 50, 50, this.bodysize, this.bodysize, (int) degree);

                    if (enemyant!=null && ((attack_timer>=0 && attack_timer<5) ||(attack_timer>=20)) ){
                        batch.draw(jaws_open, (anthead_pos.x - 25 +project_posx), (anthead_pos.y- 25+project_posy), 0, 0, 30, 30, 1.1f* this.bodysize, 1.1f*this.bodysize, (int) degree_head);

                    }
                    else{
                        batch.draw(jaws, (anthead_pos.x - 25 +project_posx), (anthead_pos.y- 25+project_posy), 0, 0, 30, 30, 1.1f*this.bodysize, 1.1f*this.bodysize, (int) degree_head);

                    }
                    batch.draw(anthead, (anthead_pos.x - 25 +project_posx), (anthead_pos.y- 25+project_posy), 0, 0, 30, 30,1.1f* this.bodysize, 1.1f*this.bodysize, (int) degree_head);

                }
                else if (alive==0){
                    // The race 21 dead sprite is a single region drawn 40x40, with no change to
                    // alpha.
                    this.antbody =  assets.deadArmyAnt;
                    batch.draw(antbody, (x- 25+project_posx), (y-25+project_posy), 25, 25, 40, 40, this.bodysize,this.bodysize,(int)degree);

                }
                else {
                    // Race 21's fallback draws antbodyz at 50x50 with the same rotation origin as
                    // the body.
                    batch.draw( antbodyz, (x- 25+project_posx), (y-25+project_posy), 25, 25, 50, 50, this.bodysize,this.bodysize,(int)degree);

                }
            }

        }
    }


}
