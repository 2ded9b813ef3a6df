package ir.lorrefen.game.starspark;

/**
 * The season5 screen.
 */
public class season5 extends android.app.Activity {
public static season5 mostCurrent;
public static Class<?> getObject() {
return season5.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
