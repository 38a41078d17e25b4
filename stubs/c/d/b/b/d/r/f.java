// Cast, a device not rebuilt here: a plain stand-in for the cast intro overlay: a text over the screen that
// a tap dismisses.
package c.d.b.b.d.r;

import android.app.Activity;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

public class f {

    public interface Listener {
        void a();
    }

    public final a_2 builder;
    public TextView view;

    public f(a_2 builder) {
        this.builder = builder;
    }

    // show
    public void p() {
        view = new TextView(builder.a);
        view.setText(builder.c);
        view.setBackgroundColor(0xCC000000);
        view.setTextColor(0xFFFFFFFF);
        view.setOnClickListener(v -> {
            remove();
            if (builder.d != null)
                builder.d.a();
        });
        ((ViewGroup) builder.a.findViewById(android.R.id.content)).addView(view);
    }

    public void remove() {
        if (view != null && view.getParent() != null)
            ((ViewGroup) view.getParent()).removeView(view);
    }

    public static class a_2 {

        public final Activity a;
        public final MenuItem b;
        // title
        public String c;
        // dismissed listener
        public Listener d;
        // show once
        public boolean e;

        public a_2(Activity activity, MenuItem item) {
            a = activity;
            b = item;
        }

        public f a() {
            return new f(this);
        }
    }
}
