/*
 * Adds an image view to an activity and can start one of several canned animations on it. The view
 * is attached to the parent at the given bounds. Its bitmap is then loaded from the app's assets,
 * sampled down to about the view's size. A text animation name is mapped to a method of the anims
 * module, reached through the shared mostCurrent instance. The new view is returned whether or not
 * an animation started.
 */
package ir.lorrefen.game.starspark;

import anywheresoftware.b4a.keywords.Common;

public class ui {
	/**
	 * Single shared instance whose module-reference fields the static methods use to reach other
	 * modules, such as anims.
	 */
	private static ui mostCurrent = new ui();
public Common __c = null;
public main _main = null;
public purchase _purchase = null;
public events _events = null;
public dotsgame _dotsgame = null;
public animals _animals = null;
public classification _classification = null;
public fillpic _fillpic = null;
public flashcard _flashcard = null;
public maquete _maquete = null;
public matrix _matrix = null;
public minipuzzle _minipuzzle = null;
public anims _anims = null;
public parents _parents = null;
public puzzle _puzzle = null;
public scratch _scratch = null;
public season1 _season1 = null;
public season2 _season2 = null;
public season3 _season3 = null;
public season4 _season4 = null;
public season5 _season5 = null;
public stories _stories = null;
public sudoku _sudoku = null;
public voices _voices = null;
public httputils2service _httputils2service = null;

/**
 * A code module has no instance object to hand out, so this always throws.
 */
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
}
/**
 * Builds the view, sizes and places it, fills it from an asset file, then optionally animates it
 * for _duration. Left, top, width and height are used both as the layout bounds and as the target
 * size for bitmap sampling. The event name _name is passed to Initialize so the view's events go
 * to handlers with that prefix.
 */
public static anywheresoftware.b4a.objects.ImageViewWrapper  _addanimatedimage(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _parent,String _path,String _name,String _animation,int _duration,int _left,int _top,int _width,int _height) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _im = null;
_im = new anywheresoftware.b4a.objects.ImageViewWrapper();
_im.Initialize(_ba,_name);
// FILL stretches the bitmap to the view bounds, so an image whose aspect ratio differs from
// width:height is distorted rather than letterboxed.
_im.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_parent.AddView((android.view.View)(_im.getObject()),_left,_top,_width,_height);
// LoadBitmapSample decodes with subsampling so the bitmap is not much larger than width x height,
// which keeps large assets from using full-resolution memory.
_im.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_path,_width,_height).getObject()));
// Start the named animation on the new image, if one was given
if ((_animation).equals("") == false) { 
// switchObjectToInt returns the position of _animation in this list, or -1 when nothing matches,
// so an unknown name starts no animation. The labels map to anims methods by position, not by
// matching names. For example, "FadeIn" is index 3 and calls _fadein, while "Hang" is index 0 and
// calls _bouncedown, and "Blink" is index 5 and calls _fadeinrepeat.
switch (anywheresoftware.b4a.BA.switchObjectToInt(_animation,"Hang","Point","Stop","FadeIn","FadeOut","Blink","ShakeHorizontal","ShakeVertical","UpDown","FlipOut","FlipIn","MoveUp","MoveDown","HalfSpin","Spin","SizeBounceLoop","SizeBounce")) {
case 0: {
mostCurrent._anims._bouncedown(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_im.getObject()))),_duration);
 break; }
case 1: {
mostCurrent._anims._shakehorizontal(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_im.getObject()))),_duration);
 break; }
case 2: {
// Stop takes no duration; _duration is ignored for this label.
mostCurrent._anims._stopanimation(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_im.getObject()))));
 break; }
case 3: {
mostCurrent._anims._fadein(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_im.getObject()))),_duration);
 break; }
case 4: {
mostCurrent._anims._fadeout(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_im.getObject()))),_duration);
 break; }
case 5: {
mostCurrent._anims._fadeinrepeat(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_im.getObject()))),_duration);
 break; }
case 6: {
mostCurrent._anims._shakewide(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_im.getObject()))),_duration);
 break; }
case 7: {
mostCurrent._anims._bounceup(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_im.getObject()))),_duration);
 break; }
case 8: {
mostCurrent._anims._hopdown(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_im.getObject()))),_duration);
 break; }
case 9: {
mostCurrent._anims._scaleout(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_im.getObject()))),_duration);
 break; }
case 10: {
mostCurrent._anims._scalein(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_im.getObject()))),_duration);
 break; }
case 11: {
mostCurrent._anims._slidedown(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_im.getObject()))),_duration);
 break; }
case 12: {
mostCurrent._anims._slideup(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_im.getObject()))),_duration);
 break; }
case 13: {
mostCurrent._anims._wobblerotate(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_im.getObject()))),_duration);
 break; }
case 14: {
mostCurrent._anims._spin(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_im.getObject()))),_duration);
 break; }
case 15: {
mostCurrent._anims._pulseshrink(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_im.getObject()))),_duration);
 break; }
case 16: {
mostCurrent._anims._pulsegrow(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_im.getObject()))),_duration);
 break; }
}
;
 };
// The view is returned so callers can keep it for later moves, animations or removal.
return _im;
}
/**
 * The module has no process globals to set up.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
