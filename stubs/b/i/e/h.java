// Stand-in for androidx NotificationCompat.Builder (served only as an AAR), handing on to Notification.Builder.
package b.i.e;

import android.app.Notification;
import android.content.Context;
import android.widget.RemoteViews;

public class h {

    public final Context context;
    public final String channelId;
    // the collapsed and expanded views
    public RemoteViews o, p;
    // holds the small icon
    public Notification t = new Notification();
    public CharSequence title;

    public h(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    // the content title
    public h d(CharSequence title) {
        this.title = title;
        return this;
    }

    // build
    public Notification a() {
        return new Notification.Builder(context, channelId).setSmallIcon(t.icon).setContentTitle(title)
                .setCustomContentView(o).setCustomBigContentView(p).build();
    }
}
