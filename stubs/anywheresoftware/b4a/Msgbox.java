// Stands in for the B4A runtime: the message boxes, of which this app opens none.
package anywheresoftware.b4a;

public class Msgbox {
    public static boolean isDismissing;

    public static void dismiss(boolean onlyIfVisible) {
    }
}
