// Reduces the square occluder texture to one row: for the angle of each column around the
// centre, the distance (0 at the centre, 1 at the edge) to the nearest occluder.
#ifdef GL_ES
precision mediump float;
#endif

#define PI 3.14159265

varying vec4 vColor;
varying vec2 vTexCoord0;

uniform sampler2D u_texture;
uniform vec2 resolution;
uniform float upScale;

// an occluder is a texel this opaque
const float THRESHOLD = 0.75;

void main() {
	float theta = vTexCoord0.x * 2.0 * PI - PI;
	vec2 ray = vec2(cos(theta), sin(theta)) * 0.5;
	// one texel a step, fewer steps when the map is drawn scaled up
	float step = upScale / resolution.x;
	float distance = 1.0;
	for (int i = 0; i < 2048; i++) {
		float r = float(i) * step;
		if (r >= 1.0 || texture2D(u_texture, 0.5 + ray * r).a > THRESHOLD) {
			distance = min(r, 1.0);
			break;
		}
	}
	gl_FragColor = vec4(vec3(distance), 1.0);
}
