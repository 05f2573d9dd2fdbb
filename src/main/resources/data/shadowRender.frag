// Lights each pixel of the light's square by comparing its distance from the centre with the
// shadow map at its angle; soft shadows blur the map along the row, more so further out.
#ifdef GL_ES
precision mediump float;
#endif

#define PI 3.14159265

varying vec4 vColor;
varying vec2 vTexCoord0;

uniform sampler2D u_texture;
uniform vec2 resolution;
uniform float softShadows;

// 1 where the distance r is within the nearest occluder at that column of the map
float lit(float x, float r) {
	return step(r, texture2D(u_texture, vec2(x, 0.0)).r);
}

void main() {
	vec2 offset = vTexCoord0 * 2.0 - 1.0;
	float r = length(offset);
	float x = (atan(offset.y, offset.x) + PI) / (2.0 * PI);
	float center = lit(x, r);
	float blur = r / resolution.x;
	float sum = center * 0.16
		+ (lit(x - 4.0 * blur, r) + lit(x + 4.0 * blur, r)) * 0.05
		+ (lit(x - 3.0 * blur, r) + lit(x + 3.0 * blur, r)) * 0.09
		+ (lit(x - 2.0 * blur, r) + lit(x + 2.0 * blur, r)) * 0.12
		+ (lit(x - blur, r) + lit(x + blur, r)) * 0.15;
	float light = mix(center, sum, softShadows);
	// the light fades toward the edge of its square
	gl_FragColor = vColor * vec4(vec3(1.0), light * smoothstep(1.0, 0.0, r));
}
