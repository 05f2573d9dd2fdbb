/*
 * Loads and holds the graphics for one game session: the tile map, the tile, insect and icon
 * texture regions and animations, grass scenery, and, when openglVersion is true, a bloom pass,
 * three frame buffers, two particle effects and the GLSL sources. The constructor works in a fixed
 * order. The map comes first (skipped in march mode) because its size sets mapwidth and mapheight,
 * which decide the grass count and scatter range. Then come the regions, then a branch with
 * tweened swaying grass sprites or one baking static grass into a SpriteCache, then the
 * animations. Three static helpers place points on the map: border clamping, bug spawn spots and
 * colony spots. dispose frees the batches, buffers, maps, effects and bloom made here and leaves
 * the passed-in atlas alone.
 */
package dortato;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import bloom.Bloom;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteCache;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.tiled.SimpleTileAtlas;
import com.badlogic.gdx.graphics.g2d.tiled.TileAtlas;
import com.badlogic.gdx.graphics.g2d.tiled.TileMapRenderer;
import com.badlogic.gdx.graphics.g2d.tiled.TiledLoader;
import com.badlogic.gdx.graphics.g2d.tiled.TiledMap;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

import java.util.HashMap;

public class Assets {

    /**
     * Created only when openglVersion is true and stays null otherwise, as do the three frame
     * buffers, sbatch and the grass sprites.
     */
    public  Bloom bloom = null;
    /**
     * These three values are copied into the bloom once, right after it is built, so changing a
     * field afterwards does not reach an existing Bloom unless its setters are called again.
     */
    public  float thresthold = 0.3f;// <0.0-1.0>
    public  float blur = 0.8f;
    public  float intensity = 0.85f;
    public FrameBuffer m_fbo = null; 
    public FrameBuffer whole_fbo = null;    
    public  FrameBuffer lineofsight_fbo=null;
    /**
     * Set to 30 here and again on the fallback path, so both paths start from the same value.
     */
    public  long desiredFPS=30;
    
    /**
     * Both effects are allocated for every instance but loaded from data/particles.p and
     * data/particles-lines.p only on the openglVersion path.
     */
    public  ParticleEffect particles=new ParticleEffect();
    public  ParticleEffect particles_lines=new ParticleEffect();
    
        public static final float AMBIENT_INTENSITY = 0.2f;

	public static final Vector3 LIGHT_COLOR = new Vector3(0.5f, 0.5f, 0.5f);
	public static final Vector3 AMBIENT_COLOR = new Vector3(1f, 1f, 1f);
	public static final Vector3 FALLOFF = new Vector3(.1f, .1f, .1f);
        
        
        public  float DEFAULT_LIGHT_Z=0.03f;
        public  float LIGHT_INTENSITY=0.08f;
	public  float[] ANTS = new float[60];
	
	/**
	 * VERT forwards a_color and a_texCoord0 and projects by u_projTrans. FRAG adds one lit term
	 * per light for lightnum lights: ambient plus N·L diffuse times attenuation 1.2 / (Falloff.x +
	 * Falloff.y·D + Falloff.z·D), so ambient is added once per light. Light 0 uses a fixed 0.8
	 * intensity and the others use LightColor.a. With every coefficient 0.1, D = 0.5 gives 1.2 /
	 * 0.2 = 6 and D = 2 gives 1.2 / 0.5 = 2.4. When lightnum is 0 the loop never runs and Sum
	 * stays black.
	 */
	final String VERT = 		
		"attribute vec4 a_position;\n" + 
		"attribute vec4 a_color;\n" +
		"attribute vec2 a_texCoord0;\n" + 
		"uniform mat4 u_projTrans;\n" + 
		" \n" + 
		"varying vec4 vColor;\n" + 
		"varying vec2 vTexCoord;\n" +
		"void main() {\n" + 
		"\tvColor = a_color;\n" + 
		"\tvTexCoord = a_texCoord0;\n" + 
		"\tgl_Position =  u_projTrans * a_position;\n" + 
		"}";
	
	//our normal map shader code...
	final String FRAG = 	
		"#ifdef GL_ES\n" +
		"#define LOWP lowp\n" +
		"precision mediump float;\n" +
		"#else\n" +
		"#define LOWP \n" +
		"#endif\n" +
		"//attributes from vertex shader\n" +
		"varying LOWP vec4 vColor;\n" +
		"varying vec2 vTexCoord;\n" +
		"\n" +
		"//our texture samplers\n" +
		"uniform sampler2D u_texture;   //diffuse map\n" +
		"uniform sampler2D u_normals;   //normal map\n" +
		"\n" +
		"//values used for shading algorithm...\n" +
		"uniform int lightnum;         //number of lights\n" +
		"uniform vec2 Resolution;         //resolution of screen\n" +
		"uniform vec3 LightPos[8];           //light position, normalized\n" +
		"uniform LOWP vec4 LightColor;    //light RGBA -- alpha is intensity\n" +
		"uniform LOWP vec4 AmbientColor;  //ambient RGBA -- alpha is intensity \n" +
		"uniform vec3 Falloff;            //attenuation coefficients\n" +
		"\n" +
		"void main() {\n" +
		"   vec3 Sum = vec3(0.0,0.0,0.0);" +
		"\tvec3 FinalColor;" +
		"\tvec4 DiffuseColor;" +
		"\t\tfor(int i=0; i<lightnum; i++){" +
		"\t//RGBA of our diffuse color\n" +
		"\tDiffuseColor = texture2D(u_texture, vTexCoord);\n" +
		"\t\n" +
		"\t//RGB of our normal map\n" +
		"\tvec3 NormalMap = texture2D(u_normals, vTexCoord).rgb;\n" +
		"\t\n" +
		"\t//The delta position of light\n" +
		"\tvec3 LightDir = vec3(LightPos[i].xy - (gl_FragCoord.xy / Resolution.xy), LightPos[i].z);\n" +
		"\t\n" +
		"\t//Correct for aspect ratio\n" +
		"\tLightDir.x *= Resolution.x / Resolution.y;\n" +
		"\t\n" +
		"\t//Determine distance (used for attenuation) BEFORE we normalize our LightDir\n" +
		"\tfloat D = length(LightDir);\n" +
		"\t\n" +
		"\t//normalize our vectors\n" +
		"\tvec3 N = normalize(NormalMap * 2.0 - 1.0);\n" +
		"\tvec3 L = normalize(LightDir);\n" +
		"\t\n" +
		"\t//Pre-multiply light color with intensity\n" +
		"\t//Then perform \"N dot L\" to determine our diffuse term\n" +
		"\tvec3 Diffuse;" +
		"\tif(i==0){\n" +
		"\tDiffuse = (LightColor.rgb * 0.8) * max(dot(N, L), 0.0);\n" +
		"\t}else{" +
		"\tDiffuse = (LightColor.rgb * LightColor.a) * max(dot(N, L), 0.0);\n" +
		"\t}\n" +
		"\n" +
		"\t//pre-multiply ambient color with intensity\n" +
		"\tvec3 Ambient = AmbientColor.rgb * AmbientColor.a;\n" +
		"\t\n" +
		"\t//calculate attenuation\n" +
		"\tfloat Attenuation = 1.2 / ( Falloff.x + (Falloff.y*D) + (Falloff.z*D) );\n" +
		"\t\n" +
		"\t//the calculation which brings it all together\n" +
		"\tvec3 Intensity = Ambient + Diffuse * Attenuation;\n" +
		"\tFinalColor = DiffuseColor.rgb * Intensity;\n" +
		"\tSum += FinalColor;" +
		"\t}" +
		"\tgl_FragColor = vColor * vec4(Sum, DiffuseColor.a);\n" +
		"}";	
        
        
        /************ fog of war shader*******************************/
        final String FRAG_FOW = 	
		"#ifdef GL_ES\n" +
		"#define LOWP lowp\n" +
		"precision mediump float;\n" +
		"#else\n" +
		"#define LOWP \n" +
		"#endif\n" +
		"//texture 0\n" +
		"uniform sampler2D u_texture1;\n" +
		"uniform sampler2D u_texture;" +
		"uniform float rate;\n" +
		"//\"in\" attributes from our vertex shader\n" +
		"varying LOWP vec4 vColor;\n" +
		"varying vec2 vTexCoord;\n" +
		"\n" +
		"void main() {\n" +
		"\t//sample our texture\n" +
		"\tvec4 texColor=texture2D(u_texture1, vTexCoord); \n" +
		"\tvec4 texColor2=texture2D(u_texture, vTexCoord);\t\n" +
		"\t//determine center position\n" +
		"\ttexColor2.a=mix(0.0, mix(0.7,1.0,texColor.r),rate);" +
		"\tgl_FragColor = texColor2;\n" +
		"}";
        
	/**
	 * FRAG_FOW above keeps the RGB of u_texture and sets its alpha to mix(0, mix(0.7, 1, r),
	 * rate), where r is the red channel of u_texture1. With rate 0 the pixel is fully transparent.
	 * At rate 1 an r of 0 gives alpha 0.7 and an r of 1 gives 1. Rate 0.5 with r = 0 gives 0.35.
	 */
	public ShaderProgram shader;
	
	
// game variables
    public  TiledMap map, map_n;
    /**
     * Set only by loadmap, so in march mode it stays null together with map and tileMapRenderer.
     */
    public   SimpleTileAtlas atlas=null;
    public TileAtlas atlas_n;
    /**
     * tileMapRenderer also tells whether a map exists: both the map size in the constructor and
     * dispose test it for null.
     */
    public  TileMapRenderer tileMapRenderer = null,tileMapRenderer_n;
    /**
     * Screen size passed to the constructor; truncated to int, it sizes the three frame buffers.
     */
    float w, h;
    /**
     * Map extent in world units, 10000 by 10000 when no map was loaded. The grass count and every
     * grass position are derived from these two values.
     */
    public  int mapwidth, mapheight;
        //battle textures
    TextureAtlas textures,textures2;
    /**
     * Maps integer tile codes to regions of textures2. Codes the constructor does not put, such as
     * 5 or 7, give null from get.
     */
    public   HashMap<Integer,TextureRegion> tiles;
    public  TextureRegion nestPosition;
    public  TextureRegion armyAntWarriorJawsOpen,armyAntWarriorJawsClosed,armyAntAbdoment; 
    public  TextureRegion jaws,termitejaws,termiteworkerjaws,bullantjaws,bullantjaws_open,mutantantjaws,mutantantjaws_open,pannel,bullets,skull,chemical,jaws_open,termitejaws_open,termiteworkerjaws_open,deadArmyAnt,armyQueenOpen,
            anthole,danthole,termitehole,leaf1,leaf2,food_closed,leafsym,aphid,whitecircle,eventarrowimp,eventarrowneu,eventarrowaggr,eventarroweant,eventarrowcol,
            antCompanyiconfree,antCompanyiconselected,antCompanyiconincomb,seed;
    
    /**
     * batch is created on both paths with room for 300 sprites.
     */
    public  SpriteBatch batch, batcher;
    public  TextureRegion m_fbotexture,whole_fbotexture,lineofsight_fbotexture,m_fbotexture_n;
    /**
     * Used on the fallback path only: every grass image is baked into it once in the constructor
     * and drawn as one unit by cacheID.
     */
    public  SpriteCache grasschache;
    public  int cacheID;
    /**
     * Drawn once per instance in [0.1, 0.3); it scales how far the grass sways.
     */
    float wind;
    /**
     * Each of the four sprites gets one random vertical scale when it is made, so every use of the
     * same sprite shares that height.
     */
    public  Sprite grass,grass2,grass3,grass4;
    /**
     * Integer count (mapwidth / 160) · (mapheight / 160), with each division truncated; a 10000 ×
     * 10000 map gives 62 · 62 = 3844.
     */
    public  int grasscout;
    /**
     * One random position per grasscout, x in [0, mapwidth + 1) and y in [0, mapheight + 1); null
     * on the fallback path.
     */
    public  Vector2[] grasstap;
    /**
     * Drives the wind sway, whose tweens advance only when tweenManager.update is called; null on
     * the fallback path.
     */
    public  TweenManager tweenManager;
    /**
     * Kept in a field so the callback can hand itself to the next round's tween and keep the sway
     * looping.
     */
    private TweenCallback windCallback;
    public TextureRegion leafcutterabdoment,leafcutterjaws,leafcutterjawsopen,anthead,termitehead,antabdomen,exclamation,selectsquare,antabdomen_n,antbodynormal;
    public Animation antAnimation,antbody_attack,antHeadAnimation,termiteAnimation,termiteheadAnimation,dwarfantAnimation,leafcutterAnimation,queenAnimation,armyAntWarrior,armyAntBody,
            armyAntWarriorHead,dantbody_attack,bullantAnimation,mutantantAnimation,bullantrAnimation,mutantantrAnimation,dwarfantheadAnimation,bullantheadAnimation,mutantantheadAnimation,leafcutterheadAnimation,aggresivebug2,aggresivebug
            ,neutralbeetle,deadant,deaddant,deadtermite,sant,sdant,sleafcutterAnimation,sbullantAnimation,smutantantAnimation,stermiteAnimation,sbullantrAnimation,smutantantrAnimation,
            antAnimation_n,antHeadAnimation_n;
    public  TextureRegion leafcutterbody,termiteBody,antbody,dwarfantbody,neutraldeadbeetle,
            dwarfanthead,bullanthead,mutantanthead,mutantantbody,leafcutterhead,aggresivebug_attack,deadspider,deadAggBettle,deadleafcutter,deadbullant,deadmutantant;
    public TextureRegion bullantbody;
    public  Animation armyAntWorker,armyAntWorkerHead;
    public TextureRegion armyAntBodyText,armyAntHeadText,armyAntWorkerHeadText;

/**
 * Created with size 100 on the openglVersion path only.
 */
public ShaderBatch sbatch;

    /**
     * openglVersion chooses between the effect path (bloom, frame buffers, particles, tweened
     * grass) and the fallback path (plain batch, cached static grass). march skips the map.
     * mutants changes the map choice, grass tints and bug art, and game_type only affects which
     * map loads. findRegion returns null for a name missing from an atlas, so a misspelled region
     * name is not caught here.
     */
    public Assets(boolean openglVersion, float w, float h, int game_type,boolean mutants,TextureAtlas textures,boolean march) {
        this.w = w;
        this.h = h;
        //load maps
        if (!march)
            loadmap(game_type,mutants);
        // Must follow loadmap, because the renderer's size in units sets the map extent; without a
        // map, as in march mode, both default to 10000.
        mapwidth=tileMapRenderer!=null?tileMapRenderer.getMapWidthUnits():10000;
        mapheight=tileMapRenderer!=null?tileMapRenderer.getMapHeightUnits():10000;
        //load textures
        this.textures = textures;
        // This atlas is opened here and is the one dispose frees; the textures atlas passed in is
        // not freed by this class.
        textures2 = new TextureAtlas("data/textures3.txt");
        tiles = new HashMap<>();
        // Keys form a 1–16 set, a 101–116 set with the same last two digits, and 40–42; 5, 7, 10
        // and 11 are absent from both main sets.
        tiles.put(1, textures2.findRegion("tiles-27"));
        tiles.put(2, textures2.findRegion("tiles-16"));
        tiles.put(3, textures2.findRegion("tiles-20"));
        tiles.put(4, textures2.findRegion("tiles-07"));
        tiles.put(6, textures2.findRegion("tiles-30"));
        tiles.put(8, textures2.findRegion("tiles-18"));
        tiles.put(9, textures2.findRegion("tiles-19"));
        tiles.put(12, textures2.findRegion("tiles-29"));
        tiles.put(13, textures2.findRegion("tiles-28"));
        tiles.put(14, textures2.findRegion("tiles-26"));
        tiles.put(15, textures2.findRegion("tiles-06"));
        tiles.put(16, textures2.findRegion("tiles-08"));
        
        tiles.put(101, textures2.findRegion("tiles-22"));
        tiles.put(102, textures2.findRegion("tiles-11"));
        tiles.put(103, textures2.findRegion("tiles-15"));
        tiles.put(104, textures2.findRegion("tiles-02"));
        tiles.put(106, textures2.findRegion("tiles-25"));
        tiles.put(108, textures2.findRegion("tiles-13"));
        tiles.put(109, textures2.findRegion("tiles-14"));
        tiles.put(112, textures2.findRegion("tiles-24"));
        tiles.put(113, textures2.findRegion("tiles-23"));
        tiles.put(114, textures2.findRegion("tiles-21"));
        tiles.put(115, textures2.findRegion("tiles-01"));
        tiles.put(116, textures2.findRegion("tiles-03"));
        
        tiles.put(40, textures2.findRegion("tiles-04"));
        tiles.put(41, textures2.findRegion("tiles-12"));
        tiles.put(42, textures2.findRegion("tiles-17"));
        
        // Every name from here on is looked up in the passed-in atlas, not in textures2.
        nestPosition = textures.findRegion("nest-position");
        armyAntWarriorJawsOpen = textures.findRegion("armyant-jaws-open");
        armyAntWarriorJawsClosed = textures.findRegion("armyant-jaws-closed");
        armyAntAbdoment = textures.findRegion("armyant-abdoment");
        
        jaws = textures.findRegion("jaws");
        termitejaws = textures.findRegion("termite-jaws-closed");
        termiteworkerjaws = textures.findRegion("termiteworker-jaws-closed");        
        bullantjaws=textures.findRegion("bullantjaws");
        bullantjaws_open=textures.findRegion("bullantjaws-open");
        mutantantjaws=textures.findRegion("mutantantjaws");
        mutantantjaws_open=textures.findRegion("mutantantjaws-open");
        bullets = textures.findRegion("bullets");
        skull = textures.findRegion("scall");
        chemical=textures.findRegion("chemical-waste");
        jaws_open = textures.findRegion("jaws-open");
        termitejaws_open = textures.findRegion("termite-jaws-open");
        termiteworkerjaws_open = textures.findRegion("termiteworker-jaws-open");
        pannel = textures.findRegion("pannel");
        deadArmyAnt = textures.findRegion("deadArmyAnt");
        armyQueenOpen = textures.findRegion("army-queen-open");
        anthole = textures.findRegion("redanthole");
        danthole = textures.findRegion("dwarfantole");
        termitehole = textures.findRegion("termitehole"); 
        leaf1 = textures.findRegion("leaf");
        leaf2 = textures.findRegion("leaf2");
        food_closed = textures.findRegion("forbiden");
        leafsym = textures.findRegion("leafsym");        
        aphid=textures.findRegion("aphid");        
        whitecircle=textures.findRegion("circle");   
        eventarrowimp=textures.findRegion("arrow");
        eventarrowneu=textures.findRegion("arrow-neu");
        eventarrowaggr=textures.findRegion("arrow-aggr");
        eventarroweant=textures.findRegion("arrow-eant");    
        eventarrowcol=textures.findRegion("arrow-colony");    
        antCompanyiconfree=textures.findRegion("antCompany-free");
        antCompanyiconselected=textures.findRegion("antCompany-selected");
        antCompanyiconincomb=textures.findRegion("antCompany-incombat");
        seed=textures.findRegion("seed");
        // Effect path. Objects created in this branch (bloom, sbatch, frame buffers, tweens) stay
        // null on the other path, and the particle effects stay unloaded.
        if (openglVersion) {
            //shader programs
            ShaderProgram.pedantic = false;
            //bloom initialize
            bloom = new Bloom(Gdx.graphics.getWidth() / 15, Gdx.graphics.getHeight() / 15, false, true, false);
            // Bloom works on a buffer one fifteenth of the screen in each direction, so 1920 ×
            // 1080 gives 128 × 72; the three fields above are applied once here.
            bloom.setTreshold(thresthold);
            bloom.setBloomIntesity(blur);
            bloom.setOriginalIntesity(intensity);
            
            //frame buffers
            batch = new SpriteBatch(300);
            sbatch = new ShaderBatch(100);
            // Three screen-sized RGBA4444 buffers without depth. w and h are truncated, so a width
            // of 800.9 becomes 800.
            m_fbo = new FrameBuffer(Pixmap.Format.RGBA4444, (int) w, (int) h, false);
            whole_fbo= new FrameBuffer(Pixmap.Format.RGBA4444, (int) w, (int) h, false);
            lineofsight_fbo= new FrameBuffer(Pixmap.Format.RGBA4444, (int) w, (int) h, false);
            m_fbotexture=new TextureRegion();
            whole_fbotexture=new TextureRegion();
            lineofsight_fbotexture=new TextureRegion();

            // The effect files and the images they name both come from the internal data/ folder.
            particles.load(Gdx.files.internal("data/particles.p"), Gdx.files.internal("data/"));
            particles_lines.load(Gdx.files.internal("data/particles-lines.p"), Gdx.files.internal("data/"));

            //wind
            wind = (float) (0.1f + Math.random() * (0.3f - 0.1f));
            // Each grass sprite is tinted by mutants and gets one random vertical scale: grass and
            // grass2 in [4, 9), grass3 and grass4 in [0.8, 2.2). grass4's tint does not depend on
            // mutants.
            grass = new Sprite(textures.findRegion("grass"));
            if (mutants)
                grass.setColor(0.2f, 0.0f, 0.1f, 0.8f);
            else
                grass.setColor(1f, 1f, 1f, 0.8f);
            grass.setScale(1, (float) (4+ Math.random() * (9-4)));
            grass2 = new Sprite(textures.findRegion("grass2"));
            if (mutants)
                grass2.setColor(0.0f, 0.1f, 0.0f, 0.8f);
            else
                grass2.setColor(1f, 0.6f, 0.3f, 0.8f);
            grass2.setScale(1, (float) (4 + Math.random() * (9-4)));
            grass3 = new Sprite(textures.findRegion("grass3"));
            if (mutants)
                grass3.setColor(0.0f, 0.0f, 0.1f, 0.8f);
            else
                grass3.setColor(1f, 0.6f, 0.3f, 0.8f);
            grass3.setScale(1, (float)(0.8f + Math.random() * (2.2f-0.8f)));
            grass4 = new Sprite(textures.findRegion("grass4"));
            grass4.setColor(1f, 0.5f, 0.6f, 0.6f);
            grass4.setScale(1, (float)(0.8f + Math.random() * (2.2f-0.8f)));
            // Same formula as on the fallback path; a 10000-unit map gives 3844 positions.
            grasscout = mapwidth / 160 * (mapheight / 160);    
            grasstap = new Vector2[grasscout];
            for (int i = 0; i < grasscout; i++){
                // The + 1 lets a position reach up to, but not including, one unit past the map
                // edge.
                grasstap[i] = new Vector2((float)(0 + Math.random() * (mapwidth + 0 + 1)), (float)(0 + Math.random() * (mapheight + 0 + 1)));
            }
            tweenManager = new TweenManager();
            // sways the grass sprites back and forth and re-arms itself when the first tween ends
            windCallback = new TweenCallback() {
                @Override
                public void onEvent(int type, BaseTween<?> source) {
                    // d lies in [0.9, 1.8) seconds. t is wind times the grass height and serves as
                    // both target values of the skew tween, so the sway grows with the wind drawn
                    // once in the constructor.
                    float d = MathUtils.random() * 0.9f + 0.9f;
                    float t = wind * grass.getHeight();
                    // Only the grass tween carries the callback, and it fires on completion, after
                    // the tween has gone out and back through repeatYoyo(1, 0), about 2d seconds.
                    // That starts a new round with fresh d and t. The other three sprites start
                    // later, by d/4, d/6 and d/2, so their tweens can still be running when the
                    // next round begins. With d = 1.2, grass2 starts at 0.3 s, grass3 at 0.2 s and
                    // grass4 at 0.6 s.
                    Timeline.createParallel()
                            .push(Tween.to(grass, SpriteAccessor.SKEW_X2X3, d).target(t, t)
                                    .repeatYoyo(1, 0F).setCallback(windCallback))
                            .push(Tween.to(grass2, SpriteAccessor.SKEW_X2X3, d).target(t, t).delay(d/4).repeatYoyo(1, 0F))
                            .push(Tween.to(grass3, SpriteAccessor.SKEW_X2X3, d).target(t, t).delay(d/6).repeatYoyo(1, 0F))
                            .push(Tween.to(grass4, SpriteAccessor.SKEW_X2X3, d).target(t, t).delay(d/2).repeatYoyo(1, 0F))
                            .start(tweenManager);
                }
            };
            // Registered before the first round is built: Tween.call runs windCallback only when
            // tweenManager is updated, and the Tween.to calls inside it need an accessor for
            // Sprite.
            Tween.registerAccessor(Sprite.class, new SpriteAccessor());
            // Starts the loop with a call tween that has no delay; each round then schedules the
            // next one from the grass tween's completion.
            Tween.call(windCallback).start(tweenManager);
        } else {

            // Fallback path: no frame buffers or bloom; the grass is baked once into a SpriteCache
            // and never moves.
            batch = new SpriteBatch(300);
            shader = null;
            desiredFPS=30;
            grasscout = mapwidth / 160 * (mapheight / 160);
            // The cache takes up to 5000 images. Each loop pass adds two, so about grasscout
            // images go in, 3844 for a 10000-unit map.
            grasschache = new SpriteCache(5000, false);
            // setColor tints the images added after it, so it has to come before the adds inside
            // the cache.
            if (mutants)
                grasschache.setColor(new Color(0.2f, 0.1f, 0.1f, 0.8f));
            else
                grasschache.setColor(new Color(1f, 1f, 1f, 0.8f));
            grasschache.beginCache();
            // Passes with i below grasscout/4, half of all passes, add grass and grass2; the rest
            // add grass4 and grass3. Every image takes grass3's region width, and its height is
            // grass3's height times a random factor in [0.8, 2.2). For grasscout 3844 there are
            // 1922 passes, 961 of each kind.
            for (int i = 0; i < grasscout/2; i++) {
                if (i < grasscout/4)
                    grasschache.add(textures.findRegion("grass"), (float)(0 + Math.random() * (mapwidth + 0 + 1)), (float)(0 + Math.random() * (mapheight + 0 + 1)), textures.findRegion("grass3").getRegionWidth(), textures.findRegion("grass3").getRegionHeight()
                            * (float)(0.8f + Math.random() * (2.2f-0.8f)));
                else
                    grasschache.add(textures.findRegion("grass4"), (float)(0 + Math.random() * (mapwidth + 0 + 1)), (float)(0 + Math.random() * (mapheight + 0 + 1)), textures.findRegion("grass3").getRegionWidth(), textures.findRegion("grass3").getRegionHeight()
                                    * (float)(0.8f + Math.random() * (2.2f-0.8f)));
                if (i < grasscout/4)
                grasschache.add(textures.findRegion("grass2"), (float)(0 + Math.random() * (mapwidth + 0 + 1)), (float)(0 + Math.random() * (mapheight + 0 + 1)), textures.findRegion("grass3").getRegionWidth(), textures.findRegion("grass3").getRegionHeight()
                                    * (float)(0.8f + Math.random() * (2.2f-0.8f)));
                else
                    grasschache.add(textures.findRegion("grass3"), (float)(0 + Math.random() * (mapwidth + 0 + 1)), (float)(0 + Math.random() * (mapheight + 0 + 1)), textures.findRegion("grass3").getRegionWidth(), textures.findRegion("grass3").getRegionHeight()
                            * (float)(0.8f + Math.random() * (2.2f-0.8f)));
            }
            // endCache returns the id under which this cache's images are drawn later; it is kept
            // in cacheID.
            cacheID = grasschache.endCache();
        }
        //battle scene

        leafcutterabdoment = textures.findRegion("leafcutter-abdoment");
        leafcutterjaws = textures.findRegion("leafcutterjaws");
        leafcutterjawsopen = textures.findRegion("leafcutterjaws-open");
        anthead = textures.findRegion("ant-head");
        termitehead = textures.findRegion("termite-head-1");
        antabdomen = textures.findRegion("ant-abdomen");
        exclamation = textures.findRegion("exclamation");
        selectsquare = textures.findRegion("selectsquare");
        //common ants
        TextureRegion[] tmp=new TextureRegion[4];
        // Each animation below gets a newly allocated tmp array rather than a refilled one. Single
        // regions such as antbody keep one of its frames as a plain region.
        tmp[0] = textures.findRegion("ant-1");
        antbody =tmp[0];
        tmp[1] = textures.findRegion("ant-2");
        tmp[2] = textures.findRegion("ant-1");
        tmp[3] = textures.findRegion("ant-3");
        // Walk cycle ant-1, ant-2, ant-1, ant-3 at 0.08 s a frame, so one cycle takes 0.32 s.
        antAnimation = new Animation(0.08f, tmp);
        
        tmp=new TextureRegion[6];
        tmp[0] = textures.findRegion("ant-1-attack");
        tmp[1] = textures.findRegion("ant-2-attack");
        tmp[2] = textures.findRegion("ant-3-attack");
        tmp[3] = textures.findRegion("ant-4-attack");
        tmp[4] = textures.findRegion("ant-3-attack");//mirror animation
        tmp[5] = textures.findRegion("ant-2-attack");//mirror animation        
        // Frames 1–4 followed by 3 and 2 again move the body out and back; six frames at 0.03 s
        // take 0.18 s.
        antbody_attack = new Animation(0.03f, tmp);
        
        tmp=new TextureRegion[4];
        tmp[0] = textures.findRegion("ant-head");//idle
        tmp[1] = textures.findRegion("ant-head-2");//attack
        tmp[2] = textures.findRegion("ant-head-3");
        tmp[3] = tmp[1];
        // Head frames run idle, attack, head-3, attack at 0.2 s each, a 0.8 s loop. The same
        // four-frame pattern, with the last frame repeating the second, recurs for the other heads
        // below.
        antHeadAnimation = new Animation(0.2f, tmp);
        
        //termite ants
        tmp=new TextureRegion[3];
        tmp[0] = textures.findRegion("termite-1");
        termiteBody =tmp[0];
        tmp[1] = textures.findRegion("termite-2");
        tmp[2] = textures.findRegion("termite-3");
        termiteAnimation = new Animation(0.09f, tmp);
        
        tmp=new TextureRegion[4];
        tmp[0] = textures.findRegion("termite-head-1");
        tmp[1] = textures.findRegion("termite-head-2");
        tmp[2] = textures.findRegion("termite-head-3");
        tmp[3] = tmp[1];
        termiteheadAnimation = new Animation(0.2f, tmp);
        
        //small dwarf ants
        tmp=new TextureRegion[4];
        tmp[0] = textures.findRegion("dant-1");
        dwarfantbody =tmp[0];
        tmp[1] = textures.findRegion("dant-2");
        tmp[2] = textures.findRegion("dant-1");
        tmp[3] = textures.findRegion("dant-3");
        dwarfantAnimation = new Animation(0.09f, tmp);
        
        //small leafcutter ants
        tmp=new TextureRegion[4];
        tmp[0] = textures.findRegion("leafcutter1");
        leafcutterbody =tmp[0];
        tmp[1] = textures.findRegion("leafcutter2");
        tmp[2] = textures.findRegion("leafcutter1");
        tmp[3] = textures.findRegion("leafcutter3");
        leafcutterAnimation = new Animation(0.09f, tmp);
               
        // army ants
        tmp=new TextureRegion[2];
        tmp[0] = textures.findRegion("army-queen1");
        tmp[1] = textures.findRegion("army-queen2");
        // The queen alternates two frames at 0.3 s each.
        queenAnimation=new Animation(0.3f, tmp);
        
        tmp=new TextureRegion[3];
        tmp[0] = textures.findRegion("armyant1");
        tmp[1] = textures.findRegion("armyant2");
        tmp[2] = textures.findRegion("armyant3");
        armyAntWarrior=new Animation(0.09f, tmp);
        
        tmp=new TextureRegion[2];
        tmp[0] = textures.findRegion("armyantw1");
        tmp[1] = textures.findRegion("armyantw2");
        armyAntWorker=new Animation(0.09f, tmp);
        
        // tmp[3] repeats frame 2 so the body cycle reads 1, 2, 3, 2; armyAntBodyText keeps frame 2
        // as a plain region.
        tmp=new TextureRegion[4];
        tmp[0] = textures.findRegion("armyant-body1");
        tmp[1] = textures.findRegion("armyant-body2");
        armyAntBodyText=tmp[1];
        tmp[2] = textures.findRegion("armyant-body3");
        tmp[3] =  tmp[1];
        armyAntBody=new Animation(0.09f, tmp);
                
        tmp=new TextureRegion[4];
        tmp[0] = textures.findRegion("armyant-head1");
        tmp[1] = textures.findRegion("armyant-head2");//ready to attack
        armyAntHeadText=tmp[1];
        tmp[2] = textures.findRegion("armyant-head3");//attack
        tmp[3] =tmp[1];
        armyAntWarriorHead=new Animation(0.2f, tmp);
        
        tmp=new TextureRegion[2];
        tmp[0] = textures.findRegion("armyant-worker-head1");//ready to attack
        armyAntWorkerHeadText=tmp[0];
        tmp[1] = textures.findRegion("armyant-worker-head2");
        armyAntWorkerHead=new Animation(0.2f, tmp);
        
        tmp=new TextureRegion[6];
        tmp[0] = textures.findRegion("dant-1-attack");
        tmp[1] = textures.findRegion("dant-2-attack");
        tmp[2] = textures.findRegion("dant-3-attack");
        tmp[3] = textures.findRegion("dant-4-attack");
        tmp[4] = textures.findRegion("dant-3-attack");//mirror animation
        tmp[5] = textures.findRegion("dant-2-attack");//mirror animation
        dantbody_attack = new Animation(0.03f, tmp);
        
        // bull ants
        tmp=new TextureRegion[3];
        tmp[0] = textures.findRegion("bullant");//normal animation
        bullantbody =tmp[0];
        tmp[1] = textures.findRegion("bullant2");
        tmp[2] = textures.findRegion("bullant3");
        bullantAnimation=new Animation(0.09f, tmp);
        
        tmp=new TextureRegion[3];
        tmp[0] = textures.findRegion("mutantant");//normal animation
        mutantantbody =tmp[0];
        tmp[1] = textures.findRegion("mutantant2");
        tmp[2] = textures.findRegion("mutantant3");
        mutantantAnimation=new Animation(0.09f, tmp);
        
        //battle scene
        tmp=new TextureRegion[3];
        // Reverse-facing versions of the bull and mutant ant walk cycles, 0.09 s a frame.
        tmp[0] = textures.findRegion("bullantr");//reverse animation
        bullantbody =tmp[0];
        tmp[1] = textures.findRegion("bullant2r");
        tmp[2] = textures.findRegion("bullant3r");
        bullantrAnimation=new Animation(0.09f, tmp);
        
        tmp=new TextureRegion[3];
        tmp[0] = textures.findRegion("mutantantr");//reverse animation
        mutantantbody =tmp[0];
        tmp[1] = textures.findRegion("mutantant2r");
        tmp[2] = textures.findRegion("mutantant3r");
        mutantantrAnimation=new Animation(0.09f, tmp);
        
        tmp=new TextureRegion[4];
        tmp[0] = textures.findRegion("dant-head");//idle
        dwarfanthead =tmp[0];
        tmp[1] = textures.findRegion("dant-head-2");//attack
        tmp[2] = textures.findRegion("dant-head-3");
        tmp[3] = tmp[1];
        dwarfantheadAnimation = new Animation(0.2f, tmp);
        
        tmp=new TextureRegion[4];
        tmp[0] = textures.findRegion("bullant-head");//idle
        bullanthead =tmp[0];
        tmp[1] = textures.findRegion("bullant-head2");//attack
        tmp[2] = textures.findRegion("bullant-head3");
        tmp[3] = tmp[1];
        bullantheadAnimation = new Animation(0.2f, tmp);
        
        tmp=new TextureRegion[4];
        tmp[0] = textures.findRegion("mutantant-head");//idle
        mutantanthead =tmp[0];
        tmp[1] = textures.findRegion("mutantant-head2");//attack
        tmp[2] = textures.findRegion("mutantant-head3");
        tmp[3] = tmp[1];
        mutantantheadAnimation = new Animation(0.2f, tmp);
        
        tmp=new TextureRegion[4];
        tmp[0] = textures.findRegion("leafcutter-head1");//idle
        leafcutterhead =tmp[0];
        tmp[1] = textures.findRegion("leafcutter-head2");//attack
        tmp[2] = textures.findRegion("leafcutter-head3");
        tmp[3] = tmp[1];
        leafcutterheadAnimation = new Animation(0.2f, tmp);
        
        //aggresive beetle
        tmp=new TextureRegion[4];
        tmp[0] = textures.findRegion("aggbeetle1");
        tmp[1] = textures.findRegion("aggbeetle2");
        tmp[2] = textures.findRegion("aggbeetle3");
        tmp[3] =  tmp[1];
        // The aggressive beetle art is the same whatever mutants is, unlike the neutral beetle and
        // spider below.
        aggresivebug2=new Animation(0.2f, tmp);
        deadAggBettle=textures.findRegion("aggbeetle-dead");
        
        
        // mutants swaps the neutral beetle, spider and dead-beetle art; deadspider gets the same
        // region on both branches.
        if (mutants) {
        //neutral bug
        tmp=new TextureRegion[4];
        tmp[0] = textures.findRegion("mutantbeetle");
        tmp[1] = textures.findRegion("mutantbeetle2");
        tmp[2] = textures.findRegion("mutantbeetle3");
        tmp[3] = tmp[1];
        neutralbeetle = new Animation(0.2f, tmp);
        
        //aggresive bug
        tmp=new TextureRegion[5];
        tmp[0] = textures.findRegion("mutantspider");
        tmp[1] = textures.findRegion("mutantspider2");
        tmp[2] = textures.findRegion("mutantspider3");
        tmp[3] = textures.findRegion("mutantspider4");
        aggresivebug_attack=tmp[3];
        tmp[4] =  tmp[1];
        // Spider cycle 1, 2, 3, 4, 2 at 0.2 s a frame, a 1 s loop; its fourth frame is also kept
        // as aggresivebug_attack.
        aggresivebug = new Animation(0.2f, tmp);
        
        
        neutraldeadbeetle = textures.findRegion("deadmutantbug");
        deadspider = textures.findRegion("dead-spider");
        }else{
        //neutral bug
        tmp=new TextureRegion[4];
        tmp[0] = textures.findRegion("beetle");
        tmp[1] = textures.findRegion("beetle2");
        tmp[2] = textures.findRegion("beetle3");
        tmp[3] = tmp[1];
        neutralbeetle = new Animation(0.2f, tmp);
        
        //aggresive bug
        tmp=new TextureRegion[5];
        tmp[0] = textures.findRegion("spider");
        tmp[1] = textures.findRegion("spider2");
        tmp[2] = textures.findRegion("spider3");
        tmp[3] = textures.findRegion("spider4");
        aggresivebug_attack=tmp[3];
        tmp[4] =  tmp[1];
        aggresivebug = new Animation(0.2f, tmp);
        
        
        neutraldeadbeetle = textures.findRegion("deadbug");
        deadspider = textures.findRegion("dead-spider");
        }
        
        //death animations
        tmp=new TextureRegion[2];
        tmp[0] = textures.findRegion("dead-ant 1");
        tmp[1] = textures.findRegion("dead-ant 2");
        // Two-frame death animations at 0.2 s a frame; the leafcutter, bull ant and mutant ant
        // deaths below are single regions.
        deadant=new Animation(0.2f, tmp);
        
        tmp=new TextureRegion[2];
        tmp[0] = textures.findRegion("dead-dant-1");
        tmp[1] = textures.findRegion("dead-dant-2");
        deaddant=new Animation(0.2f, tmp);
        
        tmp=new TextureRegion[2];
        tmp[0] = textures.findRegion("deadtermite1");
        tmp[1] = textures.findRegion("deadtermite2");
        deadtermite=new Animation(0.2f, tmp);
        
        deadleafcutter = textures.findRegion("dead-leafcutter");
        deadbullant= textures.findRegion("dead-bullant");
        deadmutantant= textures.findRegion("dead-mutantant");
        
        
        //simple version
        tmp=new TextureRegion[3];
        tmp[0] = textures.findRegion("sant1");
        tmp[1] = textures.findRegion("sant2");
        tmp[2] = textures.findRegion("sant3");
        // Simplified three-frame walk cycles, one per ant kind plus reverse bull and mutant
        // versions, each 0.09 s a frame.
        sant=new Animation(0.09f, tmp);
        
        tmp=new TextureRegion[3];
        tmp[0] = textures.findRegion("sdant1");
        tmp[1] = textures.findRegion("sdant2");
        tmp[2] = textures.findRegion("sdant3");
        sdant=new Animation(0.09f, tmp);
        
        tmp=new TextureRegion[3];
        tmp[0] = textures.findRegion("sleafcutter-1");
        tmp[1] = textures.findRegion("sleafcutter-2");
        tmp[2] = textures.findRegion("sleafcutter-3");
        sleafcutterAnimation=new Animation(0.09f, tmp);
        
        tmp=new TextureRegion[3];
        tmp[0] = textures.findRegion("sbullant");
        tmp[1] = textures.findRegion("sbullant2");
        tmp[2] = textures.findRegion("sbullant3");
        sbullantAnimation=new Animation(0.09f, tmp);
        
        tmp=new TextureRegion[3];
        tmp[0] = textures.findRegion("smutantant");
        tmp[1] = textures.findRegion("smutantant2");
        tmp[2] = textures.findRegion("smutantant3");
        smutantantAnimation=new Animation(0.09f, tmp);
        
        tmp=new TextureRegion[3];
        tmp[0] = textures.findRegion("stermite-1");
        tmp[1] = textures.findRegion("stermite-2");
        tmp[2] = textures.findRegion("stermite-3");
        stermiteAnimation=new Animation(0.09f, tmp);
        
        tmp=new TextureRegion[3];
        tmp[0] = textures.findRegion("sbullantr");
        tmp[1] = textures.findRegion("sbullant2r");
        tmp[2] = textures.findRegion("sbullant3r");
        sbullantrAnimation=new Animation(0.09f, tmp);
        
        tmp=new TextureRegion[3];
        tmp[0] = textures.findRegion("smutantantr");
        tmp[1] = textures.findRegion("smutantant2r");
        tmp[2] = textures.findRegion("smutantant3r");
        smutantantrAnimation=new Animation(0.09f, tmp);
    }

    /**
     * Picks one of four folders from game_type == 1 and mutants: 1 with mutants loads map10, 1
     * without loads map6, any other value with mutants loads map9, otherwise map8. Each folder
     * holds a dryground.tmx and the tile images its SimpleTileAtlas reads. The renderer groups
     * tiles into blocks of 200 × 200. The constructor calls this before reading the map size,
     * except in march mode.
     */
    public void loadmap(int game_type,boolean mutants) {

        if (game_type == 1) {
            if (mutants) {
                map = TiledLoader.createMap(Gdx.files.internal("data/map10/dryground.tmx"));
                atlas = new SimpleTileAtlas(map, Gdx.files.internal("data/map10/"));
            } else {
                map = TiledLoader.createMap(Gdx.files.internal("data/map6/dryground.tmx"));
                atlas = new SimpleTileAtlas(map, Gdx.files.internal("data/map6/"));
            }
        }else if (mutants) {
            map = TiledLoader.createMap(Gdx.files.internal("data/map9/dryground.tmx"));
            atlas = new SimpleTileAtlas(map, Gdx.files.internal("data/map9/"));
        } else {
            map = TiledLoader.createMap(Gdx.files.internal("data/map8/dryground.tmx"));
            atlas = new SimpleTileAtlas(map, Gdx.files.internal("data/map8/"));
        }
        tileMapRenderer = new TileMapRenderer(map, atlas, 200, 200);
    }
    
    /**
     * Outside march mode, returns a new vector. Coordinates inside [0, width] and [0, height] are
     * kept; any outside is moved 50 units inside the edge it crossed. With width 3000, x = -10
     * becomes 50, x = 3100 becomes 2950 and x = 3000 stays. The input vector is not changed. In
     * march mode the input vector itself is returned unchanged.
     */
    public static Vector2 within_borders(Vector2 radpos,float width,float height,boolean march){//prevent out of bounds
        if(!march){
            Vector2 finalvector=new Vector2();
            //out of x borders
            if(radpos.x<(0)){
                finalvector.x=50;
            }else if(radpos.x>(width)){
                finalvector.x=width-50;
            }else{
                finalvector.x=radpos.x;
            }
            //out of y borders
            if(radpos.y<(0)){
                finalvector.y=50;
            }else if(radpos.y>(height)){
                finalvector.y=height-50;
            } else {
                finalvector.y=radpos.y;
            }  
            radpos = finalvector;
        }
        return radpos;
    }
    /**
     * Outside march mode, x is drawn between the two colonies' x values and y over [0, height). In
     * march mode both are drawn within 2000 units of the colony, a 4000-unit square. The checks
     * below then move y away from the colony.
     */
    public static Vector2 generate_aggbug_numbers(Vector2 colonypos,Vector2 enemycolonypos,float width,float height,boolean march){//x>colonypos&&x<enemycolony,y>0
        Vector2 temp = new Vector2();
        if(!march){
            temp.x=(float)(colonypos.x+Math.random()*( enemycolonypos.x-colonypos.x));
            temp.y=(float)(0+Math.random()*( height-0));
        }else{
            temp.x=(float)(colonypos.x-2000.0f+Math.random()*( colonypos.x+2000.0f-(colonypos.x-2000.0f)));
            temp.y=(float)(colonypos.y-2000.0f+Math.random()*( colonypos.y+2000.0f-(colonypos.y-2000.0f)));
        }
        // Case 1 applies outside march mode when x is over 500 from the colony's x. If the point
        // also lies within 500 of the enemy in both x and y, and more than 500 from the colony in
        // y, y is redrawn between colony y + 500 and enemy y − 500. Colony y 1200 with enemy y 900
        // gives y = 1700 − 1300·r, anywhere in (400, 1700].
        if(!march && enemycolonypos!=null && (temp.x>colonypos.x+500.0f||temp.x<colonypos.x-500.0f)) {
            if((temp.x<enemycolonypos.x+500.0f&&temp.x>enemycolonypos.x-500.0f)&&
                    (temp.y>colonypos.y+500.0f||temp.y<colonypos.y-500.0f)&&(temp.y<enemycolonypos.y+500.0f&&temp.y>enemycolonypos.y-500.0f)){
                temp.y=(float)(colonypos.y+500.0f+Math.random()*( enemycolonypos.y-500.0f-(colonypos.y+500.0f)));
            }
        }else if (temp.y<colonypos.y+500.0f&&temp.y>colonypos.y-500.0f && !march){
            temp.y=(float)(colonypos.y+500.0f+Math.random()*( height-(colonypos.y+500.0f)));
        }else if (temp.y<colonypos.y+500.0f&&temp.y>colonypos.y-500.0f && march){
            temp.y=(float)(colonypos.y+1000.0f+Math.random()*( colonypos.y+500.0f-colonypos.y+1000.0f));
        }
        return temp;
    }
    
    /**
     * Friendly colonies get x in [100, 800); the other side gets x in [width − 800, width − 100),
     * so width 10000 gives [9200, 9900). Both get y in [100, height − 100), so height 4000 gives
     * [100, 3900).
     */
    public static Vector2 random_colony_positions(boolean friendly,float width,float height){
        Vector2 temp = new Vector2();
        if (friendly) {
             temp.x = (float) (100 + Math.random() * (700));
             temp.y = (float) (100 + Math.random() * (height - 100 - 100));
        }else{
             temp.x = (float) (width - 800 + Math.random() * (width - 100 - (width - 800)));
             temp.y = (float) (100 + Math.random() * (height - 100 - 100));
        }
        return temp;
    }
    
    /**
     * Any exception ends the sequence silently and skips the calls after it. The batch, the atlas
     * opened here, the map (none in the march) and the grass cache (none on the GL 2.0 path) come
     * first; then the three frame buffers, the two particle effects, the shader batch and the
     * bloom, which only the GL 2.0 path has.
     */
    public void dispose() {
        try{
            batch.dispose();
            textures2.dispose();
            // atlas is freed only together with the renderer, since loadmap creates both at once
            // and march mode creates neither.
            if (tileMapRenderer != null) {tileMapRenderer.dispose();atlas.dispose();}
            if (grasschache != null) grasschache.dispose();
            lineofsight_fbo.dispose();
            whole_fbo.dispose();
            particles_lines.dispose();
            particles.dispose();
            m_fbo.dispose();
            sbatch.dispose();
            bloom.dispose();
        }catch(Exception e){}
    }

}
