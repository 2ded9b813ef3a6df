/*
 * Lets the player drag one piece view across an activity and drop it on a target point.
 * _initialize lays a transparent panel over the piece and routes the panel's touches to
 * _panel1_touch. On touch-down the finger offset and start position are recorded, and on each move
 * the piece and panel shift together. On release the piece's centre is compared with the target. A
 * close drop removes the panel, writes the final position into the piece's tag record and posts
 * CorrectPosition to the module named by main._gamename; a far drop puts the piece back where the
 * drag began.
 */
package ir.lorrefen.game.starspark;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class draganimals extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance: the first instance to initialize fills it, and
     * later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
// The BA context is built only once per instance, but class_globals still runs on each call and
// resets every field below.
if (ba == null) {
ba = new BA(_ba, this, htSubs, "ir.lorrefen.game.starspark.draganimals");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
 if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", ir.lorrefen.game.starspark.draganimals.class).invoke(this, new Object[] {null});
}
else
ba.raiseEvent2(null, true, "class_globals", false);
    }
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.ConcreteViewWrapper _dragview = null;
    public anywheresoftware.b4a.objects.PanelWrapper _dragpanel = null;
    public int _touchoffsetx = 0;
    public int _touchoffsety = 0;
    public int _action_down = 0;
    public int _action_move = 0;
    public int _action_up = 0;
    public int _startleft = 0;
    public int _starttop = 0;
    public int _targetx = 0;
    public int _targety = 0;
    public int _tolerance = 0;
    public ir.lorrefen.game.starspark.main._indices2 _pieceindices = null;
    public ir.lorrefen.game.starspark.main _main = null;
    public ir.lorrefen.game.starspark.purchase _purchase = null;
    public ir.lorrefen.game.starspark.events _events = null;
    public ir.lorrefen.game.starspark.dotsgame _dotsgame = null;
    public ir.lorrefen.game.starspark.animals _animals = null;
    public ir.lorrefen.game.starspark.classification _classification = null;
    public ir.lorrefen.game.starspark.fillpic _fillpic = null;
    public ir.lorrefen.game.starspark.flashcard _flashcard = null;
    public ir.lorrefen.game.starspark.maquete _maquete = null;
    public ir.lorrefen.game.starspark.matrix _matrix = null;
    public ir.lorrefen.game.starspark.minipuzzle _minipuzzle = null;
    public ir.lorrefen.game.starspark.anims _anims = null;
    public ir.lorrefen.game.starspark.parents _parents = null;
    public ir.lorrefen.game.starspark.puzzle _puzzle = null;
    public ir.lorrefen.game.starspark.scratch _scratch = null;
    public ir.lorrefen.game.starspark.season1 _season1 = null;
    public ir.lorrefen.game.starspark.season2 _season2 = null;
    public ir.lorrefen.game.starspark.season3 _season3 = null;
    public ir.lorrefen.game.starspark.season4 _season4 = null;
    public ir.lorrefen.game.starspark.season5 _season5 = null;
    public ir.lorrefen.game.starspark.stories _stories = null;
    public ir.lorrefen.game.starspark.sudoku _sudoku = null;
    public ir.lorrefen.game.starspark.ui _ui = null;
    public ir.lorrefen.game.starspark.voices _voices = null;
    public ir.lorrefen.game.starspark.httputils2service _httputils2service = null;
    public String _class_globals() throws Exception{
_dragview = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_dragpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_touchoffsetx = 0;
_touchoffsety = 0;
_action_down = 0;
_action_move = 0;
_action_up = 0;
_startleft = 0;
_starttop = 0;
_targetx = 0;
_targety = 0;
_tolerance = 0;
_pieceindices = new ir.lorrefen.game.starspark.main._indices2();
return "";
}
/**
 * Must run before any touch arrives: it sets the target centre, a 250-pixel tolerance and the
 * action codes that the touch switch compares against.
 */
public String  _initialize(BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activityform,anywheresoftware.b4a.objects.ConcreteViewWrapper _pieceview,int _targetxpos,int _targetypos,int _pieceleft,int _piecetop) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _rf = null;
innerInitialize(_ba);
_targetx = _targetxpos;
_targety = _targetypos;
_tolerance = (int) (250);
_dragview = _pieceview;
 // a transparent panel laid over the piece receives the touch events
_dragpanel.Initialize(ba,"panel1");
_dragpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_activityform.AddView((android.view.View)(_dragpanel.getObject()),_pieceview.getLeft(),_pieceview.getTop(),_pieceview.getWidth(),_pieceview.getHeight());
_action_down = android.view.MotionEvent.ACTION_DOWN;
_action_move = android.view.MotionEvent.ACTION_MOVE;
_action_up = android.view.MotionEvent.ACTION_UP;
_rf = new anywheresoftware.b4a.agraham.reflection.Reflection();
_rf.Target = (Object)(_dragpanel.getObject());
// The listener is bound by name, so this string must match _panel1_touch, which then receives
// coordinates relative to the panel.
_rf.SetOnTouchListener(ba,"Panel1_Touch");
return "";
}
public boolean  _panel1_touch(Object _view,int _action,float _x,float _y,Object _motionevent) throws Exception{
int _newleft = 0;
int _newtop = 0;
// switchObjectToInt yields 0, 1 or 2 for down, move or up; any other action, such as cancel,
// matches no case and leaves the piece where it is.
switch (BA.switchObjectToInt(_action,_action_down,_action_move,_action_up)) {
case 0: {
// Keeping where the finger landed inside the panel stops the piece jumping so that its corner sits
// under the finger.
_touchoffsetx = (int) (_x);
_touchoffsety = (int) (_y);
_startleft = _dragview.getLeft();
_starttop = _dragview.getTop();
 break; }
case 1: {
// Because the panel moves with the piece, x and y measure only the finger's motion since the last
// event: left 100, offset 30 and x 45 give a new left of 115.
_newleft = (int) (_dragview.getLeft()+_x-_touchoffsetx);
_newtop = (int) (_dragview.getTop()+_y-_touchoffsety);
_dragview.setLeft(_newleft);
_dragview.setTop(_newtop);
_dragpanel.setLeft(_dragview.getLeft());
_dragpanel.setTop(_dragview.getTop());
// The move sound is requested on every move event, not once per drag.
_voices._playmove(ba,(int) (0));
 break; }
case 2: {
 // drop: snap in place when the piece's centre is near the target, otherwise return it to its start
if (anywheresoftware.b4a.keywords.Common.Abs(_dragview.getLeft()+_dragview.getWidth()/(double)2-_targetx)<_tolerance && anywheresoftware.b4a.keywords.Common.Abs(_dragview.getTop()+_dragview.getHeight()/(double)2-_targety)<_tolerance) { 
// Removing the panel ends all further dragging of this piece.
_dragpanel.RemoveView();
// The piece's tag must hold an _indices2 record, or this cast throws; the record's Left and Top
// are then set to where the piece landed.
_pieceindices = (ir.lorrefen.game.starspark.main._indices2)(_dragview.getTag());
_pieceindices.Left = (int) (_dragview.getLeft());
_pieceindices.Top = (int) (_dragview.getTop());
// The call is queued rather than run inside this touch handler.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,ir.lorrefen.game.starspark.main._gamename,"CorrectPosition",(Object)(_pieceindices));
return anywheresoftware.b4a.keywords.Common.True;
 }else {
_dragpanel.setLeft(_startleft);
_dragpanel.setTop(_starttop);
_dragview.setLeft(_startleft);
_dragview.setTop(_starttop);
 };
 break; }
}
;
// Returning true consumes the event, which Android needs on touch-down for the panel to go on
// receiving move and up events.
return anywheresoftware.b4a.keywords.Common.True;
}
  @Override
  public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Only the sender is recorded; returning SubNotFound leaves dispatch to the framework's reflective
// sub table.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
