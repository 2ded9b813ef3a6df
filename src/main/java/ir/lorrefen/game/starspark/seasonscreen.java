/*
 * Shows a season's level grid as an Android activity on the B4A runtime, where each subclass
 * supplies only the season number. On create it reads the season's level IDs from GameMap in
 * game.db and adds one tagged button per ID, plus Home and two arrows. Each resume redraws every
 * button from main._levelstatus. Taps hand the tapped ID to events._loadgame or ask events to
 * change screen. All static state, including mostCurrent, processBA and the arrays' sizes, is
 * shared by the five subclasses.
 */
package ir.lorrefen.game.starspark;

import android.app.Activity;
import android.os.Bundle;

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
 * What the five season screens share: season1 to season5 each show their season's 18 levels with
 * this code. A tap on a level loads it, Home returns to main, and the arrows open the previous and
 * the next season.
 */
public class seasonscreen extends Activity implements B4AActivity{
	/**
	 * Because it is static in the base class, one field serves all five season subclasses, so only
	 * one season screen is current at a time.
	 */
	public static seasonscreen mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static WeakReference<Activity> previousOne;
	// the season this screen shows, given by each season's class
	public final int _season;
	public static SQL _database;
	public static String _lastquery = "";
	public static int _levelcount = 0;
	/**
	 * _levelids[i] is the GameMap ID shown by _levelbuttons[i]; _globals sizes both arrays.
	 */
	public int[] _levelids = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper[] _levelbuttons = null;

	protected seasonscreen(int season) {
		_season = season;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			// The BA is named after the running subclass, for example
			// ir.lorrefen.game.starspark.season3.
			processBA = new BA(this.getApplicationContext(), null, null, "ir.lorrefen.game.starspark", getClass().getName());
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (" + getClass().getSimpleName() + ").");
				p.finish();
			}
		}
		// Events stay paused until afterFirstLayout has built the activity BA.
		processBA.setActivityPaused(true);
		// requestFeature must come before setContentView adds content.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
				android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
			BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// The layout is polled every 5 ms until measured, since the grid is placed in screen
			// percentages.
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
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.lorrefen.game.starspark", getClass().getName());
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		_activity = new ActivityWrapper(activityBA, "activity");
		main.initializeProcessGlobals();
		// globals must come first, because activity_create fills the arrays it allocates.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
		BA.LogInfo("** Activity (" + getClass().getSimpleName() + ") Create " + (isFirst ? "(first time)" : "") + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// A pause caused during activity_create leaves mostCurrent null, and then resume is
		// skipped.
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
	@Override
	public void onPause() {
		super.onPause();
		if (_activity == null)
			return;
		if (this != mostCurrent)
			return;
		// The pause event gets isFinishing. Clearing mostCurrent then voids any queued
		// ResumeMessage.
		processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		processBA.setActivityPaused(true);
		mostCurrent = null;
		// A paused instance that is not finishing is kept weakly for the next onCreate to finish.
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
			seasonscreen current = mostCurrent;
			// The event is skipped if the instance paused or was replaced after the post.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
			processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
	}

public static String  _process_globals() throws Exception{
_database = new SQL();
_lastquery = "";
// every season has 18 levels in GameMap
_levelcount = (int) (18);
return "";
}
public static String  _globals() throws Exception{
// Sized from _levelcount, which _process_globals sets; the arrays belong to the current instance.
mostCurrent._levelids = new int[_levelcount];
mostCurrent._levelbuttons = new anywheresoftware.b4a.objects.ImageViewWrapper[_levelcount];
return "";
}
/**
 * The background of the season, Home, the two arrows, and the season's levels in three rows of six,
 * in the order of their IDs. Each level button is tagged with its level ID.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _i = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
// The background file is BgndSeason plus the season number, for example BgndSeason3.png for season
// 3.
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),"BgndSeason"+BA.NumberToString(mostCurrent._season)+".png",Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA)).getObject()));
// Home is a square 7% of the width, placed 2% of the width in from left and top; its event name
// routes taps to _home_click.
ui._addanimatedimage(mostCurrent.activityBA,mostCurrent._activity,"btnhome.png","Home","",(int) (0),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerXToCurrent((float) (7),mostCurrent.activityBA),Common.PerXToCurrent((float) (7),mostCurrent.activityBA));
// Both arrows sit about mid-height, and their event names Back and Next route taps to _back_click
// and _next_click.
ui._addanimatedimage(mostCurrent.activityBA,mostCurrent._activity,"BtnLeftArrow.png","Back","Point",(int) (1000),Common.PerXToCurrent((float) (0.8),mostCurrent.activityBA),Common.PerYToCurrent((float) (44.4),mostCurrent.activityBA),Common.PerXToCurrent((float) (5.8),mostCurrent.activityBA),Common.PerXToCurrent((float) (5.8),mostCurrent.activityBA));
ui._addanimatedimage(mostCurrent.activityBA,mostCurrent._activity,"BtnRightArrow.png","Next","Point",(int) (1000),Common.PerXToCurrent((float) (93.3),mostCurrent.activityBA),Common.PerYToCurrent((float) (44.4),mostCurrent.activityBA),Common.PerXToCurrent((float) (5.8),mostCurrent.activityBA),Common.PerXToCurrent((float) (5.8),mostCurrent.activityBA));
_database.Initialize(Common.File.getDirInternal(),"game.db",Common.True);
_lastquery = "select ID from GameMap where Season = ? order by ID";
// IDs come back ascending, so button i shows the season's i-th level.
_rs = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(),_database.ExecQuery2(_lastquery,new String[]{BA.NumberToString(mostCurrent._season)}));
// Exactly _levelcount rows are read, so the season needs at least that many GameMap rows.
for (_i = 0; _i <= _levelcount-1; _i++) {
_rs.setPosition(_i);
mostCurrent._levelids[_i] = _rs.GetInt("ID");
// Grid placement: column i%6 sits at 12% plus 13% per column, and row i/6 at 20% plus 24% per row;
// each button is 11% by 18%. Example: i=7 is column 1, row 1, at 25% across and 44% down.
mostCurrent._levelbuttons[_i] = ui._addanimatedimage(mostCurrent.activityBA,mostCurrent._activity,_levelimage(mostCurrent._levelids[_i]),"Level","",(int) (0),Common.PerXToCurrent((float) (12+(_i%6)*13),mostCurrent.activityBA),Common.PerYToCurrent((float) (20+(_i/6)*24),mostCurrent.activityBA),Common.PerXToCurrent((float) (11),mostCurrent.activityBA),Common.PerYToCurrent((float) (18),mostCurrent.activityBA));
// The ID tag is read back by _level_click.
mostCurrent._levelbuttons[_i].setTag((Object)(mostCurrent._levelids[_i]));
}
_rs.Close();
_database.Close();
return "";
}
/**
 * Each level button shows the level's state as it is now: done, open or locked.
 */
public static String  _activity_resume() throws Exception{
int _i = 0;
for (_i = 0; _i <= _levelcount-1; _i++) {
// Statuses can change while another screen runs, so every resume reloads the bitmaps at button
// size.
mostCurrent._levelbuttons[_i].setBitmap((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),_levelimage(mostCurrent._levelids[_i]),Common.PerXToCurrent((float) (11),mostCurrent.activityBA),Common.PerYToCurrent((float) (18),mostCurrent.activityBA)).getObject()));
}
return "";
}
/**
 * The picture of a level's state in main._levelstatus: 1 done, 2 locked, anything else open.
 */
public static String  _levelimage(int _levelid) throws Exception{
// IDs start at 1, so level ID 19 reads _levelstatus[18].
switch (main._levelstatus[_levelid-1]) {
case 1: {
return "LevelDone.png"; }
case 2: {
return "LevelLocked.png"; }
}
return "LevelOpen.png";
}
public static String  _level_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _level = null;
_level = new anywheresoftware.b4a.objects.ImageViewWrapper();
// Sender is the tapped button, and its tag holds the level ID.
_level.setObject((android.widget.ImageView)(Common.Sender(mostCurrent.activityBA)));
events._loadgame(mostCurrent.activityBA,(int)(BA.ObjectToNumber(_level.getTag())));
return "";
}
public static String  _home_click() throws Exception{
events._returntomain(mostCurrent.activityBA);
return "";
}
public static String  _back_click() throws Exception{
// The number is passed without bounds; from season 1 this hands 0 to events._openseason.
events._openseason(mostCurrent.activityBA,(int) (mostCurrent._season-1));
return "";
}
public static String  _next_click() throws Exception{
// From season 5 this hands 6 to events._openseason.
events._openseason(mostCurrent.activityBA,(int) (mostCurrent._season+1));
return "";
}
}
