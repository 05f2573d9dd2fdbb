package dortato;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Vector2;

import java.util.Map;

import screens.MainGame;
import screens.marchOfTheAnts;

/**
 * Single input processor for the map screens: it turns taps, drags, pinches, scroll steps and the
 * back key into camera moves, company selection and move orders, and toggles on food sources and
 * goals, writing the results straight into the MainGame fields (touchDown, selectedCompanies,
 * camera, cyrcleState) that the screen reads.
 */
public class InputListenerForGame implements InputProcessor {
    /**
     * point1 and point2 hold the last screen-pixel positions of pointers 0 and 1, first_touch is
     * where pointer 0 went down (for the tap test), vec is the scratch pan delta and point3 is the
     * world position of the current drag end.
     */
    public Vector2 point1, point2, first_touch, vec, point3;
    /**
     * Finger distance from the previous pinch event; it is never reset between gestures, so a new
     * pinch is compared against the last distance of the previous one.
     */
    private float radius;
    /**
     * select is set inside selectcompanies and cleared right after it in touchUp; March switches
     * off map clamping and enables the colony-position taps.
     */
    boolean select, March;
    Screen currentScreen;
    Colony colony;
    Application.ApplicationType type;
    /**
     * Map size copied once at construction, so later changes on the screen are not seen here.
     */
    int mapwidth, mapheight;

    /**
     * Must be built while the target screen is already current, because the colony and map size
     * are read from g.getScreen() now and never again; in both modes the screen has to cast to
     * MainGame, since mapwidth and mapheight are read through that cast.
     */
    public InputListenerForGame(MyGdxGame g, boolean March) {
        point1 = new Vector2();
        point2 = new Vector2();
        first_touch = new Vector2();
        vec = new Vector2();
        point3 = new Vector2();
        radius = 0;
        select = false;
        this.March = false;
        currentScreen = g.getScreen();
        if (March) {
            colony = ((marchOfTheAnts) currentScreen).colony;
        } else {
            colony = ((MainGame) currentScreen).colony;
        }
        type = Gdx.app.getType();
        mapwidth = ((MainGame) currentScreen).mapwidth;
        mapheight = ((MainGame) currentScreen).mapheight;
        this.March = March;

    }

    /**
     * Every handler returns false, which reports the event as unhandled so another processor in an
     * input multiplexer still receives it.
     */
    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        // The back key acts on release only.
        if (keycode == Input.Keys.BACK) {
            ((MainGame) currentScreen).sceenexit();
        }
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    /**
     * Records where a touch starts: pointer 0 sets the tap origin, the pan origin and the
     * world-space touchDown point; any other pointer only stores point2 for pinching.
     */
    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {

        float vec_x = 0;
        float vec_y = 0;
        if (pointer == 0) {
            first_touch.x = point1.x = x;
            first_touch.y = point1.y = y;
            switch (type) {
                // falls through: the desktop mapping below overrides these values
                case Android:
                    vec_x = ((MainGame) currentScreen).camera.position.x + (((MainGame) currentScreen).camera.zoom * (x - (Gdx.graphics.getWidth() / 2)));
                    vec_y = ((MainGame) currentScreen).camera.position.y + Gdx.graphics.getHeight() - (((MainGame) currentScreen).camera.zoom * (y - (Gdx.graphics.getHeight() / 2)));
                case Desktop:
                    // Screen pixels become world coordinates around the camera centre, with y
                    // flipped because screen y grows downward; e.g. camera (500,400), zoom 2,
                    // screen 800x600, touch (500,100) gives x = 500 + 2*(500-400) = 700 and y =
                    // 400 - 2*(100-300) = 800.
                    vec_x = ((MainGame) currentScreen).camera.position.x + (((MainGame) currentScreen).camera.zoom * (x - (Gdx.graphics.getWidth() / 2)));
                    vec_y = ((MainGame) currentScreen).camera.position.y - (((MainGame) currentScreen).camera.zoom * (y - (Gdx.graphics.getHeight() / 2)));
                    break;
                default:
                    break;
            }
            ((MainGame) currentScreen).touchDown = new Vector2(vec_x, vec_y);
            // point3 starts equal to touchDown, so a selection box begins with zero size.
            touchposition(x, y);

        } else {
            // A second finger only records its position; the pinch itself is handled in
            // touchDragged.
            point2.x = x;
            point2.y = y;
        }
        ((MainGame) currentScreen).cyrcleState = 1;
        ((MainGame) currentScreen).cyrcleTimepast = 0;
        // cyrcleState 1 with cyrcleTimepast 0 is set for every pointer, and touchUp sets the state
        // back to 0.
        return false;
    }

    /**
     * Converts a screen position to world coordinates with the same mapping as touchDown and
     * stores it in point3, the moving corner of the selection box.
     */
    public void touchposition(int x, int y) {
        switch (type) {
            // falls through: the desktop mapping below overrides these values
            case Android:
                point3.x = ((MainGame) currentScreen).camera.position.x + (((MainGame) currentScreen).camera.zoom * (x - (Gdx.graphics.getWidth() / 2)));
                point3.y = ((MainGame) currentScreen).camera.position.y + Gdx.graphics.getHeight() - (((MainGame) currentScreen).camera.zoom * (y - (Gdx.graphics.getHeight() / 2)));
            case Desktop:
                point3.x = ((MainGame) currentScreen).camera.position.x + (((MainGame) currentScreen).camera.zoom * (x - (Gdx.graphics.getWidth() / 2)));
                point3.y = ((MainGame) currentScreen).camera.position.y - (((MainGame) currentScreen).camera.zoom * (y - (Gdx.graphics.getHeight() / 2)));
                break;
            default:
                break;
        }


    }

    /**
     * Box selection: the box spans touchDown and point3 in world space, with either corner allowed
     * to be the smaller one, and each company whose anchor lies inside the box widened by 40 units
     * on every side is selected, replacing the previous selection.
     */
    void selectcompanies() {
        select = true;
        ((MainGame) currentScreen).selectedCompanies.clear();
        // Every company is deselected first, so only those inside the current box end up flagged.
        for (int i = 0; i < colony.antcomplist.size(); i++) {
            colony.antcomplist.get(i).isSelected = false;
            // Companies drawn on the map are tested at companyPosition, the others at
            // progposition.
            if (colony.antcomplist.get(i).toberendered) {
                // Example: touchDown (100,100) and point3 (300,50) give x range 100..300 and y
                // range 50..100; a company at (330,80) still passes on x because 330 - 40 = 290 is
                // not above 300.
                if (colony.antcomplist.get(i).companyPosition.x + 40 >= (((MainGame) currentScreen).touchDown.x <= point3.x ? ((MainGame) currentScreen).touchDown.x : point3.x)
                        && colony.antcomplist.get(i).companyPosition.x - 40 <= (((MainGame) currentScreen).touchDown.x <= point3.x ? point3.x : ((MainGame) currentScreen).touchDown.x)) {
                    if ((colony.antcomplist.get(i).companyPosition.y) + 40 >= (((MainGame) currentScreen).touchDown.y <= point3.y ? ((MainGame) currentScreen).touchDown.y : point3.y)
                            && colony.antcomplist.get(i).companyPosition.y - 40 <= (((MainGame) currentScreen).touchDown.y <= point3.y ? point3.y : ((MainGame) currentScreen).touchDown.y)) {
                        ((MainGame) currentScreen).selectedCompanies.add(colony.antcomplist.get(i));
                        colony.antcomplist.get(i).isSelected = true;
                    }
                }
            } else {
                // Same widened-box test as above, applied to progposition.
                if (colony.antcomplist.get(i).progposition.x + 40 >= (((MainGame) currentScreen).touchDown.x <= point3.x ? ((MainGame) currentScreen).touchDown.x : point3.x)
                        && colony.antcomplist.get(i).progposition.x - 40 <= (((MainGame) currentScreen).touchDown.x <= point3.x ? point3.x : ((MainGame) currentScreen).touchDown.x)) {
                    if (colony.antcomplist.get(i).progposition.y + 40 >= (((MainGame) currentScreen).touchDown.y <= point3.y ? ((MainGame) currentScreen).touchDown.y : point3.y)
                            && colony.antcomplist.get(i).progposition.y - 40 <= (((MainGame) currentScreen).touchDown.y <= point3.y ? point3.y : ((MainGame) currentScreen).touchDown.y)) {
                        ((MainGame) currentScreen).selectedCompanies.add(colony.antcomplist.get(i));
                        colony.antcomplist.get(i).isSelected = true;
                    }
                }
            }
        }
        ((MainGame) currentScreen).touchtime = 0;
    }

    /**
     * On release: if touchtime is 4 on pointer 0 the gesture ends as a box selection; otherwise
     * the release point becomes touchDown, and a short tap is tried as a button press and then as
     * a move order.
     */
    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        float vec_x;
        float vec_y;

        // select is true only for the duration of this selectcompanies call.
        if (((MainGame) currentScreen).touchtime == 4 && pointer == 0) {
            selectcompanies();
            select = false;
        } else {
            switch (type) {
                // falls through: the desktop mapping below overrides these values
                case Android:
                    vec_x = ((MainGame) currentScreen).camera.position.x + (((MainGame) currentScreen).camera.zoom * (x));
                    vec_y = ((MainGame) currentScreen).camera.position.y + Gdx.graphics.getHeight() - (((MainGame) currentScreen).camera.zoom * (y));
                    ((MainGame) currentScreen).touchDown = new Vector2(vec_x, vec_y);
                    ((MainGame) currentScreen).cyrcleTimepast = 0;
                case Desktop:
                    // Desktop mapping as in touchDown; it also runs after the Android case, so
                    // both platforms end with these values.
                    vec_x = ((MainGame) currentScreen).camera.position.x + (((MainGame) currentScreen).camera.zoom * (x - (Gdx.graphics.getWidth() / 2)));
                    vec_y = ((MainGame) currentScreen).camera.position.y - (((MainGame) currentScreen).camera.zoom * (y - (Gdx.graphics.getHeight() / 2)));
                    ((MainGame) currentScreen).touchDown = new Vector2(vec_x, vec_y);
                    ((MainGame) currentScreen).cyrcleTimepast = 0;
                    if (currentScreen instanceof MainGame) {
                        // A release counts as a tap only for pointer 0 and only when it lies less
                        // than 15 pixels from first_touch on each axis; anything farther was a
                        // drag.
                        if (pointer == 0 && x < first_touch.x + 15 && x > first_touch.x - 15 && y < first_touch.y + 15 && y > first_touch.y - 15) {
                            // A return of -1 means no company, colony position, food source or
                            // goal was hit, so the tap becomes a move order for the current
                            // selection; an empty selection gives no orders.
                            if (button_is_pressed(vec_x, vec_y, currentScreen) == -1) {
                                // A single selected company gets the exact tap point as its target
                                // and is not passed through within_borders; if it has no ants it
                                // is dropped from the selection instead.
                                if (((MainGame) currentScreen).selectedCompanies.size() == 1) {
                                    if (((MainGame) currentScreen).selectedCompanies.get(0).ants.size() > 0) {
                                        ((MainGame) currentScreen).selectedCompanies.get(0).companymovement = new Vector2(vec_x, vec_y);
                                        ((MainGame) currentScreen).selectedCompanies.get(0).degree = 0;
                                    } else {
                                        ((MainGame) currentScreen).selectedCompanies.get(0).isSelected = false;
                                        ((MainGame) currentScreen).selectedCompanies.clear();
                                    }
                                } else {
                                    // With several companies each gets a random target around the
                                    // tap: the half-width is 100 + (n/2)*20 with integer division,
                                    // so n = 5 gives 140 and x lands in [vec_x-140, vec_x+141)
                                    // because Math.random is in [0,1) times 281.
                                    for (int i = 0; i < ((MainGame) currentScreen).selectedCompanies.size(); i++) {
                                        if (((MainGame) currentScreen).selectedCompanies.get(i).ants.size() > 0) {
                                            ((MainGame) currentScreen).selectedCompanies.get(i).companymovement = new Vector2((float) (vec_x - (100 + ((((MainGame) currentScreen).selectedCompanies.size() / 2) * 20)) + Math.random() * ((vec_x + (100 + ((((MainGame) currentScreen).selectedCompanies.size() / 2) * 20))) - (vec_x - (100 + ((((MainGame) currentScreen).selectedCompanies.size() / 2) * 20))) + 1)), (float) (vec_y - (100 + ((((MainGame) currentScreen).selectedCompanies.size() / 2) * 20)) + Math.random() * ((vec_y + (100 + ((((MainGame) currentScreen).selectedCompanies.size() / 2) * 20))) - (vec_y - (100 + ((((MainGame) currentScreen).selectedCompanies.size() / 2) * 20))) + 1)));
                                            // Outside March the scattered target is passed through
                                            // within_borders with the map size.
                                            if (!March) {
                                                ((MainGame) currentScreen).selectedCompanies.get(i).companymovement = Assets.within_borders(((MainGame) currentScreen).selectedCompanies.get(i).companymovement, ((MainGame) currentScreen).mapwidth, ((MainGame) currentScreen).mapheight, March);
                                            }
                                            ((MainGame) currentScreen).selectedCompanies.get(i).degree = 0;
                                        } else {
                                            ((MainGame) currentScreen).selectedCompanies.get(i).isSelected = false;
                                            ((MainGame) currentScreen).selectedCompanies.remove(((MainGame) currentScreen).selectedCompanies.get(i));
                                            // A company without ants is removed, so the index
                                            // steps back to avoid skipping the element that
                                            // shifted into its slot.
                                            i--;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
            ((MainGame) currentScreen).cyrcleState = 0;
            ((MainGame) currentScreen).cyrcleTimepast = 0;
        }
        return false;
    }

    /**
     * Hit test in world coordinates, tried in order: companies, then (in March) colony positions,
     * then food sources, then goals; returns 1 when something handled the tap, 0 when the tap
     * cleared a sole selection, and -1 when nothing was hit. The currentScreen parameter shadows
     * the field.
     */
    int button_is_pressed(float x, float y, Screen currentScreen) {
        // Walking the list backwards means the last company in the list wins when hit boxes
        // overlap.
        for (int i = colony.antcomplist.size() - 1; i >= 0; i--) {

            if (colony.antcomplist.get(i).toberendered) {
                // Only companies with alive == 1 count; a drawn company's hit box is a square of
                // 45*zoom units around companyPosition, so it stays the same size on screen at any
                // zoom.
                if (colony.antcomplist.get(i).alive == 1 && (colony.antcomplist.get(i).companyPosition.x - (45 * (((MainGame) currentScreen).camera.zoom)) < x && colony.antcomplist.get(i).companyPosition.x + (45 * (((MainGame) currentScreen).camera.zoom)) > x) && (colony.antcomplist.get(i).companyPosition.y - (45 * (((MainGame) currentScreen).camera.zoom)) < y && colony.antcomplist.get(i).companyPosition.y + (45 * (((MainGame) currentScreen).camera.zoom)) > y)) {
                    // Tapping the company that is already the only selection deselects it and
                    // returns 0; any other hit makes it the sole selection.
                    if (((MainGame) currentScreen).selectedCompanies.size() == 1 && colony.antcomplist.get(i).equals(((MainGame) currentScreen).selectedCompanies.get(0))) {
                        colony.antcomplist.get(i).isSelected = false;
                        ((MainGame) currentScreen).selectedCompanies.clear();
                        return 0;
                    } else {
                        // The old selection's flags are cleared before the list is replaced.
                        for (int z = 0; z < ((MainGame) currentScreen).selectedCompanies.size(); z++) {
                            ((MainGame) currentScreen).selectedCompanies.get(z).isSelected = false;
                        }
                        colony.antcomplist.get(i).isSelected = true;
                        ((MainGame) currentScreen).selectedCompanies.clear();
                        ((MainGame) currentScreen).selectedCompanies.add(colony.antcomplist.get(i));
                    }
                    return 1;
                }
            } else {
                // An undrawn company uses a box offset from progposition, from -35 to +75 on x and
                // -25 to +65 on y, scaled by zoom; at zoom 1 and progposition (200,200) x must lie
                // strictly between 165 and 275.
                if (colony.antcomplist.get(i).alive == 1 && (colony.antcomplist.get(i).progposition.x - (35 * (((MainGame) currentScreen).camera.zoom)) < x && colony.antcomplist.get(i).progposition.x + (75 * (((MainGame) currentScreen).camera.zoom)) > x) && (colony.antcomplist.get(i).progposition.y - (25 * (((MainGame) currentScreen).camera.zoom)) < y && colony.antcomplist.get(i).progposition.y + (65 * (((MainGame) currentScreen).camera.zoom)) > y)) {
                    if (((MainGame) currentScreen).selectedCompanies.size() == 1 && colony.antcomplist.get(i).equals(((MainGame) currentScreen).selectedCompanies.get(0))) {
                        colony.antcomplist.get(i).isSelected = false;
                        ((MainGame) currentScreen).selectedCompanies.clear();
                        return 0;
                    } else {
                        for (int z = 0; z < ((MainGame) currentScreen).selectedCompanies.size(); z++) {
                            ((MainGame) currentScreen).selectedCompanies.get(z).isSelected = false;
                        }
                        // Selecting an undrawn company also centres the camera on its
                        // companyPosition, not its progposition.
                        colony.antcomplist.get(i).isSelected = true;
                        ((MainGame) currentScreen).selectedCompanies.clear();
                        ((MainGame) currentScreen).selectedCompanies.add(colony.antcomplist.get(i));
                        ((MainGame) currentScreen).camera.position.x = colony.antcomplist.get(i).companyPosition.x;
                        ((MainGame) currentScreen).camera.position.y = colony.antcomplist.get(i).companyPosition.y;
                        // Outside March the jump is clamped so the view stays on the map.
                        if (!March) {
                            inmapcord();
                        }

                    }
                    return 1;
                }
            }

        }
        // Colony positions are only offered on the March screen; each has a square hit box of
        // 50*zoom*crossplatformmoderator around it.
        if (March) {
            for (Map.Entry<String, colonyPosition> entry : ((marchOfTheAnts) currentScreen).colonyPositions.entrySet()) {
                int key_x = entry.getValue().x;
                int key_y = entry.getValue().y;
                if (key_x - ((((MainGame) currentScreen).crossplatformmoderator) * (50 * ((MainGame) currentScreen).camera.zoom)) < x && key_y - ((((MainGame) currentScreen).crossplatformmoderator) * (50 * ((MainGame) currentScreen).camera.zoom)) < y && key_x + ((((MainGame) currentScreen).crossplatformmoderator) * (50 * ((MainGame) currentScreen).camera.zoom)) > x && key_y + ((((MainGame) currentScreen).crossplatformmoderator) * (50 * ((MainGame) currentScreen).camera.zoom)) > y) {
                    ((marchOfTheAnts.queen) colony).colonyPosition = entry.getValue();
                    ((marchOfTheAnts) currentScreen).colonyPositions.clear();
                    // Returning straight after clear() keeps the loop from advancing its iterator
                    // over the now cleared map, and since all positions are gone the choice can be
                    // made only once.
                    return 1;
                }
            }
        }
        // Races 4, 20 and 6 skip the food source check entirely.
        if ((colony.race != 4 && colony.race != 20) && colony.race != 6) {
            for (int i = 0; i < ((MainGame) currentScreen).foodsources.size(); i++) {
                if (((MainGame) currentScreen).foodsources.get(i).torender) {
                    if (!((MainGame) currentScreen).foodsources.get(i).depleted) {
                        // Only rendered, non-depleted sources count; the left and bottom edges are
                        // scaled by crossplatformmoderator while the right and top edges are
                        // scaled by zoom alone.
                        if ((((MainGame) currentScreen).foodsources.get(i).position.x) - (30 * (((MainGame) currentScreen).camera.zoom) * ((MainGame) currentScreen).crossplatformmoderator) < x && (((MainGame) currentScreen).foodsources.get(i).position.y) - (30 * (((MainGame) currentScreen).camera.zoom) * ((MainGame) currentScreen).crossplatformmoderator) < y) {
                            if ((((MainGame) currentScreen).foodsources.get(i).position.x + (30 * (((MainGame) currentScreen).camera.zoom))) > x && (((MainGame) currentScreen).foodsources.get(i).position.y) + (30 * (((MainGame) currentScreen).camera.zoom)) > y) {
                                // A hit toggles the source: opening adds it to the colony's list,
                                // closing removes it through remove_foodsource.
                                if (!((MainGame) currentScreen).foodsources.get(i).open) {
                                    ((MainGame) currentScreen).foodsources.get(i).open = true;
                                    colony.foodsources.add(((MainGame) currentScreen).foodsources.get(i));
                                } else {
                                    ((MainGame) currentScreen).foodsources.get(i).open = false;
                                    colony.remove_foodsource(((MainGame) currentScreen).foodsources.get(i));
                                }
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        // Only goals that are not done and not yet taken by the colony can be hit, so a goal is
        // added at most once and is never removed here.
        for (int i = 0; i < ((MainGame) currentScreen).objectives.goals.size(); i++) {
            if (!((MainGame) currentScreen).objectives.goals.get(i).done && !colony.goals.contains(((MainGame) currentScreen).objectives.goals.get(i))) {
                if (((MainGame) currentScreen).objectives.goals.get(i).position.x - ((((MainGame) currentScreen).crossplatformmoderator) * ((40) * ((MainGame) currentScreen).camera.zoom)) < x && ((MainGame) currentScreen).objectives.goals.get(i).position.y - ((((MainGame) currentScreen).crossplatformmoderator) * (40 * ((MainGame) currentScreen).camera.zoom)) < y) {
                    // The goal's box reaches size*60*zoom units right and up from its position,
                    // against 40*zoom*crossplatformmoderator to the left and below.
                    if (((MainGame) currentScreen).objectives.goals.get(i).position.x + (((MainGame) currentScreen).objectives.goals.get(i).size) * 60 * ((MainGame) currentScreen).camera.zoom > x) {
                        if (((MainGame) currentScreen).objectives.goals.get(i).position.y + (((MainGame) currentScreen).objectives.goals.get(i).size) * 60 * ((MainGame) currentScreen).camera.zoom > y) {
                            colony.goals.add(((MainGame) currentScreen).objectives.goals.get(i));
                            ((MainGame) currentScreen).objectives.goals.get(i).open = true;
                            return 1;
                        }
                    }

                }
            }
        }
        // Reached only when none of the checks above matched.
        return -1;

    }

    /**
     * Drags pan or pinch-zoom the camera; while touchtime is 4 (or select is set) they only move
     * point3, stretching the selection box instead.
     */
    @Override
    public boolean touchDragged(int x1, int y1, int pointer) {
        // Any pan or pinch drag resets touchtime to 0.
        if (((MainGame) currentScreen).touchtime != 4 && !select) {
            ((MainGame) currentScreen).touchtime = 0;
            // Pointer 1 moving means two fingers are down: the change in finger distance drives
            // the zoom.
            if (pointer == 1) {
                float vecx = point1.x - point2.x;
                float vecy = point1.y - point2.y;


                // s is measured from the stored point1 and point2, before the moved finger's new
                // position is written below.
                float s = (float) Math.sqrt((vecx * vecx + vecy * vecy));

                // Fingers spreading lowers zoom (zooms in) while it is above 0.5; the step is
                // s/(10000*crossplatformmoderator), so s = 300 with moderator 1 changes zoom by
                // 0.03. The font scale follows zoom*w/800.
                if (s > radius && ((MainGame) currentScreen).camera.zoom > 0.5f) {
                    ((MainGame) currentScreen).camera.zoom -= s / (10000 * ((MainGame) currentScreen).crossplatformmoderator);
                    ((MainGame) currentScreen).font.setScale(((MainGame) currentScreen).camera.zoom * ((MainGame) currentScreen).w / 800f);

                } else if (s < radius && ((MainGame) currentScreen).camera.zoom < 1.8f / (((MainGame) currentScreen).crossplatformmoderator < 1 ? ((MainGame) currentScreen).crossplatformmoderator : 1)) {

                    // Fingers closing raises zoom up to 1.8/min(crossplatformmoderator, 1), and
                    // only while the widened view, zoom*w, stays narrower than the map.
                    if ((((MainGame) currentScreen).camera.zoom + s / (10000 * ((MainGame) currentScreen).crossplatformmoderator)) * ((MainGame) currentScreen).w < mapwidth) {
                        ((MainGame) currentScreen).camera.zoom += s / (10000 * ((MainGame) currentScreen).crossplatformmoderator);
                        ((MainGame) currentScreen).font.setScale(((MainGame) currentScreen).camera.zoom * ((MainGame) currentScreen).w / 800f);
                    }

                }
                if (!March) {
                    inmapcord();
                }

                // The current distance becomes the reference for the next pinch event; since
                // radius starts at 0 the very first pinch event counts as spreading.
                radius = s;
            } else {

                // vec is the finger movement since the last event in screen pixels; the camera
                // moves by vec*1.2/crossplatformmoderator, added on x and subtracted on y because
                // screen y runs downward.
                vec.x = point1.x - x1;
                vec.y = point1.y - y1;

                if (!March) {
                    // Outside March a pan step is skipped on an axis when the unscaled step would
                    // put the camera centre within half a view of the map edge; March pans without
                    // limits.
                    if ((((MainGame) currentScreen).camera.position.x + vec.x) > (((MainGame) currentScreen).camera.zoom * (Gdx.graphics.getWidth() / 2)) && (((MainGame) currentScreen).camera.position.x + vec.x) < mapwidth - (((MainGame) currentScreen).camera.zoom * (Gdx.graphics.getWidth() / 2))) {
                        ((MainGame) currentScreen).camera.position.x += ((vec.x) * 1.2 / (((MainGame) currentScreen).crossplatformmoderator));
                    }
                } else {
                    ((MainGame) currentScreen).camera.position.x += ((vec.x) * 1.2 / (((MainGame) currentScreen).crossplatformmoderator));
                }
                if (!March) {
                    if ((((MainGame) currentScreen).camera.position.y - vec.y) > (((MainGame) currentScreen).camera.zoom * (Gdx.graphics.getHeight() / 2)) && ((((MainGame) currentScreen).camera.position.y - vec.y) < mapheight - (((MainGame) currentScreen).camera.zoom * (Gdx.graphics.getHeight() / 2)))) {
                        ((MainGame) currentScreen).camera.position.y -= ((vec.y) * 1.2 / (((MainGame) currentScreen).crossplatformmoderator));
                    }
                } else {
                    ((MainGame) currentScreen).camera.position.y -= ((vec.y) * 1.2 / (((MainGame) currentScreen).crossplatformmoderator));
                }
            }
            // The moved pointer's position is stored so the next event yields only the new delta.
            if (pointer == 0) {
                point1.x = x1;
                point1.y = y1;
            } else {
                point2.x = x1;
                point2.y = y1;
            }
        } else {
            // During box selection the drag only updates point3, the far corner of the box.
            touchposition(x1, y1);
        }
        return false;
    }

    /**
     * Mouse wheel zoom in steps of 0.1: -1 zooms in down to 0.5 and 1 zooms out up to
     * 1.8/min(crossplatformmoderator, 1), so moderator 0.5 allows up to 3.6.
     */
    @Override
    public boolean scrolled(int amount) {
        // Steps are only taken while zoom is already inside that range.
        if ((((MainGame) currentScreen).camera.zoom >= 0.5f && ((MainGame) currentScreen).camera.zoom <= 1.8f / (((MainGame) currentScreen).crossplatformmoderator < 1 ? ((MainGame) currentScreen).crossplatformmoderator : 1))) {
            if (amount == -1 && ((MainGame) currentScreen).camera.zoom - 0.1f >= 0.5f) {
                ((MainGame) currentScreen).camera.zoom -= 0.1f;
                ((MainGame) currentScreen).font.setScale(((MainGame) currentScreen).camera.zoom * ((MainGame) currentScreen).w / 800f);
            } else if (amount == 1 && ((MainGame) currentScreen).camera.zoom + 0.1f <= 1.8f / (((MainGame) currentScreen).crossplatformmoderator < 1 ? ((MainGame) currentScreen).crossplatformmoderator : 1)) {
                // Zooming out also stops once zoom*w would reach the map width.
                if ((((MainGame) currentScreen).camera.zoom + 0.1f) * ((MainGame) currentScreen).w < mapwidth) {
                    ((MainGame) currentScreen).camera.zoom += 0.1f;
                    ((MainGame) currentScreen).font.setScale(((MainGame) currentScreen).camera.zoom * ((MainGame) currentScreen).w / 800f);
                }

            }

        }
        // The camera is clamped after every scroll event outside March, even when zoom did not
        // change.
        if (!March) {
            inmapcord();
        }
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    /**
     * Clamps the camera centre so the visible half-width and half-height, zoom times half the
     * screen size, stay inside the map; e.g. zoom 1, screen width 800 and mapwidth 2000 keep x
     * within 400..1600.
     */
    void inmapcord() {
        // The lower edge is checked first, so when the map is narrower than the view the centre is
        // set to half the view width.
        if (((MainGame) currentScreen).camera.position.x < (((MainGame) currentScreen).camera.zoom * (Gdx.graphics.getWidth() / 2))) {
            ((MainGame) currentScreen).camera.position.x = ((MainGame) currentScreen).camera.zoom * (Gdx.graphics.getWidth() / 2);
        } else if ((((MainGame) currentScreen).camera.position.x > mapwidth - (((MainGame) currentScreen).camera.zoom * (Gdx.graphics.getWidth() / 2)))) {
            ((MainGame) currentScreen).camera.position.x = mapwidth - (((MainGame) currentScreen).camera.zoom * (Gdx.graphics.getWidth() / 2));
        }
        if (((MainGame) currentScreen).camera.position.y < ((((MainGame) currentScreen).camera.zoom) * (Gdx.graphics.getHeight() / 2))) {
            ((MainGame) currentScreen).camera.position.y = ((((MainGame) currentScreen).camera.zoom) * (Gdx.graphics.getHeight() / 2));
        } else if (((MainGame) currentScreen).camera.position.y > mapheight - (((MainGame) currentScreen).camera.zoom * (Gdx.graphics.getHeight() / 2))) {
            ((MainGame) currentScreen).camera.position.y = mapheight - (((MainGame) currentScreen).camera.zoom * (Gdx.graphics.getHeight() / 2));
        }

    }
}
