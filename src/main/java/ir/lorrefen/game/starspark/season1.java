/*
 * Passes season 1 to the seasonscreen constructor; getObject returns this class.
 */
package ir.lorrefen.game.starspark;

/**
 * The season 1 screen: its levels, shown by seasonscreen.
 */
public class season1 extends seasonscreen {
public season1() {
super(1);
}
public static Class<?> getObject() {
return season1.class;
}
}
