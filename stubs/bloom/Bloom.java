/*
 * Stand-in for the bloom post-process library that the game was built with, which no package
 * registry serves: own code, written from its callers. What is drawn between capture() and
 * render() goes into an offscreen buffer; render() draws it to the screen with the glow of its
 * parts brighter than the threshold, blurred in two small buffers.
 */
package bloom;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.VertexAttributes.Usage;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.utils.GdxRuntimeException;

public class Bloom {
	static final String VERT = "attribute vec4 a_position;\n"
			+ "attribute vec2 a_texCoord0;\n"
			+ "varying vec2 v_texCoords;\n"
			+ "void main() {\n"
			+ "  v_texCoords = a_texCoord0;\n"
			+ "  gl_Position = a_position;\n"
			+ "}\n";
	static final String HEADER = "#ifdef GL_ES\nprecision mediump float;\n#endif\n"
			+ "uniform sampler2D u_texture0;\n"
			+ "varying vec2 v_texCoords;\n";
	static final String THRESHOLD = HEADER
			+ "uniform float threshold;\n"
			+ "void main() {\n"
			+ "  vec3 c = texture2D(u_texture0, v_texCoords).rgb;\n"
			+ "  gl_FragColor = vec4(max(c - threshold, 0.0) / max(1.0 - threshold, 0.001), 1.0);\n"
			+ "}\n";
	// a gaussian blur along one axis, five taps between texels
	static final String BLUR = HEADER
			+ "uniform vec2 direction;\n"
			+ "void main() {\n"
			+ "  vec4 sum = texture2D(u_texture0, v_texCoords) * 0.2270270;\n"
			+ "  sum += texture2D(u_texture0, v_texCoords + direction * 1.3846154) * 0.3162162;\n"
			+ "  sum += texture2D(u_texture0, v_texCoords - direction * 1.3846154) * 0.3162162;\n"
			+ "  sum += texture2D(u_texture0, v_texCoords + direction * 3.2307692) * 0.0702703;\n"
			+ "  sum += texture2D(u_texture0, v_texCoords - direction * 3.2307692) * 0.0702703;\n"
			+ "  gl_FragColor = sum;\n"
			+ "}\n";
	static final String COMBINE = HEADER
			+ "uniform sampler2D u_texture1;\n"
			+ "uniform float BloomIntensity;\n"
			+ "uniform float OriginalIntensity;\n"
			+ "void main() {\n"
			+ "  vec3 original = texture2D(u_texture0, v_texCoords).rgb * OriginalIntensity;\n"
			+ "  vec3 glow = texture2D(u_texture1, v_texCoords).rgb * BloomIntensity;\n"
			+ "  gl_FragColor = vec4(original * (1.0 - clamp(glow, 0.0, 1.0)) + glow, 1.0);\n"
			+ "}\n";

	final int fboWidth, fboHeight;
	final boolean hasDepth, useBlending, use32bits;
	float threshold = 0.3f, bloomIntensity = 1f, originalIntensity = 1f;
	FrameBuffer scene, pingPong1, pingPong2;
	ShaderProgram thresholdShader, blurShader, combineShader;
	Mesh quad;

	public Bloom(int fboWidth, int fboHeight, boolean hasDepth, boolean useBlending, boolean use32bits) {
		this.fboWidth = fboWidth;
		this.fboHeight = fboHeight;
		this.hasDepth = hasDepth;
		this.useBlending = useBlending;
		this.use32bits = use32bits;
		build();
	}

	void build() {
		Pixmap.Format format = use32bits ? Pixmap.Format.RGBA8888 : Pixmap.Format.RGB565;
		scene = new FrameBuffer(format, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), hasDepth);
		pingPong1 = new FrameBuffer(format, fboWidth, fboHeight, false);
		pingPong2 = new FrameBuffer(format, fboWidth, fboHeight, false);
		pingPong1.getColorBufferTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		pingPong2.getColorBufferTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		thresholdShader = compile(THRESHOLD);
		blurShader = compile(BLUR);
		combineShader = compile(COMBINE);
		quad = new Mesh(true, 4, 0, new VertexAttribute(Usage.Position, 2, "a_position"),
				new VertexAttribute(Usage.TextureCoordinates, 2, "a_texCoord0"));
		quad.setVertices(new float[] { -1, -1, 0, 0, 1, -1, 1, 0, 1, 1, 1, 1, -1, 1, 0, 1 });
	}

	static ShaderProgram compile(String fragment) {
		ShaderProgram shader = new ShaderProgram(VERT, fragment);
		if (!shader.isCompiled())
			throw new GdxRuntimeException("bloom shader: " + shader.getLog());
		return shader;
	}

	public void setTreshold(float threshold) {
		this.threshold = threshold;
	}

	public void setBloomIntesity(float intensity) {
		bloomIntensity = intensity;
	}

	public void setOriginalIntesity(float intensity) {
		originalIntensity = intensity;
	}

	/** What is drawn from here to render() goes into the offscreen buffer. */
	public void capture() {
		scene.begin();
		Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
		Gdx.gl.glClear(hasDepth ? GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT : GL20.GL_COLOR_BUFFER_BIT);
	}

	/** Draws the captured scene and its glow to the screen. */
	public void render() {
		scene.end();
		Gdx.gl.glDisable(GL20.GL_BLEND);
		pass(pingPong1, thresholdShader, scene.getColorBufferTexture(), null);
		thresholdShader.setUniformf("threshold", threshold);
		quad.render(thresholdShader, GL20.GL_TRIANGLE_FAN);
		thresholdShader.end();
		pingPong1.end();
		blur(pingPong2, pingPong1, 1f / fboWidth, 0f);
		blur(pingPong1, pingPong2, 0f, 1f / fboHeight);
		if (useBlending) {
			Gdx.gl.glEnable(GL20.GL_BLEND);
			Gdx.gl.glBlendFunc(GL20.GL_ONE, GL20.GL_ONE_MINUS_SRC_COLOR);
		}
		pass(null, combineShader, scene.getColorBufferTexture(), pingPong1.getColorBufferTexture());
		combineShader.setUniformf("BloomIntensity", bloomIntensity);
		combineShader.setUniformf("OriginalIntensity", originalIntensity);
		quad.render(combineShader, GL20.GL_TRIANGLE_FAN);
		combineShader.end();
		Gdx.gl.glDisable(GL20.GL_BLEND);
	}

	void blur(FrameBuffer target, FrameBuffer source, float dx, float dy) {
		pass(target, blurShader, source.getColorBufferTexture(), null);
		blurShader.setUniformf("direction", dx, dy);
		quad.render(blurShader, GL20.GL_TRIANGLE_FAN);
		blurShader.end();
		target.end();
	}

	/** Opens the target (the screen when null) and the shader with its textures bound. */
	void pass(FrameBuffer target, ShaderProgram shader, Texture texture0, Texture texture1) {
		if (target != null)
			target.begin();
		if (texture1 != null)
			texture1.bind(1);
		texture0.bind(0);
		shader.begin();
		shader.setUniformi("u_texture0", 0);
		if (texture1 != null)
			shader.setUniformi("u_texture1", 1);
	}

	/** Builds the buffers, shaders and quad again, after the GL context was lost. */
	public void resume() {
		dispose();
		build();
	}

	/** Lets go of the buffers, shaders and quad. */
	public void dispose() {
		scene.dispose();
		pingPong1.dispose();
		pingPong2.dispose();
		thresholdShader.dispose();
		blurShader.dispose();
		combineShader.dispose();
		quad.dispose();
	}
}
