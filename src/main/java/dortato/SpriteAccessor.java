/*
 * Lets the tween engine animate a Sprite's horizontal skew by reading and writing the x
 * coordinates of two corner vertices, X2 and X3, as offsets from the sprite's unskewed left and
 * right edges.
 */
package dortato;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class SpriteAccessor implements TweenAccessor<Sprite> {
    public static final int SKEW_X2X3 = 1;
    
    @Override
    public int getValues(Sprite target, int tweenType, float[] returnValues) {
        switch (tweenType) {
            case SKEW_X2X3:
               float[] vertices = target.getVertices();
               // Worked example: for a sprite at x 100 with width 50, if X2 is at 104 and X3 at
               // 160, the values returned are 4 and 10.
               returnValues[0] = vertices[SpriteBatch.X2] - target.getX();
               returnValues[1] = vertices[SpriteBatch.X3] - target.getX() - target.getWidth();
               return 2;

            // Returns -1 for unknown tween types, and also trips an assertion when assertions are
            // enabled.
            default: assert false; return -1;
        }
    }

    @Override
    public void setValues(Sprite target, int tweenType, float[] newValues) {
        switch (tweenType) {
            case SKEW_X2X3:               
               float x0 = target.getX();
               float x1 = x0 + target.getWidth();
               float[] vertices = target.getVertices();
               // These writes go straight into the sprite's vertex array, so the skew is undone
               // whenever the sprite rebuilds its vertices.
               vertices[SpriteBatch.X2] = x0 + newValues[0];
               vertices[SpriteBatch.X3] = x1 + newValues[1];
               break;

            default: break;
        }
    }
}
