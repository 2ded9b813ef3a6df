/*
 * Tests main's settings dialog under Robolectric. Before each test, Host.menu() gives main with
 * the music playing, and the BtnSetting image is clicked. click() finds the view showing an image
 * file, clicks it and lets the screen idle. The Music and Sound toggles change main._music and
 * main._sound and swap their button images. BtnExit leads to a Yes/No/Rate choice. Results are
 * checked against GamesInfo's Music and Sound columns read from game.db, and against the intent
 * that Host.started() reports.
 */
package ir.lorrefen.game.starspark;

import static org.junit.Assert.*;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SettingsTest {
    private main m;
    /**
     * Main's decor view, searched by image name on every click.
     */
    private View screen;

    @Before
    public void openSettings() throws Exception {
        m = Host.menu();
        screen = m.getWindow().getDecorView();
        // Music plays before the settings open, which is the state the toggle tests start from.
        assertTrue(voices._backgroundmusicplayer.IsPlaying());
        click("BtnSetting.png");
        assertTrue("the Setting click is heard", voices._clickplayers[3].IsPlaying());
    }

    private void click(String button) throws Exception {
        // performClick returns true only when a click listener ran. The button name is the failure
        // message. A name that is not shown gives null from Host.showing, and the call then
        // throws.
        assertTrue(button, Host.showing(screen, button).performClick());
        Host.idle(50);
    }

    /** GamesInfo's Music and Sound in the game.db of the internal folder. */
    private int[] saved() {
        // Only GamesInfo's first row is read. With no row, getInt throws.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(m.getFilesDir(), "game.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY); Cursor c = db.rawQuery("select Music, Sound from GamesInfo", null)) {
            c.moveToFirst();
            return new int[] {c.getInt(0), c.getInt(1)};
        }
    }

    @Test
    public void togglesThenYesSaveGoHomeAndPauseTheMusic() throws Exception {
        // Turning music off sets _music to 0, swaps the image to BtnMusicOff and pauses the music.
        // Clicking again sets 1 and plays it.
        click("BtnMusicOn.png");
        assertEquals(0, main._music);
        assertNotNull(Host.showing(screen, "BtnMusicOff.png"));
        assertFalse(voices._backgroundmusicplayer.IsPlaying());
        click("BtnMusicOff.png");
        assertEquals(1, main._music);
        assertTrue(voices._backgroundmusicplayer.IsPlaying());
        click("BtnSoundOn.png");
        assertEquals(0, main._sound);
        assertNotNull(Host.showing(screen, "BtnSoundOff.png"));
        // Exit hides the toggles and shows the Yes/No/Rate choice. With _sound at 0, its click is
        // silent.
        click("BtnExit.png");
        assertFalse("no effect plays with Sound 0", voices._clickplayers[4].IsPlaying());
        assertNull(Host.showing(screen, "BtnMusicOn.png"));
        click("BtnYes.png");
        // Yes saves the toggled values, Music 1 and Sound 0, then starts the home screen with the
        // music paused.
        assertArrayEquals(new int[] {1, 0}, saved());
        Intent home = Host.started();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(voices._backgroundmusicplayer.IsPlaying());
        assertNull(Host.showing(screen, "BtnYes.png"));
    }

    @Test
    public void noClosesAllAndWritesNothing() throws Exception {
        // Music is off only in memory: No saves nothing, so game.db keeps 1 and 1. No activity
        // starts, and main's Play button shows again.
        click("BtnMusicOn.png");
        click("BtnExit.png");
        click("BtnNo.png");
        assertArrayEquals(new int[] {1, 1}, saved());
        assertNull(Host.started());
        assertNull(Host.showing(screen, "BtnNo.png"));
        assertNull(Host.showing(screen, "BtnMusicOff.png"));
        assertNotNull(Host.showing(screen, "BtnPlay.png"));
    }

    @Test
    public void closeHidesTheDialog() throws Exception {
        // Close hides both the toggles and the Exit button.
        click("BtnClose.png");
        assertNull(Host.showing(screen, "BtnMusicOn.png"));
        assertNull(Host.showing(screen, "BtnExit.png"));
    }

    @Test
    public void rateSavesGoesHomeAndOpensTheStorePage() throws Exception {
        click("BtnSoundOn.png");
        click("BtnExit.png");
        // Rate saves the same way Yes does (Sound 0 here), then starts an ACTION_EDIT intent on
        // the store page with the music paused.
        click("BtnRate.png");
        assertArrayEquals(new int[] {1, 0}, saved());
        Intent store = Host.started();
        assertEquals(Intent.ACTION_EDIT, store.getAction());
        assertEquals("bazaar://details?id=ir.lorrefen.game.starspark", store.getDataString());
        assertFalse(voices._backgroundmusicplayer.IsPlaying());
    }
}
