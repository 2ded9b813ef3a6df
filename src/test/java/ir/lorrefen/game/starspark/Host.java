/*
 * Plays the device for Robolectric tests: it resets the app's statics as a new process would,
 * keeps one activity in front, runs the main looper's clock in frames, and finds views by their
 * image. A test usually calls freshProcess or menu first, then open or follow to bring screens up,
 * and drag, showing and idle to act and wait. Sound players are given a long fixed duration, so
 * checks of IsPlaying stay true through a test. front is the only state shared between calls; it
 * is cleared by freshProcess.
 */
package ir.lorrefen.game.starspark;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import anywheresoftware.b4a.keywords.Common;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Does the phone's part for the tests: a fresh process, the activity in front, the clock, the screen. */
public class Host {
    /**
     * The controller of the activity now in front; null until the first create after a reset.
     */
    private static ActivityController<? extends Activity> front;

    /**
     * Forgets what an earlier test left in the app's statics, as a new process would. The screen draws
     * its frames as the clock goes, and every sound lasts ten minutes.
     */
    public static void freshProcess() throws Exception {
        // While paused, choreographer frames wait for the looper's clock, so only idle decides
        // when layout and animation frames happen.
        ShadowChoreographer.setPaused(true);
        // Every media source reports 600000 ms and no preparation delay, so a started sound is
        // still playing at any check a test makes.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        front = null;
        // Only these classes are reset; statics of any other class keep what the last test left.
        for (Class<?> module : new Class<?>[] {main.class, dotsgame.class, puzzle.class, seasonscreen.class, maquete.class, animals.class}) {
            for (Field f : module.getDeclaredFields()) {
                // Final fields are skipped because reflection cannot set a static final field, and
                // instance fields belong to instances that are discarded anyway.
                if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers()))
                    continue;
                f.setAccessible(true);
                // Only the listed names are reset; other statics of the same class keep their
                // values.
                switch (f.getName()) {
                    case "isFirst": f.set(null, true); break;
                    case "processGlobalsRun": case "afterFirstLayout": case "dontPause": f.set(null, false); break;
                    case "processBA": case "mostCurrent": case "previousOne": f.set(null, null); break;
                }
            }
        }
    }

    /** Brings the activity of the intent to front, pausing the one that was there; it has not laid out yet. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> create(Intent intent) throws Exception {
        // The old front activity is paused and stopped, as leaving it would do on a phone; nothing
        // is paused after a reset.
        if (front != null)
            front.pause().stop();
        // The intent must name a component; a null intent or one without a component throws here.
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup runs the activity through create, start and resume and makes it visible.
        ActivityController<T> next = Robolectric.buildActivity(cls, intent).setup();
        front = next;
        return next;
    }

    /** Brings the activity of the intent to front and lets it lay out. */
    public static <T extends Activity> T open(Intent intent) throws Exception {
        T activity = Host.<T>create(intent).get();
        // 300 ms is about 19 frames of 16 ms, enough for the first layout to land.
        idle(300);
        return activity;
    }

    public static <T extends Activity> T open(Class<T> cls) throws Exception {
        return open(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** The activity in front is put aside and brought back, as when the phone shows something else a while. */
    public static void pauseAndResume() {
        // Needs an activity in front; called right after freshProcess, front is null and this
        // throws.
        front.pause().resume();
        idle(50);
    }

    /** A new process that opens main after its first start: no splash, no registration. */
    public static main menu() throws Exception {
        freshProcess();
        // Set after freshProcess has put isFirst back to true and before main is created, so
        // main's create reads false.
        main.isFirst = false;
        return open(main.class);
    }

    /** main's Play button pressed in a new process: the season screen of main._season. */
    public static seasonscreen play() throws Exception {
        showing(menu().getWindow().getDecorView(), "BtnPlay.png").performClick();
        return follow();
    }

    /** The intent of the last activity the app started, or null. */
    public static Intent started() {
        // Returns null when nothing was started since the last call.
        Intent last = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Clearing the record means each call sees only activities started since the previous one.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return last;
    }

    /** Opens what the app started last. */
    public static <T extends Activity> T follow() throws Exception {
        // If nothing was started, started gives null and open throws.
        return open(started());
    }

    /**
     * Lets the clock run. At every frame, 16 ms apart, the display lays out the windows that wait for it,
     * as DoEvents does, and what waited behind them runs.
     */
    public static void idle(long millis) {
        // The end is fixed from the clock once, so every round advances toward it: idle(50) runs
        // rounds of 16, 16, 16 and 2 ms.
        long end = SystemClock.uptimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, end - SystemClock.uptimeMillis())));
            // Gives the B4A runtime's DoEvents a turn after each frame step.
            Common.DoEvents();
            // Runs whatever became due at the new time without moving the clock further.
            shadowOf(Looper.getMainLooper()).idle();
        } while (SystemClock.uptimeMillis() < end);
    }

    /** A finger put down at (x0, y0), moved to (x1, y1) and lifted there, as the screen delivers it. */
    public static void drag(Activity activity, float x0, float y0, float x1, float y1) {
        // The single move jumps straight to the end point, so nothing between the two points is
        // reported.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int action : actions) {
            long now = SystemClock.uptimeMillis();
            float x = action == MotionEvent.ACTION_DOWN ? x0 : x1;
            float y = action == MotionEvent.ACTION_DOWN ? y0 : y1;
            // Dispatched through the activity, so the window routes it by window coordinates to
            // whatever view lies under the point.
            activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
            // 20 ms after each event lets handlers and their animations run; a whole drag costs 60
            // ms of clock.
            idle(20);
        }
    }

    /** The shown image view whose picture is the asset, or null. */
    public static ImageView showing(View root, String asset) throws Exception {
        List<ImageView> all = showingAll(root, asset);
        // The first found in depth-first order, a parent before its children.
        return all.isEmpty() ? null : all.get(0);
    }

    /** Every shown image view whose picture is the asset. */
    public static List<ImageView> showingAll(View root, String asset) throws Exception {
        Bitmap wanted;
        // The asset is decoded on each call; a missing asset throws from open.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(asset)) {
            wanted = BitmapFactory.decodeStream(in);
        }
        List<ImageView> found = new ArrayList<>();
        find(root, wanted, found);
        return found;
    }

    private static void find(View view, Bitmap wanted, List<ImageView> found) {
        // A view that is not visible hides its whole subtree, so views inside a gone panel never
        // match.
        if (view.getVisibility() != View.VISIBLE)
            return;
        // sameAs compares size, config and every pixel, so an image scaled to another size or
        // drawn otherwise does not match.
        if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable
                && wanted.sameAs(((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap()))
            found.add((ImageView) view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                find(((ViewGroup) view).getChildAt(i), wanted, found);
    }
}
