/*
 * Declares a bare activity: getObject returns its class, and _process_globals only returns an
 * empty string.
 */
package ir.lorrefen.game.starspark;

/**
 * The matrix screen. Only its name stands in the code, which starts it; its screen is not part of it.
 */
public class matrix extends android.app.Activity {
public static matrix mostCurrent;
public static Class<?> getObject() {
return matrix.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
