/*
 * Passes season 5 to the seasonscreen constructor; getObject returns this class.
 */
package ir.lorrefen.game.starspark;

/**
 * The season 5 screen: its levels, shown by seasonscreen.
 */
public class season5 extends seasonscreen {
public season5() {
super(5);
}
public static Class<?> getObject() {
return season5.class;
}
}
