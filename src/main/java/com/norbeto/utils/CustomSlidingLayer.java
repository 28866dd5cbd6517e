/*
 * Replaces SlidingLayer's measuring so that the layer is sized to its largest child. Every child
 * that is not GONE is measured against the parent's specs, and the layer takes the widest width
 * and the tallest height found, each taken separately. For example, children of 100x40 and 60x80
 * give a layer of 100x80.
 */
package com.norbeto.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.wunderlist.slidinglayer.SlidingLayer;

public class CustomSlidingLayer extends SlidingLayer {

  public CustomSlidingLayer(Context context) {
    super(context);
  }

  public CustomSlidingLayer(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CustomSlidingLayer(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    final int count = getChildCount();
    int maxHeight = 0;
    int maxWidth = 0;

    // Use the largest size among the visible children.
    for (int i = 0; i < count; i++) {
      final View child = getChildAt(i);
      // Only GONE children are skipped. INVISIBLE children still keep their space, so they count
      // toward the size.
      if ((child.getVisibility() != GONE)) {
        measureChild(child, widthMeasureSpec, heightMeasureSpec);
        maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
      }
    }

    // The maxima are used as they are, without adding padding or resolving them against the specs.
    // With no visible children, the layer measures 0 by 0.
    setMeasuredDimension(maxWidth, maxHeight);
  }
}
