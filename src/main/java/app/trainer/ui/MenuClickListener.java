/*
 * Click handler on the ad screen. Mode 0 opens MainActivity, and any other mode opens the store
 * listing of another app.
 */
package app.trainer.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bellazo.trainer.AD_TellMePleaseActivity;
import com.bellazo.trainer.MainActivity;

public final class MenuClickListener implements View.OnClickListener {
    public final int mode;       // Store the mode
    public final AD_TellMePleaseActivity activity;

    // Constructor to set both the mode and the activity
    public MenuClickListener(AD_TellMePleaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Intent mainIntent = new Intent(activity, MainActivity.class);
                activity.startActivity(mainIntent);
                break;
            default:
                // The market: link opens the store app. If no activity can handle it,
                // ActivityNotFoundException switches to the same listing as an https page.
                try {
                    Intent appMarketIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=app.tellmeplease"));
                    activity.startActivity(appMarketIntent);
                } catch (ActivityNotFoundException e) {
                    Intent appStoreIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=app.tellmeplease"));
                    activity.startActivity(appStoreIntent);
                }
                break;
        }
    }
}
