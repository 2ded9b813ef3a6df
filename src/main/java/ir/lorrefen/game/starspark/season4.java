/*
 * Passes season 4 to the seasonscreen constructor; getObject returns this class.
 */
package ir.lorrefen.game.starspark;

/**
 * The season 4 screen: its levels, shown by seasonscreen.
 */
public class season4 extends seasonscreen {
public season4() {
super(4);
}
public static Class<?> getObject() {
return season4.class;
}
}
