/*
 * Checks the dot-connecting game by reading the colours it paints under each dot and by firing
 * drags between dot centres. Each test starts from main's menu in a new process, clicks the
 * DotsGame button and follows the started screen. The game's progress is read from dotsgame's
 * statics, so currentPage, connected, dotIndex and pageCompleted must hold the game's live state.
 * The tests rely on page 1 having seven dots closed by dot 6 to dot 0, and on seven pages that
 * wrap.
 */
package ir.lorrefen.game.starspark;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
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
public class DotsTest {
    /**
     * Opened anew before every test, so each test begins on page 1 with nothing connected.
     */
    private dotsgame game;

    /** main's DotsGame button opens the game on page 1. */
    @Before
    public void open() throws Exception {
        main m = Host.menu();
        Host.showing(m.getWindow().getDecorView(), "DotsGame.png").performClick();
        game = Host.follow();
    }

    /** The colour drawn at a dot of the current page. */
    private int colourAt(int dot) {
        // The page is drawn into the panel's background bitmap, and dot coordinates index that
        // bitmap directly, so they must fall inside it.
        View panel = game.dotsPanel.getObject();
        return ((BitmapDrawable) panel.getBackground()).getBitmap()
                .getPixel((int) game.dots[dot].x, (int) game.dots[dot].y);
    }

    private void connect(int from, int to) {
        // Press on one dot centre, move and lift on the other; one drag is one attempted line.
        Host.drag(game, game.dots[from].x, game.dots[from].y, game.dots[to].x, game.dots[to].y);
    }

    @Test
    public void pageOneCompletedShowsItsPictureThenPageTwo() throws Exception {
        assertEquals(1, dotsgame.currentPage);
        assertEquals(Color.GREEN, colourAt(0));
        assertEquals(Color.BLACK, colourAt(1));
        // Connects dots 0 to 6 in order: six lines, with the outline still open.
        for (int i = 0; i < 6; i++)
            connect(i, i + 1);
        assertEquals(6, dotsgame.connected);
        // Closing back to dot 0 completes page 1, which marks it and moves to page 2 with a fresh
        // count.
        connect(6, 0);
        assertEquals(1, dotsgame.pageCompleted[0]);
        assertEquals(2, dotsgame.currentPage);
        // The page's dot array is swapped wholesale, so dots indexes page 2 from here on.
        assertSame(game.dotsPage2, game.dots);
        assertEquals(0, dotsgame.connected);
        assertEquals(Color.GREEN, colourAt(0));
        assertEquals(Color.BLACK, colourAt(8));
        Host.showing(game.getWindow().getDecorView(), "BtnLeftArrow.png").performClick();
        Host.idle(50);
        // After going back to page 1, a completed page shows its picture asset instead of its
        // outline.
        assertNotNull("a completed page shows its picture", Host.showing(game.getWindow().getDecorView(), "Dots1.png"));
    }

    @Test
    public void aMissedReleaseStepsTheTargetBack() throws Exception {
        connect(0, 1);
        assertEquals(1, dotsgame.connected);
        // Released 200 px to the right of dot 1, away from dot 2: the line must be dropped without
        // changing the count.
        Host.drag(game, game.dots[1].x, game.dots[1].y, game.dots[1].x + 200, game.dots[1].y);
        assertEquals(1, dotsgame.dotIndex);
        assertEquals(Color.GREEN, colourAt(1));
        assertEquals(Color.BLACK, colourAt(2));
        assertEquals(1, dotsgame.connected);
        // a press beside the green dot that slides onto it connects nothing
        Host.drag(game, game.dots[1].x + 200, game.dots[1].y, game.dots[1].x, game.dots[1].y);
        assertEquals(1, dotsgame.connected);
        for (int i = 1; i < 6; i++)
            connect(i, i + 1);
        // a missed closing drag steps back to the last dot, and the outline can still be closed
        Host.drag(game, game.dots[6].x, game.dots[6].y, game.dots[6].x + 200, game.dots[6].y);
        // The same step back holds on the last dot, where the target would otherwise be dot 0.
        assertEquals(6, dotsgame.dotIndex);
        assertEquals(Color.GREEN, colourAt(6));
        connect(6, 0);
        assertEquals(1, dotsgame.pageCompleted[0]);
    }

    @Test
    public void theArrowsWrapAndHomeStartsMain() throws Exception {
        View screen = game.getWindow().getDecorView();
        connect(0, 1);
        // From page 1, the left arrow wraps to the last page, 7, and drops the half-made line.
        Host.showing(screen, "BtnLeftArrow.png").performClick();
        Host.idle(50);
        assertEquals(7, dotsgame.currentPage);
        assertEquals(0, dotsgame.connected);
        assertTrue(voices._swipeplayers[0].IsPlaying());
        Host.showing(screen, "BtnRightArrow.png").performClick();
        Host.idle(50);
        assertEquals(1, dotsgame.currentPage);
        assertEquals(Color.GREEN, colourAt(0));
        assertEquals(Color.BLACK, colourAt(1));
        Host.showing(screen, "btnhome.png").performClick();
        Host.idle(50);
        assertEquals(main.class.getName(), Host.started().getComponent().getClassName());
    }
}
