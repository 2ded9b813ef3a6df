// Stands in for the B4A runtime: the members that every view wrapper shares. Position and size are
// those the view was added to its BALayout with, so a change reads back at once.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    /** Wraps the new view; its clicks go to the sub eventName_click of ba's module, when there is one. */
    protected void innerInitialize(final BA ba, String eventName, T view) {
        // Only the click is wired here, so eventName_LongClick is never raised, unlike B4A's view
        // wrappers, which raise it on a long press.
        setObject(view);
        final String sub = eventName.toLowerCase(BA.cul) + "_click";
        if (ba.subExists(sub))
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ba.raiseEvent(v, sub);
                }
            });
    }

    /** Sends the view's touches to eventName_touch(action, x, y) of ba's module, when there is one. */
    protected static void touchEvents(final BA ba, String eventName, View view) {
        final String sub = eventName.toLowerCase(BA.cul) + "_touch";
        if (ba.subExists(sub))
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    ba.raiseEvent(v, sub, event.getAction(), event.getX(), event.getY());
                    return true;
                }
            });
    }

    private BALayout.LayoutParams params() {
        ViewGroup.LayoutParams params = getObject().getLayoutParams();
        return params instanceof BALayout.LayoutParams ? (BALayout.LayoutParams) params : null;
    }

    public int getLeft() {
        return params() != null ? params().left : getObject().getLeft();
    }

    public int getTop() {
        return params() != null ? params().top : getObject().getTop();
    }

    public int getWidth() {
        return params() != null ? params().width : getObject().getWidth();
    }

    public int getHeight() {
        return params() != null ? params().height : getObject().getHeight();
    }

    public void setLeft(int left) {
        params().left = left;
        getObject().requestLayout();
    }

    public void setTop(int top) {
        params().top = top;
        getObject().requestLayout();
    }

    public void SetLayout(int left, int top, int width, int height) {
        BALayout.LayoutParams params = params();
        params.left = left;
        params.top = top;
        params.width = width;
        params.height = height;
        getObject().requestLayout();
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public void BringToFront() {
        getObject().bringToFront();
    }

    public void RemoveView() {
        ViewGroup parent = (ViewGroup) getObject().getParent();
        if (parent != null)
            parent.removeView(getObject());
    }

    public void Invalidate() {
        getObject().invalidate();
    }

    /** Shows the bitmap stretched over the whole view, behind its content. */
    public void SetBackgroundImageNew(Bitmap bitmap) {
        getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
    }
}
