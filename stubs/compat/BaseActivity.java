// Stand-in for the appcompat library's activity: every screen's base, a DialogCallback.
package compat;

import app.core.DialogCallback;

public class BaseActivity extends DialogCallback {
}
