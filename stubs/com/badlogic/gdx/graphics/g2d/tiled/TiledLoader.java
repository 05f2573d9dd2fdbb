/*
 * Stand-in for the old libGDX tiled-map API (com.badlogic.gdx.graphics.g2d.tiled), which left
 * libGDX before 0.9.9: loads a TMX file through 0.9.9's TmxMapLoader.
 */
package com.badlogic.gdx.graphics.g2d.tiled;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;

public class TiledLoader {
	public static TiledMap createMap(FileHandle tmxFile) {
		return new TiledMap(new TmxMapLoader().load(tmxFile.path()));
	}
}
