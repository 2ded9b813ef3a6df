/*
 * Plays a balloon celebration over an activity: a full-screen backdrop panel, then 20 balloon
 * images that rise from random points in the lower screen and drift sideways until each is tapped
 * or leaves the screen. _initialize runs the whole show in one loop. Each pass releases a balloon
 * and moves every active one through _moveballoon, while the tap handler _bln_click also retires
 * balloons. Both paths add to the shared _poppedcount, and the loop ends when it reaches
 * _ballooncount; _removeballoons then tears everything down. The fields set by _class_globals must
 * exist first, so _initialize must be the first call.
 */
package ir.lorrefen.game.starspark;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class celebrate extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Table of this class's subs, loaded on the first initialization and shared by every instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Builds this instance's BA once and fills the shared sub table only for the first instance.
     * It then runs _class_globals, by reflection in shell mode and otherwise as a raised
     * class_globals event. A repeat call skips the BA step but still resets every global.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ir.lorrefen.game.starspark.celebrate");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", celebrate.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public int _ballooncount = 0;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _balloonviews = null;
public int _bitmapcount = 0;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bitmaps = null;
public ir.lorrefen.game.starspark.celebrate._rewardbaloon[] _balloons = null;
public int _balloonwidth = 0;
public int _balloonheight = 0;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _popplayer = null;
/**
 * Counts balloons that were tapped or went off-screen; the main loop runs until this equals
 * _ballooncount.
 */
public int _poppedcount = 0;
/**
 * Scratch values for _moveballoon, overwritten on every call.
 */
public int _driftx = 0;
public int _risespeed = 0;
/**
 * Loop counter shared by _initialize and _removeballoons; _moveballoon and _bln_click use their
 * own _index instead.
 */
public int _index = 0;
/**
 * Number of slots released so far, which is also the next slot to fill.
 */
public int _activecount = 0;
/**
 * Bitmap used for the last balloon, cycling through 0.._bitmapcount-1; it starts at -1 so the
 * first balloon gets bitmap 0.
 */
public int _nextbitmap = 0;
/**
 * Rise multiplier taken from _initialize's _step.
 */
public int _risestep = 0;
public anywheresoftware.b4a.objects.PanelWrapper _backpanel = null;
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
public ui _ui = null;
public voices _voices = null;
public httputils2service _httputils2service = null;
/**
 * Handles a tap on any balloon through the bln event prefix; the view's tag holds its slot number,
 * so the matching _balloons entry is retired.
 */
public String  _bln_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _bln = null;
int _index = 0;
_bln = new anywheresoftware.b4a.objects.ImageViewWrapper();
_bln.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_index = 0;
_index = (int)(anywheresoftware.b4a.BA.ObjectToNumber(_bln.getTag()));
// The pop sound plays only when main._sound is 1.
if (main._sound==1) { 
_popplayer.Play();};
events._waithundredmillis(ba,(int) (1));
// Clearing status keeps the main loop from moving this balloon again; the view is only hidden here
// and is removed later by _removeballoons.
_balloons[_index].status = anywheresoftware.b4a.keywords.Common.False;
_balloonviews[_index].setVisible(anywheresoftware.b4a.keywords.Common.False);
// Each increment brings the while loop in _initialize closer to its exit at _ballooncount.
_poppedcount = (int) (_poppedcount+1);
return "";
}
/**
 * Sets the sizes and allocates the arrays, filling every slot with an empty wrapper so no element
 * is null. Width and height both come from the screen width (15% and 25%), which keeps a fixed 3:5
 * shape: 162 by 270 pixels on a screen 1080 pixels wide.
 */
public String  _class_globals() throws Exception{
_ballooncount = 0;
_ballooncount = (int) (20);
_balloonviews = new anywheresoftware.b4a.objects.ImageViewWrapper[_ballooncount];
{
int d0 = _balloonviews.length;
for (int i0 = 0;i0 < d0;i0++) {
_balloonviews[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
_bitmapcount = 0;
_bitmapcount = (int) (5);
_bitmaps = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[_bitmapcount];
{
int d0 = _bitmaps.length;
for (int i0 = 0;i0 < d0;i0++) {
_bitmaps[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
_balloons = new ir.lorrefen.game.starspark.celebrate._rewardbaloon[_ballooncount];
{
int d0 = _balloons.length;
for (int i0 = 0;i0 < d0;i0++) {
_balloons[i0] = new ir.lorrefen.game.starspark.celebrate._rewardbaloon();
}
}
;
_balloonwidth = 0;
_balloonwidth = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),ba));
_balloonheight = 0;
_balloonheight = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),ba));
_popplayer = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_poppedcount = 0;
_poppedcount = (int) (0);
_driftx = 0;
_risespeed = 0;
_index = 0;
_activecount = 0;
_nextbitmap = 0;
_risestep = 0;
_backpanel = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public String  _backpanel_touch(int _action,float _x,float _y) throws Exception{
return "";
}
/**
 * Shows the celebration and returns only after every balloon is gone; _step sets how fast the
 * balloons rise. Each pass releases at most one balloon, so all 20 are out after 20 passes.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _ac,int _overlay,int _step) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.ImageViewWrapper _bln = null;
_risestep = _step;
_backpanel.Initialize(ba,"BackPanel");
// The panel covers the whole screen; balloons are added to the activity after it, so they draw
// above it.
_ac.AddView((android.view.View)(_backpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_backpanel.BringToFront();
_backpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
{
final int step14 = 1;
final int limit14 = (int) (_ballooncount-1);
_index = (int) (0) ;
for (;_index <= limit14 ;_index = _index + step14 ) {
_balloons[_index].status = anywheresoftware.b4a.keywords.Common.False;
// Start points: x runs from 5% to just under 90% of the screen width, and y from 55% to just under
// 85% of the height. On 1080 by 1920 that is x 54..971 and y 1056..1631.
_balloons[_index].x = (int) (anywheresoftware.b4a.keywords.Common.Rnd(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),ba)));
_balloons[_index].y = (int) (anywheresoftware.b4a.keywords.Common.Rnd(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (55),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (85),ba)));
 }
};
{
final int step18 = 1;
final int limit18 = (int) (_bitmapcount-1);
_index = (int) (0) ;
for (;_index <= limit18 ;_index = _index + step18 ) {
// Loads baloon0.png through baloon4.png from the assets, sampled near balloon size.
_bitmaps[_index] = anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"baloon"+anywheresoftware.b4a.BA.NumberToString(_index)+".png",_balloonwidth,_balloonheight);
 }
};
// The player raises its events under the MP prefix; the mp3 is loaded once here and replayed on
// every tapped pop.
_popplayer.Initialize2(ba,"MP");
_popplayer.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"baloon.mp3");
_activecount = (int) (0);
_nextbitmap = (int) (-1);
// Each frame: release one more balloon, then move the active ones, until every balloon is gone
while (_poppedcount<_ballooncount) {
// Release step, skipped once every slot is out.
if (_activecount<_ballooncount) { 
// Cycles the bitmap index, wrapping from 4 back to 0, so slot 7 gets bitmap 2.
if (_nextbitmap<_bitmapcount-1) { 
_nextbitmap = (int) (_nextbitmap+1);
 }else {
_nextbitmap = (int) (0);
 };
_bln = new anywheresoftware.b4a.objects.ImageViewWrapper();
_bln.Initialize(ba,"bln");
_bln.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_ac.AddView((android.view.View)(_bln.getObject()),(int) (0),(int) (0),_balloonwidth,_balloonheight);
_bln.setBitmap(_bitmaps[_nextbitmap].getObject());
// The tag carries the slot number back to _bln_click.
_bln.setTag((Object)(_activecount));
_balloonviews[_activecount] = _bln;
// Each new balloon starts at its own slot's start point.
_balloonviews[_activecount].setLeft(_balloons[_activecount].x);
_balloonviews[_activecount].setTop(_balloons[_activecount].y);
// Marks the slot as moving; the loop below moves only slots whose status is True.
_balloons[_activecount].status = anywheresoftware.b4a.keywords.Common.True;
_activecount = (int) (_activecount+1);
 };
{
final int step45 = 1;
// Visits only released slots; retired ones fail the status check and stay where they are.
final int limit45 = (int) (_activecount-1);
_index = (int) (0) ;
for (;_index <= limit45 ;_index = _index + step45 ) {
if (_balloons[_index].status==anywheresoftware.b4a.keywords.Common.True) { 
_moveballoon(_index);
 };
 }
};
events._waitmillistimes3(ba,(int) (16));
 }
;
_removeballoons();
return "";
}
/**
 * Advances one balloon. Drift and speed are drawn afresh on each call, so the paths wobble.
 * Position is read from the view and written back to it. A balloon that leaves the screen is
 * retired the same way a tap retires it.
 */
public String  _moveballoon(int _index) throws Exception{
int _y = 0;
int _x = 0;
_driftx = anywheresoftware.b4a.keywords.Common.Rnd((int) (-3),(int) (3));
// B4A's Rnd excludes the upper bound: drift is -3..2 px and speed is 1..3. With _risestep 2 and
// speed 3, the balloon rises 6 px this frame.
_risespeed = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (4));
_y = _balloonviews[_index].getTop();
_x = _balloonviews[_index].getLeft();
_y = (int) (_y-_risespeed*_risestep);
_x = (int) (_x+_driftx);
_balloonviews[_index].setLeft(_x);
_balloonviews[_index].setTop(_y);
// Off the left or right edge
if (_x>main._screenwidth || _x+_balloonwidth<0) { 
// On the left side the whole balloon must be past the edge: with a 162-pixel width, x = -163 is
// retired but -162 is not.
_balloons[_index].status = anywheresoftware.b4a.keywords.Common.False;
_balloonviews[_index].setVisible(anywheresoftware.b4a.keywords.Common.False);
_poppedcount = (int) (_poppedcount+1);
 };
// Off the top edge
if (_y+_balloonheight<0) { 
// With a 270-pixel height, y = -271 retires the balloon, since even its bottom edge is then above
// the screen.
_balloons[_index].status = anywheresoftware.b4a.keywords.Common.False;
_balloonviews[_index].setVisible(anywheresoftware.b4a.keywords.Common.False);
_poppedcount = (int) (_poppedcount+1);
 };
return "";
}
/**
 * Runs only after the frame loop ends. It removes every slot's view, then the backdrop panel, and
 * releases the pop sound.
 */
public String  _removeballoons() throws Exception{
{
final int step1 = 1;
final int limit1 = (int) (_ballooncount-1);
_index = (int) (0) ;
for (;_index <= limit1 ;_index = _index + step1 ) {
_balloonviews[_index].RemoveView();
 }
};
_backpanel.RemoveView();
_popplayer.Release();
return "";
}
public String  _stopall() throws Exception{
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * One balloon slot: the start position x,y chosen in _initialize, and status, which is true while
 * the balloon is out and moving.
 */
public static class _rewardbaloon{
public boolean IsInitialized;
public boolean status;
public int x;
public int y;
public void Initialize() {
IsInitialized = true;
x = 0;
y = 0;
status = false;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
