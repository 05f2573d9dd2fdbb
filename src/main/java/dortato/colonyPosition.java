/*
 * Stores an integer x, y position together with an optional texture region.
 */
package dortato;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class colonyPosition {
    TextureRegion colonyTex;
    public int x,y;

    public colonyPosition(int x,int y) {
        this.x = x;
        this.y = y;
    }
}
