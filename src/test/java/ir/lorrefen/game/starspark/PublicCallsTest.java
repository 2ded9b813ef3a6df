/*
 * Calls the public subs of the events and ui modules and the ratebox and draggableview classes
 * straight from the tests, with the BA and activity of a running main or level screen. Each test
 * brings up its own screen through Host, so statics start from a new process. Results are read
 * back from statics, views, the game database and the intents the app starts. Timing checks use
 * the wall clock, since these waits pass real time.
 */
package ir.lorrefen.game.starspark;

import static org.junit.Assert.*;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import java.io.File;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** What the code modules and classes offer to whoever calls them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class PublicCallsTest {
    @Test
    public void storiesUnlockUpToTheLastOne() throws Exception {
        main m = Host.menu();
        // Eleven calls take storyid from its start to 11, and the stories stay unlocked from then
        // on.
        for (int i = 0; i < 11; i++)
            events._unlocknextstory(m.activityBA);
        assertEquals(11, main._storyid);
        for (int story = 0; story < 11; story++)
            assertEquals(1, main._storystatus[story]);
        // The database file is read on its own connection, read only, to see that the unlock was
        // written there too.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(m.getFilesDir(), "game.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
                Cursor info = db.rawQuery("select StoryID from GamesInfo", null);
                Cursor locked = db.rawQuery("select count(*) from Stories where Status <> 1", null)) {
            info.moveToFirst();
            locked.moveToFirst();
            assertEquals(11, info.getInt(0));
            assertEquals(0, locked.getInt(0));
        }
    }

    @Test
    public void totalMemoryAndTheWaits() throws Exception {
        BA ba = Host.menu().activityBA;
        // Only bounded by the JVM's maximum heap.
        long memory = events._gettotalmemory(ba);
        assertTrue(memory > 0 && memory <= Runtime.getRuntime().maxMemory());
        long start = System.currentTimeMillis();
        // 2 × 100 ms; only a lower bound is checked, since the wait may run longer.
        events._waithundredmillis(ba, 2);
        assertTrue(System.currentTimeMillis() - start >= 200);
        start = System.currentTimeMillis();
        // 50 ms twice gives at least 100 ms.
        events._waitmillistimes2(ba, 50);
        assertTrue(System.currentTimeMillis() - start >= 100);
        start = System.currentTimeMillis();
        // 50 ms three times gives at least 150 ms.
        events._waitmillistimes3(ba, 50);
        assertTrue(System.currentTimeMillis() - start >= 150);
    }

    @Test
    public void animationsByName() throws Exception {
        main m = Host.menu();
        // Stop and the lowercase fadein leave the image without any animation.
        String[] names = {"Hang", "FadeIn", "Spin", "SizeBounceLoop", "Stop", "fadein"};
        Class<?>[] kinds = {TranslateAnimation.class, AlphaAnimation.class, RotateAnimation.class, ScaleAnimation.class,
                null, null};
        // -1 is Animation.INFINITE: the looping animations repeat forever and FadeIn runs once.
        int[] repeats = {-1, 0, -1, -1, 0, 0};
        for (int i = 0; i < names.length; i++) {
            View v = ui._addanimatedimage(m.activityBA, m._activity, "Star.png", "", names[i], 500, 0, 0, 10, 10)
                    .getObject();
            Animation a = v.getAnimation();
            assertEquals(names[i], kinds[i], a == null ? null : a.getClass());
            if (a != null)
                assertEquals(names[i], repeats[i], a.getRepeatCount());
        }
    }

    @Test
    public void rateboxHasThreeWaysOut() throws Exception {
        main m = Host.menu();
        View screen = m.getWindow().getDecorView();
        ratebox box = new ratebox();
        // Initialize shows the box at once.
        box._initialize(m.activityBA, m._activity);
        assertEquals(View.VISIBLE, box._ratepanel.getObject().getVisibility());
        Host.showing(screen, "BtnClose.png").performClick();
        assertEquals(View.GONE, box._ratepanel.getObject().getVisibility());
        assertEquals(View.GONE, box._backpanel.getObject().getVisibility());
        box = new ratebox();
        box._initialize(m.activityBA, m._activity);
        Host.idle(50);
        // A touch in place near the bottom-left of the 1280 × 800 screen counts as a touch on the
        // backdrop.
        Host.drag(m, 20, 780, 20, 780);
        assertEquals("a touch on the backdrop", View.GONE, box._ratepanel.getObject().getVisibility());
        assertEquals(View.GONE, box._backpanel.getObject().getVisibility());
        box = new ratebox();
        box._initialize(m.activityBA, m._activity);
        // Music that plays before rating must be stopped by the rate button.
        assertTrue(voices._backgroundmusicplayer.IsPlaying());
        Host.showing(screen, "BtnRate.png").performClick();
        assertFalse(voices._backgroundmusicplayer.IsPlaying());
        Intent store = Host.started();
        assertEquals(Intent.ACTION_EDIT, store.getAction());
        // The rate button opens the app's page in the Bazaar store.
        assertEquals("bazaar://details?id=ir.lorrefen.game.starspark", store.getDataString());
        assertEquals(View.GONE, box._ratepanel.getObject().getVisibility());
    }

    @Test
    public void draggableviewDeliversToTheScreenOfTheLevel() throws Exception {
        seasonscreen season = Host.play();
        // Button index 2 opens level 3, the animals game.
        season._levelbuttons[2].getObject().performClick();
        animals a = Host.follow();
        assertEquals("Animals", main._gamename);
        View piece = a._pieceviews[1].getObject();
        main._indices2 place = (main._indices2) piece.getTag();
        int left = a._pieceviews[1].getLeft();
        draggableview drag = new draggableview();
        // A second draggableview over the same piece, with its target and its home at the piece's
        // current left and top.
        drag._initialize(a.activityBA, a._activity,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), piece),
                a._objdrag[1]._targetx, a._objdrag[1]._targety, left, a._pieceviews[1].getTop());
        // One idle lets the new drag panel get its layout before the coordinates are read.
        Host.idle(50);
        View panel = drag._dragpanel.getObject();
        // The press is 50 px inside the panel's top-left corner, so it lands on the panel.
        float x = panel.getLeft() + 50, y = panel.getTop() + 50;
        Host.drag(a, x, y, x - 600, y);
        assertEquals("elsewhere it returns", left, a._pieceviews[1].getLeft());
        // 50 px left of the target is still close enough for the level's CorrectPosition to take
        // the piece.
        Host.drag(a, x, y, a._objdrag[1]._targetx - 50, a._objdrag[1]._targety);
        assertEquals("CorrectPosition put it in its place", (int) place.FLeft, a._pieceviews[1].getLeft());
        // Only this one piece has been placed on the level.
        assertEquals(1, animals._placedcount);
    }
}
