/*
 * Plays level 2, the maquete puzzle, and level 3, the animals game, of season 1 to their end by
 * dragging each piece onto the place its view's tag gives. Each test first drags a piece to a
 * wrong spot and checks that the piece goes back. A finished level must set its status and start
 * season1. Drag points are centres computed from view left and top, relative to the parent.
 */
package ir.lorrefen.game.starspark;

import static org.junit.Assert.*;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MaqueteAnimalsTest {
    /**
     * Opened before each test by Host.play, so each test starts from season 1's level screen in a
     * new process.
     */
    private seasonscreen season;

    @Before
    public void seasonOne() throws Exception {
        season = Host.play();
    }

    private static float centreX(View v) {
        return v.getLeft() + v.getWidth() / 2f;
    }

    private static float centreY(View v) {
        return v.getTop() + v.getHeight() / 2f;
    }

    @Test
    public void maqueteIsPlayedToTheEnd() throws Exception {
        // Button index 1 is level 2, whose status sits in main._levelstatus[1].
        season._levelbuttons[1].getObject().performClick();
        maquete m = Host.follow();
        assertEquals(4, maquete._totalpieces);
        assertEquals(0, maquete._piececount);
        assertNotNull(Host.showing(m.getWindow().getDecorView(), "MaqSunShadow.png"));
        View first = m._pieceviews[0].getObject();
        int left = first.getLeft();
        View panel = m._objdrag[0]._piecepanel.getObject();
        // Dropped 400 px left of where it was picked up, a spot where it does not belong.
        Host.drag(m, centreX(panel), centreY(panel), centreX(panel) - 400, centreY(panel));
        assertEquals("a wrong drop returns the piece", left, m._pieceviews[0].getLeft());
        assertTrue(voices._wrongplayers[0].IsPlaying());
        for (int i = 0; i < 4; i++) {
            // The tag holds the centre the piece must be dropped on.
            maquete._picinfo place = (maquete._picinfo) m._pieceviews[i].getTag();
            panel = m._objdrag[i]._piecepanel.getObject();
            // The fourth correct drop ends the level, so the checks below come after the loop.
            Host.drag(m, centreX(panel), centreY(panel), place.xCenter, place.yCenter);
        }
        assertEquals(1, main._levelstatus[1]);
        // One star for the level finished here.
        assertEquals(1, main._stars);
        assertEquals(season1.class.getName(), Host.started().getComponent().getClassName());
    }

    @Test
    public void animalsIsPlayedToTheEnd() throws Exception {
        season._levelbuttons[2].getObject().performClick();
        animals a = Host.follow();
        assertEquals(3, animals._totalpieces);
        View panel = a._objdrag[0]._dragpanel.getObject();
        int left = a._pieceviews[0].getLeft();
        // 400 px right of the target is far enough for the drop to be rejected.
        Host.drag(a, centreX(panel), centreY(panel), a._objdrag[0]._targetx + 400, a._objdrag[0]._targety);
        assertEquals("a wrong drop returns the animal", left, a._pieceviews[0].getLeft());
        for (int i = 0; i < 3; i++) {
            panel = a._objdrag[i]._dragpanel.getObject();
            main._indices2 place = (main._indices2) a._pieceviews[i].getTag();
            // 30 px right of and 20 px above the target is still accepted.
            Host.drag(a, centreX(panel), centreY(panel), a._objdrag[i]._targetx + 30, a._objdrag[i]._targety - 20);
            // The third drop ends the level, so the piece checks are made only for the first two.
            if (i < 2) {
                assertEquals("put in its place", (int) place.FLeft, a._pieceviews[i].getLeft());
                assertEquals((int) place.FTop, a._pieceviews[i].getTop());
                assertTrue(voices._correctplayers[0].IsPlaying());
            }
        }
        assertEquals(1, main._levelstatus[2]);
        assertEquals(season1.class.getName(), Host.started().getComponent().getClassName());
    }
}
