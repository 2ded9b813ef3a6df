/*
 * Shows a lightly tinted full-screen layer with a rating panel on top, both sized as percentages
 * of the screen in _initialize. The close button or any touch on the layer hides both again. Rate
 * hides them, pauses the background music and starts an activity for this app's store page. The
 * panels are fields that innerInitialize recreates through class_globals and _initialize then
 * fills, so _initialize must run before any handler. Each button's event name pairs it with the
 * matching _..._click sub.
 */
package ir.lorrefen.game.starspark;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class ratebox extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	/**
	 * Static, so the map of callable subs is built from this class once, by the first instance,
	 * and shared by every later instance.
	 */
	private static HashMap<String, Method> htSubs;
    /**
     * Creates this instance's BA only on the first call, but reruns class_globals on every call,
     * which replaces both panel wrappers with new, empty ones.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ir.lorrefen.game.starspark.ratebox");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the sub is reached by reflection; otherwise BA raises it as the
        // class_globals event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", ir.lorrefen.game.starspark.ratebox.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
	
	public anywheresoftware.b4a.keywords.Common __c = null;
	/**
	 * The dialog itself; it is initialized with an empty event name, so it raises no events of its
	 * own.
	 */
	public anywheresoftware.b4a.objects.PanelWrapper _ratepanel = null;
	/**
	 * Full-screen layer under the dialog; its event name BackPanel routes touches to
	 * _backpanel_touch.
	 */
	public anywheresoftware.b4a.objects.PanelWrapper _backpanel = null;
	/**
	 * References to the app's other modules; of these, only _ui and _voices are used here.
	 */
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
/**
 * Ignores the action and coordinates, so any touch anywhere on the layer closes the dialog just as
 * the close button does.
 */
public String  _backpanel_touch(int _action,float _x,float _y) throws Exception{
_ratepanel.setVisible(__c.False);
_backpanel.setVisible(__c.False);
_voices._playclick(ba,(int) (4));
return "";
}
public String  _class_globals() throws Exception{
_ratepanel = new anywheresoftware.b4a.objects.PanelWrapper();
_backpanel = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public String  _close_click() throws Exception{
_ratepanel.setVisible(__c.False);
_backpanel.setVisible(__c.False);
_voices._playclick(ba,(int) (4));
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity) throws Exception{
// Must come first: it sets ba and creates the wrappers that the next lines initialize.
innerInitialize(_ba);
_backpanel.Initialize(ba,"BackPanel");
// Added before the dialog, so the dialog, added later, sits above it.
_activity.AddView((android.view.View)(_backpanel.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_backpanel.BringToFront();
// Alpha 50 of 255 is about 20 percent opaque, so the game stays visible behind the dialog.
_backpanel.setColor(__c.Colors.ARGB((int) (50),(int) (41),(int) (20),(int) (58)));
_backpanel.setVisible(__c.True);
_ratepanel.Initialize(ba,"");
// The panel spans 24.1 to 72.4 percent of the screen width and 17.4 to 88.5 percent of its height.
_activity.AddView((android.view.View)(_ratepanel.getObject()),__c.PerXToCurrent((float) (24.1),ba),__c.PerYToCurrent((float) (17.4),ba),__c.PerXToCurrent((float) (48.3),ba),__c.PerYToCurrent((float) (71.1),ba));
_ratepanel.SetBackgroundImageNew((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"ImgRatePanel.png").getObject()));
// Child positions are still percentages of the whole screen, not of the panel. The Rate button
// runs from 17.3 to 31.8 percent, inside the panel's 48.3 percent width, with its centre near the
// panel's centre.
_ui._addanimatedimage(ba,(anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_ratepanel.getObject()))),"BtnRate.png","Rate","",(int) (0),__c.PerXToCurrent((float) (17.3),ba),__c.PerYToCurrent((float) (45.4),ba),__c.PerXToCurrent((float) (14.5),ba),__c.PerYToCurrent((float) (25.7),ba));
// Close sits at the panel's top left, as on the settings panel.
_ui._addanimatedimage(ba,(anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_ratepanel.getObject()))),"BtnClose.png","Close","",(int) (0),__c.PerXToCurrent((float) (2),ba),__c.PerYToCurrent((float) (4),ba),__c.PerXToCurrent((float) (6),ba),__c.PerXToCurrent((float) (6),ba));
_ratepanel.setVisible(__c.True);
_ratepanel.BringToFront();
return "";
}
/**
 * Hides the dialog before handing off, so it is already gone when the user returns.
 */
public String  _rate_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _storeintent = null;
_voices._playclick(ba,(int) (4));
_ratepanel.setVisible(__c.False);
_backpanel.setVisible(__c.False);
_voices._pausebackgroundmusic(ba);
// open the app's page in the store
_storeintent = new anywheresoftware.b4a.objects.IntentWrapper();
// An EDIT action with a details URI naming this app's package, for the store app to open.
_storeintent.Initialize("android.intent.action.EDIT","bazaar://details?id=ir.lorrefen.game.starspark");
__c.StartActivity(ba,(Object)(_storeintent.getObject()));
return "";
}
@Override
public Object callSub(String _method, Object _sender, Object[] _args) throws Exception{
// Records the sender for the sub being called, then answers SubNotFound for every method name.
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
