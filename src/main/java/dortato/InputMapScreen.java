/*
 * Decodes a first-pointer touch release on the map screen into a code in buttonPushed. Boxes sit
 * in a left and a right column at mid-height and h/5 above and below it, plus two wide boxes near
 * the top and bottom. Branches are tested in order, so only the first match sets a value. For four
 * of the boxes the value set after the switch is the one left on both Android and Desktop, and any
 * other platform type returns without setting anything. touchUp always returns false.
 */
package dortato;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;

public class InputMapScreen implements InputProcessor {
    public int buttonPushed = 0;
    /**
     * Field initializer, so the platform type is read once, at construction.
     */
    Application.ApplicationType type = Gdx.app.getType();
    float w;
    float h;


    public InputMapScreen(float w, float h) {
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
            // Left box at mid-height giving 2. For a 1000×1000 screen it spans x 122–389 and y
            // 433–567.
            if (x > w / 4.5f - w / 10 && x < w / 4.5f + w / 6 && y < h / 2 + h / 15 && y > h / 2 - h / 15) {
                buttonPushed = 2;
            } else if (x > w / 4 - w / 10 && x < w / 4 + w / 6 && y < h / 2 + h / 5 + h / 15 && y > h / 2 + h / 5 - h / 15) {
                switch (type) {
                    case Android:
                        buttonPushed = 1;
                        break;
                    case Desktop:
                        break;
                    default:
                        return false;
                }
                buttonPushed = 3;
            } else if (x > w * 2 / 3.3f - w / 18 && x < w * 2 / 3.3f + w / 6 && y < h / 2 + h / 5 + h / 15 && y > h / 2 + h / 5 - h / 15) {
                switch (type) {
                    case Android:
                        buttonPushed = 4;
                        break;
                    case Desktop:
                        break;
                    default:
                        return false;
                }
                buttonPushed = 6;
            } else if (x > w / 4 - w / 10 && x < w / 4 + w / 6 && y < h / 2 - h / 5 + h / 15 && y > h / 2 - h / 5 - h / 15) {
                switch (type) {
                    case Android:
                        buttonPushed = 3;
                        break;
                    case Desktop:
                        break;
                    default:
                        return false;
                }
                buttonPushed = 1;
            } else if (x > w * 2 / 3.3f - w / 18 && x < w * 2 / 3.3f + w / 6 && y < h / 2 - h / 5 + h / 15 && y > h / 2 - h / 5 - h / 15) {
                switch (type) {
                    case Android:
                        buttonPushed = 6;
                        break;
                    case Desktop:
                        break;
                    default:
                        return false;
                }
                buttonPushed = 4;
            } else if (x > w * 2 / 3.4f - w / 18 && x < w * 2 / 3.4f + w / 6 && y < h / 2 + h / 15 && y > h / 2 - h / 15) {
                buttonPushed = 5;

            } else if (x > w / 2 - w / 8 && x < w / 2 + w / 8 && y < h / 2 + h / 3.3f + h / 18 && y > h / 2 + h / 3.3f - h / 18){
                switch (type) {
                    case Android:
                        buttonPushed = 20;
                        break;
                    case Desktop:
                        break;
                    default:
                        break;
                }
            } else if (x > w / 2 - w / 8 && x < w / 2 + w / 8 && y < h / 2 - h / 3.3f + h / 18 && y > h / 2 - h / 3.3f - h / 18){
                switch (type) {
                    case Android:
                    case Desktop:
                        buttonPushed = 20;
                        break;
                    default:
                        break;
                }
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
