/*
 * Declares a bare activity: getObject returns its class, and _process_globals only returns an
 * empty string.
 */
package ir.lorrefen.game.starspark;

/**
 * The purchase screen. Only its name stands in the code, which starts it; its screen is not part of it.
 */
public class purchase extends android.app.Activity {
public static purchase mostCurrent;
public static Class<?> getObject() {
return purchase.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
