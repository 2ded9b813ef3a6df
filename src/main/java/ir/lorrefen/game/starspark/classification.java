/*
 * Declares a bare activity: getObject returns its class, and _process_globals does nothing but
 * return an empty string.
 */
package ir.lorrefen.game.starspark;

/**
 * The classification screen. Only its name stands in the code, which starts it; its screen is not part of it.
 */
public class classification extends android.app.Activity {
public static classification mostCurrent;
public static Class<?> getObject() {
return classification.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
