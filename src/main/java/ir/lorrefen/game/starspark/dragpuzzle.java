/*
 * Runs a drag-and-drop puzzle piece that stays hidden until ShowPiece gives it a picture and a
 * target centre. Initialize reads the start position from the view's tag, hides the view, and
 * hooks a transparent panel with the same bounds to Panel1_Touch. Dragging moves the view and
 * panel together. A drop within the tolerance of the target returns both to the start slot, hides
 * them, increments puzzle's shared counter, and queues ShowAnswer with the piece number and then
 * CorrectPosition with the count. A miss returns the piece to the start slot. The start slot is
 * fixed in Initialize, so every piece shown later begins from the same place.
 */
package ir.lorrefen.game.starspark;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class dragpuzzle extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    public Common __c = null;
    public CanvasWrapper.BitmapWrapper _piecebitmap = null;
    public ConcreteViewWrapper _pieceview = null;
    public PanelWrapper _piecepanel = null;
    public int _touchdownx = 0;
    public int _touchdowny = 0;
    public int _targetx = 0;
    public int _targety = 0;
    public int _tolerance = 0;
    public int _origintop = 0;
    public int _originleft = 0;
    public int _action_down = 0;
    public int _action_move = 0;
    public int _action_up = 0;
    public int _piecenumber = 0;
    public puzzle._picindices _pieceindices = null;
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
     * Builds the BA only once per instance and loads the static method table on first use. It then
     * runs class_globals, which resets every field, so it must come before Initialize reads the
     * tag.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ir.lorrefen.game.starspark.dragpuzzle");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", dragpuzzle.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * Resets the fields and creates an empty _picindices record along with empty view wrappers.
 */
public String  _class_globals() throws Exception{
_piecebitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_pieceview = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_piecepanel = new anywheresoftware.b4a.objects.PanelWrapper();
_touchdownx = 0;
_touchdowny = 0;
_targetx = 0;
_targety = 0;
_tolerance = 0;
_origintop = 0;
_originleft = 0;
_action_down = 0;
_action_move = 0;
_action_up = 0;
_piecenumber = 0;
_pieceindices = new puzzle._picindices();
return "";
}
public String  _hidepiece() throws Exception{
_pieceview.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _act,anywheresoftware.b4a.objects.ConcreteViewWrapper _imgvw,int _toler) throws Exception{
innerInitialize(_ba);
// Integer tolerance, used as a strict bound on each axis of the centre distance.
_tolerance = _toler;
_pieceview = _imgvw;
// The tag must be a puzzle._picindices. Initialize leaves _piecenumber at 0; it is set only by
// _showpiece.
_pieceindices = (puzzle._picindices) (_pieceview.getTag());
// Target and start coordinates are truncated to int here, so fractional centres lose their
// fraction.
_targetx = (int) (_pieceindices.xCenter);
_targety = (int) (_pieceindices.yCenter);
_piecebitmap = _pieceindices.Pic;
_origintop = (int) (_pieceindices.top);
_originleft = (int) (_pieceindices.left);
// The piece stays invisible until _showpiece supplies its picture.
_pieceview.setVisible(anywheresoftware.b4a.keywords.Common.False);
// a transparent panel over the piece receives the touch events
_piecepanel.Initialize(ba,"panel1");
_piecepanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_act.AddView((android.view.View)(_piecepanel.getObject()),_imgvw.getLeft(),_imgvw.getTop(),_imgvw.getWidth(),_imgvw.getHeight());
_action_down = android.view.MotionEvent.ACTION_DOWN;
_action_move = android.view.MotionEvent.ACTION_MOVE;
_action_up = android.view.MotionEvent.ACTION_UP;
Reflection _r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_piecepanel.getObject());
_r.SetOnTouchListener(ba,"Panel1_Touch");
return "";
}
/**
 * The drag step is the finger's offset from the grab point, measured in the coordinates of the
 * panel that moves with the piece. Example: grab at y=30, event y=22, piece moves up 8 px.
 */
public boolean  _panel1_touch(Object _vw,int _action,float _x,float _y,Object _motionevent) throws Exception{
// Down, move and up map to cases 0, 1 and 2; other actions only return true.
switch (BA.switchObjectToInt(_action,_action_down,_action_move,_action_up)) {
case 0: {
_touchdownx = (int) (_x);
_touchdowny = (int) (_y);
 break; }
case 1: {
_pieceview.BringToFront();
_pieceview.setLeft((int) (_pieceview.getLeft()+_x-_touchdownx));
_pieceview.setTop((int) (_pieceview.getTop()+_y-_touchdowny));
_piecepanel.setLeft(_pieceview.getLeft());
_piecepanel.setTop(_pieceview.getTop());
voices._playmove(ba,0);
 break; }
case 2: {
// released close enough to the target centre: the piece is solved and hidden
if (anywheresoftware.b4a.keywords.Common.Abs(_pieceview.getLeft()+_pieceview.getWidth()/(double)2-_targetx)<_tolerance) { 
if (anywheresoftware.b4a.keywords.Common.Abs(_pieceview.getTop()+_pieceview.getHeight()/(double)2-_targety)<_tolerance) { 
// On success the piece is parked back at the start slot and hidden with its panel, ready for the
// next _showpiece.
_piecepanel.setLeft(_originleft);
_piecepanel.setTop(_origintop);
_piecepanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pieceview.setLeft(_originleft);
_pieceview.setTop(_origintop);
_pieceview.setVisible(anywheresoftware.b4a.keywords.Common.False);
puzzle._piececount = (int) (puzzle._piececount+1);
voices._playcorrect(ba,0);
// Both calls are queued in this order, so ShowAnswer receives this piece's number before
// CorrectPosition receives the incremented shared count.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,(Object)(puzzle.getObject()),"ShowAnswer",(Object)(_piecenumber));
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,(Object)(puzzle.getObject()),"CorrectPosition",(Object)(puzzle._piececount));
// Returning here skips the reset to the start slot that follows for a missed drop.
return anywheresoftware.b4a.keywords.Common.True;
 }
 }
// otherwise the piece goes back to where it started
_piecepanel.setLeft(_originleft);
_piecepanel.setTop(_origintop);
_pieceview.setLeft(_originleft);
_pieceview.setTop(_origintop);
voices._playwrong(ba,0);
 break; }
}
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Loads a new target record into the existing views without moving them, sets its bitmap as the
 * view's background, makes the view and panel visible, and fades the piece in over 500 ms. The
 * start slot stays as Initialize set it.
 */
public String  _showpiece(puzzle._picindices _newpiece) throws Exception{
_pieceindices = _newpiece;
_targetx = (int) (_pieceindices.xCenter);
_targety = (int) (_pieceindices.yCenter);
_piecebitmap = _pieceindices.Pic;
_pieceview.setVisible(anywheresoftware.b4a.keywords.Common.True);
_pieceview.SetBackgroundImageNew((android.graphics.Bitmap)(_piecebitmap.getObject()));
_piecenumber = _pieceindices.Number;
_piecepanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
anims._fadein(ba,_pieceview,(int) (500));
return "";
}

    @Override
    public Object callSub(String method, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
