// Stand-in for androidx LinearLayoutManager: one item a row (see RecyclerView).
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
    }
}
