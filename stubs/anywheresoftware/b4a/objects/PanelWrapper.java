// Stands in for the B4A runtime: the Panel wrapper, a BALayout whose touches go to eventName_touch.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    /** A panel with a touch sub takes the touches on it; one without lets them reach the views below. */
    public void Initialize(BA ba, String eventName) {
        innerInitialize(ba, eventName, new BALayout(ba.context));
        touchEvents(ba, eventName, getObject());
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }
}
