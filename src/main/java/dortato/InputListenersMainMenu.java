/*
 * Turns a first-pointer touch release on the main menu into a button code stored in buttonPushed.
 * All buttons share the column w/2 ± w/10, and they are tested in order, so the first box that
 * matches wins. The code stays until something outside this class changes it, and touchUp always
 * returns false.
 */
package dortato;

import com.badlogic.gdx.InputProcessor;

public class InputListenersMainMenu implements InputProcessor {
    public int buttonPushed = 0;
    boolean exists = false;
    float w;
    float h;


    public InputListenersMainMenu(float w, float h, boolean exists) {
        this.exists = exists;
        this.w = w;
        this.h = h;
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        if (pointer == 0) {
            // For h = 1000, code 2 covers y 616.7–716.7 (2h/3 ± h/20).
            if (x > w / 2 - w / 10 && x < w / 2 + w / 10 && y > h * 2 / 3 - h / 20 && y < h * 2 / 3 + h / 20) {
                    buttonPushed = 2;
            } else if (x > w / 2 - w / 10 && x < w / 2 + w / 10 && y > h / 3 - h / 20 && y < h / 3 + h / 20) {
                    buttonPushed = 1;
            } else if (exists && x > w / 2 - w / 10 && x < w / 2 + w / 10 && y >  h / 3 - h / 8 - h / 25 && y < h / 3 - h / 8 + h / 25) {
                    buttonPushed = 3;
            } else if (x > w / 2 - w / 10 && x < w / 2 + w / 10 && y > h * 2 / 3 + h / 16 && y < h * 2 / 3 + h / 16 + h / 10) {
                    buttonPushed = 4;
            }
        }
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(int amount) {
        return false;
    }
}
