package ir.lorrefen.game.starspark;

/**
 * The season1 screen.
 */
public class season1 extends android.app.Activity {
public static season1 mostCurrent;
public static Class<?> getObject() {
return season1.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
