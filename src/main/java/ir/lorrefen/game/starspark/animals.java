/*
 * Runs one level of the animal-placing game as an Android activity on the B4A runtime. Once the
 * first layout is measured, the runtime raises globals, activity_create and activity_resume in
 * that order. Each resume reads the level's rows from game.db and adds, per row, a shadow at its
 * place and a tray picture driven by a draganimals. Each pause removes all of these views again. A
 * correct drop comes back through _correctposition, which snaps the picture onto its shadow and
 * counts it. The count reaching the row total completes the level and opens the season screen.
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

/**
 * The animals game, laid out like maquete: the level's animals wait in the tray and each is dragged,
 * with a draganimals, onto its shadow in the scene, where it is put in its place. The last animal
 * placed completes the level.
 */
public class animals extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. The static handlers reach this
	 * instance's views only through it, so they need it non-null when they run.
	 */
	public static animals mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static WeakReference<Activity> previousOne;
	/**
	 * Stays null until the first key press, then caches whether an activity_keypress handler
	 * exists.
	 */
	private Boolean onKeySubExist = null;

public static SQL _database;
public static String _querytext = "";
public static int _totalpieces = 0;
public static int _piecesize = 0;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
/**
 * _shadows, _pieceviews and _objdrag are parallel arrays indexed by row position in the level
 * query, rebuilt by every _placepieces.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper[] _shadows = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _pieceviews = null;
public ir.lorrefen.game.starspark.draganimals[] _objdrag = null;
/**
 * Counts the animals snapped into place, and is zeroed whenever pieces are placed or removed.
 */
public static int _placedcount = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// The first instance in the process builds the shared process BA. A later one finishes the
		// instance kept by onPause, if it still exists and is another object.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.lorrefen.game.starspark", "ir.lorrefen.game.starspark.animals");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (animals).");
				p.finish();
			}
		}
		// Events stay paused until afterFirstLayout has created the activity BA.
		processBA.setActivityPaused(true);
		// requestFeature has to run before setContentView adds content, or Android throws.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
				android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// The layout wait is posted here, 5 ms later, only when startFromActivity returns true.
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
			BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means the layout is not measured yet, so the check repeats every 5 ms.
			// The PerX/PerY sizes used later need the measured size.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// The flag is set before the call, so any queued WaitForLayout that runs later returns
			// at once.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.lorrefen.game.starspark", "ir.lorrefen.game.starspark.animals");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		_activity = new ActivityWrapper(activityBA, "activity");
		main.initializeProcessGlobals();
		// The order matters: globals sizes pieces from the measured screen, activity_create draws
		// the background and Back, and activity_resume then places the pieces.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
		BA.LogInfo("** Activity (animals) Create " + (isFirst ? "(first time)" : "") + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have led to onPause clearing mostCurrent; in that case resume is not
		// raised for this stale instance.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		processBA.raiseEvent(null, "activity_resume");
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	public static Class<?> getObject() {
		return animals.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key. _activity_keypress returns true for Back, so
			// Back never reaches the default handling that would close the activity.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onPause() {
		super.onPause();
		if (_activity == null)
			return;
		if (this != mostCurrent)
			return;
		// The pause handler receives isFinishing. Clearing mostCurrent afterwards makes a pending
		// ResumeMessage for this instance do nothing.
		processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		processBA.setActivityPaused(true);
		mostCurrent = null;
		// A paused instance that is not finishing is remembered weakly, so the next onCreate can
		// finish it.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		previousOne = null;
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
			// Posting instead of raising delays the resume event until after this callback; the
			// message re-checks that the instance is still current.
			ResumeMessage rm = new ResumeMessage(mostCurrent);
			BA.handler.post(rm);
		}
	}
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			animals current = mostCurrent;
			// If this instance paused, or another became current, between post and run, the resume
			// event is skipped.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
			processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
	}

public static String  _process_globals() throws Exception{
_database = new SQL();
_querytext = "";
_totalpieces = 0;
return "";
}
public static String  _globals() throws Exception{
// Animals are squares of a quarter of the screen height, like maquete's pieces.
_piecesize = (int) (Common.PerYToCurrent((float) (25),mostCurrent.activityBA));
// The cursor starts as an empty wrapper; _loadleveldata replaces it with the level query.
mostCurrent._cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// The background bitmap is sampled to the full screen size. Back is a square 7% of the width,
// placed 2% of the width in from left and top, and its event name routes taps to _back_click.
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),"bgndanimals.png",Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA)).getObject()));
ui._addanimatedimage(mostCurrent.activityBA,mostCurrent._activity,"BtnBackPuzzle.png","Back","",(int) (0),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerXToCurrent((float) (7),mostCurrent.activityBA),Common.PerXToCurrent((float) (7),mostCurrent.activityBA));
return "";
}
/**
 * Returning true consumes Back.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==Common.KeyCodes.KEYCODE_BACK) {
return Common.True;
 }
return false;
}
public static String  _activity_resume() throws Exception{
// The cursor has to stay open through _placepieces, which reads rows by position, so the cursor
// and the database are closed only after it.
voices._pausebackgroundmusic(mostCurrent.activityBA);
_loadleveldata();
_placepieces();
mostCurrent._cursor.Close();
_database.Close();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Removing the views here keeps the next resume from stacking a second set on top of the first.
_resetpieces();
return "";
}
public static String  _back_click() throws Exception{
// The views are removed before openseason starts the season screen.
_resetpieces();
voices._playclick(mostCurrent.activityBA,(int) (4));
events._openseason(mostCurrent.activityBA,main._season);
return "";
}
// The level's rows: one for each piece, with its picture and where it belongs in % of the screen.
public static String  _loadleveldata() throws Exception{
// Opens game.db in the internal directory, letting it be created if absent.
_database.Initialize(Common.File.getDirInternal(),"game.db",Common.True);
// The table name comes from main._gamename, while the level is bound as a parameter. Ordering by
// Piece makes row i the i-th piece.
_querytext = "select * from "+main._gamename+" where Level = ? order by Piece";
mostCurrent._cursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(),_database.ExecQuery2(_querytext,new String[]{BA.NumberToString(main._gamelevel)}));
// Zero rows leave _totalpieces at 0, so _placepieces builds empty arrays and adds no views.
_totalpieces = mostCurrent._cursor.getRowCount();
return "";
}
/**
 * Each animal gets its shadow where it belongs, and its picture in the tray, two a row, handed to a
 * draganimals with a main._indices2 tag: i is its index, FLeft and FTop where it belongs.
 */
public static String  _placepieces() throws Exception{
int _i = 0;
String _filename = "";
main._indices2 _indices = null;
mostCurrent._shadows = new anywheresoftware.b4a.objects.ImageViewWrapper[_totalpieces];
mostCurrent._pieceviews = new anywheresoftware.b4a.objects.ImageViewWrapper[_totalpieces];
mostCurrent._objdrag = new ir.lorrefen.game.starspark.draganimals[_totalpieces];
_placedcount = (int) (0);
for (_i = 0; _i <= _totalpieces-1; _i++) {
mostCurrent._cursor.setPosition(_i);
_filename = mostCurrent._cursor.GetString("FileName");
_indices = new main._indices2();
_indices.Initialize();
_indices.i = _i;
// The Left and Top columns are screen percentages turned into pixels. The shadow is piece-sized
// and has no event name.
mostCurrent._shadows[_i] = ui._addanimatedimage(mostCurrent.activityBA,mostCurrent._activity,_filename+"Shadow.png","","",(int) (0),Common.PerXToCurrent((float) (mostCurrent._cursor.GetInt("Left")),mostCurrent.activityBA),Common.PerYToCurrent((float) (mostCurrent._cursor.GetInt("Top")),mostCurrent.activityBA),_piecesize,_piecesize);
// The tag keeps the shadow's top-left in pixels, the spot the picture is later snapped to.
_indices.FLeft = (float) (mostCurrent._shadows[_i].getLeft());
_indices.FTop = (float) (mostCurrent._shadows[_i].getTop());
// The tray slot is column i%2 and row i/2, starting 63% across and 12% down, with gaps of 1% of
// the width and 2% of the height. Example: i=3 gives column 1, row 1, with its top at 12% + 25% +
// 2% = 39% of the height.
mostCurrent._pieceviews[_i] = ui._addanimatedimage(mostCurrent.activityBA,mostCurrent._activity,_filename+".png","","FadeIn",(int) (500),Common.PerXToCurrent((float) (63),mostCurrent.activityBA)+(_i%2)*(_piecesize+Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),Common.PerYToCurrent((float) (12),mostCurrent.activityBA)+(_i/2)*(_piecesize+Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),_piecesize,_piecesize);
mostCurrent._pieceviews[_i].setTag((Object)(_indices));
mostCurrent._objdrag[_i] = new ir.lorrefen.game.starspark.draganimals();
// The drag object gets the picture view, the centre of its shadow and the picture's start
// position. Example: a 180 px piece whose shadow is at (400, 300) gives the centre (490, 390).
mostCurrent._objdrag[_i]._initialize(mostCurrent.activityBA,mostCurrent._activity,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pieceviews[_i].getObject()))),(int) (_indices.FLeft+_piecesize/(double)2),(int) (_indices.FTop+_piecesize/(double)2),mostCurrent._pieceviews[_i].getLeft(),mostCurrent._pieceviews[_i].getTop());
}
return "";
}
/**
 * Called by draganimals with the tag of an animal dropped near its place: the animal goes to its
 * place, and the last one placed completes the level.
 */
public static String  _correctposition(main._indices2 _indices) throws Exception{
// Moving the picture to the shadow's top-left lays the same-sized image exactly over its shadow.
mostCurrent._pieceviews[_indices.i].setLeft((int) (_indices.FLeft));
mostCurrent._pieceviews[_indices.i].setTop((int) (_indices.FTop));
voices._playcorrect(mostCurrent.activityBA,(int) (0));
_placedcount = (int) (_placedcount+1);
if (_placedcount>=_totalpieces) {
// main._levelstatus is indexed by _currentlevel-1, so level numbers start at 1.
events._completelevel(mostCurrent.activityBA,mostCurrent._activity,main._levelstatus[main._currentlevel-1]);
// The reset runs before openseason, so when the season screen pauses this activity,
// _activity_pause finds _totalpieces at 0 and removes nothing twice.
_resetpieces();
events._openseason(mostCurrent.activityBA,main._season);
 }
return "";
}
// Takes the level's views away: the next resume places the pieces of the level then loaded.
public static String  _resetpieces() throws Exception{
int _i = 0;
for (_i = 0; _i <= _totalpieces-1; _i++) {
// Each piece's drag panel, picture and shadow are removed, which relies on the arrays still
// holding _totalpieces entries from _placepieces.
mostCurrent._objdrag[_i]._dragpanel.RemoveView();
mostCurrent._pieceviews[_i].RemoveView();
mostCurrent._shadows[_i].RemoveView();
}
// Zeroing _totalpieces turns a second call into a no-op.
_totalpieces = (int) (0);
_placedcount = (int) (0);
return "";
}
}
