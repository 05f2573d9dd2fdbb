/*
 * Stand-in for the 2D noise class that the game was built with, which no package registry serves:
 * own code, a seeded gradient noise. eval gives smooth values in [-1, 1], the same for the same
 * seed and point.
 */
package tools;

import java.util.Random;

public class OpenSimplexNoise {
	private final int[] perm = new int[512];

	public OpenSimplexNoise(long seed) {
		int[] p = new int[256];
		for (int i = 0; i < 256; i++)
			p[i] = i;
		Random random = new Random(seed);
		for (int i = 255; i > 0; i--) {
			int j = random.nextInt(i + 1);
			int t = p[i];
			p[i] = p[j];
			p[j] = t;
		}
		for (int i = 0; i < 512; i++)
			perm[i] = p[i & 255];
	}

	public double eval(double x, double y) {
		int x0 = (int) Math.floor(x), y0 = (int) Math.floor(y);
		double fx = x - x0, fy = y - y0;
		double u = fade(fx), v = fade(fy);
		double bottom = lerp(u, gradient(x0, y0, fx, fy), gradient(x0 + 1, y0, fx - 1, fy));
		double top = lerp(u, gradient(x0, y0 + 1, fx, fy - 1), gradient(x0 + 1, y0 + 1, fx - 1, fy - 1));
		// a unit gradient reaches at most sqrt(1/2) in a cell
		return Math.max(-1, Math.min(1, lerp(v, bottom, top) * Math.sqrt(2)));
	}

	/** The dot product of the corner's unit gradient, one of 8 directions, with the offset. */
	private double gradient(int cornerX, int cornerY, double dx, double dy) {
		double angle = perm[perm[cornerX & 255] + (cornerY & 255)] % 8 * Math.PI / 4;
		return Math.cos(angle) * dx + Math.sin(angle) * dy;
	}

	private static double fade(double t) {
		return t * t * t * (t * (t * 6 - 15) + 10);
	}

	private static double lerp(double t, double a, double b) {
		return a + t * (b - a);
	}
}
