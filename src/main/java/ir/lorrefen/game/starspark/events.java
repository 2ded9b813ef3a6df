/*
 * Handles level and story progress, screen navigation and timed waits, using the shared state held
 * on main. _loadgame reads a GameMap row from game.db in the internal directory, copies its name,
 * level, season and ID into main, and passes the name to _startgamescreen, which starts the
 * matching activity. _completelevel later uses that stored ID to mark the level done, both in
 * memory and in the database. Each database method opens game.db itself, runs its statements with
 * the SQL text kept in _lastquery, and closes it again on that same path.
 */
package ir.lorrefen.game.starspark;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

public class events {
/**
 * Single instance through which the static methods reach the module references below;
 * mostCurrent.database and mostCurrent._lastquery resolve to the static fields.
 */
private static events mostCurrent = new events();
/**
 * Shared handle, created unopened by _process_globals and opened and closed around each group of
 * statements.
 */
public static SQL database = null;
public static String _lastquery = "";
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Module references reached through mostCurrent: main holds the progress arrays and counters,
 * voices plays the sounds, and the others supply activity objects to StartActivity.
 */
public ir.lorrefen.game.starspark.main _main = null;
public ir.lorrefen.game.starspark.purchase _purchase = null;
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
 * Changes state only when the current level is not already done, so completing the same level
 * twice adds one star, not two. Example: stars 7, finished 3, current level 5 gives stars 8,
 * finished 4, and both index 4 and GameMap row 5 set to 1.
 */
public static String  _completelevel(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _ac,int _levelstatus) throws Exception{
ir.lorrefen.game.starspark.celebrate _celebration = null;
// a level whose status was not 1 (done) is recorded as completed
if (_levelstatus!=1) { 
// Level IDs are 1-based and the array is 0-based, so ID 5 maps to index 4. _currentlevel is set by
// _loadgame, so a level must be loaded before it can be completed.
mostCurrent._main._levelstatus[(int) (mostCurrent._main._currentlevel-1)] = (int) (1);
mostCurrent._main._stars = (int) (mostCurrent._main._stars+1);
// Reset to 1 on each completion rather than counted up.
mostCurrent._main._pendingcount = (int) (1);
mostCurrent._main._finishedcount = (int) (mostCurrent._main._finishedcount+1);
mostCurrent._voices._playclap(_ba,(int) (0));
_celebration = new ir.lorrefen.game.starspark.celebrate();
_celebration._initialize(_ba,_ac,(int) (1),(int) (12));
// The True argument lets SQL create game.db if it does not exist yet.
mostCurrent.database.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"game.db",anywheresoftware.b4a.keywords.Common.True);
// No WHERE clause, so every GamesInfo row receives the new total.
mostCurrent._lastquery = "UPDATE GamesInfo SET  Stars = "+BA.NumberToString(mostCurrent._main._stars);
mostCurrent.database.ExecNonQuery(mostCurrent._lastquery);
// The row ID equals _currentlevel, which matches the in-memory entry at _currentlevel-1.
mostCurrent._lastquery = "UPDATE GameMap SET  LevelStatus = "+BA.NumberToString(1)+" WHERE ID = "+BA.NumberToString(mostCurrent._main._currentlevel);
mostCurrent.database.ExecNonQuery(mostCurrent._lastquery);
// Closed only on this branch; completing a level that is already done never opens the database.
mostCurrent.database.Close();
 };
return "";
}
public static Object getObject() {
// The module is used only through its static methods and has no object to return.
throw new RuntimeException("Code module does not support this method.");
}
public static String  _loadgame(anywheresoftware.b4a.BA _ba,int _gameid) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
// Opened before the lock check so that the single Close at the end serves both branches.
mostCurrent.database.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"game.db",anywheresoftware.b4a.keywords.Common.True);
// a status of 2 marks a locked level
if (mostCurrent._main._levelstatus[(int) (_gameid-1)]==2) { 
mostCurrent._voices._playwrong(_ba,(int) (0));
// The delayed call runs main's ShowFingertap after the current event finishes, and no level is
// started.
anywheresoftware.b4a.keywords.Common.CallSubDelayed((_ba.processBA == null ? _ba : _ba.processBA),(Object)(mostCurrent._main.getObject()),"ShowFingertap");
 }else {
mostCurrent._voices._playclick(_ba,(int) (6));
mostCurrent._lastquery = "select * from GameMap Where ID = "+BA.NumberToString(_gameid);
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rs.setObject((android.database.Cursor)(mostCurrent.database.ExecQuery(mostCurrent._lastquery)));
// Only the first matching row is read; a row with this ID must exist for the Get calls to succeed.
_rs.setPosition((int) (0));
mostCurrent._main._gamename = _rs.GetString("GameName");
mostCurrent._main._gamelevel = _rs.GetInt("GameLevel");
mostCurrent._main._season = _rs.GetInt("Season");
// Stored for _completelevel, which writes its result back to this ID.
mostCurrent._main._currentlevel = _gameid;
_rs.Close();
_startgamescreen(_ba,mostCurrent._main._gamename);
 };
mostCurrent.database.Close();
return "";
}
public static String  _openseason(anywheresoftware.b4a.BA _ba,int _numberseason) throws Exception{
// Values outside 1 to 5 match no case, so nothing is started.
switch (_numberseason) {
case 1: {
// processBA is used when present, so StartActivity gets the process-level context rather than an
// activity's own.
anywheresoftware.b4a.keywords.Common.StartActivity((_ba.processBA == null ? _ba : _ba.processBA),(Object)(mostCurrent._season1.getObject()));
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.StartActivity((_ba.processBA == null ? _ba : _ba.processBA),(Object)(mostCurrent._season2.getObject()));
 break; }
case 3: {
anywheresoftware.b4a.keywords.Common.StartActivity((_ba.processBA == null ? _ba : _ba.processBA),(Object)(mostCurrent._season3.getObject()));
 break; }
case 4: {
anywheresoftware.b4a.keywords.Common.StartActivity((_ba.processBA == null ? _ba : _ba.processBA),(Object)(mostCurrent._season4.getObject()));
 break; }
case 5: {
anywheresoftware.b4a.keywords.Common.StartActivity((_ba.processBA == null ? _ba : _ba.processBA),(Object)(mostCurrent._season5.getObject()));
 break; }
}
;
return "";
}
public static String  _process_globals() throws Exception{
// Only creates the wrapper; every method that touches the database calls Initialize on it first.
mostCurrent.database = new anywheresoftware.b4a.sql.SQL();
mostCurrent._lastquery = "";
return "";
}
public static String  _returntomain(anywheresoftware.b4a.BA _ba) throws Exception{
// The click sound is played before main is brought back.
mostCurrent._voices._playclick(_ba,(int) (4));
anywheresoftware.b4a.keywords.Common.StartActivity((_ba.processBA == null ? _ba : _ba.processBA),(Object)(mostCurrent._main.getObject()));
return "";
}
public static String  _startgamescreen(anywheresoftware.b4a.BA _ba,String _screen) throws Exception{
// A name's position in this list picks the case, so "Sudoku" is index 9; a name not in the list
// matches no case and no activity starts.
switch (BA.switchObjectToInt(_screen,"Matrix","Classification","FillPic","FlashCard","Animals","Maquete","MiniPuzzle","Puzzle","Scratch","Sudoku")) {
case 0: {
anywheresoftware.b4a.keywords.Common.StartActivity((_ba.processBA == null ? _ba : _ba.processBA),(Object)(mostCurrent._matrix.getObject()));
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.StartActivity((_ba.processBA == null ? _ba : _ba.processBA),(Object)(mostCurrent._classification.getObject()));
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.StartActivity((_ba.processBA == null ? _ba : _ba.processBA),(Object)(mostCurrent._fillpic.getObject()));
 break; }
case 3: {
anywheresoftware.b4a.keywords.Common.StartActivity((_ba.processBA == null ? _ba : _ba.processBA),(Object)(mostCurrent._flashcard.getObject()));
 break; }
case 4: {
anywheresoftware.b4a.keywords.Common.StartActivity((_ba.processBA == null ? _ba : _ba.processBA),(Object)(mostCurrent._animals.getObject()));
 break; }
case 5: {
anywheresoftware.b4a.keywords.Common.StartActivity((_ba.processBA == null ? _ba : _ba.processBA),(Object)(mostCurrent._maquete.getObject()));
 break; }
case 6: {
anywheresoftware.b4a.keywords.Common.StartActivity((_ba.processBA == null ? _ba : _ba.processBA),(Object)(mostCurrent._minipuzzle.getObject()));
 break; }
case 7: {
anywheresoftware.b4a.keywords.Common.StartActivity((_ba.processBA == null ? _ba : _ba.processBA),(Object)(mostCurrent._puzzle.getObject()));
 break; }
case 8: {
anywheresoftware.b4a.keywords.Common.StartActivity((_ba.processBA == null ? _ba : _ba.processBA),(Object)(mostCurrent._scratch.getObject()));
 break; }
case 9: {
anywheresoftware.b4a.keywords.Common.StartActivity((_ba.processBA == null ? _ba : _ba.processBA),(Object)(mostCurrent._sudoku.getObject()));
 break; }
}
;
return "";
}
public static long  _gettotalmemory(anywheresoftware.b4a.BA _ba) throws Exception{
JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeStatic("java.lang.Runtime");
// Calls Runtime.getRuntime().totalMemory() by reflection and returns, as a long, the bytes
// currently held by the heap.
return anywheresoftware.b4a.BA.ObjectToLongNumber(_jo.RunMethodJO("getRuntime",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethod("totalMemory",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
public static String  _unlocknextstory(anywheresoftware.b4a.BA _ba) throws Exception{
// The guard caps _storyid at 11, and at 11 the call does nothing. Example: storyid 3 becomes 4,
// then storystatus[3] and Stories row 4 are set to 1.
if (mostCurrent._main._storyid<11) { 
mostCurrent._main._storyid = (int) (mostCurrent._main._storyid+1);
mostCurrent._main._storystatus[(int) (mostCurrent._main._storyid-1)] = (int) (1);
mostCurrent.database.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"game.db",anywheresoftware.b4a.keywords.Common.True);
// Stars is written with its current, unchanged value alongside the new StoryID.
mostCurrent._lastquery = "UPDATE GamesInfo SET  Stars = "+BA.NumberToString(mostCurrent._main._stars)+" , StoryID = "+BA.NumberToString(mostCurrent._main._storyid);
mostCurrent.database.ExecNonQuery(mostCurrent._lastquery);
mostCurrent._lastquery = "UPDATE Stories SET  Status = 1  WHERE storyID = "+BA.NumberToString(mostCurrent._main._storyid);
mostCurrent.database.ExecNonQuery(mostCurrent._lastquery);
mostCurrent.database.Close();
 };
return "";
}
// Busy-waits for number * 100 ms while still processing pending events.
public static String  _waithundredmillis(anywheresoftware.b4a.BA _ba,int _number) throws Exception{
long _startingtime = 0L;
// The end time is fixed once, before the loop; for example, number 5 gives now plus 500 ms. A zero
// or negative number returns at once.
_startingtime = (long) (DateTime.getNow()+_number*100);
while (DateTime.getNow()<_startingtime) {
// DoEvents lets queued UI messages run, so the screen keeps responding during the wait.
Common.DoEvents();
 }
;
return "";
}
// Busy-waits for number * 2 ms while still processing pending events.
public static String  _waitmillistimes2(anywheresoftware.b4a.BA _ba,int _number) throws Exception{
long _startingtime = 0L;
// For example, number 50 gives a deadline 100 ms ahead; zero or less returns immediately.
_startingtime = (long) (DateTime.getNow()+_number*2);
while (DateTime.getNow()<_startingtime) {
Common.DoEvents();
 }
;
return "";
}
// Busy-waits for number * 3 ms while still processing pending events.
public static String  _waitmillistimes3(anywheresoftware.b4a.BA _ba,int _number) throws Exception{
long _startingtime = 0L;
// For example, number 50 gives a deadline 150 ms ahead; zero or less returns immediately.
_startingtime = (long) (DateTime.getNow()+_number*3);
while (DateTime.getNow()<_startingtime) {
Common.DoEvents();
 }
;
return "";
}
}
