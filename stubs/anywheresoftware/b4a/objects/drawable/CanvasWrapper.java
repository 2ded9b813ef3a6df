// Stands in for the B4A runtime: the Canvas, drawing on a bitmap that is set as a view's background.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CanvasWrapper {
    private Canvas canvas;

    /** Starts a new bitmap of the view's size with its current background drawn in, and shows it as the background. */
    public void Initialize(View view) {
        int width = view.getLayoutParams() != null ? view.getLayoutParams().width : view.getWidth();
        int height = view.getLayoutParams() != null ? view.getLayoutParams().height : view.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        Drawable background = view.getBackground();
        if (background != null) {
            background.setBounds(0, 0, width, height);
            background.draw(canvas);
        }
        view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
    }

    public void DrawCircle(float x, float y, float radius, int color, boolean filled, float strokeWidth) {
        Paint paint = paint(color, strokeWidth);
        paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        canvas.drawCircle(x, y, radius, paint);
    }

    public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
        canvas.drawLine(x1, y1, x2, y2, paint(color, strokeWidth));
    }

    /** Fills the whole bitmap with the color, replacing what was there (Transparent clears it). */
    public void DrawColor(int color) {
        canvas.drawColor(color, PorterDuff.Mode.SRC);
    }

    private static Paint paint(int color, float strokeWidth) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        return paint;
    }

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
    }
}
