/*
 * Builds a settings dialog over a dark full-screen layer, with music and sound toggles and an exit
 * button, plus a hidden exit-confirmation panel stacked above it. The toggles flip _main._music
 * and _main._sound and swap their button images. The flags are written to the GamesInfo table in
 * game.db only when the user confirms leaving with Yes or Rate. Exit swaps the settings panel for
 * the confirmation panel, No closes everything, and Yes and Rate both send the user to the home
 * screen, with Rate also opening the store page. _initialize must run before any handler, since it
 * creates the views the handlers use.
 */
package ir.lorrefen.game.starspark;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class settingbox extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ir.lorrefen.game.starspark.settingbox");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", ir.lorrefen.game.starspark.settingbox.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
	
	public anywheresoftware.b4a.keywords.Common __c = null;
	/**
	 * Confirmation panel, built hidden in _initialize and shown only by _exit_click.
	 */
	public anywheresoftware.b4a.objects.PanelWrapper _exitpanel = null;
	public anywheresoftware.b4a.objects.PanelWrapper _settingspanel = null;
	public anywheresoftware.b4a.objects.PanelWrapper _backpanel = null;
	/**
	 * Holds the image view returned when the music toggle is built, so _music_click can swap its
	 * bitmap in place.
	 */
	public anywheresoftware.b4a.objects.ImageViewWrapper _musicbutton = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _soundbutton = null;
	/**
	 * Opened and closed inside each saving handler, so no connection stays open between clicks.
	 */
	public anywheresoftware.b4a.sql.SQL _sql = null;
	/**
	 * Text of the most recent UPDATE sent to the database.
	 */
	public String _lastquery = "";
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
 * Replaces every view and the database wrapper with fresh, unattached objects; innerInitialize
 * runs it each time _initialize is called.
 */
public String  _class_globals() throws Exception{
_exitpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_settingspanel = new anywheresoftware.b4a.objects.PanelWrapper();
_backpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_musicbutton = new anywheresoftware.b4a.objects.ImageViewWrapper();
_soundbutton = new anywheresoftware.b4a.objects.ImageViewWrapper();
_sql = new anywheresoftware.b4a.sql.SQL();
_lastquery = "";
return "";
}
public String  _close_click() throws Exception{
_settingspanel.setVisible(__c.False);
_backpanel.setVisible(__c.False);
_voices._playclick(ba,(int) (4));
return "";
}
/**
 * The dark layer stays visible, so the confirmation panel appears over it in place of the
 * settings.
 */
public String  _exit_click() throws Exception{
_voices._playclick(ba,(int) (4));
_settingspanel.setVisible(__c.False);
_exitpanel.setVisible(__c.True);
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity) throws Exception{
innerInitialize(_ba);
_backpanel.Initialize(ba,"BackPanel");
_activity.AddView((android.view.View)(_backpanel.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_backpanel.BringToFront();
// Alpha 230 of 255 is about 90 percent opaque, far darker than the rating dialog's layer.
_backpanel.setColor(__c.Colors.ARGB((int) (230),(int) (41),(int) (20),(int) (58)));
_backpanel.setVisible(__c.True);
_settingspanel.Initialize(ba,"");
// The panel spans 32 to 64 percent of the screen width and 14 to 79 percent of its height.
_activity.AddView((android.view.View)(_settingspanel.getObject()),__c.PerXToCurrent((float) (32),ba),__c.PerYToCurrent((float) (14),ba),__c.PerXToCurrent((float) (32),ba),__c.PerYToCurrent((float) (65),ba));
_settingspanel.SetBackgroundImageNew((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"ImgPanel.png").getObject()));
// The height is also 6 percent of the screen width, so the close button stays square on any aspect
// ratio.
_ui._addanimatedimage(ba,(anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_settingspanel.getObject()))),"BtnClose.png","Close","",(int) (0),__c.PerXToCurrent((float) (2),ba),__c.PerYToCurrent((float) (4),ba),__c.PerXToCurrent((float) (6),ba),__c.PerXToCurrent((float) (6),ba));
_ui._addanimatedimage(ba,(anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_settingspanel.getObject()))),"BtnExit.png","Exit","",(int) (0),__c.PerXToCurrent((float) (8),ba),__c.PerYToCurrent((float) (48),ba),__c.PerXToCurrent((float) (15),ba),__c.PerYToCurrent((float) (14),ba));
// Flag value 1 means on, and any other value shows the off image. _music_click uses the same test,
// so the image and the flag stay in step.
if (_main._music==1) { 
_musicbutton = _ui._addanimatedimage(ba,(anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_settingspanel.getObject()))),"BtnMusicOn.png","Music","",(int) (0),__c.PerXToCurrent((float) (8),ba),__c.PerYToCurrent((float) (16),ba),__c.PerXToCurrent((float) (15),ba),__c.PerYToCurrent((float) (14),ba));
 }else {
_musicbutton = _ui._addanimatedimage(ba,(anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_settingspanel.getObject()))),"BtnMusicOff.png","Music","",(int) (0),__c.PerXToCurrent((float) (8),ba),__c.PerYToCurrent((float) (16),ba),__c.PerXToCurrent((float) (15),ba),__c.PerYToCurrent((float) (14),ba));
 };
// The toggles and the exit button sit at 16, 32 and 48 percent of the screen height, an even step
// of 16.
if (_main._sound==1) { 
_soundbutton = _ui._addanimatedimage(ba,(anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_settingspanel.getObject()))),"BtnSoundOn.png","Sound","",(int) (0),__c.PerXToCurrent((float) (8),ba),__c.PerYToCurrent((float) (32),ba),__c.PerXToCurrent((float) (15),ba),__c.PerYToCurrent((float) (14),ba));
 }else {
_soundbutton = _ui._addanimatedimage(ba,(anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_settingspanel.getObject()))),"BtnSoundOff.png","Sound","",(int) (0),__c.PerXToCurrent((float) (8),ba),__c.PerYToCurrent((float) (32),ba),__c.PerXToCurrent((float) (15),ba),__c.PerYToCurrent((float) (14),ba));
 };
_settingspanel.setVisible(__c.True);
_settingspanel.BringToFront();
// Built after the settings panel, so that once shown it lies above it.
_exitpanel.Initialize(ba,"");
// Spans 24.1 to 72.4 percent of the width, the same band as the rating dialog.
_activity.AddView((android.view.View)(_exitpanel.getObject()),__c.PerXToCurrent((float) (24.1),ba),__c.PerYToCurrent((float) (14),ba),__c.PerXToCurrent((float) (48.3),ba),__c.PerYToCurrent((float) (62.1),ba));
_exitpanel.SetBackgroundImageNew((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"imgExitPanel.png").getObject()));
_ui._addanimatedimage(ba,(anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_exitpanel.getObject()))),"BtnNo.png","No","",(int) (0),__c.PerXToCurrent((float) (7),ba),__c.PerYToCurrent((float) (42),ba),__c.PerXToCurrent((float) (12.3),ba),__c.PerYToCurrent((float) (9.6),ba));
_ui._addanimatedimage(ba,(anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_exitpanel.getObject()))),"BtnYes.png","Yes","",(int) (0),__c.PerXToCurrent((float) (28.5),ba),__c.PerYToCurrent((float) (42),ba),__c.PerXToCurrent((float) (12.3),ba),__c.PerYToCurrent((float) (9.6),ba));
// Rate sits between No and Yes, clear of both.
_ui._addanimatedimage(ba,(anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_exitpanel.getObject()))),"BtnRate.png","Rate","",(int) (0),__c.PerXToCurrent((float) (19.9),ba),__c.PerYToCurrent((float) (42),ba),__c.PerXToCurrent((float) (8),ba),__c.PerYToCurrent((float) (9.6),ba));
_exitpanel.BringToFront();
// Raised while still hidden, so it is already on top when _exit_click shows it.
_exitpanel.setVisible(__c.False);
return "";
}
/**
 * Flips the flag between 1 and 0 and swaps the image to match; any value other than 1 counts as
 * off and becomes 1. The change stays in memory until Yes or Rate writes it.
 */
public String  _music_click() throws Exception{
if (_main._music==1) { 
_main._music = (int) (0);
_musicbutton.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"BtnMusicOff.png").getObject()));
_voices._playclick(ba,(int) (2));
// Runs after the flag is set, so it sees the new value.
_voices._updatebackgroundmusic(ba);
 }else {
_main._music = (int) (1);
_musicbutton.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"BtnMusicOn.png").getObject()));
_voices._playclick(ba,(int) (1));
_voices._updatebackgroundmusic(ba);
 };
return "";
}
/**
 * Hides all three panels and returns to the game. Toggled flags stay changed in memory but are not
 * saved here.
 */
public String  _no_click() throws Exception{
_voices._playclick(ba,(int) (4));
_settingspanel.setVisible(__c.False);
_exitpanel.setVisible(__c.False);
_backpanel.setVisible(__c.False);
return "";
}
public String  _rate_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _homeintent = null;
anywheresoftware.b4a.objects.IntentWrapper _storeintent = null;
_voices._playclick(ba,(int) (4));
// save the music and sound settings
_sql.Initialize(__c.File.getDirInternal(),"game.db",__c.True);
// With no WHERE clause every row of GamesInfo gets the current flags; with music 1 and sound 0 the
// text ends in Music = 1 , sound = 0.
_lastquery = "UPDATE GamesInfo SET "+" Music = "+BA.NumberToString(_main._music)+" , sound = "+BA.NumberToString(_main._sound);
_sql.ExecNonQuery(_lastquery);
// Closed right after the write, before any activity is started.
_sql.Close();
_settingspanel.setVisible(__c.False);
_backpanel.setVisible(__c.False);
_exitpanel.setVisible(__c.False);
_voices._pausebackgroundmusic(ba);
// go to the home screen, then open the app's page in the store
_homeintent = new anywheresoftware.b4a.objects.IntentWrapper();
_homeintent.Initialize("android.intent.action.MAIN","");
_homeintent.AddCategory("android.intent.category.HOME");
// A MAIN intent with the HOME category and NEW_TASK brings up the home screen, putting this app in
// the background.
_homeintent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
__c.StartActivity(ba,(Object)(_homeintent.getObject()));
_storeintent = new anywheresoftware.b4a.objects.IntentWrapper();
// Started after the home intent, so the store page opens over the home screen.
_storeintent.Initialize("android.intent.action.EDIT","bazaar://details?id=ir.lorrefen.game.starspark");
__c.StartActivity(ba,(Object)(_storeintent.getObject()));
return "";
}
/**
 * When turning sound off, the click plays before the flag is cleared; when turning it on, it plays
 * after the flag is set. As with music, the change is saved only by Yes or Rate.
 */
public String  _sound_click() throws Exception{
if (_main._sound==1) { 
_voices._playclick(ba,(int) (2));
_main._sound = (int) (0);
_soundbutton.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"BtnSoundOff.png").getObject()));
 }else {
_main._sound = (int) (1);
_soundbutton.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"BtnSoundOn.png").getObject()));
_voices._playclick(ba,(int) (1));
 };
return "";
}
/**
 * Same save and home-screen steps as _rate_click, without opening the store page.
 */
public String  _yes_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _homeintent = null;
_voices._playclick(ba,(int) (4));
// save the music and sound settings
_sql.Initialize(__c.File.getDirInternal(),"game.db",__c.True);
_lastquery = "UPDATE GamesInfo SET "+" Music = "+BA.NumberToString(_main._music)+" , sound = "+BA.NumberToString(_main._sound);
_sql.ExecNonQuery(_lastquery);
_sql.Close();
_settingspanel.setVisible(__c.False);
_backpanel.setVisible(__c.False);
_exitpanel.setVisible(__c.False);
_voices._pausebackgroundmusic(ba);
// leave to the home screen
_homeintent = new anywheresoftware.b4a.objects.IntentWrapper();
_homeintent.Initialize("android.intent.action.MAIN","");
_homeintent.AddCategory("android.intent.category.HOME");
_homeintent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
__c.StartActivity(ba,(Object)(_homeintent.getObject()));
return "";
}
@Override
public Object callSub(String _method, Object _sender, Object[] _args) throws Exception{
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Does nothing, so a touch on the dark layer leaves the settings open, unlike the rating dialog.
 */
public String  _backpanel_touch(int _action,float _x,float _y) throws Exception{
return "";
}
}
