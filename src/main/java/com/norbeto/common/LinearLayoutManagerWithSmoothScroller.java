package com.norbeto.common;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.l_2;

/**
 * Layout manager whose scroll-to-position calls go through the inner scroller below, built anew
 * for each call.
 */
public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {

    @Override
    public void M1(RecyclerView recyclerView, RecyclerView.A_2 state, int position) {
        // The scroller takes the RecyclerView's context, since this class passes null for its own.
        CustomSmoothScroller smoothScroller = new CustomSmoothScroller(recyclerView.getContext());
        smoothScroller.p(position);
        N1(smoothScroller);
    }

    /**
     * null is handed to the parent as the context; only subclasses or same-package code can
     * construct this.
     */
    protected LinearLayoutManagerWithSmoothScroller() {
        super(null);
    }

    private class CustomSmoothScroller extends l_2 {
        public CustomSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int B() {
            return -1;
        }

        /**
         * The target direction is taken from the enclosing layout manager, so this class must stay
         * an inner, non-static class.
         */
        @Override
        public PointF a(int targetPosition) {
            return LinearLayoutManagerWithSmoothScroller.this.d(targetPosition);
        }
    }
}
