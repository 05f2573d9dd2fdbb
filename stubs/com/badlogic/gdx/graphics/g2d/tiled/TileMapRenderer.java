/*
 * Stand-in for the old libGDX tiled-map API (com.badlogic.gdx.graphics.g2d.tiled), which left
 * libGDX before 0.9.9: draws a map through 0.9.9's OrthogonalTiledMapRenderer, which culls the
 * tiles to the camera itself, so the old block sizes are not needed.
 */
package com.badlogic.gdx.graphics.g2d.tiled;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;

public class TileMapRenderer {
	final OrthogonalTiledMapRenderer renderer;
	final TiledMapTileLayer layer;

	public TileMapRenderer(TiledMap map, TileAtlas atlas, int tilesPerBlockX, int tilesPerBlockY) {
		renderer = new OrthogonalTiledMapRenderer(map.map);
		layer = (TiledMapTileLayer) map.map.getLayers().get(0);
	}

	public void render(OrthographicCamera camera) {
		renderer.setView(camera);
		renderer.render();
	}

	public int getMapWidthUnits() {
		return (int) (layer.getWidth() * layer.getTileWidth());
	}

	public int getMapHeightUnits() {
		return (int) (layer.getHeight() * layer.getTileHeight());
	}

	public void dispose() {
		renderer.dispose();
	}
}
