package ir.lorrefen.game.starspark;

/**
 * The season2 screen.
 */
public class season2 extends android.app.Activity {
public static season2 mostCurrent;
public static Class<?> getObject() {
return season2.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
