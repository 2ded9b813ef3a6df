package ir.lorrefen.game.starspark;

/**
 * The maquete screen.
 */
public class maquete extends android.app.Activity {
public static maquete mostCurrent;
public static int _piececount = 0;
public static Class<?> getObject() {
return maquete.class;
}
public static String  _process_globals() throws Exception{
_piececount = 0;
return "";
}
/**
 * One maquete piece: its number, the centre of the place it belongs to, and its top-left.
 */
public static class _picinfo {
public boolean IsInitialized;
public float xCenter;
public float yCenter;
public int Number;
public float top;
public float left;
public void Initialize() {
IsInitialized = true;
xCenter = 0f;
yCenter = 0f;
Number = 0;
top = 0f;
left = 0f;
}
@Override
		public String toString() {
			return anywheresoftware.b4a.BA.TypeToString(this, false);
		}}
}
