/*
 * Starts the app in a new process, as on its first start, and saves two pictures of the screen for
 * a person to look at; it checks nothing. show advances the clock 40 ms at a time and draws a
 * frame after each step, so that animations move as they would on a display. frame sets the view
 * tree's drawing time to the clock, then draws the decor view into a bitmap, and screen saves that
 * bitmap as PNG.
 */
package ir.lorrefen.game.starspark;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;

import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: starts the app as a phone would on its first start, and writes what the screen shows to
 * target/splash.png while the splash shows and to target/menu.png once the menu shows.
 * Run it with: mvn -q test -Dtest=Play
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Play {
    @Test
    public void play() throws Exception {
        Host.freshProcess();
        main m = Host.open(main.class);
        // 2100 ms in steps of 40 is 53 frames; the picture is taken during the splash.
        show(m, 2100);
        screen(m, "target/splash.png");
        // 1500 ms more, 3600 ms after start, for the menu shot.
        show(m, 1500);
        screen(m, "target/menu.png");
    }

    /** Lets the clock run, drawing a frame of the screen every 40 ms as the phone's display does. */
    private static void show(Activity activity, long millis) throws ReflectiveOperationException {
        // A frame is drawn after every step, because animations advance only when they are drawn.
        for (long t = 0; t < millis; t += 40) {
            Host.idle(40);
            frame(activity);
        }
    }

    /** Draws the screen as the display does, at the clock's time, so that running animations move on. */
    private static Bitmap frame(Activity activity) throws ReflectiveOperationException {
        View decor = activity.getWindow().getDecorView();
        // mAttachInfo is null until the view is attached to a window; then this throws.
        Field attachInfo = View.class.getDeclaredField("mAttachInfo");
        attachInfo.setAccessible(true);
        Object info = attachInfo.get(decor);
        Field drawingTime = info.getClass().getDeclaredField("mDrawingTime");
        drawingTime.setAccessible(true);
        // Animations read this drawing time, so each frame shows them at the clock's time.
        drawingTime.setLong(info, SystemClock.uptimeMillis());
        // A decor view that has not laid out has zero width, and createBitmap then throws.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void screen(Activity activity, String file) throws Exception {
        // The path is relative to the working directory, so target must exist there.
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame(activity).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
