// Stand-in for androidx RecyclerView (served only as an AAR): a scrolling list that shows every item
// view, in rows of the grid's span count with the lookup's span sizes, or one item a row.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends ScrollView {

    public final LinearLayout rows;
    public Adapter adapter;
    public LayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        if (adapter != null)
            adapter.a_5.recyclerView = this;
        refresh();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.recyclerView = this;
        refresh();
    }

    /**
     * Builds a view for every item on each call, where RecyclerView creates and binds views only
     * for the items on screen and reuses them.
     */
    public void refresh() {
        rows.removeAllViews();
        if (adapter == null)
            return;
        GridLayoutManager grid = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;
        int span = grid == null ? 1 : grid.spanCount;
        LinearLayout row = null;
        int used = span;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            int size = grid == null || grid.M == null ? 1 : Math.min(span, grid.M.f(position));
            if (used + size > span) {
                row = new LinearLayout(getContext());
                row.setWeightSum(span);
                rows.addView(row);
                used = 0;
            }
            // Takes a finished view from getView, where a RecyclerView adapter supplies views
            // through view holders.
            row.addView(adapter.getView(row, position),
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, size));
            used += size;
        }
    }

    public abstract static class Adapter {

        public final AdapterDataObservable a_5 = new AdapterDataObservable(this);

        public abstract int getItemCount();

        public abstract View getView(ViewGroup parent, int position);

        // view type
        public int c(int position) {
            return 0;
        }
    }

    public static class AdapterDataObservable {

        public final Adapter adapter;
        public RecyclerView recyclerView;

        public AdapterDataObservable(Adapter adapter) {
            this.adapter = adapter;
        }

        // all items changed
        public void b() {
            if (recyclerView != null && recyclerView.adapter == adapter)
                recyclerView.refresh();
        }

        // a range of items changed
        public void c(int position, int count, Object payload) {
            // A change to a range of items rebuilds the whole list here.
            b();
        }
    }

    public abstract static class LayoutManager {

        public RecyclerView recyclerView;
    }
}
