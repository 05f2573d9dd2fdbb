/*
 * Base state for bugs: position, stats, animation frames, heading angles, attack-cycle counters,
 * and the owning company and colony, plus a camera visibility test. The constructor randomizes
 * heading and reaction timing and sets loyalty from to_render. Subclasses such as Aggresivebug
 * read and write these fields on each update.
 */
package dortato;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

public class Bug
{
    public Animation antAnimation;
    public Animation antAnimation_n;
    public Animation antHeadAnimation;
    public Animation antHeadAnimation_n;
    TextureRegion antbodynormal;
    TextureRegion antbody_attack;
    TextureRegion antbody;
    TextureRegion antbodyz;
    TextureRegion anthead;
    TextureRegion antabdomen;
    TextureRegion antabdomen_n;
    TextureRegion jaws;
    TextureRegion jaws_open;
    TextureRegion neutraldeadbeetle;
    public float x=0, y=0,movepx,life,damage,fulllife;
    public Vector2 move_pos=null;
    public Vector2 bodydif=new Vector2();
    public Vector2 headdif=new Vector2();
    public Vector2 abdomentdif=new Vector2();
    public Vector2 anthead_pos=new Vector2();
    public Vector2 antabdomen_pos=new Vector2();
    /**
     * analogdegree also serves as a flag: 0 means the heading must be recomputed.
     */
    float analogdegree=0,degree=0,degree_head=0,degree_abdoment=0,bodysize,attacking_degree=0;
    public float random_antheadangleefactor=8,reaction_counter=0;// this will let the ant's head have a little independent movement
    public boolean toberendered =false;
    public float attackdegree =0;
    public float attackanadegree=0;
    /**
     * 1 while living; the attack code sets it to 0 on death.
     */
    public float alive=1;
    public float timepastren=0;
    public boolean beenseen=false,beenhit=false;
    /**
     * Drawing offset added to x and y during attack jitter; it is reset to 0 when the attack ends.
     */
    float project_posx=0;
    float project_posy=0;
    float inter_degree=0;
    /**
     * Position in the attack cycle; 0 means not mid-attack.
     */
    int attack_timer=0;
    public boolean selected =false;
    Assets assets;
    AntCompany company;
    public int race;
    Colony colony;
    public boolean torender;
    public int loyalty;// 1 for the player's bugs, 0 for enemies
    public float reaction_time;
    public float reaction_delay;// added to reaction_counter on every update cycle to simulate a reaction time
    int mapwidth;
    int mapheight;
    // bug constructor
    public Bug(float x,float y,Assets assets,AntCompany company,boolean to_render,Colony colony,int race)
    {
        this.assets=assets;
        this.company= company;
        this.race=race;// the faction the ant belong to , not towards
        this.colony = colony;
        this.torender=to_render;
        if(to_render)
        {
            timepastren=1;
            loyalty=1;// if the bug is spawned in the player's colony set it's loayalty to 1

        }
        else
        {
            loyalty=0;
        }
        degree=(float)(0+(Math.random()*((360-0)+1)));// give it a random direction
        // Reaction time is 0.5..3 and the delay 0.01..0.02 per update; e.g. a time of 1.0 and a
        // delay of 0.015 give a reaction about every 67 updates.
        reaction_time=(float)(0.5+(Math.random()*((3-0.5)+0)));
        reaction_delay=(float)(0.01f+(Math.random()*((0.02f-0.01f)+0)));
        mapwidth=assets.mapwidth;
        mapheight=assets.mapheight;
        this.x=x;
        this.y=y;
        degree_head =(float)(degree+((Math.sin(Math.toDegrees(reaction_counter/22)))*random_antheadangleefactor));
        degree_abdoment =(float) (degree+((Math.sin(1))*(random_antheadangleefactor/2)));
    }


    /**
     * Tests the bug against the camera view, whose half-size is scaled by zoom, and stores the
     * result in the field as well. E.g. camera x 500, width 800, zoom 1: the bug is visible when x
     * is between 50 and 900, because of the 50 px margin.
     */
    public boolean toberendered(OrthographicCamera camera,float x_max,float y_max)
    {
        boolean toberendered=false;
        if (((this.x+50)>((camera.position.x -(x_max/2)*camera.zoom))&&(this.x)<((camera.position.x +(x_max/2)*camera.zoom)))&&((this.y+50)>((camera.position.y -(y_max/2)*camera.zoom))&&(this.y)<((camera.position.y +(y_max/2)*camera.zoom))))
        {
            toberendered=true;
            this.toberendered = true;
        }
        else
        {
            this.toberendered = false;
        }

        return toberendered;
    }

}
