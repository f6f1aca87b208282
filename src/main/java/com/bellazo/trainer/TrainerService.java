/*
 * Runs as a service for the trainer. From API 26 only, onCreate registers a notification channel
 * keyed by the package name and builds an ongoing notification whose tap reopens MainActivity in a
 * fresh task. It then promotes the service to the foreground with that notification. Each
 * onStartCommand call starts a new thread running a PlaybackTask built with the code 7 and this
 * service.
 */
package com.bellazo.trainer;

import common.Globals;

import R.ExerciseItem;

import compatapi.Api29Notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.activity.PlaybackTask;
import androidx.activity.f_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TrainerService extends Service {
    public String subtitle = "";
    public String title = "";
    public ExerciseItem selectedPhrase = null;
    public boolean foreground = true;
    public boolean notifyEnabled = true;

    @Override
    public final IBinder onBind(Intent intent) {
        // Returns null, so binding to this service yields no interface.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Builds the notification for running as a foreground service.
        if (Build.VERSION.SDK_INT >= 26) {
            // The package name serves as the channel id and is passed again to the
            // Notification.Builder, which ties the notification to this channel.
            String packageName2 = getApplicationContext().getPackageName();
            // IMPORTANCE_NONE is the lowest importance level a channel can have.
            NotificationChannel notificationChannel = new NotificationChannel(packageName2, "Английский язык на слух. Background Service", NotificationManager.IMPORTANCE_NONE);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TASK works only together with NEW_TASK, so a tap opens MainActivity as the
            // only activity of a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // From API 31 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is added
            // there; FLAG_UPDATE_CURRENT makes a later request with code 0 refresh the extras of
            // an existing intent.
            PendingIntent activity = PendingIntent.getActivity(this, 0, intent, Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(notificationChannel);
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            ArrayList arrayList3 = new ArrayList();
            // A bare Notification holds the values the builder copies below. Only when, the audio
            // stream, the ongoing flag and the headset icon are set; the other fields stay null or
            // zero.
            Notification notification = new Notification();
            notification.when = System.currentTimeMillis();
            notification.audioStreamType = Notification.STREAM_DEFAULT;
            List arrayList4 = new ArrayList();
            notification.flags |= Notification.FLAG_ONGOING_EVENT;
            notification.icon = R.drawable.ic_headset;
            ArrayList arrayList5 = new ArrayList();
            Notification.Builder builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(this, packageName2) : new Notification.Builder(this);
            // The copied flags make the notification ongoing but neither alert-once nor
            // auto-cancel; the title is fixed and a tap fires the MainActivity intent.
            builder.setWhen(notification.when).setSmallIcon(notification.icon, notification.iconLevel).setContent(notification.contentView).setTicker(notification.tickerText, null).setVibrate(notification.vibrate).setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS).setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0).setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0).setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0).setDefaults(notification.defaults).setContentTitle("App is running in background").setContentText(null).setContentInfo(null).setContentIntent(activity).setDeleteIntent(notification.deleteIntent).setFullScreenIntent(null, (notification.flags & Notification.FLAG_HIGH_PRIORITY) != 0).setLargeIcon((Bitmap) null).setNumber(0).setProgress(0, 0, false);
            if (Build.VERSION.SDK_INT < 21) {
                builder.setSound(notification.sound, notification.audioStreamType);
            }
            // From API 26 the channel's importance applies instead of this priority.
            builder.setSubText(null).setUsesChronometer(false).setPriority(Notification.PRIORITY_HIGH);
            Iterator it = arrayList.iterator();
            if (it.hasNext()) {
                f_2.c(it.next());
                if (Build.VERSION.SDK_INT < 20) {
                    throw null;
                }
                throw null;
            }
            // Shows the timestamp taken from notification.when.
            builder.setShowWhen(true);
            Bundle bundle = new Bundle();
            if (Build.VERSION.SDK_INT < 21) {
                List people = Globals.mergePeople(Globals.peopleToStrings(arrayList2), arrayList4);
                if (people != null && !((ArrayList) people).isEmpty()) {
                    bundle.putStringArray("android.people", (String[]) people.toArray(new String[people.size()]));
                }
            }
            if (Build.VERSION.SDK_INT >= 20) {
                builder.setLocalOnly(false).setGroup(null).setGroupSummary(false).setSortKey(null);
            }
            Bundle bundle2 = null;
            if (Build.VERSION.SDK_INT >= 21) {
                // Marks it as a service notification with a transparent accent colour and private
                // lock-screen visibility.
                builder.setCategory(Notification.CATEGORY_SERVICE).setColor(Color.TRANSPARENT).setVisibility(Notification.VISIBILITY_PRIVATE).setPublicVersion(null).setSound(notification.sound, notification.audioAttributes);
                // From API 28 the person list is used as it is; below that it is first combined
                // through Globals.peopleToStrings and Globals.mergePeople.
                List peopleList = Build.VERSION.SDK_INT >= 28 ? arrayList4 : Globals.mergePeople(Globals.peopleToStrings(arrayList2), arrayList4);
                if (peopleList != null && !peopleList.isEmpty()) {
                    Iterator it2 = peopleList.iterator();
                    while (it2.hasNext()) {
                        builder.addPerson((String) it2.next());
                    }
                }
                // The car extension bundles are built only when arrayList3 holds entries;
                // otherwise bundle2 stays null and setExtras below receives null.
                if (arrayList3.size() > 0) {
                    bundle2 = new Bundle();
                    Bundle bundle3 = bundle2.getBundle("android.car.EXTENSIONS");
                    if (bundle3 == null) {
                        bundle3 = new Bundle();
                    }
                    Bundle bundle4 = new Bundle(bundle3);
                    Bundle bundle5 = new Bundle();
                    if (arrayList3.size() > 0) {
                        f_2.c(arrayList3.get(0));
                        throw null;
                    }
                    bundle3.putBundle("invisible_actions", bundle5);
                    bundle4.putBundle("invisible_actions", bundle5);
                    bundle2.putBundle("android.car.EXTENSIONS", bundle3);
                    bundle.putBundle("android.car.EXTENSIONS", bundle4);
                }
            }
            if (Build.VERSION.SDK_INT >= 24) {
                builder.setExtras(bundle2).setRemoteInputHistory((CharSequence[]) null);
            }
            if (Build.VERSION.SDK_INT >= 26) {
                // Sets no badge icon, no timeout (0), and alerts for every member of a group.
                builder.setBadgeIconType(Notification.BADGE_ICON_NONE).setSettingsText(null).setShortcutId(null).setTimeoutAfter(0).setGroupAlertBehavior(Notification.GROUP_ALERT_ALL);
                // A package name is never empty, so sound, defaults, lights and vibration are
                // always cleared here, leaving them to the channel.
                if (!TextUtils.isEmpty(packageName2)) {
                    builder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
                }
            }
            if (Build.VERSION.SDK_INT >= 28) {
                Iterator it3 = arrayList2.iterator();
                if (it3.hasNext()) {
                    f_2.c(it3.next());
                    throw null;
                }
            }
            if (Build.VERSION.SDK_INT >= 29) {
                // On API 29 and later, both Api29Notifications calls run on the builder in this
                // order.
                Api29Notifications.configure(builder, true);
                Api29Notifications.finishSetup(builder);
            }
            if (Build.VERSION.SDK_INT < 26 && Build.VERSION.SDK_INT < 24) {
                if (Build.VERSION.SDK_INT < 21 && Build.VERSION.SDK_INT < 20) {
                    int size = arrayList5.size();
                    SparseArray<Bundle> sparseArray = null;
                    for (int i = 0; i < size; i++) {
                        Bundle bundle6 = (Bundle) arrayList5.get(i);
                        if (bundle6 != null) {
                            if (sparseArray == null) {
                                sparseArray = new SparseArray<>();
                            }
                            sparseArray.put(i, bundle6);
                        }
                    }
                    if (sparseArray != null) {
                        bundle.putSparseParcelableArray("android.support.actionExtras", sparseArray);
                    }
                }
                builder.setExtras(bundle);
            }
            Notification build = builder.build();
            try {
                // Any exception from startForeground is caught and ignored, so onCreate returns
                // normally either way.
                startForeground(20178217, build);
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command spawns a fresh thread, so repeated start requests can run several
        // tasks at once; the return value is Service's default start mode.
        new Thread(new PlaybackTask(7, this)).start();
        return super.onStartCommand(intent, flags, startId);
    }
}
