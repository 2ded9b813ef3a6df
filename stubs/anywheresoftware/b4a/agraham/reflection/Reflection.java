// Stands in for the B4A runtime: the Reflection library.
package anywheresoftware.b4a.agraham.reflection;

import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;

public class Reflection {
    public Object Target;

    public Object GetStaticField(String className, String field) throws ReflectiveOperationException {
        return Class.forName(className).getField(field).get(null);
    }

    /** Sends Target's touches to sub(view, action, x, y, motionEvent); its boolean result tells if consumed. */
    public void SetOnTouchListener(final BA ba, final String sub) {
        ((View) Target).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Passes the view itself first; the Reflection library passes its Tag.
                return Boolean.TRUE.equals(ba.raiseEvent(v, sub, v, event.getAction(), event.getX(), event.getY(), event));
            }
        });
    }
}
