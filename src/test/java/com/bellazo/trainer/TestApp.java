/*
 * Shared helpers for the Robolectric tests. They walk the user's path to the main screen, take the
 * intents that screens start, run the main looper, and read the settings file and the parsed
 * lessons. They also give every lesson sound a fake 100 ms MediaPlayer entry, so a test can see
 * which asset a player is playing.
 */
package com.bellazo.trainer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Looper;

import app.trainer.ui.PatternRow;

import common.Globals;

import R.ExerciseItem;
import R.ExerciseSection;
import R.ExerciseSet;

import java.io.IOException;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Test helpers: the user's way to the main screen, and what the screens and players show. */
final class TestApp {
    /** Starts the app and passes the ad screen, if shown, with its Yes button. */
    static MainActivity mainScreen() throws InterruptedException {
        Intent next = Launch.startApp();
        // Only some starts show the ad, so both cases end on the main screen.
        if (next.getComponent().getClassName().equals(AD_TellMePleaseActivity.class.getName())) {
            Activity ad = Launch.open(next);
            ad.findViewById(R.id.btnYes).performClick();
            next = started(ad);
        }
        return Launch.open(next);
    }

    static Intent started(Activity activity) {
        // Takes one started intent off the shadow's list, or null when none is left, so each call
        // sees one not yet checked.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE; the settings screen writes this file.
        return RuntimeEnvironment.getApplication().getSharedPreferences("Grar_settings", 0);
    }

    static ExerciseSection section(int set, int section) {
        return Globals.lessonParser.lessons.get(set).sections.get(section);
    }

    static int alpha(Activity activity, String tag) {
        PatternRow row = activity.findViewById(R.id.tableList).findViewWithTag(tag);
        // The unsigned shift keeps only the alpha byte: 0x80FFFFFF gives 128.
        return row.wordView.getCurrentTextColor() >>> 24;
    }

    /** Every phrase's sound plays for 100 ms; the players' data sources are the assets' offsets. */
    static void registerSounds() throws IOException {
        // A player set from a file descriptor gets the key asset@ plus the offset, the same key
        // source() makes, so registered info and plays() match the player.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
        for (ExerciseSet set : Globals.lessonParser.lessons) {
            for (ExerciseSection section : set.sections) {
                for (ExerciseItem item : section.items) {
                    for (String file : new String[] {item.audioName + "_en.mp3", item.audioName + "_ru.mp3"}) {
                        // Each sound is 100 ms long and prepared without delay, so playStep idles
                        // the looper that long to finish it.
                        ShadowMediaPlayer.addMediaInfo(source(file), new ShadowMediaPlayer.MediaInfo(100, 0));
                    }
                }
            }
        }
    }

    static DataSource source(String asset) throws IOException {
        try (AssetFileDescriptor descriptor = RuntimeEnvironment.getApplication().getAssets().openFd(asset)) {
            // Throws IOException for an asset that does not exist; the descriptor is closed once
            // its offset is read.
            return DataSource.toDataSource("asset@" + descriptor.getStartOffset());
        }
    }

    static boolean plays(MediaPlayer player, String asset) throws IOException {
        return shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED
                && shadowOf(player).getDataSource().equals(source(asset));
    }
}
