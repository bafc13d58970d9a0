// Stand-in for the support library's ItemTouchHelper (not served by any registry): a touch that
// moves left across more than half of a row's width is a swipe and goes to the callback's
// onSwiped. Dragging is not supported.
package android.support.v7.widget.helper;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

public class ItemTouchHelper implements RecyclerView.OnItemTouchListener {
    public static final int LEFT = 4;

    private final SimpleCallback callback;
    private View touchedRow;
    private float downX;

    public ItemTouchHelper(SimpleCallback callback) {
        this.callback = callback;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnItemTouchListener(this);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        // Only distance counts here; ItemTouchHelper also takes a fast fling as a swipe.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchedRow = recyclerView.findChildViewUnder(event.getX(), event.getY());
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && touchedRow != null
                && (callback.swipeDirs & LEFT) != 0 && downX - event.getX() > touchedRow.getWidth() / 2f) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(touchedRow);
            touchedRow = null;
            callback.onSwiped(holder, LEFT);
            return true;
        }
        return false;
    }

    public abstract static class SimpleCallback {
        final int swipeDirs;

        public SimpleCallback(int dragDirs, int swipeDirs) {
            this.swipeDirs = swipeDirs;
        }

        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                       RecyclerView.ViewHolder target);

        public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);
    }
}
