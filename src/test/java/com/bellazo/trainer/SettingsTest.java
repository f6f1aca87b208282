/*
 * Drives the settings screen the way a user reaches it, from the main screen's session view. It
 * checks that each control writes its shared preference, and that Globals and a reopened screen
 * read the value back. It also checks that the theme box and the bPrev tab close the screen. Every
 * test opens the screen through settings(), so a fresh main and settings activity sees what the
 * earlier one saved.
 */
package com.bellazo.trainer;

import static com.bellazo.trainer.TestApp.mainScreen;
import static com.bellazo.trainer.TestApp.prefs;
import static com.bellazo.trainer.TestApp.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import common.Globals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /** The settings screen as the main screen's session text opens it. */
    static SetupActivity settings() throws InterruptedException {
        MainActivity main = mainScreen();
        // The click only records the settings intent, and Launch.open builds the screen from it.
        main.findViewById(R.id.session).performClick();
        return Launch.open(started(main));
    }

    static boolean checked(SetupActivity setup, int id) {
        return ((RadioButton) setup.findViewById(id)).isChecked();
    }

    static int background(android.app.Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Reads the color of the layout root's background; the cast fails if that background is
        // not a plain ColorDrawable.
        return ((ColorDrawable) content.getChildAt(0).getBackground()).getColor();
    }

    @Test
    public void showsTheSavedSettings() throws Exception {
        SetupActivity setup = settings();
        // With nothing saved yet, bNext, rbEnRu and an unchecked chbxBlack are shown.
        assertTrue(checked(setup, R.id.bNext));
        assertTrue(checked(setup, R.id.rbEnRu));
        assertFalse(((CheckBox) setup.findViewById(R.id.chbxBlack)).isChecked());
        // The label is the bar's progress plus one: 5 shows 6, and 0 shows 1 in the delay test.
        assertEquals(5, ((SeekBar) setup.findViewById(R.id.sbDelay)).getProgress());
        assertEquals("6", ((TextView) setup.findViewById(R.id.seconds)).getText().toString());
    }

    @Test
    public void directionIsSavedAndReadBack() throws Exception {
        // rbEnRu is checked at first, so it comes last: checking a radio button that is already
        // checked calls no listener and would save nothing.
        for (int id : new int[] {R.id.rbRuEn, R.id.rbEng, R.id.rbEnRu}) {
            SetupActivity setup = settings();
            ((RadioButton) setup.findViewById(id)).setChecked(true);
            // Exactly the checked direction is true among the three flags; for example, rbRuEn
            // gives false, true, false.
            boolean[] expected = {id == R.id.rbEnRu, id == R.id.rbRuEn, id == R.id.rbEng};
            assertEquals(expected[0], prefs().getBoolean("isEnRu", false));
            assertEquals(expected[1], prefs().getBoolean("isRuEn", false));
            assertEquals(expected[2], prefs().getBoolean("isEn", false));
            // Reopening the settings starts the app again, and the delay test shows such a start
            // loads the prefs into Globals.
            assertTrue(checked(settings(), id));
            assertEquals(expected[0], Globals.isEnRu);
            assertEquals(expected[1], Globals.isRuEn);
            assertEquals(expected[2], Globals.isEn);
        }
    }

    @Test
    public void darkThemeRebuildsTheScreensAndInvertsTheLogo() throws Exception {
        SetupActivity setup = settings();
        ((CheckBox) setup.findViewById(R.id.chbxBlack)).setChecked(true);
        assertTrue(prefs().getBoolean("isBlack", false));
        // Checking the box saves it, finishes the settings and starts a screen built on the dark
        // background, as a new trainer screen also is.
        assertTrue(setup.isFinishing());
        assertEquals(0xFF121212, background(Launch.open(started(setup))));
        assertEquals(0xFF121212, background(Robolectric.buildActivity(TrainerActivity.class).setup().get()));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ImageView logo = splash.findViewById(R.id.logolayout);
        assertTrue(logo.getDrawable().getColorFilter() instanceof ColorMatrixColorFilter);
        Launch.startApp();

        setup = settings();
        assertTrue(((CheckBox) setup.findViewById(R.id.chbxBlack)).isChecked());
        ((CheckBox) setup.findViewById(R.id.chbxBlack)).setChecked(false);
        assertEquals(0xFFFFFFFF, background(Launch.open(started(setup))));
    }

    @Test
    public void delayFollowsTheBarAndIsSavedWhenLetGo() throws Exception {
        SetupActivity setup = settings();
        SeekBar bar = setup.findViewById(R.id.sbDelay);
        bar.setProgress(0);
        assertEquals("1", ((TextView) setup.findViewById(R.id.seconds)).getText().toString());
        // Globals.delay follows the bar at once, but the pref is written only when the touch ends.
        assertEquals(1, Globals.delay);
        bar.setProgress(2);
        // setProgress ends no touch, so the test calls the listener's onStopTrackingTouch itself;
        // progress 2 saves 3.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(3, prefs().getInt("delay", 0));
        mainScreen();
        assertEquals(3, Globals.delay);
    }

    @Test
    public void lessonsTabClosesTheSettings() throws Exception {
        SetupActivity setup = settings();
        ((RadioButton) setup.findViewById(R.id.bPrev)).setChecked(true);
        assertTrue(setup.isFinishing());
    }
}
