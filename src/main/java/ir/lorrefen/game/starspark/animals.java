package ir.lorrefen.game.starspark;

/**
 * The animals screen.
 */
public class animals extends android.app.Activity {
public static animals mostCurrent;
public static Class<?> getObject() {
return animals.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
