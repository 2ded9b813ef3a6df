/*
 * Declares a bare activity: getObject returns its class, and _process_globals only returns an
 * empty string.
 */
package ir.lorrefen.game.starspark;

/**
 * The scratch screen. Only its name stands in the code, which starts it; its screen is not part of it.
 */
public class scratch extends android.app.Activity {
public static scratch mostCurrent;
public static Class<?> getObject() {
return scratch.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
