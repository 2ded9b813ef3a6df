// Stands in for the B4A runtime: the keywords a module calls (Common).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Random;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static float Density = 1;
    public static final File File = null;
    public static final Colors Colors = null;
    public static final KeyCodes KeyCodes = null;
    public static final android.view.Gravity Gravity = null;
    private static final Random random = new Random();

    /** percent % of the activity's width, in pixels. */
    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (ba.layout().getWidth() * percent / 100);
    }

    /** percent % of the activity's height, in pixels. */
    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (ba.layout().getHeight() * percent / 100);
    }

    public static int DipToCurrent(int length) {
        return (int) (length * Density);
    }

    /** A random integer from min to max - 1. */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static double Abs(double value) {
        return Math.abs(value);
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static void LogImpl(String logId, String message, int color) {
        Log.i("B4A", message);
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
        return LoadBitmapSample(dir, fileName, 0, 0);
    }

    /** Loads the image, sampled down by powers of two while it stays at least width x height. */
    public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int width, int height)
            throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = anywheresoftware.b4a.objects.streams.File.openStream(dir, fileName)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int sample = 1;
        while (width > 0 && options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height)
            sample *= 2;
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = anywheresoftware.b4a.objects.streams.File.openStream(dir, fileName)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null)
            throw new IOException("Not an image: " + fileName);
        CanvasWrapper.BitmapWrapper wrapper = new CanvasWrapper.BitmapWrapper();
        wrapper.setObject(bitmap);
        return wrapper;
    }

    /** Starts an activity, given its module class or an Intent. */
    public static void StartActivity(BA ba, Object activity) {
        Context context = ba.activity != null ? ba.activity : BA.applicationContext;
        // A module given by its name as a String fails this cast here, unlike B4A, whose
        // StartActivity also accepts the activity's name.
        Intent intent = activity instanceof Intent ? (Intent) activity : new Intent(context, (Class<?>) activity);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void CallSubDelayed(BA ba, Object module, String sub) {
        BA.callSubDelayed(ba, module, sub);
    }

    public static void CallSubDelayed2(BA ba, Object module, String sub, Object argument) {
        BA.callSubDelayed(ba, module, sub, argument);
    }

    /**
     * Handles the messages that are already due in the main thread's queue (clicks, touches, posted calls).
     * A layout that is pending holds back the messages behind it until the display's next frame: that
     * layout is done at once, as the frame would do it.
     */
    public static void DoEvents() {
        try {
            MessageQueue queue = Looper.myQueue();
            Field messages = MessageQueue.class.getDeclaredField("mMessages");
            messages.setAccessible(true);
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            boolean laidOut = false;
            for (int handled = 0; handled < 100; handled++) {
                Message head;
                synchronized (queue) {
                    head = (Message) messages.get(queue);
                }
                if (head != null && head.getTarget() == null && !laidOut) {
                    layoutNow();
                    laidOut = true;
                    continue;
                }
                if (head == null || head.getTarget() == null || head.getWhen() > SystemClock.uptimeMillis())
                    return;
                Message message = (Message) next.invoke(queue);
                message.getTarget().dispatchMessage(message);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static void layoutNow() throws ReflectiveOperationException {
        Class<?> windows = Class.forName("android.view.WindowManagerGlobal");
        Field roots = windows.getDeclaredField("mRoots");
        roots.setAccessible(true);
        Method traversal = Class.forName("android.view.ViewRootImpl").getDeclaredMethod("doTraversal");
        traversal.setAccessible(true);
        for (Object root : ((List<?>) roots.get(windows.getMethod("getInstance").invoke(null))).toArray())
            traversal.invoke(root);
    }
}
