/*
 * Checks the main screen's section rows through TestApp helpers: a row's alpha shows its section's
 * state (255 all phrases included, 140 some, 50 none). Clicks on rows and on the title flip those
 * states and save them per phrase key. The speaker, session, back and theme-change paths open the
 * expected screens or dialogs.
 */
package com.bellazo.trainer;

import static com.bellazo.trainer.TestApp.alpha;
import static com.bellazo.trainer.TestApp.idle;
import static com.bellazo.trainer.TestApp.mainScreen;
import static com.bellazo.trainer.TestApp.prefs;
import static com.bellazo.trainer.TestApp.section;
import static com.bellazo.trainer.TestApp.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.widget.TextView;

import app.trainer.dialog.ConfirmDialogFragment;

import common.Globals;

import R.ExerciseItem;
import R.ExerciseSection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Test
    public void rowsShowTheirSectionsState() throws Exception {
        // Preferences are edited between two mainScreen calls, so the second screen shows the
        // saved exclusions: one phrase of 0.0 off gives 140, all of 0.1 off gives 50, and
        // untouched 1.0 stays 255.
        mainScreen();
        ExerciseSection greetings = section(0, 0);
        prefs().edit().putBoolean(greetings.items.get(0).key, false).apply();
        for (ExerciseItem item : section(0, 1).items) {
            prefs().edit().putBoolean(item.key, false).apply();
        }
        MainActivity main = mainScreen();
        assertEquals(140, alpha(main, "0.0.-1"));
        assertEquals(50, alpha(main, "0.1.-1"));
        assertEquals(255, alpha(main, "1.0.-1"));
    }

    @Test
    public void rowClickFlipsTheSectionAndTheStateIsKept() throws Exception {
        MainActivity main = mainScreen();
        // Tags read lesson.section.phrase, with -1 for a section row; this click excludes every
        // phrase of section 1.1 and writes false for each key.
        main.findViewById(R.id.tableList).findViewWithTag("1.1.-1").performClick();
        assertEquals(50, alpha(main, "1.1.-1"));
        for (ExerciseItem item : section(1, 1).items) {
            assertFalse(prefs().getBoolean(item.key, true));
        }
        // A fresh screen reloads the section from preferences, still at state 1, and a second
        // click includes it again.
        main = mainScreen();
        assertEquals(1, section(1, 1).state);
        assertEquals(50, alpha(main, "1.1.-1"));
        main.findViewById(R.id.tableList).findViewWithTag("1.1.-1").performClick();
        assertEquals(255, alpha(main, "1.1.-1"));
        assertTrue(prefs().getBoolean(section(1, 1).items.get(0).key, false));
    }

    @Test
    public void aPartlyIncludedSectionIsExcludedByAClick() throws Exception {
        MainActivity main = mainScreen();
        // Excluding one phrase in memory makes 0.0 partly included; the click then excludes the
        // whole section, phrase 0 as well.
        section(0, 0).items.get(1).state = 1;
        section(0, 0).recomputeState();
        main.findViewById(R.id.tableList).findViewWithTag("0.0.-1").performClick();
        assertEquals(1, section(0, 0).state);
        assertEquals(1, section(0, 0).items.get(0).state);
    }

    @Test
    public void titleClickFlipsEverySectionOfTheFirstSet() throws Exception {
        MainActivity main = mainScreen();
        // The title click acts only on the first lesson's sections, so lesson 1 keeps 255, and a
        // second click restores them.
        main.findViewById(R.id.table_title_row).performClick();
        assertEquals(50, alpha(main, "0.0.-1"));
        assertEquals(50, alpha(main, "0.1.-1"));
        assertEquals(255, alpha(main, "1.0.-1"));
        assertFalse(prefs().getBoolean(section(0, 1).items.get(1).key, true));
        main.findViewById(R.id.table_title_row).performClick();
        assertEquals(255, alpha(main, "0.1.-1"));
        assertTrue(prefs().getBoolean(section(0, 1).items.get(1).key, false));
    }

    @Test
    public void speakerOpensTheSectionsPhrasesAndTheRowFollowsThem() throws Exception {
        MainActivity main = mainScreen();
        PhrasesActivity phrases = PhrasesScreenTest.phrases(main, "1.0.-1");
        assertEquals(1, phrases.getIntent().getIntExtra("sect_id", -1));
        assertEquals(0, phrases.getIntent().getIntExtra("subsect_id", -1));
        // Excluding phrase 2 in the phrases screen and restarting the main screen turns the 1.0
        // row to 140.
        phrases.findViewById(R.id.tableList).findViewWithTag("1.0.2").performClick();
        main.onRestart();
        assertEquals(140, alpha(main, "1.0.-1"));
    }

    @Test
    public void sessionOpensTheSettings() throws Exception {
        MainActivity main = mainScreen();
        main.findViewById(R.id.session).performClick();
        assertEquals(SetupActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        MainActivity main = mainScreen();
        // Back shows the confirm dialog under the tag "dialog". The dialog's own back does not
        // close it, No closes it and keeps the activity, and Yes on a second dialog finishes the
        // activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        ConfirmDialogFragment confirm = (ConfirmDialogFragment) main.getFragmentManager().findFragmentByTag("dialog");
        Dialog dialog = confirm.dialog;
        assertEquals("Exit", ((TextView) dialog.findViewById(R.id.dialog_header)).getText().toString());
        assertEquals("Do you want to leave the trainer?", ((TextView) dialog.findViewById(R.id.dialog_text)).getText().toString());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_no).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        ((ConfirmDialogFragment) main.getFragmentManager().findFragmentByTag("dialog")).dialog.findViewById(R.id.dialog_yes).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aThemeChangeRebuildsTheScreen() throws Exception {
        MainActivity main = mainScreen();
        // A restart with an unchanged theme starts nothing; after isBlack changes, it starts a new
        // MainActivity and finishes itself, and the rebuilt title row has the dark colour.
        main.onRestart();
        assertEquals(null, started(main));
        Globals.isBlack = true;
        main.onRestart();
        MainActivity rebuilt = Launch.open(started(main));
        assertTrue(main.isFinishing());
        assertEquals(0xFF263238, ((ColorDrawable) rebuilt.findViewById(R.id.table_title_row).getBackground()).getColor());
    }
}
