/*
 * Stand-in for the old libGDX tiled-map API (com.badlogic.gdx.graphics.g2d.tiled), which left
 * libGDX before 0.9.9: a loaded map, held as 0.9.9's com.badlogic.gdx.maps.tiled.TiledMap.
 */
package com.badlogic.gdx.graphics.g2d.tiled;

public class TiledMap {
	final com.badlogic.gdx.maps.tiled.TiledMap map;

	TiledMap(com.badlogic.gdx.maps.tiled.TiledMap map) {
		this.map = map;
	}
}
