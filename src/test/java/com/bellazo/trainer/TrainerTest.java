/*
 * Runs the trainer end to end under Robolectric. The test presses Start and builds the trainer
 * activity and its service from the intents they record. It then plays the host by hand, sending
 * the service numbered start commands and advancing each MediaPlayer to its end. step() and
 * playStep() capture the sound each step broadcast names and check that the trainer plays it and
 * restarts the service. The tests use them to check which phrases are picked, in which language
 * order and with what pause, and how Stop and Back end the trainer.
 */
package com.bellazo.trainer;

import static com.bellazo.trainer.TestApp.idle;
import static com.bellazo.trainer.TestApp.mainScreen;
import static com.bellazo.trainer.TestApp.prefs;
import static com.bellazo.trainer.TestApp.section;
import static com.bellazo.trainer.TestApp.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import app.trainer.dialog.HelpDialogFragment;

import common.AppState;
import common.Globals;

import R.ExerciseItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class TrainerTest {
    final Application app = RuntimeEnvironment.getApplication();
    ActivityController<TrainerActivity> trainer;
    ServiceController<TrainerService> service;
    /**
     * Start id of the last command; step() raises it so each command gets a new one.
     */
    int steps;

    /** Presses Start on the main screen; the test then plays the host and runs the asked-for service. */
    void start(MainActivity main) throws Exception {
        TestApp.registerSounds();
        // 1 is the shortest delay (bar position 0 shows 1); loopPlaysQuestionThenAnswerEnRu
        // measures it as at least 1000 ms before an answer.
        Globals.delay = 1;
        main.findViewById(R.id.table_back).performClick();
        trainer = Robolectric.buildActivity(TrainerActivity.class, started(main)).setup();
        // Only create() runs here; every onStartCommand comes from step(), so a test decides when
        // each step happens.
        service = Robolectric.buildService(TrainerService.class, shadowOf(trainer.get()).getNextStartedService()).create();
    }

    /**
     * Runs one start command of the service and returns the sound that its step broadcast, once the
     * app's receivers have handled it: the broadcast is delivered on the main looper in the order the
     * receivers were registered, so a receiver registered last here hears it after TrainerReceiver.
     */
    String step() throws InterruptedException {
        // Broadcasts are kept in order, so the first one past this count is the one this command
        // sends.
        int sent = shadowOf(app).getBroadcastIntents().size();
        List<Intent> heard = new ArrayList<>();
        BroadcastReceiver last = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent);
            }
        };
        // Listens for the step action, and is removed after the step so receivers do not pile up
        // across steps.
        app.registerReceiver(last, new IntentFilter("111115785127812578125127jsjdsio"), Context.RECEIVER_NOT_EXPORTED);
        service.startCommand(0, ++steps);
        // A step can take wall-clock time, such as the delay before an answer, so the loop sleeps
        // and runs the looper until the broadcast is heard; it fails after 5 s instead of hanging.
        for (long end = System.currentTimeMillis() + 5000; heard.isEmpty(); idle()) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
        app.unregisterReceiver(last);
        Intent broadcast = shadowOf(app).getBroadcastIntents().get(sent);
        assertEquals("111115785127812578125127jsjdsio", broadcast.getAction());
        return broadcast.getStringExtra("file");
    }

    /** Plays what a step asked for to its end; the player then starts the service again. */
    String playStep() throws Exception {
        String file = step();
        assertTrue(TestApp.plays(trainer.get().mediaPlayer, file));
        // 100 ms is each sound's registered length, so the player reaches its end and its
        // completion runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // On completion the trainer drops its player and starts the service again for the next
        // step.
        assertNull(trainer.get().mediaPlayer);
        assertEquals(TrainerService.class.getName(), shadowOf(trainer.get()).getNextStartedService().getComponent().getClassName());
        return file;
    }

    List<String> loop(int count) throws Exception {
        List<String> files = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            files.add(playStep());
        }
        return files;
    }

    @Test
    public void startTakesTheIncludedPhrasesOfAllSetsOrOfTheSection() throws Exception {
        MainActivity main = mainScreen();
        // After this click the selection holds 7 phrases and begins with section 0.1's first, so
        // section 0.0 is left out.
        main.findViewById(R.id.tableList).findViewWithTag("0.0.-1").performClick();
        start(main);
        assertEquals(7, AppState.titleListener.selectedPhrases.size());
        assertEquals(section(0, 1).items.get(0), AppState.titleListener.selectedPhrases.get(0));

        PhrasesActivity motion = PhrasesScreenTest.phrases(main, "1.0.-1");
        // With row 1.0.1 clicked, Start on this phrases screen takes only that section's included
        // items 0 and 2.
        PhrasesScreenTest.row(motion, "1.0.1").performClick();
        motion.findViewById(R.id.table_back).performClick();
        assertEquals(TrainerActivity.class.getName(), started(motion).getComponent().getClassName());
        assertEquals(List.of(section(1, 0).items.get(0), section(1, 0).items.get(2)), AppState.titleListener.selectedPhrases);
    }

    @Test
    public void withNothingIncludedTheHelpOpensInstead() throws Exception {
        MainActivity main = mainScreen();
        // After these three clicks no phrase is included, so Start opens no screen and shows the
        // help dialog instead.
        main.findViewById(R.id.table_title_row).performClick();
        main.findViewById(R.id.tableList).findViewWithTag("1.0.-1").performClick();
        main.findViewById(R.id.tableList).findViewWithTag("1.1.-1").performClick();
        main.findViewById(R.id.table_back).performClick();
        // Runs the pending fragment transaction so the help dialog exists before it is looked up.
        idle();
        assertNull(started(main));
        Dialog help = ((HelpDialogFragment) main.getFragmentManager().findFragmentByTag("dialog")).dialog;
        assertEquals("No phrases are selected", ((TextView) help.findViewById(R.id.dialog_help_header)).getText().toString());
        assertEquals(main.getString(R.string.Notes), ((TextView) help.findViewById(R.id.dialog_help_text)).getText().toString());
        help.findViewById(R.id.dialog_close).performClick();
        idle();
        assertFalse(help.isShowing());

        // A phrases screen whose section has nothing included does the same.
        PhrasesActivity food = PhrasesScreenTest.phrases(main, "1.1.-1");
        food.findViewById(R.id.table_back).performClick();
        idle();
        assertNull(started(food));
        assertTrue(((HelpDialogFragment) food.getFragmentManager().findFragmentByTag("dialog")).dialog.isShowing());
    }

    @Test
    public void trainerRunsAsAForegroundServiceWithItsNotification() throws Exception {
        start(mainScreen());
        assertEquals("Stop [button]\n", Launch.show(content()));
        assertTrue(shadowOf(app).hasReceiverForIntent(new Intent("111115785127812578125127jsjdsio")));
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("App is running in background", shadowOf(notification).getContentTitle().toString());
        // The channel id is the package name, and the notification's intent opens the main screen.
        assertEquals(app.getPackageName(), notification.getChannelId());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void loopPlaysQuestionThenAnswerEnRu() throws Exception {
        start(mainScreen());
        long begin = System.currentTimeMillis();
        // With the default direction the first step plays a phrase's _en file within a second, the
        // next plays its _ru file after the one-second delay, and the third begins a new _en
        // question.
        String name = playStep().replace("_en.mp3", "");
        assertTrue(System.currentTimeMillis() - begin < 1000);
        assertEquals(name, service.get().selectedPhrase.audioName);
        begin = System.currentTimeMillis();
        assertEquals(name + "_ru.mp3", playStep());
        assertTrue(System.currentTimeMillis() - begin >= 1000);
        assertTrue(playStep().endsWith("_en.mp3"));
    }

    @Test
    public void loopPlaysRuEnAndEnOnly() throws Exception {
        // The pref is saved before mainScreen() starts the app, which loads it.
        prefs().edit().putBoolean("isRuEn", true).apply();
        start(mainScreen());
        List<String> files = loop(2);
        assertEquals(List.of(files.get(0), files.get(0).replace("_ru.mp3", "_en.mp3")), files);
        assertTrue(files.get(0).endsWith("_ru.mp3"));

        // Stop finishes the first trainer, and the test destroys it, as the host would, before
        // starting again with isEn.
        content().getChildAt(0).performClick();
        trainer.destroy();
        prefs().edit().putBoolean("isRuEn", false).putBoolean("isEn", true).apply();
        start(mainScreen());
        for (int i = 0; i < 3; i++) {
            // With isEn each step plays only the _en file of the phrase it picked.
            assertEquals(playStep(), service.get().selectedPhrase.audioName + "_en.mp3");
        }
    }

    @Test
    public void onlyIncludedPhrasesArePicked() throws Exception {
        MainActivity main = mainScreen();
        main.findViewById(R.id.table_title_row).performClick();
        // Together with the row clicks below, this leaves run as the only included phrase, so
        // every question and answer comes from it.
        main.findViewById(R.id.tableList).findViewWithTag("1.1.-1").performClick();
        PhrasesActivity motion = PhrasesScreenTest.phrases(main, "1.0.-1");
        PhrasesScreenTest.row(motion, "1.0.0").performClick();
        PhrasesScreenTest.row(motion, "1.0.2").performClick();
        start(main);
        ExerciseItem run = section(1, 0).items.get(1);
        assertEquals(List.of("MP3/verbs/motion/run_en.mp3", "MP3/verbs/motion/run_ru.mp3", "MP3/verbs/motion/run_en.mp3"), loop(3));
        assertEquals(run, service.get().selectedPhrase);
    }

    /** The trainer screen's layout root. */
    ViewGroup content() {
        return (ViewGroup) ((ViewGroup) trainer.get().findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The host destroys the finished screen; a step that still comes plays nothing. */
    void assertEnded() throws Exception {
        // Stop and Back only finish the screen; destroying it is left to the host, here the test.
        assertTrue(trainer.get().isFinishing());
        trainer.destroy();
        // Destroying the trainer stops its service.
        assertEquals(TrainerService.class.getName(), shadowOf(trainer.get()).getNextStoppedService().getComponent().getClassName());
        assertNull(trainer.get().mediaPlayer);
        // The service still broadcasts a step, but the destroyed trainer starts no player for it.
        step();
        assertNull(trainer.get().mediaPlayer);
    }

    @Test
    public void stopEndsTheTrainer() throws Exception {
        start(mainScreen());
        // The step leaves its sound playing, so Stop comes in the middle of a sound.
        step();
        content().getChildAt(0).performClick();
        assertEnded();
    }

    @Test
    public void backEndsTheTrainer() throws Exception {
        start(mainScreen());
        step();
        trainer.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEnded();
    }
}
