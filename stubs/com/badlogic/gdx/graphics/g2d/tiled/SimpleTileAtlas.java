/*
 * Stand-in for the old libGDX tiled-map API (com.badlogic.gdx.graphics.g2d.tiled), which left
 * libGDX before 0.9.9: the tile atlas of a map whose tileset images lie in one folder. 0.9.9's
 * TmxMapLoader has already loaded them, from the folder of the TMX file.
 */
package com.badlogic.gdx.graphics.g2d.tiled;

import com.badlogic.gdx.files.FileHandle;

public class SimpleTileAtlas extends TileAtlas {
	public SimpleTileAtlas(TiledMap map, FileHandle inputDir) {
		this.map = map;
	}
}
