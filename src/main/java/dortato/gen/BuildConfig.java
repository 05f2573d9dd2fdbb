package dortato.gen;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
