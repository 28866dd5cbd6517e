/*
 * Replaces ViewPager's scroller at construction. When the parent gives an unspecified or AT_MOST
 * height, onMeasure turns it into an exact one. It stores the width spec for measureChildHeight,
 * sums the heights of top or bottom decor children, and measures each page with unbounded height
 * to find the tallest. It then passes the tallest page plus the decor plus the vertical padding to
 * ViewPager as EXACTLY.
 */
package com.norbeto.presentation.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

import app.log.Logger;

import scrolling.FixedSpeedScroller;

import java.lang.reflect.Field;

/**
 * ViewPager that wraps its height to the tallest page and uses a custom scroller.
 */
public class CustomViewPager extends ViewPager {

    private int lastWidthMeasureSpec;
    /**
     * Kept across passes: once it is nonzero, the child loop is skipped and this value and
     * decorHeight are reused.
     */
    private int maxChildHeight = 0;
    private int decorHeight = 0;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        replaceScroller();
    }

    private int measureChildHeight(View child) {
        View innerView = child;
        // Width comes from the pager's last width spec less horizontal padding, as the child's
        // layout width asks. Height is unbounded so each page reports its natural height.
        int effectiveChildWidthSpec = ViewGroup.getChildMeasureSpec(lastWidthMeasureSpec,
                getPaddingLeft() + getPaddingRight(), innerView.getLayoutParams().width);
        int effectiveChildHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        child.measure(effectiveChildWidthSpec, effectiveChildHeightSpec);
        return child.getMeasuredHeight();
    }

    // Swaps the pager's private scroller for a FixedSpeedScroller via reflection.
    private void replaceScroller() {
        try {
            // If a field is absent, inaccessible or not an Interpolator, the exception is only
            // logged and the pager keeps its existing scroller.
            Field scroller = ViewPager.class.getDeclaredField("C");
            scroller.setAccessible(true);

            Field interpolator = ViewPager.class.getDeclaredField("x0");
            interpolator.setAccessible(true);

            // get(null) reads x0 as a static field.
            scroller.set(this, new FixedSpeedScroller(getContext(), (Interpolator) interpolator.get(null)));
        } catch (Exception e) {
            Logger.logError(e, "CustomViewPager");
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        lastWidthMeasureSpec = widthMeasureSpec;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.AT_MOST) {
            if (maxChildHeight == 0) {
                decorHeight = 0;
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    ViewPager.LayoutParams layoutParams = (ViewPager.LayoutParams) child.getLayoutParams();
                    if (layoutParams != null) {
                        if (layoutParams.isDecor) {
                            final int vgrav = layoutParams.gravity & Gravity.VERTICAL_GRAVITY_MASK;
                            boolean isDecor = vgrav == Gravity.TOP || vgrav == Gravity.BOTTOM;
                            if (isDecor) {
                                decorHeight += child.getMeasuredHeight();
                            }
                        } else {
                            int childHeight = measureChildHeight(child);
                            maxChildHeight = Math.max(maxChildHeight, childHeight);
                        }
                    }
                }
            }
            // Example: pages 300 and 420 tall, one 48-tall bottom decor, and padding of 8 at top
            // and bottom give an exact height of 420 + 48 + 8 + 8 = 484.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxChildHeight + decorHeight + getPaddingBottom() +
                    getPaddingTop(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
