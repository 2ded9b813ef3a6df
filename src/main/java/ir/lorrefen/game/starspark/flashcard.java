/*
 * Declares a bare activity: getObject returns its class, and _process_globals only returns an
 * empty string.
 */
package ir.lorrefen.game.starspark;

/**
 * The flashcard screen. Only its name stands in the code, which starts it; its screen is not part of it.
 */
public class flashcard extends android.app.Activity {
public static flashcard mostCurrent;
public static Class<?> getObject() {
return flashcard.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
