/*
 * Handles input on a message screen, acting only when a touch is released. In RPG mode, a release
 * from the first pointer over one of three side-by-side buttons adds 0.2 to damage, 2 to life or 1
 * to maxnumber in the shared Parameters, and sets done. On Android an upper row of buttons is
 * checked first and the lower row is still checked afterwards. Desktop checks only the lower row,
 * and other platform types return without acting. Outside RPG mode any release sets done, and
 * every handler returns false.
 */
package dortato;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;

public class InputListenerForMessages implements InputProcessor {
    public int buttonPushed = 0;
    /**
     * Becomes true once a release picks an upgrade, or on any release outside RPG mode; it is
     * never reset here.
     */
    public boolean done = false;
    /**
     * The platform type is read once, when the listener is built.
     */
    Application.ApplicationType type;
    boolean rpg;
    Parameters param;
    /**
     * Screen size in pixels; every hit box is a fraction of it, and touch y grows downward.
     */
    float w;
    float h;

    public InputListenerForMessages(boolean rpg, float w, float h, Parameters param) {
        this.param = param;
        this.type = Gdx.app.getType();
        this.rpg = rpg;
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
        if (rpg) {
            if (pointer == 0) {
                switch (type) {
                    case Android:
                        // Upper row centred at h/4.5 with a half-height of h/15 and buttons w/6
                        // wide. For a 1080×1920 screen the first button covers x 135–315 and y
                        // about 299–555.
                        if (x > w / 8 && x < w / 8 + w / 6 && y < h / 4.5f + h / 15 && y > h / 4.5f - h / 15) {
                            param.damage += 0.2f;
                            done = true;
                        } else if (x > w / 2.5f && x < w / 2.5f + w / 6 && y < h / 4.5f + h / 15 && y > h / 4.5f - h / 15) {
                            param.life += 2;
                            done = true;
                        } else if (x > w * 2 / 3 && x < w * 2 / 3 + w / 6 && y < h / 4.5f + h / 15 && y > h / 4.5f - h / 15) {
                            param.maxnumber += 1;
                            done = true;
                        }
                        break;
                    case Desktop:
                        break;
                    default:
                        return false;
                }
                // Lower row centred at 3h/4 with wider w/5 buttons, 1440 ± 128 in y on a
                // 1920-pixel-high screen. On Android this runs after the upper row, so one release
                // can match in both rows.
                if (x > w / 8 && x < w / 8 + w / 5 && y < h * 3 / 4 + h / 15 && y > h * 3 / 4 - h / 15) {
                    param.damage += 0.2f;
                    done = true;
                } else if (x > w / 2.5f && x < w / 2.5f + w / 5 && y < h * 3 / 4 + h / 15 && y > h * 3 / 4 - h / 15) {
                    param.life += 2;
                    done = true;
                } else if (x > w * 2 / 3 && x < w * 2 / 3 + w / 5 && y < h * 3 / 4 + h / 15 && y > h * 3 / 4 - h / 15) {
                    param.maxnumber += 1;
                    done = true;
                }
            }
        } else if (!rpg) {
            done = true;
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
