/*
 * Runs a connect-the-dots game on an Android activity driven by the BA runtime. The player drags
 * from the green dot to the next dot in order, and a page ends once every dot has been joined,
 * including the closing line back to dot 0; its picture is then shown and play moves to the next
 * page. onCreate waits through WaitForLayout for a measured layout, and afterFirstLayout then runs
 * _globals and raises activity_create and activity_resume, which the runtime dispatches by name to
 * the static methods below. Those methods share game state in static fields (currentPage from 1 to
 * 7, dotIndex, connected, dotCount, the per-page arrays) and reach views through mostCurrent.
 * Touches go through _activity_touch, which draws on two transparent canvases layered over the
 * page picture.
 */
package ir.lorrefen.game.starspark;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class dotsgame extends Activity implements B4AActivity{
	 /**
	  * The live instance. It is set in onCreate and onResume and cleared in onPause unless
	  * dontPause is set. Every static game method reads views and arrays through it.
	  */
	 public static dotsgame mostCurrent;
	    private static boolean processGlobalsRun = false;
	    BALayout layout;
	    /**
	     * Process-wide runtime object, built by the first onCreate and reused by later instances.
	     * It dispatches events by name and runs the lifecycle hooks.
	     */
	    public static BA processBA;
	    ArrayList<B4AMenuItem> menuItems;
	    BA activityBA;
	    ActivityWrapper _activity;
	    /**
	     * Static so that WaitForLayout can read it. onCreate sets it back to false, so the layout
	     * wait runs again for each new instance.
	     */
	    static boolean afterFirstLayout;
	    /**
	     * Caches whether an activity_keypress handler exists. Null means it has not been looked up
	     * yet, so the lookup happens once per instance, on the first key press.
	     */
	    private Boolean onKeySubExist = null;
	    private Boolean onKeyUpSubExist = null;
	    /**
	     * Weak link to an instance that paused without finishing, stored by onPause. A later
	     * onCreate finishes that instance if it is still alive and is not the new one.
	     */
	    public static WeakReference<Activity> previousOne;
	    /**
	     * onCreate reads these two constants, so the window is requested with no title bar and
	     * with the full-screen flag.
	     */
	    public static final boolean fullScreen = true;
	    public static final boolean includeTitle = false;
	   /**
	    * One dot of a page. x and y are pixel coordinates set by _setdotpositions and read by the
	    * hit tests in _activity_touch and by the drawing methods.
	    */
	   public static class _dot {
		public boolean IsInitialized;
		public float x;
		public float y;
		public int index;
		/**
		 * Moves the dot back to the origin and flags it as initialized. A freshly constructed dot
		 * keeps IsInitialized false until this runs.
		 */
		public void Initialize() {
			IsInitialized = true;
			x = 0f;
			y = 0f;
			index = 0;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
		}
	public Common __c = null;
	/**
	 * Canvas on dragPanel for the grey line that follows the finger. It is re-created on each move
	 * event.
	 */
	public CanvasWrapper dragCanvas = null;
	/**
	 * Canvas on dotsPanel that holds the dots and the finished connecting lines of the current
	 * page.
	 */
	public CanvasWrapper dotsCanvas = null;
	/**
	 * Point of the last ACTION_DOWN. The drag line is drawn from here to the latest point stored
	 * in touchX and touchY.
	 */
	public static float touchDownX = 0f;
	public static float touchDownY = 0f;
	public static float touchX = 0f;
	public static float touchY = 0f;
	/**
	 * 0-based index into dots of the green target dot. It moves forward on a touch-down that hits
	 * and back on a release that misses, wrapping between 0 and dotCount - 1.
	 */
	public static int dotIndex = 0;
	// distance in pixels within which a touch counts as hitting a dot
	public static int hitRadius = 0;
	/**
	 * True from a touch-down that lands on the green dot until the matching touch-up. Move and up
	 * events draw or score only while it is set.
	 */
	public static boolean drawing = false;
	/**
	 * 1-based page number from 1 to 7. Arrays indexed by page use currentPage - 1.
	 */
	public static int currentPage = 0;
	/**
	 * Number of dots on the loaded page, copied from pageDotCounts by _loadpage.
	 */
	public static int dotCount = 0;
	/**
	 * Lines joined on the current page. It reaches dotCount with the closing line to dot 0.
	 * Example: page 1 has 7 dots, so 6 forward lines plus the closing one make 7.
	 */
	public static int connected = 0;
	/**
	 * Dot count per page, indexed by page - 1. Each value equals the length of the matching
	 * dotsPage array built in _globals, and _drawpagedots and _loadpage rely on that.
	 */
	public static int[] pageDotCounts;
	// 1 for every page that has been completed
	public static int[] pageCompleted;
	public PanelWrapper dragPanel = null;
	public PanelWrapper dotsPanel = null;
	/**
	 * The dots of the page being played. _selectdots points it at one of dotsPage1 to dotsPage7,
	 * so it shares that array and does not copy it.
	 */
	public _dot[] dots = null;
	/**
	 * Per-page dot arrays, sized 7, 9, 9, 10, 11, 12 and 15 in _globals. Their index order is the
	 * order in which the player must connect the dots.
	 */
	public _dot[] dotsPage1 = null;
	public _dot[] dotsPage2 = null;
	public _dot[] dotsPage3 = null;
	public _dot[] dotsPage4 = null;
	public _dot[] dotsPage5 = null;
	public _dot[] dotsPage6 = null;
	public _dot[] dotsPage7 = null;
	/**
	 * Full-screen picture of a page, loaded from the asset Dots<page>.png. It is hidden while the
	 * page is played and shown once the page is completed.
	 */
	public anywheresoftware.b4a.objects.ImageViewWrapper dotImage = null;
	/**
	 * When true, onPause still raises activity_pause but keeps the activity marked as running and
	 * keeps mostCurrent.
	 */
	public static boolean dontPause;
	public main _main = null;
	public purchase _purchase = null;
	public events _events = null;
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
	  * Sets up the window and an empty BALayout, then defers all game setup until the layout has a
	  * size. This instance's BA and its views do not exist yet when onCreate returns.
	  */
	 @Override
	 public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        // The process runtime is built only once. A later instance instead finishes any older
        // instance still remembered in previousOne.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "ir.lorrefen.game.starspark", "ir.lorrefen.game.starspark.dotsgame");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (dotsgame).");
                previous.finish();
            }
        }
        // The activity counts as paused until afterFirstLayout or ResumeMessage clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android requires window features to be requested before setContentView, which is why the
        // title and full-screen settings come first.
        if (!includeTitle) {
            this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
            getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		// Cleared here and set again in afterFirstLayout, once the new activity BA exists.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// The layout wait is posted here only when the starter helper returns true. wl is also
		// handed to the helper.
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms on the main handler until the layout has a non-zero width. It then copies
	 * the measured size into the layout params and runs afterFirstLayout once for the current
	 * instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// Stops polling when there is no current instance.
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
	/**
	 * Builds this instance's BA and ActivityWrapper, resets the game state through _globals, then
	 * raises activity_create and activity_resume in that order. The game's views and dot positions
	 * exist only after this has run.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout wait ran, so only the
        // current one continues.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.lorrefen.game.starspark", "ir.lorrefen.game.starspark.dotsgame");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this activity is about to add.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in the runtime's shell mode are the SHELL and CREATE events raised and the wrapper
        // reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.lorrefen.game.starspark.dotsgame", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }

		// Process globals are set up before the activity globals, and both run before
		// activity_create, because _activity_create uses the views and arrays that _globals
		// creates.
		initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (dotsgame) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// isFirst is static, so only the first creation in the process passes true to
		// activity_create.
		isFirst = false;
		// Checked again because mostCurrent can change while the create event runs.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (dotsgame) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11 on, so it is called by reflection, and any
        // failure only prints a stack trace.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
                
    }
	/**
	 * Collects menu items before the options menu is built. The list is created on the first add.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Builds the options menu from menuItems after giving a hook the chance to take it over. With
	 * no items it returns false, and no menu is shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists. Reflection is used, so a platform without it just prints the
            // failure.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem mi : menuItems) {
			android.view.MenuItem menuitem = menu.add(mi.title);
			if (mi.drawable != null)
				menuitem.setIcon(mi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (mi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuitem, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item raises <eventName>_click, with the name lower-cased using the runtime's
			// culture setting.
			menuitem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(mi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 /**
  * The action bar home button raises activity_actionbarhomeclick. Any other item falls through to
  * the default handling.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Lets a hook adjust the menu each time it is about to show, and always reports the menu as ready.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * Forwards focus changes only when an activity_windowfocuschanged handler exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Click listener for one menu item. The item's title is passed as the event sender.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the activity class for runtime code that looks this module up by class.
     */
    public static Class<?> getObject() {
		return dotsgame.class;
	}
	 /**
	  * Gives a hook first refusal, then routes the key to activity_keypress if that handler
	  * exists. On API 18 and later the back key is posted to the handler and reported as handled
	  * at once, so the event runs after onKeyDown returns. Other keys run the handler directly and
	  * reach the default only when it does not consume them.
	  */
	 @Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
         if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
             return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)    
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress for one key code, either later from the handler using kc or at once
	 * through runDirectly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result means the handler consumed the key. A false result finishes
			// the activity on the back key, and on any other key lets the system handle it.
			if (res == null || res.booleanValue())
				return true;
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	 /**
	  * Same pattern as onKeyDown but for activity_keyup, without posting the back key. A null or
	  * true result consumes the key.
	  */
	 @Override
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
		 if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			 return true;
		 if (onKeyUpSubExist == null)
			 onKeyUpSubExist = processBA.subExists("activity_keyup");
		 if (onKeyUpSubExist) {
			 Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			 if (res == null || res.booleanValue())
				 return true;
		 }
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * Stores the new intent so that later getIntent calls return it, then runs the hook.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        }
    /**
     * Raises activity_pause with whether the activity is finishing, then marks the process as
     * paused. An instance that is not current, or that never finished creating, only calls super.
     */
    @Override 	
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Closes any open message box before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause) 
            BA.LogInfo("** Activity (dotsgame) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (dotsgame) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, the activity stays marked as running and mostCurrent is kept.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an activity that is not finishing is remembered, so that the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new java.lang.ref.WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	/**
	 * Forgets the remembered previous instance, then runs the destroy hook.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
		processBA.runHook("ondestroy", this, null);
    }
    /**
     * Makes this the current instance. When creation has already finished, the resume event is
     * posted to run later and is not raised here.
     */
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
     /**
      * Raises activity_resume after onResume has returned, and only if the instance it was built
      * for is still the current one. The weak reference does not keep a destroyed activity alive.
      */
     private static class ResumeMessage implements Runnable {
    	 private final WeakReference<Activity> activity;
    	 public ResumeMessage(Activity activity) {
    		 this.activity = new WeakReference<Activity>(activity);
    	 }
		public void run() {
			dotsgame current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (dotsgame) Resume **");
		    // Second check of the same condition, made just before the event is raised.
		    if (current != mostCurrent)
		        return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Hands the result to the runtime and then to the hook. The hook receives the two codes
	 * without the intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
        }
    /**
     * Raises the globals event, which reaches _globals and resets the activity-level state.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    /**
     * The granted flag is true only for PERMISSION_GRANTED. Any other result code counts as
     * denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,int[] grantResults) {
    	// One activity_permissionresult event is raised per permission. grantResults is read at the
    	// same index, so it must be at least as long as permissions.
    	for (int i = 0;i < permissions.length;i++) {
    		Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
    		processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    	}
            
    }

/**
 * Runs the process globals of the main module by reflection on <package>.main. Any failure,
 * including a missing class or method, is rethrown as a RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

/**
 * True until the first afterFirstLayout of the process has raised activity_create.
 */
static boolean isFirst = true;

/**
 * Views are added in z-order: first the background, then the hidden page picture, then the three
 * buttons, then dotsPanel for dots and finished lines, and finally dragPanel on top for the drag line.
 * Both panels are full screen and transparent.
 */
public static String  _activity_create(boolean _firstTime) throws Exception{
// The background is loaded from assets, sampled to 100 percent of the activity's width and height.
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bgnddotgame.png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)).getObject()));
mostCurrent.dotImage.Initialize(mostCurrent.activityBA,"");
mostCurrent.dotImage.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._activity.AddView((android.view.View)(mostCurrent.dotImage.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The picture is loaded for currentPage, which _globals has just set to 1. It stays hidden until
// the page is completed.
mostCurrent.dotImage.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Dots"+BA.NumberToString(currentPage)+".png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)).getObject()));
mostCurrent.dotImage.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The event names Home, Back and Next match the names of _home_click, _back_click and _next_click
// below.
ui._addanimatedimage(mostCurrent.activityBA,mostCurrent._activity,"btnhome.png","Home","",(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA));
ui._addanimatedimage(mostCurrent.activityBA,mostCurrent._activity,"BtnLeftArrow.png","Back","Point",(int) (1000),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (44.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5.8),mostCurrent.activityBA));
ui._addanimatedimage(mostCurrent.activityBA,mostCurrent._activity,"BtnRightArrow.png","Next","Point",(int) (1000),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (93.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (44.4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5.8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5.8),mostCurrent.activityBA));
// Both panels fill the screen. They must be added before _loadpage runs, because that method
// attaches the canvases to them.
mostCurrent.dotsPanel.Initialize(mostCurrent.activityBA,"Panel2");
mostCurrent.dotsPanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._activity.AddView((android.view.View)(mostCurrent.dotsPanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent.dragPanel.Initialize(mostCurrent.activityBA,"Panel1");
mostCurrent.dragPanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._activity.AddView((android.view.View)(mostCurrent.dragPanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Dot coordinates depend on the activity size, so they are computed here, after the layout exists,
// and not in _globals.
_setdotpositions();
return "";
}
/**
 * Hides the picture and clears the dot canvas. _activity_resume rebuilds the page through
 * _loadpage, which also resets connected and dotIndex, so a partly joined page starts over after a
 * pause.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_setdotsimage(currentPage,anywheresoftware.b4a.keywords.Common.False);
_clearcanvas(currentPage);
return "";
}
/**
 * Also runs right after creation, because afterFirstLayout raises activity_resume. This is what
 * draws the first page.
 */
public static String  _activity_resume() throws Exception{
_loadpage(currentPage);
return "";
}
/**
 * Handles one attempt per gesture. DOWN checks the green dot dots[dotIndex], paints it black and
 * moves the green mark to the next dot. MOVE redraws the grey drag line. UP scores the link if the
 * finger ends on the new target, and otherwise steps the target back. Example on page 1 (7 dots):
 * touching dot 6 wraps dotIndex to 0, and releasing on dot 0 draws the closing line.
 */
public static String  _activity_touch(int _action,float _x,float _y) throws Exception{
if (_action==mostCurrent._activity.ACTION_DOWN) { 
touchDownX = _x;
touchDownY = _y;
touchX = _x;
touchY = _y;
// The hit test is a square box, not a circle. With hitRadius 35, a touch at (100, 200) hits a dot
// at (120, 190) because 20 and 10 are both under 35, while a touch exactly 35 pixels off on either
// axis misses.
if ((anywheresoftware.b4a.keywords.Common.Abs(_x-mostCurrent.dots[dotIndex].x)<hitRadius) && (anywheresoftware.b4a.keywords.Common.Abs(touchDownY-mostCurrent.dots[dotIndex].y)<hitRadius)) { 
// A touch-down away from the green dot leaves drawing false, so the move and up events that follow
// draw and score nothing.
drawing = anywheresoftware.b4a.keywords.Common.True;
mostCurrent.dotsCanvas.DrawCircle(mostCurrent.dots[dotIndex].x,mostCurrent.dots[dotIndex].y,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True,(float) (0));
// The target advances only after the touched dot is painted black, so the new dots[dotIndex] is
// the dot the player must reach.
if (dotIndex<dotCount-1) { 
dotIndex = (int) (dotIndex+1);
mostCurrent.dotsCanvas.DrawCircle(mostCurrent.dots[dotIndex].x,mostCurrent.dots[dotIndex].y,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.Colors.Green,anywheresoftware.b4a.keywords.Common.True,(float) (0));
 }else {
// After the last dot the target wraps to dot 0, which sets up the closing line handled in
// _drawconnectinglines.
dotIndex = (int) (0);
mostCurrent.dotsCanvas.DrawCircle(mostCurrent.dots[dotIndex].x,mostCurrent.dots[dotIndex].y,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.Colors.Green,anywheresoftware.b4a.keywords.Common.True,(float) (0));
 };
 };
 }else if(_action==mostCurrent._activity.ACTION_MOVE) { 
// The latest point is stored even when not drawing, because the UP test reads touchX and touchY
// and not the coordinates passed with UP.
touchX = _x;
touchY = _y;
if (drawing) { 
// Resetting the panel colour and re-creating the canvas on each move starts the drag layer afresh.
// The single line from the touch-down point to the finger is then drawn on it.
mostCurrent.dragPanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent.dragCanvas.Initialize((android.view.View)(mostCurrent.dragPanel.getObject()));
mostCurrent.dragCanvas.DrawLine(touchDownX,touchDownY,touchX,touchY,anywheresoftware.b4a.keywords.Common.Colors.Gray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent.dragPanel.Invalidate();
 };
 }else if(_action==mostCurrent._activity.ACTION_UP) { 
// dotIndex was already advanced on DOWN, so this tests the release point against the dot the
// player was dragging to. Only a drag that started on a dot counts.
if (drawing && (anywheresoftware.b4a.keywords.Common.Abs(touchX-mostCurrent.dots[dotIndex].x)<hitRadius) && (anywheresoftware.b4a.keywords.Common.Abs(touchY-mostCurrent.dots[dotIndex].y)<hitRadius)) { 
// Example: on page 2 (9 dots), after touching dot 3, dotIndex is 4. A release within 35 pixels of
// dot 4 on both axes raises connected by one and draws the line from dot 3 to dot 4.
connected = (int) (connected+1);
_drawconnectinglines();
 }else {
mostCurrent.dragPanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
if (drawing) { 
 // the drag missed the target dot: step the target back to the previous dot
mostCurrent.dotsCanvas.DrawCircle(mostCurrent.dots[dotIndex].x,mostCurrent.dots[dotIndex].y,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True,(float) (0));
// Example: a miss with dotIndex 4 paints dot 4 black again and moves the green mark back to dot 3,
// so the player retries from there.
dotIndex = (int) (dotIndex-1);
// A missed closing drag steps back from dot 0 to the last dot.
if (dotIndex<0) { 
dotIndex = (int) (dotCount-1);
 };
mostCurrent.dotsCanvas.DrawCircle(mostCurrent.dots[dotIndex].x,mostCurrent.dots[dotIndex].y,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.Colors.Green,anywheresoftware.b4a.keywords.Common.True,(float) (0));
 };
 };
// The drag layer is cleared and drawing is reset on every release, hit or miss, so each new
// attempt needs a fresh touch-down on the green dot.
mostCurrent.dragPanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
drawing = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Points dots at the array of the given page. A page number outside 1 to 7 leaves dots as it was.
 */
public static String  _selectdots(int _page) throws Exception{
switch (_page) {
case 1: {
mostCurrent.dots = mostCurrent.dotsPage1;
 break; }
case 2: {
mostCurrent.dots = mostCurrent.dotsPage2;
 break; }
case 3: {
mostCurrent.dots = mostCurrent.dotsPage3;
 break; }
case 4: {
mostCurrent.dots = mostCurrent.dotsPage4;
 break; }
case 5: {
mostCurrent.dots = mostCurrent.dotsPage5;
 break; }
case 6: {
mostCurrent.dots = mostCurrent.dotsPage6;
 break; }
case 7: {
mostCurrent.dots = mostCurrent.dotsPage7;
 break; }
}
;
return "";
}
/**
 * Clears the current page's canvas and picture before moving, so leaving a page discards its
 * partial lines. _next_click differs only in direction.
 */
public static String  _back_click() throws Exception{
voices._playswipe(mostCurrent.activityBA,(int) (0));
_clearcanvas(currentPage);
_setdotsimage(currentPage,anywheresoftware.b4a.keywords.Common.False);
// From page 1 this wraps to page 7.
_movepage((int) (-1));
_loadpage(currentPage);
return "";
}
/**
 * Moves currentPage by the given step, with wrap-around at the ends. Example: 7 forward gives 1, 1
 * backward gives 7, and 4 backward gives 3. Away from the ends the step is added as given, so
 * callers pass 1 or -1.
 */
public static String  _movepage(int _direction) throws Exception{
 // pages wrap around between 1 and 7
if (_direction>0) { 
if (currentPage==7) { 
currentPage = (int) (1);
 }else {
currentPage = (int) (currentPage+_direction);
 };
 }else {
if (currentPage==1) { 
currentPage = (int) (7);
 }else {
currentPage = (int) (currentPage+_direction);
 };
 };
return "";
}
/**
 * Draws every dot of the page as a black 15 dip circle, then repaints the target dots[dotIndex]
 * green. dots must already point at the page's array, which _loadpage ensures by calling
 * _selectdots first.
 */
public static String  _drawpagedots(int _pagenum) throws Exception{
int _i = 0;
{
final int step3 = 1;
// The loop bound comes from pageDotCounts and not from dots.length. For page 5 it runs i from 0 to
// 10.
final int limit3 = (int) (pageDotCounts[_pagenum-1]-1);
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
mostCurrent.dotsCanvas.DrawCircle(mostCurrent.dots[_i].x,mostCurrent.dots[_i].y,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True,(float) (0));
 }
};
 // the dot to reach next is shown in green
mostCurrent.dotsCanvas.DrawCircle(mostCurrent.dots[dotIndex].x,mostCurrent.dots[dotIndex].y,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.Colors.Green,anywheresoftware.b4a.keywords.Common.True,(float) (0));
return "";
}
/**
 * Fills the dot canvas with the transparent colour. The page number argument is not read.
 */
public static String  _clearcanvas(int _pagenum) throws Exception{
mostCurrent.dotsCanvas.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
return "";
}
/**
 * Draws the line just earned: from dots[dotIndex - 1] to dots[dotIndex], or, when dotIndex has
 * wrapped to 0, the closing line from the last dot back to dot 0. Only the closing line can finish
 * a page, and only when connected equals dotCount.
 */
public static String  _drawconnectinglines() throws Exception{
if (dotIndex==0) { 
 // closing line from the last dot back to the first
mostCurrent.dotsCanvas.DrawLine(mostCurrent.dots[dotCount-1].x,mostCurrent.dots[dotCount-1].y,mostCurrent.dots[(int) (0)].x,mostCurrent.dots[(int) (0)].y,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// Example: page 3 has 9 dots. 8 forward links plus the closing link make connected 9, which equals
// dotCount and completes the page.
if (connected==dotCount) { 
mostCurrent.dragPanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_finishpage();
 };
 }else {
// dotIndex is at least 1 here, so dotIndex - 1 is a valid index.
mostCurrent.dotsCanvas.DrawLine(mostCurrent.dots[dotIndex-1].x,mostCurrent.dots[dotIndex-1].y,mostCurrent.dots[dotIndex].x,mostCurrent.dots[dotIndex].y,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
 };
// Invalidates the activity so that the updated dot canvas is redrawn.
mostCurrent._activity.Invalidate();
return "";
}
/**
 * Fills dotsPage1 to dotsPage7 with pixel positions taken from fixed screen percentages. It must
 * run after the layout exists and after _globals has created the arrays.
 */
public static String  _setdotpositions() throws Exception{
 // dot positions of every page, as percentages of the screen size
mostCurrent.dotsPage1[(int) (0)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (49.2),mostCurrent.activityBA);
// Example: on a 1080 by 1920 screen, page 1's dot 0 at 49.2 and 14 percent lands at about 531 by
// 269 pixels.
mostCurrent.dotsPage1[(int) (0)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA);
mostCurrent.dotsPage1[(int) (1)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (31.7),mostCurrent.activityBA);
mostCurrent.dotsPage1[(int) (1)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA);
mostCurrent.dotsPage1[(int) (2)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26.6),mostCurrent.activityBA);
mostCurrent.dotsPage1[(int) (2)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (57.5),mostCurrent.activityBA);
mostCurrent.dotsPage1[(int) (3)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (38.4),mostCurrent.activityBA);
mostCurrent.dotsPage1[(int) (3)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90.4),mostCurrent.activityBA);
mostCurrent.dotsPage1[(int) (4)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (61.2),mostCurrent.activityBA);
mostCurrent.dotsPage1[(int) (4)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90.4),mostCurrent.activityBA);
mostCurrent.dotsPage1[(int) (5)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73),mostCurrent.activityBA);
mostCurrent.dotsPage1[(int) (5)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (57.5),mostCurrent.activityBA);
mostCurrent.dotsPage1[(int) (6)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (67.8),mostCurrent.activityBA);
mostCurrent.dotsPage1[(int) (6)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA);
// Page 2 sets indices 0 to 8, matching its array size of 9 and pageDotCounts[1]. On each page the
// last index set here is one less than its count.
mostCurrent.dotsPage2[(int) (0)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),mostCurrent.activityBA);
mostCurrent.dotsPage2[(int) (0)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA);
mostCurrent.dotsPage2[(int) (1)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (37.3),mostCurrent.activityBA);
mostCurrent.dotsPage2[(int) (1)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (26.7),mostCurrent.activityBA);
mostCurrent.dotsPage2[(int) (2)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (58.5),mostCurrent.activityBA);
mostCurrent.dotsPage2[(int) (2)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (13.3),mostCurrent.activityBA);
mostCurrent.dotsPage2[(int) (3)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (65.7),mostCurrent.activityBA);
mostCurrent.dotsPage2[(int) (3)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (42),mostCurrent.activityBA);
mostCurrent.dotsPage2[(int) (4)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (77.7),mostCurrent.activityBA);
mostCurrent.dotsPage2[(int) (4)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (28),mostCurrent.activityBA);
mostCurrent.dotsPage2[(int) (5)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (77.7),mostCurrent.activityBA);
mostCurrent.dotsPage2[(int) (5)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (72.6),mostCurrent.activityBA);
mostCurrent.dotsPage2[(int) (6)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (65.7),mostCurrent.activityBA);
mostCurrent.dotsPage2[(int) (6)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (58.6),mostCurrent.activityBA);
mostCurrent.dotsPage2[(int) (7)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (53.8),mostCurrent.activityBA);
mostCurrent.dotsPage2[(int) (7)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (86.4),mostCurrent.activityBA);
mostCurrent.dotsPage2[(int) (8)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (37.3),mostCurrent.activityBA);
mostCurrent.dotsPage2[(int) (8)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (74.2),mostCurrent.activityBA);
mostCurrent.dotsPage3[(int) (0)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA);
mostCurrent.dotsPage3[(int) (0)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA);
mostCurrent.dotsPage3[(int) (1)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (63.2),mostCurrent.activityBA);
mostCurrent.dotsPage3[(int) (1)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (37.8),mostCurrent.activityBA);
mostCurrent.dotsPage3[(int) (2)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (68.5),mostCurrent.activityBA);
mostCurrent.dotsPage3[(int) (2)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (73.5),mostCurrent.activityBA);
mostCurrent.dotsPage3[(int) (3)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55.2),mostCurrent.activityBA);
mostCurrent.dotsPage3[(int) (3)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (76.9),mostCurrent.activityBA);
mostCurrent.dotsPage3[(int) (4)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55.2),mostCurrent.activityBA);
mostCurrent.dotsPage3[(int) (4)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93.3),mostCurrent.activityBA);
mostCurrent.dotsPage3[(int) (5)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (44.8),mostCurrent.activityBA);
mostCurrent.dotsPage3[(int) (5)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93.3),mostCurrent.activityBA);
mostCurrent.dotsPage3[(int) (6)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (44.8),mostCurrent.activityBA);
mostCurrent.dotsPage3[(int) (6)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (76.9),mostCurrent.activityBA);
mostCurrent.dotsPage3[(int) (7)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (31.3),mostCurrent.activityBA);
mostCurrent.dotsPage3[(int) (7)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (73.5),mostCurrent.activityBA);
mostCurrent.dotsPage3[(int) (8)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (36.6),mostCurrent.activityBA);
mostCurrent.dotsPage3[(int) (8)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (37.8),mostCurrent.activityBA);
mostCurrent.dotsPage4[(int) (0)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA);
mostCurrent.dotsPage4[(int) (0)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9.4),mostCurrent.activityBA);
mostCurrent.dotsPage4[(int) (1)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (64.7),mostCurrent.activityBA);
mostCurrent.dotsPage4[(int) (1)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (27),mostCurrent.activityBA);
mostCurrent.dotsPage4[(int) (2)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (65.5),mostCurrent.activityBA);
mostCurrent.dotsPage4[(int) (2)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (63.5),mostCurrent.activityBA);
mostCurrent.dotsPage4[(int) (3)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70.7),mostCurrent.activityBA);
mostCurrent.dotsPage4[(int) (3)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (43),mostCurrent.activityBA);
mostCurrent.dotsPage4[(int) (4)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (67),mostCurrent.activityBA);
mostCurrent.dotsPage4[(int) (4)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (78.3),mostCurrent.activityBA);
mostCurrent.dotsPage4[(int) (5)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA);
mostCurrent.dotsPage4[(int) (5)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (91.3),mostCurrent.activityBA);
mostCurrent.dotsPage4[(int) (6)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32.7),mostCurrent.activityBA);
mostCurrent.dotsPage4[(int) (6)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (78.3),mostCurrent.activityBA);
mostCurrent.dotsPage4[(int) (7)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (29),mostCurrent.activityBA);
mostCurrent.dotsPage4[(int) (7)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (43),mostCurrent.activityBA);
mostCurrent.dotsPage4[(int) (8)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34.3),mostCurrent.activityBA);
mostCurrent.dotsPage4[(int) (8)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (63.5),mostCurrent.activityBA);
mostCurrent.dotsPage4[(int) (9)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA);
mostCurrent.dotsPage4[(int) (9)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (27),mostCurrent.activityBA);
mostCurrent.dotsPage5[(int) (0)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24.2),mostCurrent.activityBA);
mostCurrent.dotsPage5[(int) (0)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (23.6),mostCurrent.activityBA);
mostCurrent.dotsPage5[(int) (1)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (38.4),mostCurrent.activityBA);
mostCurrent.dotsPage5[(int) (1)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35.6),mostCurrent.activityBA);
mostCurrent.dotsPage5[(int) (2)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (47.7),mostCurrent.activityBA);
mostCurrent.dotsPage5[(int) (2)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (19.4),mostCurrent.activityBA);
mostCurrent.dotsPage5[(int) (3)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (63.3),mostCurrent.activityBA);
mostCurrent.dotsPage5[(int) (3)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14.2),mostCurrent.activityBA);
mostCurrent.dotsPage5[(int) (4)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70.2),mostCurrent.activityBA);
mostCurrent.dotsPage5[(int) (4)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (39.6),mostCurrent.activityBA);
mostCurrent.dotsPage5[(int) (5)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (82),mostCurrent.activityBA);
mostCurrent.dotsPage5[(int) (5)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (38.2),mostCurrent.activityBA);
mostCurrent.dotsPage5[(int) (6)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA);
mostCurrent.dotsPage5[(int) (6)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (68.3),mostCurrent.activityBA);
mostCurrent.dotsPage5[(int) (7)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70.2),mostCurrent.activityBA);
mostCurrent.dotsPage5[(int) (7)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (85.3),mostCurrent.activityBA);
mostCurrent.dotsPage5[(int) (8)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (49),mostCurrent.activityBA);
mostCurrent.dotsPage5[(int) (8)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (85.3),mostCurrent.activityBA);
mostCurrent.dotsPage5[(int) (9)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (29.7),mostCurrent.activityBA);
mostCurrent.dotsPage5[(int) (9)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (85.3),mostCurrent.activityBA);
mostCurrent.dotsPage5[(int) (10)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14.8),mostCurrent.activityBA);
mostCurrent.dotsPage5[(int) (10)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (56),mostCurrent.activityBA);
mostCurrent.dotsPage6[(int) (0)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA);
mostCurrent.dotsPage6[(int) (0)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),mostCurrent.activityBA);
mostCurrent.dotsPage6[(int) (1)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (54),mostCurrent.activityBA);
mostCurrent.dotsPage6[(int) (1)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (31.3),mostCurrent.activityBA);
mostCurrent.dotsPage6[(int) (2)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (64),mostCurrent.activityBA);
mostCurrent.dotsPage6[(int) (2)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA);
mostCurrent.dotsPage6[(int) (3)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (64),mostCurrent.activityBA);
mostCurrent.dotsPage6[(int) (3)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (56.8),mostCurrent.activityBA);
mostCurrent.dotsPage6[(int) (4)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70.7),mostCurrent.activityBA);
mostCurrent.dotsPage6[(int) (4)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (71.8),mostCurrent.activityBA);
mostCurrent.dotsPage6[(int) (5)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (74.8),mostCurrent.activityBA);
mostCurrent.dotsPage6[(int) (5)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90.7),mostCurrent.activityBA);
mostCurrent.dotsPage6[(int) (6)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA);
mostCurrent.dotsPage6[(int) (6)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90.7),mostCurrent.activityBA);
mostCurrent.dotsPage6[(int) (7)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24.8),mostCurrent.activityBA);
mostCurrent.dotsPage6[(int) (7)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90.7),mostCurrent.activityBA);
mostCurrent.dotsPage6[(int) (8)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (29),mostCurrent.activityBA);
mostCurrent.dotsPage6[(int) (8)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (71.8),mostCurrent.activityBA);
mostCurrent.dotsPage6[(int) (9)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35.7),mostCurrent.activityBA);
mostCurrent.dotsPage6[(int) (9)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (56.8),mostCurrent.activityBA);
mostCurrent.dotsPage6[(int) (10)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35.7),mostCurrent.activityBA);
mostCurrent.dotsPage6[(int) (10)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA);
mostCurrent.dotsPage6[(int) (11)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45.7),mostCurrent.activityBA);
mostCurrent.dotsPage6[(int) (11)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (31.3),mostCurrent.activityBA);
// Page 7 fills all 15 slots, 0 to 14, the most of any page.
mostCurrent.dotsPage7[(int) (0)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (29.8),mostCurrent.activityBA);
mostCurrent.dotsPage7[(int) (0)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (23.9),mostCurrent.activityBA);
mostCurrent.dotsPage7[(int) (1)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA);
mostCurrent.dotsPage7[(int) (1)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (26.5),mostCurrent.activityBA);
mostCurrent.dotsPage7[(int) (2)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (41.6),mostCurrent.activityBA);
mostCurrent.dotsPage7[(int) (2)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7.5),mostCurrent.activityBA);
mostCurrent.dotsPage7[(int) (3)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (58.8),mostCurrent.activityBA);
mostCurrent.dotsPage7[(int) (3)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7.5),mostCurrent.activityBA);
mostCurrent.dotsPage7[(int) (4)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (59.6),mostCurrent.activityBA);
mostCurrent.dotsPage7[(int) (4)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (26.5),mostCurrent.activityBA);
mostCurrent.dotsPage7[(int) (5)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70.9),mostCurrent.activityBA);
mostCurrent.dotsPage7[(int) (5)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (23.9),mostCurrent.activityBA);
mostCurrent.dotsPage7[(int) (6)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75),mostCurrent.activityBA);
mostCurrent.dotsPage7[(int) (6)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (51.4),mostCurrent.activityBA);
mostCurrent.dotsPage7[(int) (7)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (66.7),mostCurrent.activityBA);
mostCurrent.dotsPage7[(int) (7)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (59.6),mostCurrent.activityBA);
mostCurrent.dotsPage7[(int) (8)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (71),mostCurrent.activityBA);
mostCurrent.dotsPage7[(int) (8)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (76),mostCurrent.activityBA);
mostCurrent.dotsPage7[(int) (9)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (57.7),mostCurrent.activityBA);
mostCurrent.dotsPage7[(int) (9)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93),mostCurrent.activityBA);
mostCurrent.dotsPage7[(int) (10)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA);
mostCurrent.dotsPage7[(int) (10)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80.4),mostCurrent.activityBA);
mostCurrent.dotsPage7[(int) (11)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (41.6),mostCurrent.activityBA);
mostCurrent.dotsPage7[(int) (11)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93),mostCurrent.activityBA);
mostCurrent.dotsPage7[(int) (12)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (29.8),mostCurrent.activityBA);
mostCurrent.dotsPage7[(int) (12)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (76),mostCurrent.activityBA);
mostCurrent.dotsPage7[(int) (13)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34),mostCurrent.activityBA);
mostCurrent.dotsPage7[(int) (13)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (59.6),mostCurrent.activityBA);
mostCurrent.dotsPage7[(int) (14)].x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25.5),mostCurrent.activityBA);
mostCurrent.dotsPage7[(int) (14)].y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (51.4),mostCurrent.activityBA);
return "";
}
/**
 * Creates fresh canvases, panels, picture view and dot arrays, and resets each game variable. It
 * runs on each activity creation through the globals event, so pageCompleted starts at zero again
 * whenever the activity is rebuilt.
 */
public static String  _globals() throws Exception{
mostCurrent.dragCanvas = new CanvasWrapper();
mostCurrent.dotsCanvas = new CanvasWrapper();
touchDownX = 0f;
touchDownY = 0f;
touchX = 0f;
touchY = 0f;
dotIndex = (int) (0);
// A tolerance of 35 pixels on each axis, used as is with no scaling for screen density.
hitRadius = (int) (35);
drawing = anywheresoftware.b4a.keywords.Common.False;
// Play starts on page 1. _activity_create loads its picture and _activity_resume draws its dots.
currentPage = (int) (1);
dotCount = (int) (0);
connected = (int) (0);
mostCurrent.dragPanel = new PanelWrapper();
mostCurrent.dotsPanel = new PanelWrapper();
// The working array holds 15 fresh dots until _selectdots replaces it with a page array.
mostCurrent.dots = new dotsgame._dot[(int) (15)];
{
int d2 = mostCurrent.dots.length;
for (int i0 = 0;i0 < d2;i0++) {
mostCurrent.dots[i0] = new dotsgame._dot();
}
}
;
mostCurrent.dotsPage1 = new dotsgame._dot[(int) (7)];
{
int d2 = mostCurrent.dotsPage1.length;
for (int i0 = 0;i0 < d2;i0++) {
mostCurrent.dotsPage1[i0] = new dotsgame._dot();
}
}
;
mostCurrent.dotsPage2 = new dotsgame._dot[(int) (9)];
{
int d2 = mostCurrent.dotsPage2.length;
for (int i0 = 0;i0 < d2;i0++) {
mostCurrent.dotsPage2[i0] = new dotsgame._dot();
}
}
;
mostCurrent.dotsPage3 = new dotsgame._dot[(int) (9)];
{
int d2 = mostCurrent.dotsPage3.length;
for (int i0 = 0;i0 < d2;i0++) {
mostCurrent.dotsPage3[i0] = new dotsgame._dot();
}
}
;
mostCurrent.dotsPage4 = new dotsgame._dot[(int) (10)];
{
int d2 = mostCurrent.dotsPage4.length;
for (int i0 = 0;i0 < d2;i0++) {
mostCurrent.dotsPage4[i0] = new dotsgame._dot();
}
}
;
mostCurrent.dotsPage5 = new dotsgame._dot[(int) (11)];
{
int d2 = mostCurrent.dotsPage5.length;
for (int i0 = 0;i0 < d2;i0++) {
mostCurrent.dotsPage5[i0] = new dotsgame._dot();
}
}
;
mostCurrent.dotsPage6 = new dotsgame._dot[(int) (12)];
{
int d2 = mostCurrent.dotsPage6.length;
for (int i0 = 0;i0 < d2;i0++) {
mostCurrent.dotsPage6[i0] = new dotsgame._dot();
}
}
;
mostCurrent.dotsPage7 = new dotsgame._dot[(int) (15)];
{
int d2 = mostCurrent.dotsPage7.length;
for (int i0 = 0;i0 < d2;i0++) {
mostCurrent.dotsPage7[i0] = new dotsgame._dot();
}
}
;
// Counts are in page order. For example, the fifth entry, 11, is the size of dotsPage5.
pageDotCounts = new int[]{(int) (7),(int) (9),(int) (9),(int) (10),(int) (11),(int) (12),(int) (15)};
// All pages start uncompleted. _finishpage sets a page's entry to 1.
pageCompleted = new int[]{(int) (0),(int) (0),(int) (0),(int) (0),(int) (0),(int) (0),(int) (0)};
mostCurrent.dotImage = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
/**
 * Returns to the main screen through the events module.
 */
public static String  _home_click() throws Exception{
events._returntomain(mostCurrent.activityBA);
return "";
}
/**
 * Order matters: the finished page's picture is set before the page number moves, so _setdotsimage
 * receives the completed page, and _loadpage then opens the next one.
 */
public static String  _finishpage() throws Exception{
 // marks the page as done, shows its picture and moves on to the next page
_clearcanvas(currentPage);
// The array is 0-based, so page 3 is stored at index 2.
pageCompleted[currentPage-1] = (int) (1);
_setdotsimage(currentPage,anywheresoftware.b4a.keywords.Common.True);
// From page 7 this wraps back to page 1.
_movepage((int) (1));
// Starts a celebrate object over the activity, passing the arguments 1 and 12.
ir.lorrefen.game.starspark.celebrate _cel = new ir.lorrefen.game.starspark.celebrate();
_cel._initialize(mostCurrent.activityBA,mostCurrent._activity,(int) (1),(int) (12));
_loadpage(currentPage);
return "";
}
/**
 * Same steps as _back_click but forward. From page 7 it wraps to page 1.
 */
public static String  _next_click() throws Exception{
voices._playswipe(mostCurrent.activityBA,(int) (0));
_clearcanvas(currentPage);
_setdotsimage(currentPage,anywheresoftware.b4a.keywords.Common.False);
_movepage((int) (1));
_loadpage(currentPage);
return "";
}
/**
 * Resets the per-page counters, attaches fresh canvases to both panels, then either draws the dots
 * of an unfinished page or shows the picture of a completed one. A completed page draws no dots
 * and leaves dots pointing at whatever array it held before.
 */
public static String  _loadpage(int _pagenum) throws Exception{
// Example: page 4 gives dotCount 10 from pageDotCounts[3].
dotCount = pageDotCounts[_pagenum-1];
connected = (int) (0);
dotIndex = (int) (0);
// Re-creating both canvases gives each loaded page a new drawing surface on the panels.
mostCurrent.dragCanvas.Initialize((android.view.View)(mostCurrent.dragPanel.getObject()));
mostCurrent.dotsCanvas.Initialize((android.view.View)(mostCurrent.dotsPanel.getObject()));
// 0 means not yet completed. Any other value shows the finished picture.
if (pageCompleted[_pagenum-1]==0) { 
_setdotsimage(currentPage,anywheresoftware.b4a.keywords.Common.False);
_selectdots(_pagenum);
_drawpagedots(_pagenum);
 }else {
_setdotsimage(_pagenum,anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Both branches load Dots<page>.png at full-screen size. The flag only decides whether the picture
 * is shown or hidden.
 */
public static String  _setdotsimage(int _pagenum,boolean _visibility) throws Exception{
if (_visibility) { 
mostCurrent.dotImage.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Dots"+BA.NumberToString(_pagenum)+".png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)).getObject()));
mostCurrent.dotImage.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent.dotImage.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Dots"+BA.NumberToString(_pagenum)+".png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)).getObject()));
mostCurrent.dotImage.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * No process-level state is set up for this activity.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
