/*
 * Lets the player drag one picture piece around an activity and drop it on its target centre.
 * Initialize reads the piece's tag record for the target centre, number and start position, lays a
 * transparent panel with the same bounds over the image view, and routes that panel's touches to
 * Panel1_Touch. Down records the grab point, move shifts the view and panel by the finger's
 * travel, and up tests both centre axes against the tolerance. A hit snaps the piece, writes its
 * position back into the tag record and reports the new placed count to maquete; a miss returns
 * the piece to its start.
 */
package ir.lorrefen.game.starspark;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

public class dragmaquete extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    public Common __c = null;
    public ConcreteViewWrapper _pieceview = null;
    public PanelWrapper _piecepanel = null;
    public int _touchdownx = 0;
    public int _touchdowny = 0;
    public int _piecenumber = 0;
    public float _targetx = 0f;
    public float _targety = 0f;
    public float _tolerance = 0f;
    public float _origintop = 0f;
    public float _originleft = 0f;
    public float _action_down = 0f;
    public float _action_move = 0f;
    public float _action_up = 0f;
    public maquete._picinfo _pieceinfo = null;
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
     * Builds the BA only once per instance; the static method table is loaded by the first
     * instance and reused by later ones. It then runs class_globals, which resets every field, so
     * Initialize must assign its fields only after this call.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ir.lorrefen.game.starspark.dragmaquete");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", dragmaquete.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * Replaces _pieceinfo with a fresh record and zeroes the coordinates; running it after Initialize
 * would discard the piece data read from the tag.
 */
public String  _class_globals() throws Exception{
_pieceview = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_piecepanel = new anywheresoftware.b4a.objects.PanelWrapper();
_touchdownx = 0;
_touchdowny = 0;
_piecenumber = 0;
_targetx = 0f;
_targety = 0f;
_tolerance = 0f;
_origintop = 0f;
_originleft = 0f;
_action_down = 0f;
_action_move = 0f;
_action_up = 0f;
_pieceinfo = new maquete._picinfo();
return "";
}
public String  _hidepiece() throws Exception{
_pieceview.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _act,anywheresoftware.b4a.objects.ConcreteViewWrapper _imgvw,int _toler) throws Exception{
innerInitialize(_ba);
// Applied as a strict pixel bound on each centre axis, so a tolerance of 0 can never accept a
// drop.
_tolerance = (float) (_toler);
_pieceview = _imgvw;
// The view's tag must hold a maquete._picinfo, and the cast object is the tag itself, so
// _storeposition later updates the record the view carries.
_pieceinfo = (maquete._picinfo) (_pieceview.getTag());
_targetx = _pieceinfo.xCenter;
_targety = _pieceinfo.yCenter;
_piecenumber = _pieceinfo.Number;
_origintop = _pieceinfo.top;
_originleft = _pieceinfo.left;
_pieceview.setVisible(anywheresoftware.b4a.keywords.Common.True);
// a transparent panel over the piece receives the touch events
_piecepanel.Initialize(ba,"panel1");
_piecepanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The panel is added to the activity rather than placed inside the image view, so every drag must
// move both views together.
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
 * x and y are relative to the panel, which follows the piece, so the offset from the grab point is
 * the step to apply. Example: grab at x=20, finger moves 5 px right, event x=25, piece and panel
 * move +5; a still finger then reports x=20 again and adds 0.
 */
public boolean  _panel1_touch(Object _vw,int _action,float _x,float _y,Object _motionevent) throws Exception{
// Maps down, move and up to cases 0, 1 and 2; any other action matches no case and just returns
// true.
switch (BA.switchObjectToInt(_action,(int) (_action_down),(int) (_action_move),(int) (_action_up))) {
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
// released close enough to the target centre: the piece is placed
if (anywheresoftware.b4a.keywords.Common.Abs(_pieceview.getLeft()+_pieceview.getWidth()/(double)2-_targetx)<_tolerance) { 
if (anywheresoftware.b4a.keywords.Common.Abs(_pieceview.getTop()+_pieceview.getHeight()/(double)2-_targety)<_tolerance) { 
// Disabling the panel stops a placed piece from being dragged again.
_piecepanel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Must run before the next two lines, because they read the left and top it has just computed.
_storeposition();
_pieceview.setLeft((int) (_pieceinfo.left));
_pieceview.setTop((int) (_pieceinfo.top));
voices._playcorrect(ba,0);
// The counter is a static field shared by all pieces; CallSubDelayed2 runs CorrectPosition after
// this event finishes, passing the updated count.
maquete._piececount = (int) (maquete._piececount+1);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,(Object)(maquete.getObject()),"CorrectPosition",(Object)(maquete._piececount));
return anywheresoftware.b4a.keywords.Common.True;
 }
 }
// otherwise the piece goes back to where it started
_piecepanel.setLeft((int) (_originleft));
_piecepanel.setTop((int) (_origintop));
_pieceview.setLeft((int) (_originleft));
_pieceview.setTop((int) (_origintop));
voices._playwrong(ba,0);
 break; }
}
// Returning true consumes the down event, so the panel goes on to receive the move and up events.
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Derives the snapped top-left from the target centre and the view size. Example: target x 150 and
 * width 80 give left 110. The centre and number are written back unchanged.
 */
public String  _storeposition() throws Exception{
_pieceinfo.left = (float) (_targetx-_pieceview.getWidth()/(double)2);
_pieceinfo.top = (float) (_targety-_pieceview.getHeight()/(double)2);
_pieceinfo.xCenter = _targetx;
_pieceinfo.yCenter = _targety;
_pieceinfo.Number = _piecenumber;
return "";
}

    @Override
    public Object callSub(String method, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
