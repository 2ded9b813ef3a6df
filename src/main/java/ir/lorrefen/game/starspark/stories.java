/*
 * Declares the stories activity with a static slot for its current instance, a class getter and an
 * empty globals hook.
 */
package ir.lorrefen.game.starspark;

/**
 * The stories screen. Only its name stands in the code, which starts it; its screen is not part of it.
 */
public class stories extends android.app.Activity {
public static stories mostCurrent;
public static Class<?> getObject() {
return stories.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
