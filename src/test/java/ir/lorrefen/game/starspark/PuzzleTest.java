/*
 * Drives level 1 of season one under Robolectric. Before each test, Host.play() gives the season
 * screen, and a click on its first level button leads to a puzzle activity. Pieces are moved by
 * dragging from the centre of each piece's panel to that piece's target point. Results are checked
 * through the static fields of puzzle, main and voices, and by reading game.db in the files folder
 * directly. One test solves the level twice while a background thread watches for a balloon image.
 * The other drops a piece off target and then leaves through the back image button.
 */
package ir.lorrefen.game.starspark;

import static org.junit.Assert.*;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * mdpi makes one dp one pixel, so the screen is 1280 by 800 pixels in landscape. NATIVE graphics
 * mode has Robolectric decode bitmaps with the real Android graphics code, so images keep their
 * pixel sizes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class PuzzleTest {
    /**
     * Set anew before every test. Finishing a level replaces it with the season screen returned by
     * Host.follow().
     */
    private seasonscreen season;

    @Before
    public void seasonOne() throws Exception {
        season = Host.play();
    }

    /** Level 1 picked on the season screen: a Puzzle level with 4 hidden pieces. */
    private puzzle levelOne() throws Exception {
        // Index 0 is level 1. The screen that Host.follow() returns next is used as the puzzle.
        season._levelbuttons[0].getObject().performClick();
        return Host.follow();
    }

    /**
     * Centre in the parent's coordinates: a view with left 100 and width 50 gives 125.0.
     */
    private static float centreX(View v) {
        return v.getLeft() + v.getWidth() / 2f;
    }

    private static float centreY(View v) {
        return v.getTop() + v.getHeight() / 2f;
    }

    /** Drags every waiting piece, by its panel, onto the middle of its cell. */
    private static void solve(puzzle p) {
        // _hiddencount is static, so it holds the count of the puzzle opened last. There is one
        // drag per waiting piece, with index i matching _objdrag[i].
        for (int i = 0; i < puzzle._hiddencount; i++) {
            dragpuzzle piece = p._objdrag[i];
            View panel = piece._piecepanel.getObject();
            // Ends on _targetx/_targety, the point this test treats as the right drop. The
            // wrong-drop test adds 300 to it so the drop misses.
            Host.drag(p, centreX(panel), centreY(panel), piece._targetx, piece._targety);
        }
    }

    /**
     * Returns Stars and LevelStatus of the given level, read straight from game.db. Only the first
     * row is read. With no matching row, getInt throws and the test fails.
     */
    private int[] saved(int level) {
        // Opens a second, read-only connection that try-with-resources closes. It sees only what
        // the game has already written to the file.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(season.getFilesDir(), "game.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
                Cursor c = db.rawQuery("select Stars, LevelStatus from GamesInfo, GameMap where ID = ?",
                        new String[] {String.valueOf(level)})) {
            c.moveToFirst();
            return new int[] {c.getInt(0), c.getInt(1)};
        }
    }

    @Test
    public void aLevelPlayedToTheEndIsDoneOnceWithItsBalloons() throws Exception {
        puzzle p = levelOne();
        // Checked first, because solve() loops on this count.
        assertEquals(4, puzzle._hiddencount);
        int hidden = 0;
        // Nine cells. A cell whose image is not VISIBLE is one whose piece waits to be dragged
        // back.
        for (int cell = 0; cell < 9; cell++)
            if (p._imgviews[cell].getObject().getVisibility() != View.VISIBLE)
                hidden++;
        assertEquals("the waiting pieces left the grid", 4, hidden);
        // balloons seen while they fly: one rises, one is popped by a tap
        AtomicInteger rose = new AtomicInteger(Integer.MAX_VALUE);
        // rose keeps the first top seen, with MAX_VALUE meaning no sighting yet. tapped makes the
        // tap happen only once, and popped records whether it worked.
        AtomicBoolean tapped = new AtomicBoolean();
        AtomicBoolean popped = new AtomicBoolean();
        Handler ui = new Handler(Looper.getMainLooper());
        View screen = p.getWindow().getDecorView();
        // Polls every 50 ms, at most 200 times, but only posts. Every view read and the click run
        // on the main looper, and the assertion on popped needs them to have run by the time
        // solve(p) returns.
        Thread finger = new Thread(() -> {
            for (int i = 0; i < 200 && !tapped.get(); i++) {
                ui.post(() -> {
                    try {
                        List<ImageView> balloons = Host.showingAll(screen, "baloon0.png");
                        if (balloons.size() == 0)
                            return;
                        ImageView b = balloons.get(0);
                        // Tops grow downwards, so a later top of 500 after a first 600 means the
                        // balloon rose, and only then is it tapped.
                        if (rose.get() == Integer.MAX_VALUE)
                            rose.set(b.getTop());
                        else if (b.getTop() < rose.get() && !tapped.getAndSet(true))
                            popped.set(b.performClick() && b.getVisibility() != View.VISIBLE);
                    } catch (Exception e) {
                        // Runnable.run cannot throw a checked exception, so a failing lookup
                        // surfaces on the main looper as a RuntimeException.
                        throw new RuntimeException(e);
                    }
                });
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        finger.start();
        solve(p);
        // Ends the poller's sleep so its thread returns. The poller also stops by itself once
        // tapped is set.
        finger.interrupt();
        // popped is true only if performClick reported a handled click and the balloon was no
        // longer VISIBLE right after it.
        assertTrue("a balloon rose and popped with a tap", popped.get());
        assertEquals(0, Host.showingAll(screen, "baloon0.png").size());
        assertTrue(voices._clapplayers[0].IsPlaying());
        // Index 0 is level 1. Status 1 is what the season screen shows as LevelDone below.
        assertEquals(1, main._levelstatus[0]);
        assertArrayEquals(new int[] {1, 1}, saved(1));
        season = Host.follow();
        assertSame(season._levelbuttons[0].getObject(), Host.showing(season.getWindow().getDecorView(), "LevelDone.png"));
        // the same level again: no second star
        solve(levelOne());
        // Solving the same level a second time leaves both the star count and the saved row at 1.
        assertEquals(1, main._stars);
        assertArrayEquals(new int[] {1, 1}, saved(1));
    }

    @Test
    public void aWrongDropReturnsThePieceAndBackGoesToTheSeason() throws Exception {
        puzzle p = levelOne();
        dragpuzzle piece = p._objdrag[0];
        View panel = piece._piecepanel.getObject();
        int left = piece._pieceview.getLeft();
        Host.drag(p, centreX(panel), centreY(panel), piece._targetx + 300, piece._targety);
        // The piece goes back to its starting left edge, and _piececount stays 0 because nothing
        // was placed.
        assertEquals(left, piece._pieceview.getLeft());
        assertEquals(View.VISIBLE, piece._pieceview.getObject().getVisibility());
        assertTrue(voices._wrongplayers[0].IsPlaying());
        assertEquals(0, puzzle._piececount);
        // The back key is consumed (true) yet does not finish the puzzle. Leaving goes through the
        // BtnBackPuzzle image, which starts season1.
        assertTrue(p.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Host.idle(50);
        assertFalse(p.isFinishing());
        Host.showing(p.getWindow().getDecorView(), "BtnBackPuzzle.png").performClick();
        Host.idle(50);
        assertEquals(season1.class.getName(), Host.started().getComponent().getClassName());
        // After leaving, the dragged piece's view is GONE.
        assertEquals(View.GONE, piece._pieceview.getObject().getVisibility());
    }
}
