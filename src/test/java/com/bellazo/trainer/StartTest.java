/*
 * Checks the app's first screens. The first start shows the ad screen and the next start goes
 * straight to the lessons list. Yes on the ad opens that list, and No opens the store app or, when
 * nothing handles the store link, the store's web page.
 */
package com.bellazo.trainer;

import static com.bellazo.trainer.TestApp.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void firstStartShowsTheAdThenTheLessons() throws Exception {
        assertEquals(AD_TellMePleaseActivity.class.getName(), Launch.startApp().getComponent().getClassName());
        MainActivity main = Launch.open(Launch.startApp());
        String screen = Launch.show(main.findViewById(R.id.tableList));
        assertEquals("Greetings\n[speaker] Hello and goodbye \nПривет и пока\n[speaker] Questions \nВопросы\n"
                + "Verbs\n[speaker] Motion \nДвижение\n[speaker] Food \nЕда\nStart [button]\n", screen);
    }

    @Test
    public void adYesOpensTheLessons() throws Exception {
        AD_TellMePleaseActivity ad = Launch.open(Launch.startApp());
        ad.findViewById(R.id.btnYes).performClick();
        assertEquals(MainActivity.class.getName(), started(ad).getComponent().getClassName());
    }

    @Test
    public void adNoAsksForTheStoreThenForItsPage() throws Exception {
        AD_TellMePleaseActivity ad = Launch.open(Launch.startApp());
        ad.findViewById(R.id.btnNo).performClick();
        // Activity checking is off for the first No, so the store intent is recorded even though
        // nothing could open it.
        assertEquals("market://details?id=app.tellmeplease", started(ad).getData().toString());

        String page = "https://play.google.com/store/apps/details?id=app.tellmeplease";
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web page resolves, to a fake browser, and checkActivities makes starting an
        // unresolved intent throw; the store intent then fails and the second No falls back to the
        // page.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        shadowOf(app).checkActivities(true);
        ad.findViewById(R.id.btnNo).performClick();
        assertEquals(page, started(ad).getData().toString());
    }
}
