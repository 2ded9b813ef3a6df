/*
 * Declares the sudoku activity with a static slot for its current instance, a class getter and an
 * empty globals hook.
 */
package ir.lorrefen.game.starspark;

/**
 * The sudoku screen. Only its name stands in the code, which starts it; its screen is not part of it.
 */
public class sudoku extends android.app.Activity {
public static sudoku mostCurrent;
public static Class<?> getObject() {
return sudoku.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
