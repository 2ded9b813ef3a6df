/*
 * Plays the game's sound effects and background music from asset files. Each effect group keeps an
 * array of MediaPlayer wrappers, one per numbered file. _process_globals fixes the group sizes and
 * creates the empty wrappers, and _initialize then loads <group><index>.mp3 into each one. That
 * order matters, because _initialize indexes arrays that only exist after _process_globals. The
 * play methods start one clip by index, but only when main's _sound flag is 1.
 * _updatebackgroundmusic starts or pauses a looping background track according to main's _music
 * flag.
 */
package ir.lorrefen.game.starspark;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class voices {
	private static voices mostCurrent = new voices();
public Common __c = null;
/**
 * Group sizes: each is both the length of its player array and the number of files loaded, so
 * group files must exist for indexes 0 to count-1.
 */
public static int _correctcount = 0;
public static int _wrongcount = 0;
public static int _clapcount = 0;
public static int _introcount = 0;
public static int _clickcount = 0;
public static int _movecount = 0;
public static int _swipecount = 0;
/**
 * Single player for the background track, which is loaded from BgndMusic0.mp3.
 */
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _backgroundmusicplayer = null;
/**
 * One player per clip, so several clips of a group can sound at the same time.
 */
public static anywheresoftware.b4a.objects.MediaPlayerWrapper[] _wrongplayers = null;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper[] _correctplayers = null;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper[] _clapplayers = null;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper[] _introplayers = null;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper[] _clickplayers = null;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper[] _moveplayers = null;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper[] _swipeplayers = null;
/**
 * Scratch holder for the asset name being built in _initialize.
 */
public static String _filename = "";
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
public ir.lorrefen.game.starspark.httputils2service _httputils2service = null;

public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
}
/**
 * _id must be in 0 to _clapcount-1, so only 0 here; any other id throws an index exception even
 * when sound is off? No: the array is indexed only inside the sound check, so a bad id throws only
 * when _sound is 1.
 */
public static String  _playclap(anywheresoftware.b4a.BA _ba,int _id) throws Exception{
if (mostCurrent._main._sound ==1) { 
_clapplayers[_id].Play();
 };
return "";
}
/**
 * Valid ids are 0 to 8, since _clickcount is 9.
 */
public static String  _playclick(anywheresoftware.b4a.BA _ba,int _id) throws Exception{
if (mostCurrent._main._sound ==1) { 
_clickplayers[_id].Play();
 };
return "";
}
/**
 * Valid ids are 0 and 1, since _correctcount is 2.
 */
public static String  _playcorrect(anywheresoftware.b4a.BA _ba,int _id) throws Exception{
if (mostCurrent._main._sound ==1) { 
_correctplayers[_id].Play();
 };
return "";
}
/**
 * Must run after _process_globals and before any play call. Each group loop initializes a wrapper
 * and loads its numbered asset. For example, _correctcount of 2 loads correct0.mp3 and
 * correct1.mp3. A missing asset fails in Load and stops the remaining groups from loading.
 */
public static String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
int _i = 0;
// Each sound group loads its assets as <group><index>.mp3
{
final int step4 = 1;
final int limit4 = (int) (_correctcount-1);
// With step fixed at 1, the condition reduces to _i <= count-1. A count of 0 therefore runs no
// iterations.
for (_i = (int) (0); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
// The process-level BA is preferred when present, so the player is tied to the process rather than
// to the calling component. "MP" is the event prefix for its callbacks.
_correctplayers[_i].Initialize2(_ba.processBA == null ? _ba : _ba.processBA,"MP");
_filename = "correct"+BA.NumberToString(_i)+".mp3";
_correctplayers[_i].Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_filename);
 }
};
{
final int step9 = 1;
final int limit9 = (int) (_wrongcount-1);
for (_i = (int) (0); (step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9); _i = ((int)(0 + _i + step9)) ) {
_wrongplayers[_i].Initialize2(_ba.processBA == null ? _ba : _ba.processBA,"MP");
_filename = "wrong"+BA.NumberToString(_i)+".mp3";
_wrongplayers[_i].Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_filename);
 }
};
{
final int step14 = 1;
final int limit14 = (int) (_clapcount-1);
for (_i = (int) (0); (step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14); _i = ((int)(0 + _i + step14)) ) {
_clapplayers[_i].Initialize2(_ba.processBA == null ? _ba : _ba.processBA,"MP");
_filename = "clap"+BA.NumberToString(_i)+".mp3";
_clapplayers[_i].Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_filename);
 }
};
{
final int step19 = 1;
final int limit19 = (int) (_introcount-1);
for (_i = (int) (0); (step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19); _i = ((int)(0 + _i + step19)) ) {
_introplayers[_i].Initialize2(_ba.processBA == null ? _ba : _ba.processBA,"MP");
_filename = "intro"+BA.NumberToString(_i)+".mp3";
_introplayers[_i].Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_filename);
 }
};
{
final int step24 = 1;
final int limit24 = (int) (_clickcount-1);
for (_i = (int) (0); (step24 > 0 && _i <= limit24) || (step24 < 0 && _i >= limit24); _i = ((int)(0 + _i + step24)) ) {
_clickplayers[_i].Initialize2(_ba.processBA == null ? _ba : _ba.processBA,"MP");
_filename = "click"+BA.NumberToString(_i)+".mp3";
_clickplayers[_i].Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_filename);
 }
};
{
final int step29 = 1;
final int limit29 = (int) (_movecount-1);
for (_i = (int) (0); (step29 > 0 && _i <= limit29) || (step29 < 0 && _i >= limit29); _i = ((int)(0 + _i + step29)) ) {
_moveplayers[_i].Initialize2(_ba.processBA == null ? _ba : _ba.processBA,"MP");
_filename = "move"+BA.NumberToString(_i)+".mp3";
_moveplayers[_i].Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_filename);
 }
};
{
final int step34 = 1;
final int limit34 = (int) (_swipecount-1);
for (_i = (int) (0); (step34 > 0 && _i <= limit34) || (step34 < 0 && _i >= limit34); _i = ((int)(0 + _i + step34)) ) {
_swipeplayers[_i].Initialize2(_ba.processBA == null ? _ba : _ba.processBA,"MP");
_filename = "swipe"+BA.NumberToString(_i)+".mp3";
_swipeplayers[_i].Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_filename);
 }
};
// Same process-or-given BA choice written the other way round. The empty event name means no event
// prefix is set for this player.
_backgroundmusicplayer.Initialize2(_ba.processBA != null ? _ba.processBA : _ba,"");
_backgroundmusicplayer.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"BgndMusic0.mp3");
return "";
}
/**
 * Valid ids are 0 and 1, since _introcount is 2.
 */
public static String  _playintro(anywheresoftware.b4a.BA _ba,int _id) throws Exception{
if (mostCurrent._main._sound ==1) { 
_introplayers[_id].Play();
 };
return "";
}
/**
 * Only id 0 is valid, since _movecount is 1.
 */
public static String  _playmove(anywheresoftware.b4a.BA _ba,int _id) throws Exception{
if (mostCurrent._main._sound ==1) { 
_moveplayers[_id].Play();
 };
return "";
}
/**
 * Pauses only a playing track, so repeat calls after the first do nothing. This does not read
 * main's _music flag.
 */
public static String  _pausebackgroundmusic(anywheresoftware.b4a.BA _ba) throws Exception{
if (_backgroundmusicplayer.IsPlaying()) { 
_backgroundmusicplayer.Pause();
 };
return "";
}
/**
 * Brings the background track in line with main's _music flag. A value of 1 starts the track if it
 * is idle; any other value pauses it if it is playing. After a pause, Play resumes from the paused
 * position rather than restarting the track.
 */
public static String  _updatebackgroundmusic(anywheresoftware.b4a.BA _ba) throws Exception{
if (mostCurrent._main._music ==1) { 
if (_backgroundmusicplayer.IsPlaying()==Common.False) { 
_backgroundmusicplayer.Play();
// Looping is set on every start, so the track repeats until the flag turns it off.
_backgroundmusicplayer.setLooping(Common.True);
 };
 }else if(_backgroundmusicplayer.IsPlaying()) { 
_backgroundmusicplayer.Pause();
 };
return "";
}
/**
 * The counts are assigned first because each array length below reads them. Every slot gets a
 * fresh, unloaded wrapper, which _initialize later fills. A play call made before _initialize
 * would reach an unloaded player.
 */
public static String  _process_globals() throws Exception{
_correctcount = (int) (2);
_wrongcount = (int) (2);
_clapcount = (int) (1);
_introcount = (int) (2);
_clickcount = (int) (9);
_movecount = (int) (1);
_swipecount = (int) (1);
_backgroundmusicplayer = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
// Allocation leaves null slots, which the loop below replaces with wrapper objects.
_wrongplayers = new anywheresoftware.b4a.objects.MediaPlayerWrapper[_wrongcount];
{
int d0 = _wrongplayers.length;
for (int i0 = 0;i0 < d0;i0++) {
_wrongplayers[i0] = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
}
}
;
_correctplayers = new anywheresoftware.b4a.objects.MediaPlayerWrapper[_correctcount];
{
int d0 = _correctplayers.length;
for (int i0 = 0;i0 < d0;i0++) {
_correctplayers[i0] = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
}
}
;
_clapplayers = new anywheresoftware.b4a.objects.MediaPlayerWrapper[_clapcount];
{
int d0 = _clapplayers.length;
for (int i0 = 0;i0 < d0;i0++) {
_clapplayers[i0] = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
}
}
;
_introplayers = new anywheresoftware.b4a.objects.MediaPlayerWrapper[_introcount];
{
int d0 = _introplayers.length;
for (int i0 = 0;i0 < d0;i0++) {
_introplayers[i0] = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
}
}
;
_clickplayers = new anywheresoftware.b4a.objects.MediaPlayerWrapper[_clickcount];
{
int d0 = _clickplayers.length;
for (int i0 = 0;i0 < d0;i0++) {
_clickplayers[i0] = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
}
}
;
_moveplayers = new anywheresoftware.b4a.objects.MediaPlayerWrapper[_movecount];
{
int d0 = _moveplayers.length;
for (int i0 = 0;i0 < d0;i0++) {
_moveplayers[i0] = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
}
}
;
_swipeplayers = new anywheresoftware.b4a.objects.MediaPlayerWrapper[_swipecount];
{
int d0 = _swipeplayers.length;
for (int i0 = 0;i0 < d0;i0++) {
_swipeplayers[i0] = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
}
}
;
_filename = "";
return "";
}
/**
 * Only id 0 is valid, since _swipecount is 1.
 */
public static String  _playswipe(anywheresoftware.b4a.BA _ba,int _id) throws Exception{
if (mostCurrent._main._sound ==1) { 
_swipeplayers[_id].Play();
 };
return "";
}
/**
 * Valid ids are 0 and 1, since _wrongcount is 2.
 */
public static String  _playwrong(anywheresoftware.b4a.BA _ba,int _id) throws Exception{
if (mostCurrent._main._sound ==1) { 
_wrongplayers[_id].Play();
 };
return "";
}
}
