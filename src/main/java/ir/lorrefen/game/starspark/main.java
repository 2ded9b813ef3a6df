/*
 * Main launcher activity of the game. onCreate builds one process-wide BA, asks for a fullscreen
 * window and installs a BALayout. WaitForLayout then polls until that layout has a width, after
 * which afterFirstLayout runs every module's process globals once, runs this instance's globals,
 * and raises activity_create and then activity_resume. Android callbacks for keys, menus, pause,
 * resume and permission results are passed to the static underscore handlers as named events
 * through processBA. _activity_create loads saved progress from a SQLite database copied out of
 * assets and builds the animated home screen; on the first creation it also shows a splash panel
 * and posts a registration request. State lives in static fields shared with the other modules,
 * and the handlers reach views through mostCurrent, so they assume an instance is current.
 */
package ir.lorrefen.game.starspark;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is true. Every static
	 * handler dereferences it, so handlers only work while an instance is current.
	 */
	public static main mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout. onCreate resets it to false so
	 * that each new instance runs its own setup.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process has been raised. It is passed as
	 * the first-time flag, so later recreations skip the splash and the registration.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so that each module's process globals run only once per
     * process.
     */
    private static boolean processGlobalsRun = false;
    /**
     * Byte arrays used by xorDecode. Entries 0 to 2 are filled once per process, and entry 3 is
     * rewritten on every call.
     */
    private static byte[][] bb;
	BALayout layout;
	/**
	 * Shared by all instances and created only while null, so a recreated activity reuses the same
	 * event subs and state.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA created in afterFirstLayout. It is still null during the layout wait, and
	 * onResume tests for that.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. onCreate finishes it when a
     * different instance starts, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and keeps
     * mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Result of subExists, cached on the first key event; null until then.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * One-shot 3000 ms timer started by _showsplashlayout; its tick hides the splash panel.
	 */
	public static Timer _splashtimer;
	/**
	 * 5000 ms timer whose tick shakes the story book image. It is disabled on pause and enabled
	 * again on resume.
	 */
	public static Timer _shaketimer;
	public static int _currentlevel;
	/**
	 * Read from GamesInfo by _loadgamedata and handed to events._openseason when Play is tapped.
	 */
	public static int _season;
	public static int _gamelevel;
	public static String _gamename = "";
	public anywheresoftware.b4a.keywords.Common __c = null;
	public static SQL _database;
	public anywheresoftware.b4a.objects.ImageViewWrapper _storybookimage = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _parentbutton = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _purchasebutton = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _dotsgamebutton = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _splashtitleimage = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _splashcloudsimage = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _titleimage = null;
	public anywheresoftware.b4a.objects.PanelWrapper _splashpanel = null;
	public static int _stars;
	public static int _music;
	public static int _sound;
	public static int _storyid;
	public static int _screenwidth;
	public static int _screenheight;
	public anywheresoftware.b4a.sql.SQL.CursorWrapper _querycursor = null;
	/**
	 * 90 entries filled from GameMap rows 0 to 89; an entry equal to 1 counts toward
	 * _finishedcount.
	 */
	public static int[] _levelstatus;
	/**
	 * Allocated with 11 entries in _process_globals; _loadgamedata fills indices 0 to 9 from the
	 * Stories rows.
	 */
	public static int[] _storystatus;
	public static int _pendingcount;
	/**
	 * When 1, _activity_resume hides the purchase button and moves the parent button; when 0, a
	 * purchase click opens the purchase activity.
	 */
	public static int _purchasedstatus;
	/**
	 * Number of the first 90 GameMap rows whose LevelStatus is 1. It is sent along with the
	 * registration.
	 */
	public static int _finishedcount;
	/**
	 * Holds the SQL text most recently passed to ExecQuery.
	 */
	public static String _lastquery = "";
	public static boolean _islocked;
	public static String _cryptedtext = "";
	public static int _tutorial;
	public anywheresoftware.b4a.objects.ImageViewWrapper _fingertapimage = null;
	public anywheresoftware.b4a.objects.PanelWrapper _hintpanel = null;
	public ir.lorrefen.game.starspark.httpjob _httpjob = null;
	public static String _deviceid = "";
	/**
	 * Request body assembled and posted by _sendregistration.
	 */
	public static String _registerparams = "";
	public static String _pushid = "";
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The process BA is built only once per process. loadHtSubs reads this class's table of
        // event subs, so later raiseEvent calls can find the static handlers.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "ir.lorrefen.game.starspark",
                    "ir.lorrefen.game.starspark.main");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
                p.finish();
            }
        }
        // The activity counts as paused until afterFirstLayout has raised activity_create and
        // unpauses it.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Window features must be requested before setContentView, which is why this comes ahead
        // of the layout being set.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Drops the previous instance's activity BA; afterFirstLayout installs this instance's BA
        // later.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Reset here so that WaitForLayout runs setup again for this new instance.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to startFromActivity, and the first poll is posted 5 ms later only when
        // that call returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Polls every 5 ms until the layout has a nonzero width. It then pins the measured size into
     * the layout params and calls afterFirstLayout exactly once.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Ends polling once setup has run or when no instance is current.
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            // A width of 0 means the layout has not been measured yet, so the poll reposts itself
            // and tries again 5 ms later.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Copies the measured height and width into the layout params, which fixes the layout
            // at that size from here on.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    private void afterFirstLayout() {
        // A newer instance may have replaced this one during the layout wait; in that case the
        // stale instance does nothing.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "ir.lorrefen.game.starspark",
                "ir.lorrefen.game.starspark.main");
        // The shared BA holds this instance's BA only through a weak reference, so it does not
        // keep the activity alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised on the first run and CREATE on every run, and then the
        // activity wrapper is reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "ir.lorrefen.game.starspark.main", processBA,
                    activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must run before this instance's globals and activity_create, because the
        // handlers use the timers, database and arrays those globals create.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // Checked again after activity_create; if another instance became current in the meantime,
        // this one does not raise resume.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, invalidateOptionsMenu is called through reflection so that menu
        // items added during create are built into the menu.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If a hook returns true, it replaces the default menu building.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // Returning false means Android shows no menu at all.
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    // Items flagged addToBar go into the action bar when there is room.
                    if (bmi.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lower-cased with BA.cul, so a click raises "<name>_click" in the
            // same form the sub lookup uses.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the id of the action bar home button.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Always returns true, so the menu is shown whatever the hook does.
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

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The event is raised only when a handler exists.
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The item's title is passed as the event sender.
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Returns the class that StartActivity and the http job use to address this activity.
     */
    public static Class<?> getObject() {
        return main.class;
    }

    /**
     * This event will be raised for Android permission requests.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
         int[] grantResults) {
        // Raises one activity_permissionresult event per permission, carrying its name and whether
        // it was granted. grantResults is read at the same index, so it is expected to be the same
        // length as permissions.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
    // A hook gets the first chance to consume the key.
    if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
        return true;
	if (onKeySubExist == null)
	    onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
        // On API 18 and later, the back key is reported as consumed right away and handled on a
        // later handler pass, so finish() runs after this callback has returned.
        if (keyCode == KeyCodes.KEYCODE_BACK &&
            android.os.Build.VERSION.SDK_INT >= 18) {
            HandleKeyDelayed hk = new HandleKeyDelayed();
            hk.kc = keyCode;
            BA.handler.post(hk);
            return true;
        }
        else if (new HandleKeyDelayed().runDirectly(keyCode))
            return true;
     }
	return super.onKeyDown(keyCode, event);
}
private class HandleKeyDelayed implements Runnable {
    int kc;
    @Override
    public void run() {
        runDirectly(kc);
    }   
    /**
     * A null or true result from activity_keypress consumes the key. A false result for the back
     * key finishes the activity, and a false result for any other key is not consumed. For
     * example, _activity_keypress here returns true for back, so back is consumed and never
     * reaches finish(); other keys get false and go on to super.
     */
    public boolean runDirectly(int keyCode) {
        Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
        if (res == null || res == true) {
            return true;
        }
        else if (keyCode == KeyCodes.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }
    
}
@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
    // The key-up path works like onKeyDown, except that no key is ever deferred.
    if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
        return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls see it rather than the launch
		// intent.
		this.setIntent(intent);
         processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that comes before afterFirstLayout has built _activity is ignored.
        if (_activity == null)
            return;
        // A stale instance does not raise events.
        if (this != mostCurrent)
            return;
		// Any open message box is dismissed before the pause event is raised.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // Unless dontPause is true, processBA is marked paused and mostCurrent is cleared, so
        // isAnyActivityVisible and the handlers see no current instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
		// An instance that is paused but not finishing is remembered, so onCreate can finish it if
		// a new instance appears.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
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
        Msgbox.isDismissing = false;
        // The resume event is posted rather than raised here, so it runs on a later pass of the
        // main handler.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the resumed activity weakly and raises activity_resume only if that activity is still
     * the current one when the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
            main current = mostCurrent;
			// Stops if the activity was collected or another instance became current after the
			// post.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (current != mostCurrent)
                return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The result is passed to processBA first, and then the hook sees the request code and
		// result code.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the "globals" event, which reaches _globals and gives this instance fresh view
		// wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Returns true when any of the listed activity classes has a non-null mostCurrent, that is,
     * when one of them is current and not paused.
     */
    public static boolean isAnyActivityVisible() {
        boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (purchase.mostCurrent != null);
vis = vis | (dotsgame.mostCurrent != null);
vis = vis | (animals.mostCurrent != null);
vis = vis | (classification.mostCurrent != null);
vis = vis | (fillpic.mostCurrent != null);
vis = vis | (flashcard.mostCurrent != null);
vis = vis | (maquete.mostCurrent != null);
vis = vis | (matrix.mostCurrent != null);
vis = vis | (minipuzzle.mostCurrent != null);
vis = vis | (parents.mostCurrent != null);
vis = vis | (puzzle.mostCurrent != null);
vis = vis | (scratch.mostCurrent != null);
vis = vis | (season1.mostCurrent != null);
vis = vis | (season2.mostCurrent != null);
vis = vis | (season3.mostCurrent != null);
vis = vis | (season4.mostCurrent != null);
vis = vis | (season5.mostCurrent != null);
vis = vis | (stories.mostCurrent != null);
vis = vis | (sudoku.mostCurrent != null);
return vis;}
/**
 * Screen size and saved data are read first, then voices are set up and the home screen is built.
 * The splash is added after the main layout so that it covers it. Registration runs only on the
 * first creation and sends _purchasedstatus and _finishedcount, which _loadgamedata has just set.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
main._screenwidth = main.mostCurrent._activity.getWidth();
main._screenheight = main.mostCurrent._activity.getHeight();
_loadgamedata();
main.mostCurrent._voices._initialize(mostCurrent.activityBA);
_showmainlayout();
if (_firsttime) { 
_showsplashlayout();
_sendregistration();
 };
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Consumes the back key, every other key is passed on.
return BA.switchObjectToInt(_keycode,new Object[]{KeyCodes.KEYCODE_BACK}) == 0;
}
/**
 * Both timers are stopped so that no tick fires while the activity is paused, and the background
 * music is paused.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
main._splashtimer.setEnabled(false);
main._shaketimer.setEnabled(false);
main.mostCurrent._voices._pausebackgroundmusic(mostCurrent.activityBA);
return "";
}
/**
 * Music is refreshed and the shake timer restarts on every resume.
 */
public static String  _activity_resume() throws Exception{
main.mostCurrent._voices._updatebackgroundmusic(mostCurrent.activityBA);
main._shaketimer.setEnabled(true);
// the splash still showing gets its 3 s again
if (main.mostCurrent._splashpanel.IsInitialized() && main.mostCurrent._splashpanel.getVisible()) { 
main._splashtimer.setEnabled(true);
 };
// For a purchased game, the key button is hidden and the parent button moves to about where the
// key button sat (89.3% of the width against the key button's 89%). On a 1280 px wide screen that
// puts its left edge at about 1143 px.
if (_purchasedstatus==1) { 
main.mostCurrent._purchasebutton.setVisible(false);
main.mostCurrent._parentbutton.SetLayout(Common.PerXToCurrent((float) (89.3),mostCurrent.activityBA),Common.PerYToCurrent((float) (4.4),mostCurrent.activityBA),Common.PerXToCurrent((float) (7.7),mostCurrent.activityBA),Common.PerYToCurrent((float) (12.5),mostCurrent.activityBA));
 };
return "";
}
public static String  _dotsgame_click() throws Exception{
// Plays click sound 3 before opening the dots game activity.
main.mostCurrent._voices._playclick(mostCurrent.activityBA,(int) (3));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(main.mostCurrent._dotsgame.getObject()));
return "";
}
/**
 * Below API 9 the android_id setting is used. Otherwise Build.SERIAL is read through reflection,
 * with a fallback to android_id when the serial reads "unknown" in any letter case. The result is
 * stored in main._deviceid, which the local variable of the same name shadows, and it is logged.
 */
public static String  _getdeviceid() throws Exception{
anywheresoftware.b4a.phone.Phone _myphone = null;
String _deviceid = "";
int _myosversion = 0;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_myphone = new anywheresoftware.b4a.phone.Phone();
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_myosversion = (int)(BA.ObjectToNumber(_r.GetStaticField("android.os.Build$VERSION","SDK_INT")));
if (_myosversion<9) { 
_deviceid = _myphone.GetSettings("android_id");
 }else {
_deviceid = BA.ObjectToString(_r.GetStaticField("android.os.Build","SERIAL"));
if (_deviceid.toLowerCase().equals("unknown")) { 
_deviceid = _myphone.GetSettings("android_id");
 };
 };
main._deviceid = _deviceid;
anywheresoftware.b4a.keywords.Common.LogImpl("","DeviceId: "+main._deviceid,0);
return _deviceid;
}
/**
 * Creates fresh wrappers for this instance. Most of them are replaced by the views _showmainlayout
 * returns. The splash panel is initialized only when the splash is shown, which is why
 * _activity_resume checks IsInitialized on it.
 */
public static String  _globals() throws Exception{
main.mostCurrent._storybookimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
main.mostCurrent._parentbutton = new anywheresoftware.b4a.objects.ImageViewWrapper();
main.mostCurrent._purchasebutton = new anywheresoftware.b4a.objects.ImageViewWrapper();
main.mostCurrent._dotsgamebutton = new anywheresoftware.b4a.objects.ImageViewWrapper();
main.mostCurrent._splashtitleimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
main.mostCurrent._splashcloudsimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
main.mostCurrent._titleimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
main.mostCurrent._splashpanel = new anywheresoftware.b4a.objects.PanelWrapper();
main.mostCurrent._querycursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
main._lastquery = "";
main.mostCurrent._fingertapimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
main.mostCurrent._hintpanel = new anywheresoftware.b4a.objects.PanelWrapper();
main.mostCurrent._httpjob = new ir.lorrefen.game.starspark.httpjob();
main._registerparams = "";
main._pushid = "";
return "";
}
public static String  _jobdone(ir.lorrefen.game.starspark.httpjob _job) throws Exception{
if (_job._success) { 
_job._jobname.equals("register");
 };
return "";
}
/**
 * Copies game.db from assets into internal storage if it is not there yet, so progress lives in a
 * writable copy. It then reads the first GamesInfo row, GameMap rows 0 to 89 and Stories rows 0 to
 * 9, and finally closes the database.
 */
public static String  _loadgamedata() throws Exception{
int _i = 0;
if (!File.Exists(File.getDirInternal(),"game.db")) { 
File.Copy(File.getDirAssets(),"game.db",File.getDirInternal(),"game.db");
 };
main._database.Initialize(File.getDirInternal(),"game.db",true);
main._lastquery = "select * from GamesInfo ";
main.mostCurrent._querycursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), main._database.ExecQuery(main._lastquery));
main.mostCurrent._querycursor.setPosition((int) (0));
// Season is read as a string, parsed as a double and truncated, so a stored "2.0" becomes 2.
main._season = (int)(Double.parseDouble(main.mostCurrent._querycursor.GetString("Season")));
main._stars = main.mostCurrent._querycursor.GetInt("Stars");
main._music = main.mostCurrent._querycursor.GetInt("Music");
main._sound = main.mostCurrent._querycursor.GetInt("Sound");
main._storyid = main.mostCurrent._querycursor.GetInt("StoryID");
main._purchasedstatus = main.mostCurrent._querycursor.GetInt("PurchasedStatus");
main._tutorial = main.mostCurrent._querycursor.GetInt("tutorial");
main.mostCurrent._querycursor.Close();
main._lastquery = "select LevelStatus from GameMap ";
main._finishedcount = 0;
main.mostCurrent._querycursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), main._database.ExecQuery(main._lastquery));
{
final int step13 = 1;
final int limit13 = (int) (89);
// The step is fixed at 1, so only the first half of the condition matters and i runs from 0 to 89
// inclusive: 90 rows, which matches the size of _levelstatus.
for (_i = (int) (0) ; (step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13); _i = ((int)(0 + _i + step13)) ) {
main.mostCurrent._querycursor.setPosition(_i);
main._levelstatus[_i] = (int)(Double.parseDouble(main.mostCurrent._querycursor.GetString("LevelStatus")));
if (main._levelstatus[_i]==1) { 
main._finishedcount = (int) (main._finishedcount+1);};
 }
};
main.mostCurrent._querycursor.Close();
main._lastquery = "select Status from Stories ";
main.mostCurrent._querycursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), main._database.ExecQuery(main._lastquery));
{
final int step31 = 1;
final int limit31 = (int) (9);
// Reads exactly 10 rows, for indices 0 to 9.
for (_i = (int) (0) ; (step31 > 0 && _i <= limit31) || (step31 < 0 && _i >= limit31); _i = ((int)(0 + _i + step31)) ) {
main.mostCurrent._querycursor.setPosition(_i);
main._storystatus[_i] = (int)(Double.parseDouble(main.mostCurrent._querycursor.GetString("Status")));
 }
};
main.mostCurrent._querycursor.Close();
// The database is left closed, so any later write must initialize it again.
main._database.Close();
return "";
}
public static String  _parents_click() throws Exception{
main.mostCurrent._voices._playclick(mostCurrent.activityBA,(int) (3));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(main.mostCurrent._parents.getObject()));
return "";
}
public static String  _playgames_click() throws Exception{
// Plays click sound 0 and opens the season stored in _season.
main.mostCurrent._voices._playclick(mostCurrent.activityBA,(int) (0));
main.mostCurrent._events._openseason(mostCurrent.activityBA,_season);
return "";
}
/**
 * Runs main's own process globals first and then those of each module, at most once per process.
 * Any checked exception is wrapped in a RuntimeException.
 */
public static void initializeProcessGlobals() {
    if (processGlobalsRun == false) {
        processGlobalsRun = true;
        try {
            _process_globals();
            purchase._process_globals();
            events._process_globals();
            dotsgame._process_globals();
            animals._process_globals();
            classification._process_globals();
            fillpic._process_globals();
            flashcard._process_globals();
            maquete._process_globals();
            matrix._process_globals();
            minipuzzle._process_globals();
            anims._process_globals();
            parents._process_globals();
            puzzle._process_globals();
            scratch._process_globals();
            season1._process_globals();
            season2._process_globals();
            season3._process_globals();
            season4._process_globals();
            season5._process_globals();
            stories._process_globals();
            sudoku._process_globals();
            ui._process_globals();
            voices._process_globals();
            httputils2service._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
// XORs the bytes in place with the package name, version name, version code and a key derived from
// the given number, then reads them as UTF-8.
public static String xorDecode(final byte[] _b, final int i) throws Exception {
    // All the work happens in the instance initializer of an anonymous Runnable while it is being
    // constructed. Its run method is empty and is never called here.
    new Runnable() {
        {
            // Uses integer division; for example, i = 8 gives 8 / 4 + 827403 = 827405.
            int key = i / 4 + 827403;
            // The package name, version name and version code are looked up through PackageManager
            // only on the first call and then cached in bb.
            if (main.bb == null) {
                main.bb = new byte[4][];
                main.bb[0] = BA.packageName.getBytes("UTF8");
                main.bb[1] = BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName
                        .getBytes("UTF8");
                if (main.bb[1].length == 0) {
                    main.bb[1] = "".getBytes("UTF8");
                }
                // Only the low byte of the version code is kept.
                main.bb[2] = new byte[]{(byte) BA.applicationContext.getPackageManager()
                        .getPackageInfo(BA.packageName, 0).versionCode};
            }
            // The key is stored as four bytes, most significant byte first.
            main.bb[3] = new byte[]{(byte) (key >>> 24), (byte) (key >>> 16), (byte) (key >>> 8), (byte) key};
            // Four rounds in order, one per entry of bb. Each round XORs every byte at pos with
            // bb[round][pos % length]; with a 3-byte array, pos 4 uses index 1. XOR is its own
            // inverse, so a second call with the same i restores the input.
            for (int round = 0; round < 4; round++) {
                int pos = 0;
                try {
                    while (true) {
                        if (pos >= _b.length) {
                            break;
                        }
                        _b[pos] ^= main.bb[round][pos % main.bb[round].length];
                        pos++;
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }

        @Override
        public void run() {}
    };
    // _b has been changed in place, and its final bytes are read as UTF-8.
    return new String(_b, "UTF8");
}
/**
 * Resets every static of main to its starting value. Arrays are sized 90 and 11, and the current
 * level starts at 1. xorDecode reads package info through BA.applicationContext, so this runs only
 * after the process BA exists.
 */
public static String  _process_globals() throws Exception{
main._database = new SQL();
main._splashtimer = new Timer();
main._shaketimer = new Timer();
main._season = 0;
main._gamelevel = 0;
main._gamename = "";
main._stars = 0;
main._music = 0;
main._sound = 0;
main._storyid = 0;
main._currentlevel = 1;
main._levelstatus = new int[90];
main._storystatus = new int[11];
main._pendingcount = 0;
main._purchasedstatus = 0;
main._finishedcount = 0;
main._islocked = false;
main._tutorial = 0;
main._screenwidth = 0;
main._screenheight = 0;
main._cryptedtext = xorDecode(new byte[]{}, 389653);
main._deviceid = "";
return "";
}
public static String  _purchase_click() throws Exception{
main.mostCurrent._voices._playclick(mostCurrent.activityBA,(int) (3));
// The purchase activity opens only while the game is not yet purchased.
if (_purchasedstatus==0) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(main.mostCurrent._purchase.getObject()));
 };
return "";
}
/**
 * The job is initialized with the name "register" and this class as target. The body starts with
 * the device id, followed by space-padded "&" pairs. For example, device "abc", version 5,
 * purchased 0, finished 12 and an empty push id give "abc& Version=5 & Downloads=1 & Purchases=0 &
 * Finished=12 & PushID=".
 */
public static String  _sendregistration() throws Exception{
Common.LogImpl("","Befor ht send.",0);
main.mostCurrent._httpjob._initialize(processBA,"register",getObject());
main._registerparams = _getdeviceid() + "& Version=" + BA.NumberToString(B4AApplication.getVersionCode())
        + " & Downloads=1 & Purchases=" + BA.NumberToString(main._purchasedstatus) + " & Finished="
        + BA.NumberToString(main._finishedcount) + " & PushID=" + main._pushid;
main.mostCurrent._httpjob._poststring("https://game-server.example/NewRegister.php",main._registerparams);
Common.LogImpl("","after ht send.",0);
return "";
}
public static String  _setting_click() throws Exception{
main.mostCurrent._voices._playclick(mostCurrent.activityBA,(int) (3));
// A new settingbox is built on every click and given this activity so it can add its views there.
ir.lorrefen.game.starspark.settingbox _box = new ir.lorrefen.game.starspark.settingbox();
_box._initialize(main.mostCurrent.activityBA,main.mostCurrent._activity);
return "";
}
/**
 * All positions are percentages of the screen: PerXToCurrent(11.6) on a 1280 px width gives about
 * 148 px. Views stack in the order they are added. The hint panel is added after most images, so
 * when shown it dims them, while the key button, the finger image, the second holder and the dots
 * game are added later and stay above it.
 */
public static String  _showmainlayout() throws Exception{
main.mostCurrent._activity.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(),"BgndMain.png",Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA)).getObject());
main.mostCurrent._ui._addanimatedimage(mostCurrent.activityBA,main.mostCurrent._activity,"ImgCloudWhiteA.png","","Hang",1500,Common.PerXToCurrent(53.0F,mostCurrent.activityBA),Common.PerYToCurrent(14.0F,mostCurrent.activityBA),Common.PerXToCurrent(11.6F,mostCurrent.activityBA),Common.PerYToCurrent(14.7F,mostCurrent.activityBA));
main.mostCurrent._ui._addanimatedimage(mostCurrent.activityBA,main.mostCurrent._activity,"ImgCloudWhiteB.png","","Hang",1600,Common.PerXToCurrent(29.9F,mostCurrent.activityBA),Common.PerYToCurrent(22.8F,mostCurrent.activityBA),Common.PerXToCurrent(11.6F,mostCurrent.activityBA),Common.PerYToCurrent(14.7F,mostCurrent.activityBA));
main.mostCurrent._ui._addanimatedimage(mostCurrent.activityBA,main.mostCurrent._activity,"ImgCloudBlueB.png","","Hang",2000,Common.PerXToCurrent(66.1F,mostCurrent.activityBA),Common.PerYToCurrent(30.9F,mostCurrent.activityBA),Common.PerXToCurrent(5.6F,mostCurrent.activityBA),Common.PerYToCurrent(8.3F,mostCurrent.activityBA));
main.mostCurrent._ui._addanimatedimage(mostCurrent.activityBA,main.mostCurrent._activity,"ImgAmusementSwing.png","","Hang",850,Common.PerXToCurrent(40.9F,mostCurrent.activityBA),Common.PerYToCurrent(26.6F,mostCurrent.activityBA),Common.PerXToCurrent(14.0F,mostCurrent.activityBA),Common.PerYToCurrent(34.7F,mostCurrent.activityBA));
main.mostCurrent._ui._addanimatedimage(mostCurrent.activityBA,main.mostCurrent._activity,"ImgAmusementHourse.png","","Hang",800,Common.PerXToCurrent(35.1F,mostCurrent.activityBA),Common.PerYToCurrent(43.1F,mostCurrent.activityBA),Common.PerXToCurrent(12.1F,mostCurrent.activityBA),Common.PerYToCurrent(18.9F,mostCurrent.activityBA));
main.mostCurrent._ui._addanimatedimage(mostCurrent.activityBA,main.mostCurrent._activity,"ImgAmusementSlider.png","","Hang",900,Common.PerXToCurrent(50.6F,mostCurrent.activityBA),Common.PerYToCurrent(38.8F,mostCurrent.activityBA),Common.PerXToCurrent(9.2F,mostCurrent.activityBA),Common.PerYToCurrent(19.8F,mostCurrent.activityBA));
main.mostCurrent._ui._addanimatedimage(mostCurrent.activityBA,main.mostCurrent._activity,"Star.png","","Spin",3000,Common.PerXToCurrent(27.9F,mostCurrent.activityBA),Common.PerYToCurrent(26.6F,mostCurrent.activityBA),Common.PerXToCurrent(5.2F,mostCurrent.activityBA),Common.PerYToCurrent(8.9F,mostCurrent.activityBA));
main.mostCurrent._ui._addanimatedimage(mostCurrent.activityBA,main.mostCurrent._activity,"Star.png","","Spin",3200,Common.PerXToCurrent(50.7F,mostCurrent.activityBA),Common.PerYToCurrent(14.5F,mostCurrent.activityBA),Common.PerXToCurrent(6.3F,mostCurrent.activityBA),Common.PerYToCurrent(11.2F,mostCurrent.activityBA));
main.mostCurrent._ui._addanimatedimage(mostCurrent.activityBA,main.mostCurrent._activity,"Star.png","","Spin",2800,Common.PerXToCurrent(60.1F,mostCurrent.activityBA),Common.PerYToCurrent(39.4F,mostCurrent.activityBA),Common.PerXToCurrent(6.0F,mostCurrent.activityBA),Common.PerYToCurrent(10.6F,mostCurrent.activityBA));
main.mostCurrent._ui._addanimatedimage(mostCurrent.activityBA,main.mostCurrent._activity,"ImgGiraffeBody.png","","",0,Common.PerXToCurrent(32.1F,mostCurrent.activityBA),Common.PerYToCurrent(49.2F,mostCurrent.activityBA),Common.PerXToCurrent(9.5F,mostCurrent.activityBA),Common.PerYToCurrent(27.9F,mostCurrent.activityBA));
main.mostCurrent._ui._addanimatedimage(mostCurrent.activityBA,main.mostCurrent._activity,"ImgGiraffeHead.png","","HalfSpin",2000,Common.PerXToCurrent(27.6F,mostCurrent.activityBA),Common.PerYToCurrent(39.6F,mostCurrent.activityBA),Common.PerXToCurrent(7.4F,mostCurrent.activityBA),Common.PerYToCurrent(18.2F,mostCurrent.activityBA));
main.mostCurrent._ui._addanimatedimage(mostCurrent.activityBA,main.mostCurrent._activity,"ImgMonkeyBody.png","","",0,Common.PerXToCurrent(54.5F,mostCurrent.activityBA),Common.PerYToCurrent(60.7F,mostCurrent.activityBA),Common.PerXToCurrent(10.5F,mostCurrent.activityBA),Common.PerYToCurrent(15.6F,mostCurrent.activityBA));
main.mostCurrent._ui._addanimatedimage(mostCurrent.activityBA,main.mostCurrent._activity,"ImgMonkeyHead.png","","HalfSpin",2000,Common.PerXToCurrent(57.5F,mostCurrent.activityBA),Common.PerYToCurrent(54.4F,mostCurrent.activityBA),Common.PerXToCurrent(8.3F,mostCurrent.activityBA),Common.PerYToCurrent(13.0F,mostCurrent.activityBA));
main.mostCurrent._ui._addanimatedimage(mostCurrent.activityBA,main.mostCurrent._activity,"BtnPlay.png","PlayGames","SizeBounceLoop",1500,Common.PerXToCurrent(38.9F,mostCurrent.activityBA),Common.PerYToCurrent(50.4F,mostCurrent.activityBA),Common.PerXToCurrent(18.1F,mostCurrent.activityBA),Common.PerYToCurrent(32.2F,mostCurrent.activityBA));
// The settings button takes its y and its height from the width, so it stays square on any aspect
// ratio.
main.mostCurrent._ui._addanimatedimage(mostCurrent.activityBA,main.mostCurrent._activity,"BtnSetting.png","Setting","",0,Common.PerXToCurrent(2.0F,mostCurrent.activityBA),Common.PerXToCurrent(2.0F,mostCurrent.activityBA),Common.PerXToCurrent(7.0F,mostCurrent.activityBA),Common.PerXToCurrent(7.0F,mostCurrent.activityBA));
main.mostCurrent._parentbutton = main.mostCurrent._ui._addanimatedimage(mostCurrent.activityBA,main.mostCurrent._activity,"BtnParent.png","Parents","",0,Common.PerXToCurrent(79.0F,mostCurrent.activityBA),Common.PerYToCurrent(1.6F,mostCurrent.activityBA),Common.PerXToCurrent(7.6F,mostCurrent.activityBA),Common.PerYToCurrent(14.8F,mostCurrent.activityBA));
main.mostCurrent._ui._addanimatedimage(mostCurrent.activityBA,main.mostCurrent._activity,"ImgLittleStar.png","","Blink",500,Common.PerXToCurrent(3.3F,mostCurrent.activityBA),Common.PerYToCurrent(71.2F,mostCurrent.activityBA),Common.PerXToCurrent(2.3F,mostCurrent.activityBA),Common.PerYToCurrent(3.7F,mostCurrent.activityBA));
main.mostCurrent._ui._addanimatedimage(mostCurrent.activityBA,main.mostCurrent._activity,"ImgLittleStar.png","","Blink",400,Common.PerXToCurrent(9.9F,mostCurrent.activityBA),Common.PerYToCurrent(70.6F,mostCurrent.activityBA),Common.PerXToCurrent(1.8F,mostCurrent.activityBA),Common.PerYToCurrent(3.2F,mostCurrent.activityBA));
main.mostCurrent._ui._addanimatedimage(mostCurrent.activityBA,main.mostCurrent._activity,"ImgLittleStar.png","","Blink",700,Common.PerXToCurrent(3.2F,mostCurrent.activityBA),Common.PerYToCurrent(89.7F,mostCurrent.activityBA),Common.PerXToCurrent(1.1F,mostCurrent.activityBA),Common.PerYToCurrent(2.0F,mostCurrent.activityBA));
main.mostCurrent._ui._addanimatedimage(mostCurrent.activityBA,main.mostCurrent._activity,"ImgLittleStar.png","","Blink",600,Common.PerXToCurrent(15.2F,mostCurrent.activityBA),Common.PerYToCurrent(86.8F,mostCurrent.activityBA),Common.PerXToCurrent(1.9F,mostCurrent.activityBA),Common.PerYToCurrent(3.4F,mostCurrent.activityBA));
main.mostCurrent._ui._addanimatedimage(mostCurrent.activityBA,main.mostCurrent._activity,"ImgLittleStar.png","","Blink",900,Common.PerXToCurrent(16.0F,mostCurrent.activityBA),Common.PerYToCurrent(80.0F,mostCurrent.activityBA),Common.PerXToCurrent(2.3F,mostCurrent.activityBA),Common.PerYToCurrent(3.7F,mostCurrent.activityBA));
main.mostCurrent._ui._addanimatedimage(mostCurrent.activityBA,main.mostCurrent._activity,"ImgLittleStar.png","","Blink",800,Common.PerXToCurrent(2.0F,mostCurrent.activityBA),Common.PerYToCurrent(82.0F,mostCurrent.activityBA),Common.PerXToCurrent(1.9F,mostCurrent.activityBA),Common.PerYToCurrent(3.4F,mostCurrent.activityBA));
main.mostCurrent._ui._addanimatedimage(mostCurrent.activityBA,main.mostCurrent._activity,"ImgHolder.png","","",0,Common.PerXToCurrent(4.1F,mostCurrent.activityBA),Common.PerYToCurrent(75.6F,mostCurrent.activityBA),Common.PerXToCurrent(10.6F,mostCurrent.activityBA),Common.PerYToCurrent(18.8F,mostCurrent.activityBA));
main.mostCurrent._storybookimage = main.mostCurrent._ui._addanimatedimage(mostCurrent.activityBA,main.mostCurrent._activity,"imgStoryBook.png","Stories","",0,Common.PerXToCurrent(5.0F,mostCurrent.activityBA),Common.PerYToCurrent(74.0F,mostCurrent.activityBA),Common.PerXToCurrent(9.0F,mostCurrent.activityBA),Common.PerYToCurrent(20.0F,mostCurrent.activityBA));
// The event name "ShakeTimer" makes each tick call _shaketimer_tick.
main._shaketimer.Initialize(processBA,"ShakeTimer",5000L);
main._shaketimer.setEnabled(true);
main.mostCurrent._hintpanel.Initialize(mostCurrent.activityBA,"HintPanel");
main.mostCurrent._activity.AddView(main.mostCurrent._hintpanel.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
main.mostCurrent._hintpanel.setColor(Colors.ARGB(230,41,20,58));
main.mostCurrent._hintpanel.setVisible(false);
main.mostCurrent._purchasebutton = main.mostCurrent._ui._addanimatedimage(mostCurrent.activityBA,main.mostCurrent._activity,"BtnKey.png","Purchase","",0,Common.PerXToCurrent(89.0F,mostCurrent.activityBA),Common.PerYToCurrent(2.4F,mostCurrent.activityBA),Common.PerXToCurrent(7.5F,mostCurrent.activityBA),Common.PerYToCurrent(14.2F,mostCurrent.activityBA));
main.mostCurrent._fingertapimage = main.mostCurrent._ui._addanimatedimage(mostCurrent.activityBA,main.mostCurrent._activity,"imgFingertap.png","","SizeBounceLoop",500,Common.PerXToCurrent(91.0F,mostCurrent.activityBA),Common.PerYToCurrent(12.0F,mostCurrent.activityBA),Common.PerXToCurrent(5.0F,mostCurrent.activityBA),Common.PerYToCurrent(13.0F,mostCurrent.activityBA));
// The finger tap image's animation is stopped and the image hidden until _showfingertap reveals
// it.
main.mostCurrent._anims._stopanimation(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) main.mostCurrent._fingertapimage.getObject()));
main.mostCurrent._fingertapimage.setVisible(false);
main.mostCurrent._ui._addanimatedimage(mostCurrent.activityBA,main.mostCurrent._activity,"ImgHolder.png","","",0,Common.PerXToCurrent(85.2F,mostCurrent.activityBA),Common.PerYToCurrent(75.6F,mostCurrent.activityBA),Common.PerXToCurrent(10.6F,mostCurrent.activityBA),Common.PerYToCurrent(18.8F,mostCurrent.activityBA));
main.mostCurrent._dotsgamebutton = main.mostCurrent._ui._addanimatedimage(mostCurrent.activityBA,main.mostCurrent._activity,"DotsGame.png","DotsGame","",0,Common.PerXToCurrent(86.3F,mostCurrent.activityBA),Common.PerYToCurrent(74.7F,mostCurrent.activityBA),Common.PerXToCurrent(8.1F,mostCurrent.activityBA),Common.PerYToCurrent(17.3F,mostCurrent.activityBA));
return "";
}
public static String  _shaketimer_tick() throws Exception{
// Shakes the story book with a parameter of 50 on each 5 s tick.
main.mostCurrent._anims._shakewide(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) main.mostCurrent._storybookimage.getObject()),50);
return "";
}
/**
 * Shows the dimming panel and a pulsing finger, waits through events._waithundredmillis with 30,
 * then hides both and stops the animation.
 */
public static String  _showfingertap() throws Exception{
main.mostCurrent._hintpanel.setVisible(true);
main.mostCurrent._fingertapimage.setVisible(true);
main.mostCurrent._anims._pulseshrink(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) main.mostCurrent._fingertapimage.getObject()),500);
main.mostCurrent._events._waithundredmillis(mostCurrent.activityBA,30);
main.mostCurrent._hintpanel.setVisible(false);
main.mostCurrent._anims._stopanimation(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) main.mostCurrent._fingertapimage.getObject()));
main.mostCurrent._fingertapimage.setVisible(false);
return "";
}
public static String  _showsplashlayout() throws Exception{
// The panel covers the whole screen and is brought to the front. The title, splash title and
// clouds are added to it by wrapping its BALayout as an ActivityWrapper.
main.mostCurrent._splashpanel.Initialize(mostCurrent.activityBA,"SplashScreen");
main.mostCurrent._activity.AddView(main.mostCurrent._splashpanel.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
main.mostCurrent._splashpanel.setVisible(true);
main.mostCurrent._splashpanel.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(),"BgndSplash.jpg",Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA)).getObject());
main.mostCurrent._splashpanel.BringToFront();
main.mostCurrent._titleimage = main.mostCurrent._ui._addanimatedimage(mostCurrent.activityBA,(ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),(BALayout) main.mostCurrent._splashpanel.getObject()),"TemisTitle.png","","FadeIn",1000,Common.PerXToCurrent(39.0F,mostCurrent.activityBA),Common.PerYToCurrent(82.0F,mostCurrent.activityBA),Common.PerXToCurrent(22.0F,mostCurrent.activityBA),Common.PerYToCurrent(8.0F,mostCurrent.activityBA));
main.mostCurrent._events._waithundredmillis(mostCurrent.activityBA,10);
main.mostCurrent._splashtitleimage = main.mostCurrent._ui._addanimatedimage(mostCurrent.activityBA,(ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),(BALayout) main.mostCurrent._splashpanel.getObject()),"ImgSplashTitle.png","","MoveUp",2000,Common.PerXToCurrent(22.0F,mostCurrent.activityBA),Common.PerYToCurrent(17.0F,mostCurrent.activityBA),Common.PerXToCurrent(56.0F,mostCurrent.activityBA),Common.PerYToCurrent(62.0F,mostCurrent.activityBA));
main.mostCurrent._splashcloudsimage = main.mostCurrent._ui._addanimatedimage(mostCurrent.activityBA,(ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),(BALayout) main.mostCurrent._splashpanel.getObject()),"ImgSplashClouds.png","","MoveDown",2000,Common.PerXToCurrent(21.0F,mostCurrent.activityBA),Common.PerYToCurrent(12.0F,mostCurrent.activityBA),Common.PerXToCurrent(56.0F,mostCurrent.activityBA),Common.PerYToCurrent(26.0F,mostCurrent.activityBA));
main.mostCurrent._voices._playclick(mostCurrent.activityBA,0);
// The event name "SplashScreen" routes touches to _splashscreen_touch, and "SplashTimer" routes
// ticks to _splashtimer_tick after 3000 ms.
main._splashtimer.Initialize(processBA,"SplashTimer",3000L);
main._splashtimer.setEnabled(true);
return "";
}
public static String  _splashtimer_tick() throws Exception{
main.mostCurrent._splashpanel.setVisible(false);
// The timer is disabled on its first tick, which makes the splash a one-shot.
main._splashtimer.setEnabled(false);
return "";
}
public static String  _stories_click() throws Exception{
main.mostCurrent._voices._playclick(mostCurrent.activityBA,(int) (3));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(main.mostCurrent._stories.getObject()));
return "";
}
public static String  _splashscreen_touch(int _action,float _x,float _y) throws Exception{
return "";
}
/**
 * Record type whose IsInitialized flag is set by Initialize, which also zeroes the indices and all
 * four coordinates; toString formats the fields through BA.TypeToString.
 */
public static class _indices2 {
    public float FLeft;
    public float FTop;
    public boolean IsInitialized;
    public float Left;
    public float Top;
    public int i;
    public int j;

    public void Initialize() {
        IsInitialized = true;
        i = 0;
        j = 0;
        Left = 0.0F;
        Top = 0.0F;
        FLeft = 0.0F;
        FTop = 0.0F;
    }

    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}
/**
 * The same record as _indices2 without the FLeft and FTop pair; Initialize zeroes the rest and
 * sets IsInitialized.
 */
public static class _indices {
    public boolean IsInitialized;
    public float Left;
    public float Top;
    public int i;
    public int j;

    public void Initialize() {
        IsInitialized = true;
        i = 0;
        j = 0;
        Left = 0.0F;
        Top = 0.0F;
    }

    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}
}
