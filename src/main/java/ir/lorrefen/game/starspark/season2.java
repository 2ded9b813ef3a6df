/*
 * Passes season 2 to the seasonscreen constructor; getObject returns this class.
 */
package ir.lorrefen.game.starspark;

/**
 * The season 2 screen: its levels, shown by seasonscreen.
 */
public class season2 extends seasonscreen {
public season2() {
super(2);
}
public static Class<?> getObject() {
return season2.class;
}
}
