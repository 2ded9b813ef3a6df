/*
 * Exercises main, the menu screen: the first start that builds the game database and registers,
 * and later starts where the menu's buttons open other screens. jobDone is put into main's sub
 * table so the test can see the registration result pass on its way to main. The tests read main's
 * statics and views directly, and drive time with Host.idle, adding real sleeps only while waiting
 * for the registration result.
 */
package ir.lorrefen.game.starspark;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MainTest {
    /**
     * Set by jobDone; reset to null at the start of the first-start test so an earlier result is
     * not taken for this one.
     */
    private static httpjob done;

    /** Stands between the runtime and main's JobDone, to see that it comes. */
    public static String jobDone(httpjob job) throws Exception {
        done = job;
        // Forwards to main's own handler, so main still sees the result.
        return main._jobdone(job);
    }

    @Test
    public void firstStartReadsTheGameShowsTheMenuAndRegisters() throws Exception {
        Host.freshProcess();
        done = null;
        // create without idling, so the hook below is in place before main runs anything queued.
        main m = Host.<main>create(new Intent(RuntimeEnvironment.getApplication(), main.class)).get();
        // Replaces the entry under the name jobdone with jobDone, so a call looked up by that name
        // goes through the test first.
        main.processBA.htSubs.put("jobdone", MainTest.class.getMethod("jobDone", httpjob.class));
        Host.idle(100);
        assertTrue(new File(m.getFilesDir(), "game.db").exists());
        assertEquals(1, main._season);
        assertEquals(1, main._music);
        assertEquals(1, main._sound);
        for (int i = 0; i < 90; i++)
            assertEquals("level " + (i + 1), i < 18 ? 0 : 2, main._levelstatus[i]);
        View root = m.getWindow().getDecorView();
        for (String button : new String[] {"BtnPlay.png", "BtnSetting.png", "BtnParent.png", "BtnKey.png",
                "imgStoryBook.png", "DotsGame.png"})
            assertTrue(button, Host.showing(root, button).hasOnClickListeners());
        assertEquals(View.VISIBLE, m._splashpanel.getObject().getVisibility());
        // put aside and brought back while the splash shows, it still goes
        Host.pauseAndResume();
        Host.idle(3100);
        assertEquals(View.GONE, m._splashpanel.getObject().getVisibility());
        // there is no game server: the post fails, and JobDone says so
        for (int i = 0; i < 3000 && done == null; i++) {
            Thread.sleep(10);
            Host.idle(50);
        }
        assertEquals("register", done._jobname);
        assertFalse(done._success);
        // true means main took the back key itself, and the following check shows it did not
        // close.
        assertTrue(m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Host.idle(50);
        assertFalse(m.isFinishing());
    }

    @Test
    public void theMenuStartsItsScreensShakesTheBookAndHidesTheKeyOnceBought() throws Exception {
        main m = Host.menu();
        View menu = m.getWindow().getDecorView();
        Animation shake = null;
        // Polls every 16 ms for up to 5000 ms until the story book has an animation.
        for (int t = 0; t < 5000 && shake == null; t += 16) {
            Host.idle(16);
            shake = m._storybookimage.getObject().getAnimation();
        }
        assertTrue("the story book shakes within 5 s", shake instanceof TranslateAnimation);
        String[][] buttons = {{"imgStoryBook.png", "stories"}, {"BtnParent.png", "parents"}, {"BtnKey.png", "purchase"}};
        for (String[] button : buttons) {
            Host.showing(menu, button[0]).performClick();
            Host.idle(50);
            assertEquals(button[0], "ir.lorrefen.game.starspark." + button[1], Host.started().getComponent().getClassName());
        }
        // Set directly, then the pause and resume makes main apply it.
        main._purchasedstatus = 1;
        Host.pauseAndResume();
        assertNull(Host.showing(menu, "BtnKey.png"));
        // 1280 dp × 89.3 / 100 is 1143.04, cut to 1143; at mdpi a dp is one pixel.
        assertEquals("Parents moves to the key's corner", (int) (1280 * 89.3f / 100), m._parentbutton.getLeft());
    }
}
