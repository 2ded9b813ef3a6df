/*
 * Runs a picture puzzle screen on the B4A runtime: a 3 by 3 grid of picture pieces from assets is
 * shown, some cells are hidden, and the hidden pieces are offered in shuffled draggable slots to
 * be put back. The Android lifecycle methods create one process-wide BA, wait for the first
 * layout, then raise globals, activity_create and activity_resume, which are handled by the
 * underscore-prefixed static methods; pause and key events go the same way. Create reads the level
 * row from game.db and builds the views once. Every resume reloads the row, fills and hides grid
 * cells and deals the hidden pieces to slots, and pause clears them and closes the database. Game
 * state lives in static fields shared by these handlers, and several loops reuse the same index
 * fields, so one handler must not be called from inside another's loop.
 */
package ir.lorrefen.game.starspark;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class puzzle extends Activity implements B4AActivity{
	/**
	 * The instance in the foreground: set in onCreate and onResume, cleared in onPause unless
	 * dontPause is set, and compared against by the deferred callbacks so a stale instance does
	 * nothing.
	 */
	public static puzzle mostCurrent;
	/**
	 * Set once WaitForLayout has seen a nonzero width, so the posted poll stops and
	 * afterFirstLayout runs once per onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has been raised; it is passed to that
	 * event as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * One BA for the whole process, built by the first onCreate and reused by later instances;
	 * handlers are looked up on it by name.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * A paused instance that was not finishing, held weakly so the next onCreate can finish it
     * instead of leaving two live copies.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Cached answers to whether the key handlers exist; null means not yet checked, and the first
     * key event fills them.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
/**
 * One hidden picture piece: its bitmap, the center of the grid cell it came from, that cell's
 * 1-based Number, and the left and top of the draggable slot with the same index.
 */
public static class _picindices {
public boolean IsInitialized;
public float xCenter;
public float yCenter;
public int Number;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper Pic;
public float top;
public float left;
public void Initialize() {
IsInitialized = true;
xCenter = 0f;
yCenter = 0f;
Number = 0;
Pic = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
top = 0f;
left = 0f;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static SQL _database;
public static String _querytext = "";
public static int _piececount = 0;
public static int _rowindex = 0;
public static int _columnindex = 0;
public static int _slotindex = 0;
public static int _tolerance = 0;
public static int _tilerows = 0;
public static int _tilecolumns = 0;
public static int _optionleft = 0;
public static int _piecewidth = 0;
public static int _pieceheight = 0;
public static int _slotwidth = 0;
public static int _slotheight = 0;
public static int _levelstatus = 0;
public static int _gridleft = 0;
public static int _gridtop = 0;
public static int _optiontop = 0;
public static int _marginx = 0;
public static int _marginy = 0;
public static String _tablename = "";
public static int _levelnumber = 0;
public static int _gridrows = 0;
public static int _gridcolumns = 0;
public static int _gapx = 0;
public static int _gapy = 0;
public static int _hidestate = 0;
public static int _gridsize = 0;
public static int _hiddencount = 0;
public static int _totalpieces = 0;
public static int[] _permutation = null;
public static int _selectedcount = 0;
public static boolean _hidenext = false;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _piecebitmaps = null;
public ir.lorrefen.game.starspark.puzzle._picindices[] _pieces = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imgviews = null;
public ir.lorrefen.game.starspark.dragpuzzle[] _objdrag = null;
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
 * Raises <eventName>_click on the process BA with the item title as sender, and always reports the
 * click as handled.
 */
private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(android.view.MenuItem item) {
		processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
		return true;
	}
}
@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
}
@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick handler exists;
            // it is reached by reflection, and any exception is only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();}
		// A hook that returns true takes over the menu, and the stored items are not added.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;		
		// With no stored items, false tells Android there is no menu to show.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);			
            // setShowAsAction is called by reflection and only from API 11 up;
            // SHOW_AS_ACTION_IF_ROOM puts the item on the bar when there is space.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        java.lang.reflect.Method method = android.view.MenuItem.class.getMethod("setShowAsAction", int.class);
				        method.invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Event names are lowercased with BA.cul, so the click event does not depend on the
			// case the item was added with.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
			
		return true;
	}
@Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Only the home button is handled here; other items fall to the platform, since their
        // clicks already go through B4AMenuItemsClickListener.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Always returns true so the menu is shown whatever the hook does.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when a handler exists, with the new focus state as its argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
    public static Class<?> getObject() {
		return puzzle.class;
	}
	/**
	 * Posted by onResume; it holds the activity weakly and raises activity_resume only if that
	 * activity is still mostCurrent when the message runs.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			puzzle current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (puzzle) Resume **");
            if (current != mostCurrent)
                return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
	}
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The full result goes to the process BA first; hooks then see only the request and result
		// codes, not the Intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		// Raises the globals event, which resets every per-activity field in _globals; each new
		// instance runs it after the process globals.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Each permission raises its own activity_permissionresult event carrying the name and a
        // granted flag.
        for (int i = 0;i < permissions.length;i++) {
            // The loop assumes grantResults is at least as long as permissions.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Process globals are set up through the main class, found by reflection under the
            // app's package name; any failure, including a missing class, is rethrown unchecked.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        // Only the first instance in the process builds the BA, loads its handler table and
        // records the screen density; a later one instead finishes any other instance still held
        // in previousOne.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "ir.lorrefen.game.starspark", "ir.lorrefen.game.starspark.puzzle");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (puzzle).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout has raised activity_create and activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView, so these steps come before the
		// layout is set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
        // The old activity BA is dropped here; afterFirstLayout sets the one for this view tree.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout poll is posted here, 5 ms later, only when startFromActivity returns
        // true; wl is also handed to that call.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a nonzero width, then pins its layout params to the
	 * measured width and height and runs afterFirstLayout exactly once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// mostCurrent is null after onPause, so a poll arriving then does nothing.
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Another instance may have become current while this one waited for its layout.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.lorrefen.game.starspark", "ir.lorrefen.game.starspark.puzzle");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from zero for the new view tree.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode SHELL is raised the first time only, then CREATE with the new BA objects,
        // and the activity wrapper is reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.lorrefen.game.starspark.puzzle", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // The order matters: process globals, then per-activity globals, then activity_create, so
        // _globals has sized the arrays and measured the screen before _activity_create builds
        // views.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (puzzle) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Resume is raised only if this instance is still mostCurrent after activity_create.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (puzzle) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // From API 11 up the menu is rebuilt so items added during create appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A hook returning true consumes the key before any handler sees it.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// With a keypress handler, Back on API 18 and up is reported consumed at once and
			// handled on a later message, where any finish happens.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys run the handler now; a false result lets the platform handle them.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A handler result of true, or no result, consumes the key; an explicit false finishes the
		 * activity for Back and is passed back for other keys. _activity_keypress returns true for
		 * Back, so Back never finishes this screen.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// As with key down, a true or missing result consumes the key; only false reaches the
			// platform.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run, so a pause during the layout wait
        // raises no event.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // With dontPause set, activity_pause is still raised but the instance stays current and is
        // not marked paused.
        if (!dontPause)
            BA.LogInfo("** Activity (puzzle) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (puzzle) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // A paused instance that is not finishing is remembered so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Runs once per new instance, after _globals: reads the level row and builds every view. The views
 * persist, and later resumes only refill them.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_loadleveldata();
_buildlayout();
// The cursor and database opened for layout are closed here. _activity_resume runs next and opens
// new ones, which _activity_pause closes.
mostCurrent._cursor.Close();
_database.Close();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back is consumed here; other keys return false and go to the platform.
if (_keycode==Common.KeyCodes.KEYCODE_BACK) { 
return Common.True;
 }
return false;
}
/**
 * Clears the board, then closes the cursor and database that _activity_resume opened through
 * _loadleveldata.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_resetpieces();
mostCurrent._cursor.Close();
_database.Close();
return "";
}
public static String  _activity_resume() throws Exception{
// Background music is paused while this screen is shown.
mostCurrent._voices._pausebackgroundmusic(mostCurrent.activityBA);
// Reopens the database and the level row; _placepieces reads FileName from this cursor.
_loadleveldata();
// _hidestate must be zero before _placepieces, because the hiding pattern only starts from a fresh
// roll or a forced slot.
_hidestate = (int) (0);
_placepieces();
_buildboard();
return "";
}
/**
 * Handles the Back click event: clears the board, plays click sound 4 and asks events to open the
 * current season from main.
 */
public static String  _back_click() throws Exception{
_resetpieces();
mostCurrent._voices._playclick(mostCurrent.activityBA,(int) (4));
mostCurrent._events._openseason(mostCurrent.activityBA,mostCurrent._main._season);
return "";
}
// Clears the grid images and resets the draggable pieces that were in use.
public static String  _resetpieces() throws Exception{
// _slotindex counts hidden draggable slots and stops at _hiddencount, which must not exceed the 5
// entries of _objdrag. Since it advances with _rowindex, slot i is hidden on pass i.
_slotindex = (int) (0);
{
final int step2 = 1;
final int limit2 = (int) (_gridsize-1);
_rowindex = (int) (0) ;
for (;_rowindex <= limit2 ;_rowindex = _rowindex + step2 ) {
// Each grid cell loses its bitmap but is made visible again, so the next _placepieces starts from
// a full, empty grid.
mostCurrent._imgviews[_rowindex].setBitmap((android.graphics.Bitmap)(Common.Null));
mostCurrent._imgviews[_rowindex].setVisible(Common.True);
if (_slotindex<=_hiddencount-1) { 
mostCurrent._objdrag[_rowindex]._hidepiece();
_slotindex = (int) (_slotindex+1);
 }
 }
};
_piececount = (int) (0);
return "";
}
public static String  _correctposition(int _selectedpiece) throws Exception{
// A selected piece number reaching _hiddencount ends the level. Level IDs count from 1, so the
// level's status before completion is at _currentlevel - 1.
if (_selectedpiece>=_hiddencount) { 
_levelstatus = mostCurrent._main._levelstatus[mostCurrent._main._currentlevel-1];
mostCurrent._events._completelevel(mostCurrent.activityBA,mostCurrent._activity,_levelstatus);
// The pieces are reset before leaving, so no draggable slot stays shown.
_resetpieces();
mostCurrent._events._openseason(mostCurrent.activityBA,mostCurrent._main._season);
 }
return "";
}
public static String  _globals() throws Exception{
_gridleft = 0;
_gridtop = 0;
_optionleft = 0;
_optiontop = 0;
_gapx = 0;
_gapy = 0;
_marginx = 0;
_marginy = 0;
_pieceheight = 0;
_piecewidth = 0;
_slotheight = 0;
_slotwidth = 0;
// Positions are percentages of the activity size. On a 1280 by 720 screen the grid starts near x
// 109 and y 92, and a piece is 25% of the height, 180 pixels square, because width and height both
// use PerYToCurrent. Three cells and two gaps of 0.05% of the width, under one pixel there, make a
// grid about 540 pixels wide.
_gridleft = (int) (Common.PerXToCurrent((float) (8.5),mostCurrent.activityBA));
_gridtop = (int) (Common.PerYToCurrent((float) (12.8),mostCurrent.activityBA));
_gapx = (int) (Common.PerXToCurrent((float) (0.05),mostCurrent.activityBA));
_gapy = (int) (Common.PerXToCurrent((float) (0.05),mostCurrent.activityBA));
// The slot area starts at 63% of the width, about 806 on that screen; two 180 pixel columns with a
// 1% margin end near 1178 of 1280, and three rows with 2% margins end near 654 of 720.
_optionleft = (int) (Common.PerXToCurrent((float) (63),mostCurrent.activityBA));
_optiontop = (int) (Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
_marginx = (int) (Common.PerXToCurrent((float) (1),mostCurrent.activityBA));
_marginy = (int) (Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_pieceheight = (int) (Common.PerYToCurrent((float) (25),mostCurrent.activityBA));
_piecewidth = (int) (Common.PerYToCurrent((float) (25),mostCurrent.activityBA));
_slotheight = (int) (Common.PerYToCurrent((float) (25),mostCurrent.activityBA));
_slotwidth = (int) (Common.PerYToCurrent((float) (25),mostCurrent.activityBA));
// At most 5 pieces are hidden, so _pieces, _objdrag and _permutation have 5 entries, while the
// bitmaps and grid views have one per cell, 9 for a 3 by 3 grid.
_totalpieces = (int) (5);
_hiddencount = (int) (0);
_permutation = new int[(int) (5)];
;
_gridrows = (int) (3);
_gridcolumns = (int) (3);
// The slot area is 3 rows by 2 columns, six positions for five slots, so _buildlayout leaves the
// last position empty.
_tilerows = (int) (3);
_tilecolumns = (int) (2);
_tablename = "";
_levelnumber = (int) (0);
_levelstatus = (int) (0);
mostCurrent._cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_querytext = "";
_rowindex = (int) (0);
_columnindex = (int) (0);
_slotindex = (int) (0);
_selectedcount = (int) (0);
// Computed after rows and columns are set, because it sizes the arrays below.
_gridsize = (int) (_gridrows*_gridcolumns);
mostCurrent._piecebitmaps = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[_gridsize];
{
int d0 = mostCurrent._piecebitmaps.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._piecebitmaps[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._pieces = new ir.lorrefen.game.starspark.puzzle._picindices[_totalpieces];
{
int d0 = mostCurrent._pieces.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._pieces[i0] = new ir.lorrefen.game.starspark.puzzle._picindices();
}
}
;
// Passed to each dragpuzzle when _buildlayout initializes it.
_tolerance = (int) (90);
_hidestate = (int) (0);
_hidenext = Common.False;
mostCurrent._imgviews = new anywheresoftware.b4a.objects.ImageViewWrapper[_gridsize];
{
int d0 = mostCurrent._imgviews.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgviews[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._objdrag = new ir.lorrefen.game.starspark.dragpuzzle[_totalpieces];
{
int d0 = mostCurrent._objdrag.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._objdrag[i0] = new ir.lorrefen.game.starspark.dragpuzzle();
}
}
;
return "";
}
// Shuffles the hidden pieces and shows each one in a draggable slot.
public static String  _buildboard() throws Exception{
{
// Fills positions 0 to _hiddencount - 1 with 1 to _hiddencount so each hidden piece appears once;
// later entries are not read.
final int step1 = 1;
final int limit1 = (int) (_hiddencount-1);
_rowindex = (int) (0) ;
for (;_rowindex <= limit1 ;_rowindex = _rowindex + step1 ) {
_permutation[_rowindex] = (int) (_rowindex+1);
 }
};
// _shuffle overwrites _rowindex and _slotindex, which is why it runs between the two loops and not
// inside one.
_permutation = _shuffle(_permutation);
{
final int step4 = 1;
final int limit4 = (int) (_hiddencount-1);
_rowindex = (int) (0) ;
for (;_rowindex <= limit4 ;_rowindex = _rowindex + step4 ) {
// Slot i shows the piece at _permutation[i] - 1. With _hiddencount 3 and a shuffled 3, 1, 2, slot
// 0 gets piece 2, slot 1 piece 0 and slot 2 piece 1.
_slotindex = (int) (_permutation[_rowindex]-1);
mostCurrent._objdrag[_rowindex]._showpiece((mostCurrent._pieces[_slotindex]));
 }
};
return "";
}
// Loads the piece images into the grid and hides some of them as pieces to be dragged back.
public static String  _placepieces() throws Exception{
{
// Each cell image is FileName from the level row, the 1-based cell number and .png, so a FileName
// of pic loads pic1.png to pic9.png, sampled at piece size into _piecebitmaps 0 to 8.
final int step1 = 1;
final int limit1 = _gridsize;
_rowindex = (int) (1) ;
for (;_rowindex <= limit1 ;_rowindex = _rowindex + step1 ) {
mostCurrent._piecebitmaps[_rowindex-1] = Common.LoadBitmapSample(Common.File.getDirAssets(),mostCurrent._cursor.GetString("FileName")+BA.NumberToString(_rowindex)+".png",_piecewidth,_pieceheight);
 }
};
_slotindex = (int) (0);
_selectedcount = (int) (0);
{
// Walks the grid row by row, so _slotindex is row * columns + column; every cell is shown and
// faded in over 500 ms before the hiding decision.
final int step8 = 1;
final int limit8 = (int) (_gridrows-1);
_rowindex = (int) (0) ;
for (;_rowindex <= limit8 ;_rowindex = _rowindex + step8 ) {
{
final int step9 = 1;
final int limit9 = (int) (_gridcolumns-1);
_columnindex = (int) (0) ;
for (;_columnindex <= limit9 ;_columnindex = _columnindex + step9 ) {
mostCurrent._imgviews[_slotindex].setVisible(Common.True);
mostCurrent._imgviews[_slotindex].setBitmap((android.graphics.Bitmap)(mostCurrent._piecebitmaps[_slotindex].getObject()));
mostCurrent._anims._fadein(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._imgviews[_slotindex].getObject()))),(int) (500));
mostCurrent._events._waithundredmillis(mostCurrent.activityBA,(int) (1));
// Every cell passes through this chain, so hidden cells alternate with shown ones. Once _hidestate
// is nonzero, a cell that finds _hidenext true is hidden and clears it, and the next cell
// sets it again. With _hiddencount 5, forcing slot 0 hides cells 0, 2, 4, 6 and 8, exactly five.
if (_hiddencount==5 && _slotindex==0) { 
_hidenext = Common.True;
_hidestate = (int) (1);
 }
// The earlier slots may all roll zero, so slot _gridsize + 1 - 2 * _hiddencount is forced if nothing
// started yet, the last one that still leaves enough cells. With _hiddencount 4 that is slot 2, which
// hides cells 2, 4, 6 and 8. A nonzero roll at slot 0 hides 1, 3, 5 and 7 instead.
if (_slotindex==_gridsize+1-2*_hiddencount && _hidestate==0) { 
_hidenext = Common.True;
_hidestate = (int) (1);
 }
// A roll of 1 starts the pattern without hiding the current cell. With _hiddencount 3, a roll of 1
// at slot 0 hides cells 1, 3 and 5; at cell 7 _selectedcount has reached 3, so the last branch
// runs and the cell stays shown.
if (_hidestate==0) { 
_hidestate = Common.Rnd((int) (0),(int) (2));
if (_hidestate!=0) { 
_hidenext = Common.True;
 }
 }else if (_hidenext && _selectedcount<_hiddencount) { 
mostCurrent._imgviews[_slotindex].setVisible(Common.False);
mostCurrent._pieces[_selectedcount].Pic = mostCurrent._piecebitmaps[_slotindex];
// The center is the middle of this cell: on the 1280 by 720 example, column 1 gives about 109 +
// 180 + 90 = 379, plus any gap pixel.
mostCurrent._pieces[_selectedcount].xCenter = (float) (_gridleft+_columnindex*(_gapx+_piecewidth)+_piecewidth/(double)2);
mostCurrent._pieces[_selectedcount].yCenter = (float) (_gridtop+_rowindex*(_gapy+_pieceheight)+_pieceheight/(double)2);
// Number is the 1-based cell, the same value as the grid view's tag and the argument _showanswer
// expects.
mostCurrent._pieces[_selectedcount].Number = (int) (_slotindex+1);
_selectedcount = (int) (_selectedcount+1);
_hidenext = Common.False;
 }else {
_hidenext = Common.True;
 }
_slotindex = (int) (_slotindex+1);
 }
};
 }
};
return "";
}
public static String  _loadleveldata() throws Exception{
_tablename = mostCurrent._main._gamename;
_levelnumber = mostCurrent._main._gamelevel;
// Opens game.db in the internal directory, creating it if absent, and selects the rows of the
// table named by main's game name whose Level matches; the level is bound as a parameter.
_database.Initialize(Common.File.getDirInternal(),"game.db",Common.True);
_querytext = "select  * from "+_tablename+" where Level = ?";
mostCurrent._cursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(),_database.ExecQuery2(_querytext,new String[]{BA.NumberToString(_levelnumber)})));
// Only the first matching row is used.
mostCurrent._cursor.setPosition((int) (0));
// HiddenNumber is parsed as a double and truncated, so "4" and "4.0" both give 4, and a
// non-numeric value throws NumberFormatException. It must not exceed 5, the size of the piece
// arrays.
_hiddencount = (int)(Double.parseDouble(mostCurrent._cursor.GetString("HiddenNumber")));
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process; this one SQL wrapper is reopened and closed by each create, resume and
// pause.
_database = new SQL();
_piececount = 0;
return "";
}
// Builds the picture grid and the empty slots for the draggable pieces.
public static String  _buildlayout() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imgpuzzle = null;
// Background and overlay fill the screen; the back button is a square 7% of the width, placed 2%
// of the width in from the top-left.
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),"bgndpuzzle.png",Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA)).getObject()));
mostCurrent._ui._addanimatedimage(mostCurrent.activityBA,mostCurrent._activity,"FgndPuzzle.png","","",(int) (0),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerYToCurrent((float) (0),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._ui._addanimatedimage(mostCurrent.activityBA,mostCurrent._activity,"BtnBackPuzzle.png","Back","",(int) (0),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerXToCurrent((float) (7),mostCurrent.activityBA),Common.PerXToCurrent((float) (7),mostCurrent.activityBA));
_slotindex = (int) (0);
{
final int step11 = 1;
final int limit11 = (int) (_gridrows-1);
_rowindex = (int) (0) ;
for (;_rowindex <= limit11 ;_rowindex = _rowindex + step11 ) {
{
final int step12 = 1;
final int limit12 = (int) (_gridcolumns-1);
_columnindex = (int) (0) ;
for (;_columnindex <= limit12 ;_columnindex = _columnindex + step12 ) {
// Grid views share the ImgQ event name and are tagged with their 1-based cell number, matching
// Number in _picindices.
_imgpuzzle = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgpuzzle.Initialize(mostCurrent.activityBA,"ImgQ");
_imgpuzzle.setGravity(Common.Gravity.FILL);
mostCurrent._activity.AddView((android.view.View)(_imgpuzzle.getObject()),(int) (_gridleft+_columnindex*(_piecewidth+_gapx)),(int) (_gridtop+_rowindex*(_pieceheight+_gapy)),_piecewidth,_pieceheight);
_imgpuzzle.setTag((Object)(_slotindex+1));
mostCurrent._imgviews[_slotindex] = _imgpuzzle;
_slotindex = (int) (_slotindex+1);
 }
};
 }
};
_slotindex = (int) (0);
{
final int step20 = 1;
final int limit20 = (int) (_tilerows-1);
_rowindex = (int) (0) ;
for (;_rowindex <= limit20 ;_rowindex = _rowindex + step20 ) {
{
final int step21 = 1;
final int limit21 = (int) (_tilecolumns-1);
_columnindex = (int) (0) ;
for (;_columnindex <= limit21 ;_columnindex = _columnindex + step21 ) {
// Only five of the six positions get a slot; the sixth stays empty.
if (_slotindex<_totalpieces) { 
_imgpuzzle = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgpuzzle.Initialize(mostCurrent.activityBA,"ImgA");
_imgpuzzle.setGravity(Common.Gravity.FILL);
mostCurrent._activity.AddView((android.view.View)(_imgpuzzle.getObject()),(int) (_optionleft+_columnindex*(_slotwidth+_marginx)),(int) (_optiontop+_rowindex*(_slotheight+_marginy)),_slotwidth,_slotheight);
// Each slot starts as a blank image; _buildboard later gives its dragpuzzle a piece.
_imgpuzzle.setBitmap((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),"puzzleblanck.png",_slotwidth,_slotheight).getObject()));
mostCurrent._pieces[_slotindex].left = (float) (_imgpuzzle.getLeft());
mostCurrent._pieces[_slotindex].top = (float) (_imgpuzzle.getTop());
// The tag is the _picindices with the same index, whose left and top were just copied from this
// view.
_imgpuzzle.setTag((Object)(mostCurrent._pieces[_slotindex]));
// Each dragpuzzle wraps its slot view and receives _tolerance, 90.
mostCurrent._objdrag[_slotindex]._initialize(mostCurrent.activityBA,mostCurrent._activity,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_imgpuzzle.getObject()))),_tolerance);
_slotindex = (int) (_slotindex+1);
 }
 }
};
 }
};
return "";
}
public static String  _showanswer(int _piecenum) throws Exception{
// piecenum is 1-based, as in Number and the grid tags, so cell 1 is _imgviews[0]; only visibility
// changes, and the cell shows whatever bitmap it still holds.
mostCurrent._imgviews[_piecenum-1].setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Shuffles the first _hiddencount entries in place, swapping each position i with a random
 * position from i to _hiddencount - 1, since Rnd excludes its upper bound, and returns the same
 * array. With [1, 2, 3] and draws 2, 1, 2 the result is [3, 2, 1]. The shared _rowindex and
 * _slotindex serve as its indices.
 */
public static int[]  _shuffle(int[] _s) throws Exception{
int _i = 0;
_slotindex = (int) (0);
{
final int step3 = 1;
final int limit3 = (int) (_hiddencount-1);
_rowindex = (int) (0) ;
for (;_rowindex <= limit3 ;_rowindex = _rowindex + step3 ) {
_slotindex = anywheresoftware.b4a.keywords.Common.Rnd(_rowindex,_hiddencount);
_i = _s[_rowindex];
_s[_rowindex] = _s[_slotindex];
_s[_slotindex] = _i;
 }
};
return _s;
}
}
