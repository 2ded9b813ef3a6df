// Stands in for the B4A runtime: the Activity object of a module, or a panel seen as one, to which
// views are added at absolute pixels.
package anywheresoftware.b4a.objects;

import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends ViewWrapper<BALayout> {
    public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
    public static final int ACTION_UP = MotionEvent.ACTION_UP;
    public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;

    public ActivityWrapper() {
    }

    /** The activity's layout; the touches that no view takes go to eventName_touch(action, x, y). */
    public ActivityWrapper(BA ba, String eventName) {
        setObject(ba.vg);
        touchEvents(ba, eventName, ba.vg);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public void reinitializeForShell(BA ba, String eventName) {
    }
}
