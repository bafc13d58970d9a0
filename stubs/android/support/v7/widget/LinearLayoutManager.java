// Stand-in for the support library's LinearLayoutManager (not served by any registry): the
// stand-in RecyclerView stacks its rows vertically itself and shows them once this is set.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager {

    public LinearLayoutManager(Context context) {
    }
}
