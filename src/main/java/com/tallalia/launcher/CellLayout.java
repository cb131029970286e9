/*
 * Keeps one workspace page as a 4-by-5 grid. addViewToCellLayout marks a block of cells taken in
 * occupied and attaches the view with LayoutParams that hold its cell and span. findCellForSpan
 * scans the same array for a free block. onMeasure sizes each child to its span of equal cells and
 * onLayout puts it at its cell's corner; both read those LayoutParams, so every child must carry
 * this class's LayoutParams.
 */
package com.tallalia.launcher;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * One page of the workspace: a grid of cells, each view covering a block of them.
 */
public class CellLayout extends ViewGroup
{
    static final int COUNT_X = 4;
    static final int COUNT_Y = 5;
    /**
     * Indexed [column][row]: the first index runs to COUNT_X, the second to COUNT_Y.
     */
    private final boolean[][] occupied = new boolean[COUNT_X][COUNT_Y];

    public CellLayout(Context context)
    {
        super(context);
    }

    /**
     * Finds the first free block of spanX by spanY cells, row by row, and writes its x and y into
     * cellXY. Returns false when there is none.
     */
    public boolean findCellForSpan(int[] cellXY, int spanX, int spanY)
    {
        // Rows are the outer loop and columns the inner one, so the highest free row wins. With
        // row 0 full and cell (0,1) taken, a 1-by-1 request yields (1,1). A span wider or taller
        // than the grid runs no loop and returns false.
        for (int y = 0; y + spanY <= COUNT_Y; y++) {
            for (int x = 0; x + spanX <= COUNT_X; x++) {
                if (isFree(x, y, spanX, spanY)) {
                    cellXY[0] = x;
                    cellXY[1] = y;
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isFree(int x, int y, int spanX, int spanY)
    {
        // Checks every cell of the block. Callers keep x + spanX ≤ COUNT_X and y + spanY ≤
        // COUNT_Y, as the loop bounds in findCellForSpan do.
        for (int i = x; i < x + spanX; i++)
            for (int j = y; j < y + spanY; j++)
                if (occupied[i][j]) return false;
        return true;
    }

    /** Adds the view over its cells, which are then no longer free. */
    public void addViewToCellLayout(View view, int x, int y, int spanX, int spanY)
    {
        // Cells are marked without checking that they are free, and nothing in this class marks
        // them free again. A block reaching past the grid throws ArrayIndexOutOfBoundsException
        // before the view is added.
        for (int i = x; i < x + spanX; i++)
            for (int j = y; j < y + spanY; j++)
                occupied[i][j] = true;
        addView(view, new LayoutParams(x, y, spanX, spanY));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The spec sizes are taken whatever the mode. Cell size is divided before it is multiplied
        // by the span: 1080 by 1920 gives 270 by 384 per cell, so a 2-by-1 child is 540 by 384.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width / COUNT_X * lp.spanX, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height / COUNT_Y * lp.spanY, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        // Children are placed in this view's own coordinates. Cell (1,2) with 270-by-384 cells
        // starts at 270, 768, and its size is the one onMeasure gave it.
        int cellWidth = (r - l) / COUNT_X;
        int cellHeight = (b - t) / COUNT_Y;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            child.layout(lp.x * cellWidth, lp.y * cellHeight,
                    lp.x * cellWidth + child.getMeasuredWidth(), lp.y * cellHeight + child.getMeasuredHeight());
        }
    }

    static class LayoutParams extends ViewGroup.LayoutParams
    {
        final int x, y, spanX, spanY;

        LayoutParams(int x, int y, int spanX, int spanY)
        {
            // onMeasure never reads the MATCH_PARENT size; it sizes children from spanX and spanY
            // alone.
            super(MATCH_PARENT, MATCH_PARENT);
            this.x = x;
            this.y = y;
            this.spanX = spanX;
            this.spanY = spanY;
        }
    }
}
