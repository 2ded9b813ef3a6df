package ir.lorrefen.game.starspark;

/**
 * The season3 screen.
 */
public class season3 extends android.app.Activity {
public static season3 mostCurrent;
public static Class<?> getObject() {
return season3.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
