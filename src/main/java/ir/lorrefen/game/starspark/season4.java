package ir.lorrefen.game.starspark;

/**
 * The season4 screen.
 */
public class season4 extends android.app.Activity {
public static season4 mostCurrent;
public static Class<?> getObject() {
return season4.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
