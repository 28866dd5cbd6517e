package com.norbeto.ui.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Responsible for adding proper spacing of recycler view items, it will removed decorations from outside faces of the grid squares, and will add decorations
 * only for internal items corners of the grid.
 */

public class GridItemDecorator extends RecyclerView.ItemDecoration {
    /**
     * mNeedLeftSpacing carries state from one call to the next. The offsets are only correct when
     * items are offset left to right within each row.
     */
    private int mGridSize;
    private boolean mNeedLeftSpacing = false;
    private int mSizeGridSpacingPx;

    /**
     * Constructor
     *
     * @param gridSpacingPx the items spacing value
     * @param gridSize      the number of columns of the grid
     */
    public GridItemDecorator(int gridSpacingPx, int gridSize) {
        // gridSize must be at least 1, because getItemOffsets divides the parent width by it as an
        // integer.
        mSizeGridSpacingPx = gridSpacingPx;
        mGridSize = gridSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        // For example, a width of 1000, spacing of 20 and 3 columns gives (1000 - 40) / 3 = 320
        // per frame, and padding 1000 / 3 - 320 = 13.
        int frameWidth = (int) ((parent.getWidth() - (float) mSizeGridSpacingPx * (mGridSize - 1)) / mGridSize);
        int padding = parent.getWidth() / mGridSize - frameWidth;
        int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
        // The first row has no spacing above it; every later row gets the full spacing.
        if (itemPosition < mGridSize) {
            outRect.top = 0;
        } else {
            outRect.top = mSizeGridSpacingPx;
        }

        // The left column is flush with the left edge and the right column with the right edge.
        // Inner columns split the remaining spacing.
        if (itemPosition % mGridSize == 0) {
            outRect.left = 0;
            outRect.right = padding;
            mNeedLeftSpacing = true;
        } else if ((itemPosition + 1) % mGridSize == 0) {
            mNeedLeftSpacing = false;
            outRect.right = 0;
            outRect.left = padding;
        } else if (mNeedLeftSpacing) {
            mNeedLeftSpacing = false;
            outRect.left = mSizeGridSpacingPx - padding;
            if ((itemPosition + 2) % mGridSize == 0) {
                outRect.right = mSizeGridSpacingPx - padding;
            } else {
                outRect.right = mSizeGridSpacingPx / 2;
            }
        } else if ((itemPosition + 2) % mGridSize == 0) {
            mNeedLeftSpacing = false;
            outRect.left = mSizeGridSpacingPx / 2;
            outRect.right = mSizeGridSpacingPx - padding;
        } else {
            mNeedLeftSpacing = false;
            outRect.left = mSizeGridSpacingPx / 2;
            outRect.right = mSizeGridSpacingPx / 2;
        }
        outRect.bottom = 0;
    }
}
