/*
 * Checks the phrases screen opened from a main-screen section row: titles and bold English words,
 * and speaker playback, including a missing asset. It covers per-phrase and title toggles with
 * their effect on the section state and saved preferences. It also covers navigation to settings,
 * the rebuild on a theme change, and back.
 */
package com.bellazo.trainer;

import static com.bellazo.trainer.TestApp.alpha;
import static com.bellazo.trainer.TestApp.mainScreen;
import static com.bellazo.trainer.TestApp.prefs;
import static com.bellazo.trainer.TestApp.section;
import static com.bellazo.trainer.TestApp.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import app.trainer.ui.AudioPlayerListener;
import app.trainer.ui.PatternRow;

import common.Globals;

import R.ExerciseItem;
import R.ExerciseSection;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PhrasesScreenTest {
    /** Opens a section's phrases with its row's speaker button, as the user does. */
    static PhrasesActivity phrases(MainActivity main, String row) {
        ((View) main.findViewById(R.id.tableList).findViewWithTag(row)).findViewById(R.id.right_button).performClick();
        // The speaker click has started an intent, and opening it builds the PhrasesActivity for
        // that section.
        return Launch.open(started(main));
    }

    static PatternRow row(PhrasesActivity phrases, String tag) {
        return phrases.findViewById(R.id.tableList).findViewWithTag(tag);
    }

    /** The bold part of a row's English text. */
    static String bold(PatternRow row) {
        Spanned text = (Spanned) row.wordView.getText();
        // A row with no StyleSpan throws here; for "go [v]" the bold part returned is "go".
        StyleSpan span = text.getSpans(0, text.length(), StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, span.getStyle());
        return text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
    }

    @Test
    public void listShowsTheSectionsPhrases() throws Exception {
        MainActivity main = mainScreen();
        // Section 0.1's screen is titled Questions, and row 0 shows the bold English phrase over
        // its Russian meaning.
        PhrasesActivity questions = phrases(main, "0.1.-1");
        assertEquals("Questions", ((TextView) questions.findViewById(R.id.table_title)).getText().toString());
        assertEquals("How are you?", bold(row(questions, "0.1.0")));
        assertEquals("Как дела?", row(questions, "0.1.0").meaningView.getText().toString());
        // Phrase 0.1.1 starts included, hence full alpha.
        assertEquals(255, alpha(questions, "0.1.1"));

        PhrasesActivity motion = phrases(main, "1.0.-1");
        assertEquals("go [v]", row(motion, "1.0.0").wordView.getText().toString());
        assertEquals("go", bold(row(motion, "1.0.0")));
        assertEquals("идти", row(motion, "1.0.0").meaningView.getText().toString());
    }

    @Test
    public void speakerPlaysThePhraseAndAMissingFilePlaysNothing() throws Exception {
        PhrasesActivity motion = phrases(mainScreen(), "1.0.-1");
        TestApp.registerSounds();
        row(motion, "1.0.1").speakerButton.performClick();
        // Row 1.0.1's speaker plays its English file, run_en.mp3, through the activity's player.
        assertTrue(TestApp.plays(motion.player, "MP3/verbs/motion/run_en.mp3"));

        ArrayList<ExerciseItem> missing = new ArrayList<>();
        // A phrase whose audio path names no asset, played by calling the listener directly,
        // leaves the player not started.
        missing.add(new ExerciseItem("gone", "нет", "MP3/none/none", "key", true));
        new AudioPlayerListener(motion, new ExerciseSection(missing, "t", "s")).onSectionSelected(0, 0, 0);
        assertNotEquals(ShadowMediaPlayer.State.STARTED, shadowOf(motion.player).getState());
    }

    @Test
    public void rowClickFlipsThePhraseAndRecomputesTheSection() throws Exception {
        MainActivity main = mainScreen();
        PhrasesActivity motion = phrases(main, "1.0.-1");
        ExerciseItem go = section(1, 0).items.get(0);
        // Excluding phrase 0 of three makes the section partly included (state 3), and the main
        // row shows 140 after a restart.
        row(motion, "1.0.0").performClick();
        assertEquals(50, alpha(motion, "1.0.0"));
        assertEquals(3, section(1, 0).state);
        assertFalse(prefs().getBoolean(go.key, true));
        main.onRestart();
        assertEquals(140, alpha(main, "1.0.-1"));

        // Excluding the other two leaves none included, state 1; clicking all three then includes
        // them all, state 2.
        row(motion, "1.0.1").performClick();
        row(motion, "1.0.2").performClick();
        assertEquals(1, section(1, 0).state);
        for (int i = 0; i < 3; i++) {
            row(motion, "1.0." + i).performClick();
        }
        assertEquals(2, section(1, 0).state);
        assertEquals(255, alpha(motion, "1.0.2"));

        // After phrase 0 is excluded again, a new main screen reloads it from preferences as state
        // 1, with section state 3.
        row(motion, "1.0.0").performClick();
        mainScreen();
        assertEquals(1, section(1, 0).items.get(0).state);
        assertEquals(3, section(1, 0).state);
    }

    @Test
    public void titleClickFlipsEveryPhrase() throws Exception {
        PhrasesActivity motion = phrases(mainScreen(), "1.0.-1");
        // With one phrase excluded the section is partly included, so the first title click
        // excludes all three and the second includes all three, with the preferences matching each
        // time.
        row(motion, "1.0.1").performClick();
        motion.findViewById(R.id.table_title_row).performClick();
        for (int i = 0; i < 3; i++) {
            assertEquals(50, alpha(motion, "1.0." + i));
            assertFalse(prefs().getBoolean(section(1, 0).items.get(i).key, true));
        }
        motion.findViewById(R.id.table_title_row).performClick();
        for (int i = 0; i < 3; i++) {
            assertEquals(255, alpha(motion, "1.0." + i));
            assertTrue(prefs().getBoolean(section(1, 0).items.get(i).key, false));
        }
    }

    @Test
    public void navigation() throws Exception {
        PhrasesActivity motion = phrases(mainScreen(), "1.0.-1");
        ((RadioButton) motion.findViewById(R.id.bNext)).setChecked(true);
        assertEquals(SetupActivity.class.getName(), started(motion).getComponent().getClassName());
        Globals.isBlack = true;
        // The restart after a theme change unchecks bNext and starts a rebuilt screen for the same
        // section, titled Motion, with the dark title row.
        motion.onRestart();
        assertFalse(((RadioButton) motion.findViewById(R.id.bNext)).isChecked());
        PhrasesActivity rebuilt = Launch.open(started(motion));
        assertEquals("Motion", ((TextView) rebuilt.findViewById(R.id.table_title)).getText().toString());
        assertEquals(0xFF263238, ((ColorDrawable) rebuilt.findViewById(R.id.table_title_row).getBackground()).getColor());

        // bPrev finishes the screen.
        rebuilt.findViewById(R.id.bPrev).performClick();
        assertTrue(rebuilt.isFinishing());
    }
}
