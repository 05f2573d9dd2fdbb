/*
 * Stand-in for the old libGDX tiled-map API (com.badlogic.gdx.graphics.g2d.tiled), which left
 * libGDX before 0.9.9: the tiles of a map. 0.9.9's TmxMapLoader loads them with the map itself,
 * which holds their textures until dispose().
 */
package com.badlogic.gdx.graphics.g2d.tiled;

public class TileAtlas {
	TiledMap map;

	public void dispose() {
		map.map.dispose();
	}
}
