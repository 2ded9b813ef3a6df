package ir.lorrefen.game.starspark;

import static org.junit.Assert.*;

import android.view.KeyEvent;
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
public class MainTest {
    @Before
    public void fresh() throws Exception {
        Host.freshProcess();
    }

    @Test
    public void firstStartReadsTheGameAndShowsTheMenu() throws Exception {
        main m = Host.open(main.class);
        assertTrue(new File(m.getFilesDir(), "game.db").exists());
        assertEquals(1, main._season);
        assertEquals(1, main._music);
        assertEquals(1, main._sound);
        for (int i = 0; i < 90; i++)
            assertEquals("level " + (i + 1), i < 18 ? 0 : 2, main._levelstatus[i]);
        View root = m.getWindow().getDecorView();
        for (String button : new String[] {"BtnPlay.png", "BtnSetting.png", "BtnParent.png", "BtnKey.png",
                "imgStoryBook.png", "DotsGame.png"})
            assertTrue(button, Host.showing(root, button).hasOnClickListeners());
        assertEquals(View.VISIBLE, m._splashpanel.getObject().getVisibility());
        Host.idle(3100);
        assertEquals(View.GONE, m._splashpanel.getObject().getVisibility());
        assertTrue(m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Host.idle(10);
        assertFalse(m.isFinishing());
    }
}
