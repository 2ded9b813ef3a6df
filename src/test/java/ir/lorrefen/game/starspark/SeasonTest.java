/*
 * Tests the season screens reached from main's Play button under Robolectric. Host.play() gives
 * the season screen before each test. Clicks on views found by their image file names then move
 * between season1 and season2, start a level, or go home. Outcomes are checked through main's and
 * voices' static fields, the level button images, and the intent that Host.started() reports. The
 * locked-level test posts checks to the main looper from a background thread, because the hint on
 * main is expected to be visible only while Host.follow() waits and hidden again afterwards.
 */
package ir.lorrefen.game.starspark;

import static org.junit.Assert.*;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SeasonTest {
    /**
     * Set by Host.play() before each test. Tests that change screens reassign it.
     */
    private seasonscreen season;

    /** Main's Play button opens the season screen of main._season. */
    @Before
    public void play() throws Exception {
        season = Host.play();
    }

    @Test
    public void playOpensSeasonOneWithItsLevelsInTheirStates() throws Exception {
        assertTrue(season instanceof season1);
        assertFalse("the music pauses with main", voices._backgroundmusicplayer.IsPlaying());
        View screen = season.getWindow().getDecorView();
        // All 18 level buttons of season one start open.
        assertEquals(18, Host.showingAll(screen, "LevelOpen.png").size());
        // Level 5 is marked done directly in main's static array. Going to season2 and back makes
        // season1 build its buttons again from that array: 17 stay open and button 4 shows
        // LevelDone.
        main._levelstatus[4] = 1;
        Host.showing(screen, "BtnRightArrow.png").performClick();
        season2 next = Host.follow();
        Host.showing(next.getWindow().getDecorView(), "BtnLeftArrow.png").performClick();
        season = Host.follow();
        screen = season.getWindow().getDecorView();
        assertEquals(17, Host.showingAll(screen, "LevelOpen.png").size());
        assertSame(season._levelbuttons[4].getObject(), Host.showing(screen, "LevelDone.png"));
    }

    @Test
    public void anOpenLevelStartsItsGameWithMainsFieldsSet() throws Exception {
        // Button index 4 is level 5, so _currentlevel is the index plus one. This level starts
        // maquete with _gamelevel 2 in season 1.
        season._levelbuttons[4].getObject().performClick();
        Host.idle(50);
        assertEquals(maquete.class.getName(), Host.started().getComponent().getClassName());
        assertEquals("Maquete", main._gamename);
        assertEquals(2, main._gamelevel);
        assertEquals(1, main._season);
        assertEquals(5, main._currentlevel);
        assertTrue(voices._clickplayers[6].IsPlaying());
    }

    @Test
    public void seasonTwosLockedLevelShowsTheHintOnMain() throws Exception {
        // Season one has no previous season, so the left arrow starts nothing.
        Host.showing(season.getWindow().getDecorView(), "BtnLeftArrow.png").performClick();
        Host.idle(50);
        assertNull("no season 0", Host.started());
        Host.showing(season.getWindow().getDecorView(), "BtnRightArrow.png").performClick();
        season = Host.follow();
        assertTrue(season instanceof season2);
        // All 18 levels of season two start locked.
        assertEquals(18, Host.showingAll(season.getWindow().getDecorView(), "LevelLocked.png").size());
        // A locked level plays the wrong sound and then leads back to main, which Host.follow()
        // returns below.
        season._levelbuttons[0].getObject().performClick();
        Host.idle(50);
        assertTrue(voices._wrongplayers[0].IsPlaying());
        // the phone's input goes on while main waits with the hint shown
        AtomicBoolean shown = new AtomicBoolean();
        Handler ui = new Handler(Looper.getMainLooper());
        // Posts a check up to 100 times, 50 ms apart. compareAndSet from false keeps shown true
        // once any check saw the hint, even after the hint hides again.
        Thread watcher = new Thread(() -> {
            for (int i = 0; i < 100; i++) {
                ui.post(() -> shown.compareAndSet(false, hintShown()));
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        watcher.start();
        main m = Host.follow();
        watcher.interrupt();
        assertTrue("the hint shows on main", shown.get());
        // The main returned by Host.follow() must be the one main.mostCurrent points to.
        assertSame(main.mostCurrent, m);
        assertFalse("and hides again", hintShown());
    }

    /**
     * main.mostCurrent can be null, or not yet have its finger image. The finger-image checks come
     * before the visibility reads so that its view is read only when present. Both the hint panel
     * and the finger must be VISIBLE.
     */
    private static boolean hintShown() {
        main m = main.mostCurrent;
        return m != null && m._fingertapimage != null && m._fingertapimage.getObject() != null
                && m._hintpanel.getObject().getVisibility() == View.VISIBLE
                && m._fingertapimage.getObject().getVisibility() == View.VISIBLE;
    }

    @Test
    public void homeReturnsToMain() throws Exception {
        // The home image button starts main.
        Host.showing(season.getWindow().getDecorView(), "btnhome.png").performClick();
        Host.idle(50);
        assertEquals(main.class.getName(), Host.started().getComponent().getClassName());
    }
}
