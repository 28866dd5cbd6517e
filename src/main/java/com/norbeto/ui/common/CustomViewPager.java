package com.norbeto.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import scrolling.FixedSpeedScroller;

import timber.log.Timber;

/**
 * Allows to have viewpager with dynamic height. (It still doesn't support ViewPager with gone children as pages)
 */

public class CustomViewPager extends ViewPager {
    /**
     * Stays 0 until the first wrap-content measure finds a page; nothing sets it back to 0, so
     * pages are measured only once and later content changes do not resize the pager.
     */
    private int height = 0;
    private int decorHeight = 0;
    /**
     * Kept from the latest onMeasure so that measureViewHeight can build each page's width spec
     * from the same constraints.
     */
    private int widthMeasuredSpec;

    public CustomViewPager(Context context) {
        super(context);
        postInitViewPager();
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        postInitViewPager();
    }

    /*
    /  Hack to change ViewPager scroller speed
     */
    private void postInitViewPager() {
        try {
            // Private ViewPager fields are read by name. If either lookup or cast fails, the catch
            // below logs it and the default scroller stays in place.
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            // This is a static field, which is why it is read with get(null) below.
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);

            Scroller mScroller = new FixedSpeedScroller(getContext(), (Interpolator) interpolator.get(null));
            scroller.set(this, mScroller);
        } catch (Exception e) {
            Timber.e(e, "CustomViewPager");
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.widthMeasuredSpec = widthMeasureSpec;
        // An EXACTLY height spec is passed to super unchanged; only wrap-content modes are
        // recalculated here.
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        // Check if height will is wrap content
        if (mode == MeasureSpec.UNSPECIFIED || mode == MeasureSpec.AT_MOST) {
            // In case height is wrap content, calculate height.
            if (height == 0) {
                // Decor heights are summed again on every pass that recalculates height, so they
                // are not counted twice.
                decorHeight = 0;
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    ViewPager.LayoutParams childLayoutParam = (ViewPager.LayoutParams) child.getLayoutParams();
                    if (childLayoutParam != null) {
                        if (childLayoutParam.isDecor) {
                            // In case decor exist, sum decor view height that set on top or bottom (some sort of header or footer)
                            int vgrav = childLayoutParam.gravity & Gravity.VERTICAL_GRAVITY_MASK;
                            // Only decor views pinned to the top or bottom add to the height; any
                            // other vertical gravity is ignored.
                            boolean isMate = (vgrav == Gravity.TOP || vgrav == Gravity.BOTTOM);
                            if (isMate) {
                                decorHeight += child.getMeasuredHeight();
                            }
                        } else {
                            // Choose the highest height.
                            height = Math.max(height, measureViewHeight(child));
                        }
                    }
                }
            }

            // Add decor height to the ViewPager.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + decorHeight + getPaddingBottom() + getPaddingTop(),
                    MeasureSpec.EXACTLY);
        }


        // In wrap-content mode the height spec here is EXACTLY height + decorHeight + vertical
        // padding. For example, a tallest page of 300, decor of 40 and padding of 8 + 8 gives 356.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * In case of Wrap content height view, ViewPager will not know the actual height to be set for the child. so we will manually measure the pages.
     *
     * @param child
     * @return Calculated height of child View.
     */
    private int measureViewHeight(View child) {
        // The width follows the pager's spec minus horizontal padding. The height is UNSPECIFIED,
        // so the page reports its full natural height.
        int childWidth = getChildMeasureSpec(widthMeasuredSpec, getPaddingLeft() + getPaddingRight(), child.getLayoutParams().width);
        int childHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        child.measure(childWidth, childHeight);
        return child.getMeasuredHeight();
    }
}
