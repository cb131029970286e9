/*
 * Holds the pages in a ViewAnimator, one CellLayout per screen, and keeps screenOrder in step with
 * the children, so entry i of the list names the screen of child i. Lookups translate between
 * screen ids and page indices through that list, and addInScreen routes a view to the CellLayout
 * of its screen. Touches go to a GestureDetector whose listener turns a fling into snapToPage and
 * a long press into performLongClick.
 */
package com.tallalia.launcher;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ViewAnimator;

import java.util.ArrayList;

/**
 * The pages of the home screen, one shown at a time. A fling shows the next or previous page, going
 * round at the ends; a long press performs the long click.
 */
public class Workspace extends ViewAnimator
{
    private final ArrayList<Long> screenOrder = new ArrayList<>();
    private final GestureDetector gestureDetector;

    public Workspace(Context context)
    {
        super(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event keeps the rest of the gesture coming. Returning false
                // would leave the detector without the moves and the up it needs to see flings and
                // long presses.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only the horizontal velocity counts. A negative value, a leftward swipe, goes to
                // the next page; zero or positive goes to the previous one. From page 0 that asks
                // for -1, which setDisplayedChild turns into the last page.
                snapToPage(getCurrentPage() + (velocityX < 0 ? 1 : -1));
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        return gestureDetector.onTouchEvent(event);
    }

    /** Adds a page for the screen after the last one. */
    void addScreen(long screenId)
    {
        // The id and the page are appended together to keep the index mapping. Nothing here checks
        // for a duplicate id, so callers look it up first, as loadWorkspace does.
        screenOrder.add(screenId);
        addView(new CellLayout(getContext()));
    }

    public ArrayList<Long> getScreenOrder()
    {
        // Returns the list itself, not a copy.
        return screenOrder;
    }

    public int getCurrentPage()
    {
        return getDisplayedChild();
    }

    public CellLayout getCurrentCellLayout()
    {
        return (CellLayout) getCurrentView();
    }

    public long getScreenIdForPageIndex(int index)
    {
        // An index out of range gives -1. With screens 1, 2 and 3, index 2 gives 3 and index 3
        // gives -1.
        return index >= 0 && index < screenOrder.size() ? screenOrder.get(index) : -1;
    }

    public int getPageIndexForScreenId(long screenId)
    {
        // The long is boxed and matched by value through Long.equals; the result is -1 when the id
        // is absent.
        return screenOrder.indexOf(screenId);
    }

    public CellLayout getScreenWithId(long screenId)
    {
        int index = getPageIndexForScreenId(screenId);
        return index < 0 ? null : (CellLayout) getChildAt(index);
    }

    public void snapToPage(int index)
    {
        setDisplayedChild(index);
    }

    /** Adds the view to the cells x, y to x + spanX, y + spanY of the screen. */
    public void addInScreen(View child, long container, long screenId, int x, int y, int spanX, int spanY,
                            boolean insert)
    {
        // The screen must already exist, since getScreenWithId returns null for an unknown id.
        getScreenWithId(screenId).addViewToCellLayout(child, x, y, spanX, spanY);
    }
}
