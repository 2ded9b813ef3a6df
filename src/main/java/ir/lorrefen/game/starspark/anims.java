/*
 * Holds stateless helpers that each start one Android view animation, through the B4A
 * AnimationWrapper, on the view the caller passes in: translations, alpha fades, scales about the
 * center and rotations about the center. Each helper builds a fresh wrapper and sets the caller's
 * duration in milliseconds. Some also set a reverse repeat mode and a repeat count. Each then
 * starts the animation on the view and returns an empty string. Offsets are turned from dips or
 * screen percentages into pixels at call time. The helpers use only locals, so no state carries
 * from one call to the next.
 */
package ir.lorrefen.game.starspark;

public class anims {
	private static anims mostCurrent = new anims();
	
/**
 * No module object is handed out; callers use the static helpers, and any request for the object
 * throws.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
    }

/**
 * Module references; all start null and no helper here reads them.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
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
public ui _ui = null;
public voices _voices = null;
public httputils2service _httputils2service = null;

/**
 * Moves the view from its place to 5 dips lower and back, forever. REPEAT_REVERSE plays every
 * second run backward, and a repeat count of -1 never stops. Each leg lasts _duration ms, so a
 * full down-and-up takes 2 * _duration.
 */
public static String  _bouncedown(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int _duration) throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _a = null;
_a = new anywheresoftware.b4a.objects.AnimationWrapper();
_a.InitializeTranslate(_ba,"Animation",(float) (0),(float) (0),(float) (0),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_a.setDuration(_duration);
_a.setRepeatMode(_a.REPEAT_REVERSE);
_a.setRepeatCount((int) (-1));
_a.Start((android.view.View)(_view.getObject()));
return "";
}
/**
 * Rises 10 dips and comes back. A repeat count of 2 means three runs (up, down, up), so the
 * animation lasts 3 * _duration; 300 ms gives 900 ms.
 */
public static String  _bounceup(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int _duration) throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _a = null;
_a = new anywheresoftware.b4a.objects.AnimationWrapper();
_a.InitializeTranslate(_ba,"Animation",(float) (0),(float) (0),(float) (0),(float) (-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_a.setDuration(_duration);
_a.setRepeatMode(_a.REPEAT_REVERSE);
_a.setRepeatCount((int) (2));
_a.Start((android.view.View)(_view.getObject()));
return "";
}
/**
 * Fades the view once from fully transparent to opaque over _duration ms.
 */
public static String  _fadein(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int _duration) throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _a = null;
_a = new anywheresoftware.b4a.objects.AnimationWrapper();
_a.InitializeAlpha(_ba,"Animation",(float) (0),(float) (1));
_a.setDuration(_duration);
_a.Start((android.view.View)(_view.getObject()));
return "";
}
/**
 * Uses the same alpha 0 to 1 as _fadein, but reverses and repeats without end, so the view blinks
 * in and out until its animation is stopped.
 */
public static String  _fadeinrepeat(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int _duration) throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _a = null;
_a = new anywheresoftware.b4a.objects.AnimationWrapper();
_a.InitializeAlpha(_ba,"Animation",(float) (0),(float) (1));
_a.setDuration(_duration);
_a.setRepeatMode(_a.REPEAT_REVERSE);
_a.setRepeatCount((int) (-1));
_a.Start((android.view.View)(_view.getObject()));
return "";
}
/**
 * Opposite of _fadein: alpha goes from 1 to 0 once.
 */
public static String  _fadeout(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int _duration) throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _a = null;
_a = new anywheresoftware.b4a.objects.AnimationWrapper();
_a.InitializeAlpha(_ba,"Animation",(float) (1),(float) (0));
_a.setDuration(_duration);
_a.Start((android.view.View)(_view.getObject()));
return "";
}
/**
 * Drops 10 dips and returns twice. A repeat count of 3 gives four runs (down, up, down, up), so
 * the view ends back at its place after 4 * _duration.
 */
public static String  _hopdown(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int _duration) throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _a = null;
_a = new anywheresoftware.b4a.objects.AnimationWrapper();
_a.InitializeTranslate(_ba,"Animation",(float) (0),(float) (0),(float) (0),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_a.setDuration(_duration);
_a.setRepeatMode(_a.REPEAT_REVERSE);
_a.setRepeatCount((int) (3));
_a.Start((android.view.View)(_view.getObject()));
return "";
}
/**
 * There is no process-wide state to set up.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Scales about the view's center from 100% to 110% and back. Seven repeats make eight runs, which
 * is four grow-and-shrink cycles; with 250 ms that takes 2 seconds.
 */
public static String  _pulsegrow(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int _duration) throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _a = null;
_a = new anywheresoftware.b4a.objects.AnimationWrapper();
_a.InitializeScaleCenter(_ba,"Animation",(float) (1),(float) (1),(float) (1.1),(float) (1.1),(android.view.View)(_view.getObject()));
_a.setDuration(_duration);
_a.setRepeatMode(_a.REPEAT_REVERSE);
_a.setRepeatCount((int) (7));
_a.Start((android.view.View)(_view.getObject()));
return "";
}
/**
 * Shrinks about the center to 95% and back, without end.
 */
public static String  _pulseshrink(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int _duration) throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _a = null;
_a = new anywheresoftware.b4a.objects.AnimationWrapper();
_a.InitializeScaleCenter(_ba,"Animation",(float) (1),(float) (1),(float) (0.95),(float) (0.95),(android.view.View)(_view.getObject()));
_a.setDuration(_duration);
_a.setRepeatMode(_a.REPEAT_REVERSE);
_a.setRepeatCount((int) (-1));
_a.Start((android.view.View)(_view.getObject()));
return "";
}
/**
 * Only the x scale changes, from 0 to 1, while y stays at 1, so the view widens from a vertical
 * line at its center to full width.
 */
public static String  _scalein(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int _duration) throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _a = null;
_a = new anywheresoftware.b4a.objects.AnimationWrapper();
_a.InitializeScaleCenter(_ba,"Animation",(float) (0),(float) (1),(float) (1),(float) (1),(android.view.View)(_view.getObject()));
_a.setDuration(_duration);
_a.Start((android.view.View)(_view.getObject()));
return "";
}
/**
 * The x scale goes from 1 to 0 while y stays at 1, so the view narrows to a vertical line at its
 * center.
 */
public static String  _scaleout(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int _duration) throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _a = null;
_a = new anywheresoftware.b4a.objects.AnimationWrapper();
_a.InitializeScaleCenter(_ba,"Animation",(float) (1),(float) (1),(float) (0),(float) (1),(android.view.View)(_view.getObject()));
_a.setDuration(_duration);
_a.Start((android.view.View)(_view.getObject()));
return "";
}
/**
 * Slides 5 dips to the right and back, without end.
 */
public static String  _shakehorizontal(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int _duration) throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _a = null;
_a = new anywheresoftware.b4a.objects.AnimationWrapper();
_a.InitializeTranslate(_ba,"Animation",(float) (0),(float) (0),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(float) (0));
_a.setDuration(_duration);
_a.setRepeatMode(_a.REPEAT_REVERSE);
_a.setRepeatCount((int) (-1));
_a.Start((android.view.View)(_view.getObject()));
return "";
}
/**
 * Sways twice as far as _shakehorizontal (10 dips), but makes only three runs (right, back,
 * right), so it lasts 3 * _duration in total.
 */
public static String  _shakewide(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int _duration) throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _a = null;
_a = new anywheresoftware.b4a.objects.AnimationWrapper();
_a.InitializeTranslate(_ba,"Animation",(float) (0),(float) (0),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(float) (0));
_a.setDuration(_duration);
_a.setRepeatMode(_a.REPEAT_REVERSE);
_a.setRepeatCount((int) (2));
_a.Start((android.view.View)(_view.getObject()));
return "";
}
/**
 * Starts 3% of the screen height below its place and moves up to it once; on a screen 1920 pixels
 * tall that is roughly 57 pixels. A repeat count of 0 means a single run.
 */
public static String  _slidedown(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int _duration) throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _a = null;
_a = new anywheresoftware.b4a.objects.AnimationWrapper();
_a.InitializeTranslate(_ba,"Animation",(float) (0),(float) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),_ba)),(float) (0),(float) (0));
_a.setDuration(_duration);
_a.setRepeatCount((int) (0));
_a.Start((android.view.View)(_view.getObject()));
return "";
}
/**
 * Mirror of _slidedown: starts 3% of the screen height above its place and moves down to it once.
 */
public static String  _slideup(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int _duration) throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _a = null;
_a = new anywheresoftware.b4a.objects.AnimationWrapper();
_a.InitializeTranslate(_ba,"Animation",(float) (0),(float) (-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),_ba)),(float) (0),(float) (0));
_a.setDuration(_duration);
_a.setRepeatCount((int) (0));
_a.Start((android.view.View)(_view.getObject()));
return "";
}
/**
 * Turns a full 360 degrees about the center, then, because of REPEAT_REVERSE, turns back the other
 * way, and repeats without end.
 */
public static String  _spin(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int _duration) throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _a = null;
_a = new anywheresoftware.b4a.objects.AnimationWrapper();
_a.InitializeRotateCenter(_ba,"Animation",(float) (0),(float) (360),(android.view.View)(_view.getObject()));
_a.setDuration(_duration);
_a.setRepeatMode(_a.REPEAT_REVERSE);
_a.setRepeatCount((int) (-1));
_a.Start((android.view.View)(_view.getObject()));
return "";
}
/**
 * Uses a fresh wrapper only to call Stop on the given view, so no duration is taken.
 */
public static String  _stopanimation(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _a = null;
_a = new anywheresoftware.b4a.objects.AnimationWrapper();
_a.Stop((android.view.View)(_view.getObject()));
return "";
}
/**
 * Rotates between 350 and 370 degrees, which is 10 degrees either side of upright, so the view
 * rocks about its center without end.
 */
public static String  _wobblerotate(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int _duration) throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _a = null;
_a = new anywheresoftware.b4a.objects.AnimationWrapper();
_a.InitializeRotateCenter(_ba,"Animation",(float) (350),(float) (370),(android.view.View)(_view.getObject()));
_a.setDuration(_duration);
_a.setRepeatMode(_a.REPEAT_REVERSE);
_a.setRepeatCount((int) (-1));
_a.Start((android.view.View)(_view.getObject()));
return "";
}
}
