/*
 * Shows the ad_tell_me_please layout and gives its Yes and No buttons separate MenuClickListener
 * objects, built with this activity and the codes 0 and 1.
 */
package com.bellazo.trainer;

import app.trainer.ui.MenuClickListener;

import android.os.Bundle;

import compat.BaseActivity;

public class AD_TellMePleaseActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ad_tell_me_please);
        findViewById(R.id.btnYes).setOnClickListener(new MenuClickListener(this, 0));
        findViewById(R.id.btnNo).setOnClickListener(new MenuClickListener(this, 1));
    }
}
