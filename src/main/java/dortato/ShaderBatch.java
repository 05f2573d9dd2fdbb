package dortato;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

/**
 * A SpriteBatch for a bug that has just been hit: its shader flashes the sprite red, the more so
 * the more of its life the bug has lost.
 */
public class ShaderBatch extends SpriteBatch {
	static final String VERT = "attribute vec4 a_position;\n"
			+ "attribute vec4 a_color;\n"
			+ "attribute vec2 a_texCoord0;\n"
			+ "uniform mat4 u_projTrans;\n"
			+ "varying vec4 vColor;\n"
			+ "varying vec2 vTexCoord;\n"
			+ "void main() {\n"
			+ "\tvColor = a_color;\n"
			+ "\tvTexCoord = a_texCoord0;\n"
			+ "\tgl_Position = u_projTrans * a_position;\n"
			+ "}";
	static final String FRAG = "#ifdef GL_ES\n"
			+ "precision mediump float;\n"
			+ "#endif\n"
			+ "varying vec4 vColor;\n"
			+ "varying vec2 vTexCoord;\n"
			+ "uniform sampler2D u_texture;\n"
			+ "uniform float lifelost;\n"
			+ "void main() {\n"
			+ "\tvec4 color = vColor * texture2D(u_texture, vTexCoord);\n"
			+ "\tgl_FragColor = vec4(mix(color.rgb, vec3(1.0, 0.1, 0.1), 0.4 + 0.6 * lifelost), color.a);\n"
			+ "}";

	final ShaderProgram hitShader;

	public ShaderBatch(int size) {
		this(size, new ShaderProgram(VERT, FRAG));
	}

	private ShaderBatch(int size, ShaderProgram hitShader) {
		super(size, hitShader);
		this.hitShader = hitShader;
	}

	/** The batch does not own the shader it was given, so it lets go of it here. */
	@Override
	public void dispose() {
		super.dispose();
		hitShader.dispose();
	}

	/** Begins the batch for one bug, its shader set to how much of its life it has lost. */
	public void begin(Bug bug) {
		begin();
		hitShader.setUniformf("lifelost", bug.fulllife > 0 ? Math.max(0, 1 - bug.life / bug.fulllife) : 0);
	}
}
