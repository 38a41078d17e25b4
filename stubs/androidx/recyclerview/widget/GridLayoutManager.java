// Stand-in for androidx GridLayoutManager: rows of spanCount columns, M gives each item's span size.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

    public int spanCount;
    public c_2 M;

    public GridLayoutManager(Context context, int spanCount) {
        super(1, false);
        this.spanCount = spanCount;
    }

    // set the span count
    public void D1(int spanCount) {
        this.spanCount = spanCount;
        if (recyclerView != null)
            recyclerView.refresh();
    }

    // span size lookup
    public abstract static class c_2 {
        public abstract int f(int position);
    }
}
