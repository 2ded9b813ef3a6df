/*
 * Passes season 3 to the seasonscreen constructor; getObject returns this class.
 */
package ir.lorrefen.game.starspark;

/**
 * The season 3 screen: its levels, shown by seasonscreen.
 */
public class season3 extends seasonscreen {
public season3() {
super(3);
}
public static Class<?> getObject() {
return season3.class;
}
}
