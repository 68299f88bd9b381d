/*
 * Turns an incoming push message into a system notification. The extras are copied into a
 * PushNotification, the event id comes from the push or from the application, and the module and
 * target fields pick the action and extras of the intent that opens GEMainActivity. Unless a
 * targeted push names a user other than the one in the event's profile, the push is saved when it
 * has an id, an OnNotificationsChangedEvent is posted and the notification is shown.
 */
package com.alsadex.gcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.europaorganisation.medtech.R;
import com.alsadex.Application;
import com.alsadex.common.busevents.push.OnNotificationsChangedEvent;
import com.alsadex.libs.eventbus.de.greenrobot.event.EventBus;
import com.alsadex.models.LnsEntity;
import com.alsadex.models.PushNotification;
import com.alsadex.modules.attendeedirectory.AttendeeDirectoryMessagesFragment;
import com.alsadex.modules.basic.GEMainActivity;
import com.alsadex.modules.myagendav4.MyAgendaV4ModuleFragment;
import com.alsadex.providers.HomeProvider;
import com.alsadex.providers.moduleproviders.NotificationsModuleProvider;
import com.alsadex.providers.moduleproviders.ProfileModuleProvider;

import java.util.Date;
import java.util.Random;

import timber.log.Timber;

public class GCMBroadcastReceiver extends BroadcastReceiver {

    /**
     * Set once when the class loads, from the application instance, and shared by the channel
     * setup and the notification builder so both use the same channel id.
     */
    public static final String CHANNEL_ID = Application.getInstance().getApplicationPackageName();

    @Override
    public void onReceive(Context context, Intent intent) {
        notificationAction(context, intent);
    }

    private void notificationAction(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        String pushId = bundle.getString("id");
        String serviceModule = bundle.getString("module");
        String pushMessage = bundle.getString("msge");
        String idTarget = bundle.getString("idtarget");
        String serviceSModule = bundle.getString("ssmodule");
        String pushTitle = bundle.getString("title");
		// Falls back to the application's current event only when idevent is absent; a present but
		// unparsable value, such as abc or a null string, is caught and leaves the id at 0.
		long eventId =0;
		if(bundle.containsKey("idevent"))
		{
			try {
				eventId = Long.parseLong(bundle.getString("idevent"));
			}catch (Exception e){

			}
		}else
        {
            eventId = Application.getInstance().getEventId();
        }

        String target = bundle.getString("target");
        String roomId = bundle.getString("roomId");
        String uid = bundle.getString("userId");

        Date today = new Date(System.currentTimeMillis());
        // A random non-negative int serves as both the notification id and the PendingIntent
        // request code, so separate pushes get separate notifications and pending intents instead
        // of replacing one another.
        int pushCode = new Random().nextInt(Integer.MAX_VALUE);

	    PushNotification notification = new PushNotification();
	    notification.setStatus(0);
	    notification.setId(pushId);
	    notification.setTarget(idTarget);
	    notification.setModule(serviceModule);
	    notification.setMessage(pushMessage);
	    notification.setSubmodule(serviceSModule);
	    notification.setDate(today);
	    notification.setTitle(pushTitle);
	    if(TextUtils.isEmpty(notification.getTarget()) && !TextUtils.isEmpty(notification.getSubmodule())) {
            notification.setTarget(notification.getSubmodule());
        }
	    notification.setPushCode(pushCode);

        Timber.d("Push Received: %s", notification.toString());

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android O on; creating one with an id that already exists adds
        // no second channel, so this can run on every push.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "Goomeo channel", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        long when = System.currentTimeMillis();

        String title = pushTitle;
        if (TextUtils.isEmpty(title)) {
            title = context.getString(R.string.application_name);
        }

        Intent uiIntent = new Intent(context, GEMainActivity.class);

        boolean shouldDisplayNotification = true;

        // Checked in order: a home-module push opens home, a push with a target picks a screen by
        // target, and any other push dispatches to its module. Only the target branch can suppress
        // display, and a target other than invitation, room or rdv leaves the intent without an
        // action.
        if (HomeProvider.menuId().equals(notification.getModule())) {
            uiIntent.setAction("key_dispatch_home");
        } else if (!TextUtils.isEmpty(target)) {

	        // The null check below treats a missing profile as a match, as it does an empty
	        // userId.
	        LnsEntity currentUser = ProfileModuleProvider.getInstance(eventId).getProfile();

                // Only show pushes addressed to the logged-in user
                shouldDisplayNotification = TextUtils.isEmpty(uid) || currentUser == null
                        || uid.equals(currentUser.getId());

            if (target.equals("invitation")) {
                uiIntent.setAction("key_dispatch_profile_messages");
                uiIntent.putExtra(AttendeeDirectoryMessagesFragment.DISPATCH_INVITATION, true);
            } else if (target.equals("room")) {
                uiIntent.setAction("key_dispatch_profile_messages");
                uiIntent.putExtra(AttendeeDirectoryMessagesFragment.DISPATCH_ROOM, true);
				if (!TextUtils.isEmpty(roomId)) {
					uiIntent.putExtra(AttendeeDirectoryMessagesFragment.DISPATCH_ROOM_ID, roomId);
				}
            } else if(target.equals("rdv")) {
                uiIntent.setAction("key_dispatch_myagenda_v4");
                uiIntent.putExtra(MyAgendaV4ModuleFragment.DISPATCH_RDV, true);
	            // For appointment pushes the roomId extra is reused as the appointment id.
	            if (!TextUtils.isEmpty(roomId)) {
		            uiIntent.putExtra(MyAgendaV4ModuleFragment.DISPATCH_RDV_ID, roomId);
	            }
            }
        } else {
            uiIntent.setAction("key_dispatch_module");
        }

        uiIntent.putExtra("key_dispatch_push", true);
		uiIntent.putExtra("key_event_id", eventId);
        uiIntent.putExtra("key_first", false);
        // An empty module falls back to the notifications module's menu id, so the activity still
        // has a module to open.
        uiIntent.putExtra("key_dispatch_module", TextUtils.isEmpty(serviceModule) ? NotificationsModuleProvider.menuId() : serviceModule);
        uiIntent.putExtra("key_dispatch_target", idTarget);
        uiIntent.putExtra("key_dispatch_submodule", serviceSModule);
        uiIntent.putExtra("key_notitication", notification);
        // NEW_TASK is needed to start an activity from a receiver; CLEAR_TOP with SINGLE_TOP hands
        // this intent to an existing GEMainActivity through onNewIntent instead of stacking a new
        // copy.
        uiIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK);

        // With flags 0 an equal existing PendingIntent would be returned with its old extras,
        // since extras don't count toward equality; the unique request code keeps each push's
        // extras.
        final PendingIntent pendingIntent = PendingIntent.getActivity(context, pushCode,
                uiIntent, 0);

        // Above Lollipop (SDK 22 and later) the silhouette drawable is used; SDK 21 and below use
        // the full icon.
        int notificationIcon = (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) ? R.drawable.notif_silhouette : R.drawable.icon;
        // The large-icon cast requires R.drawable.icon to be a bitmap drawable; any other drawable
        // type throws ClassCastException.
        final Notification notif = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
                .setAutoCancel(true)
                .setTicker(title)
                .setWhen(when)
                .setLargeIcon(((BitmapDrawable) ContextCompat.getDrawable(context, R.drawable.icon)).getBitmap())
                .setSmallIcon(notificationIcon)
                .setContentTitle(title)
                .setContentText(notification.getMessage())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notification.getMessage()))
                .setContentIntent(pendingIntent)
                .build();

        // The notification is built either way but posted only here; a push without an id is still
        // shown and announced on the bus, just not stored.
        if (shouldDisplayNotification) {
            if(!TextUtils.isEmpty(notification.getId())) {
                new NotificationsModuleProvider(eventId).saveNotification(notification);
            }

            EventBus.getDefault().post(new OnNotificationsChangedEvent(eventId));

            notificationManager.notify(notification.getPushCode(), notif);
        }

    }
}
