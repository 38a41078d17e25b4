/*
 * Creates the low-importance playback channel and six PendingIntents that start MediaService with
 * an "act" extra from 1 to 6, standing for previous, play, pause, next, rewind and forward, in
 * that order.
 */
package app.media.player.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.velmerel.hpgplayer.Services.MediaService;

/** The notification channel and the actions of the playback notification, as "act" codes of MediaService. */
public class NotificationActions {

    public NotificationManager notificationManager;
    public PendingIntent previousIntent, playIntent, pauseIntent, nextIntent, rewindIntent, forwardIntent;

    public NotificationActions(Context context) {
        notificationManager = context.getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(
                new NotificationChannel("Notif_Channel", "Playback", NotificationManager.IMPORTANCE_LOW));
        previousIntent = action(context, 1);
        playIntent = action(context, 2);
        pauseIntent = action(context, 3);
        nextIntent = action(context, 4);
        rewindIntent = action(context, 5);
        forwardIntent = action(context, 6);
    }

    public static PendingIntent action(Context context, int act) {
        Intent intent = new Intent(context, MediaService.class).putExtra("act", act);
        // The act code is also the request code because intents that differ only in extras count
        // as the same PendingIntent; with one shared code, FLAG_UPDATE_CURRENT would leave every
        // action carrying the last act.
        return PendingIntent.getService(context, act, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
