// Stand-in for the core library's API 29 notification helpers.
package compatapi;

import android.app.Notification;

public final class Api29Notifications {
    public static void configure(Notification.Builder builder, boolean allowed) {
        builder.setAllowSystemGeneratedContextualActions(allowed);
    }

    public static void finishSetup(Notification.Builder builder) {
        builder.setBubbleMetadata(null);
    }
}
