/*
 * Drives the app like a cold start under Robolectric: it clears the parsed lessons, builds the
 * manifest's launcher activity and waits for the splash thread. It then opens whatever activity
 * the splash screen started and prints its visible text, twice in one run.
 */
package com.bellazo.trainer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import app.trainer.ui.SplashThread;

import common.Globals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part: starts the manifest's launcher as Android does, waits for the splash thread
 * and opens the screen it asked for. Run it with mvn -q test -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /** A new process: nothing parsed yet. Returns the intent the splash screen started. */
    public static Intent startApp() throws InterruptedException {
        Globals.lessonParser = null;
        Context app = RuntimeEnvironment.getApplication();
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = open(main);
        // Joins every live SplashThread so the activity it starts is recorded before the next
        // started intent is read.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof SplashThread) {
                thread.join();
            }
        }
        return shadowOf(splash).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            // The screen is loaded by the intent's component class name; an unknown class becomes
            // an IllegalStateException.
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup runs the activity through create, start and resume, so its views exist on
            // return.
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen's words in order: title line, rows, buttons. */
    public static String show(View view) {
        // Image buttons give a speaker placeholder, and text views give their text on its own
        // line, with a button marker for buttons and nothing when empty. Other groups give their
        // children's output joined in child order.
        if (view instanceof ImageButton) {
            return "[speaker] ";
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text.length() == 0 ? "" : text + (view instanceof android.widget.Button ? " [button]\n" : "\n");
        }
        StringBuilder words = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                words.append(show(((ViewGroup) view).getChildAt(i)));
            }
        }
        return words.toString();
    }

    @Test
    public void launch() throws InterruptedException {
        // Two starts run in one test, so the second sees whatever the first left behind apart from
        // the lesson parser.
        for (int run = 1; run <= 2; run++) {
            Activity screen = open(startApp());
            System.out.println("== start " + run + ": " + screen.getClass().getSimpleName());
            System.out.println(show(screen.getWindow().getDecorView()));
        }
    }
}
