// Stands in for the B4A runtime: the Colors keyword.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

public class Colors {
    public static final int Black = Color.BLACK;
    public static final int Gray = Color.GRAY;
    public static final int Green = Color.GREEN;
    public static final int Transparent = Color.TRANSPARENT;

    public static int ARGB(int alpha, int red, int green, int blue) {
        return Color.argb(alpha, red, green, blue);
    }
}
