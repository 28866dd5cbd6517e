// Stand-in for SlidingLayer (com.wunderlist:sliding-layer, not served): a FrameLayout that slides in
// from the side it sticks to when opened and slides out again when closed; it starts closed.
// setStickTo takes STICK_TO_RIGHT, STICK_TO_LEFT, STICK_TO_TOP or STICK_TO_BOTTOM.
package com.wunderlist.slidinglayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Opening and closing happen only through openLayer and closeLayer. The stub has no touch
 * handling, so the layer can't be dragged or swiped open and shut by hand. The library's
 * SlidingLayer, by contrast, can be slid with a finger.
 */
public class SlidingLayer extends FrameLayout {

    public static final int STICK_TO_RIGHT = -1;
    public static final int STICK_TO_LEFT = -2;
    public static final int STICK_TO_TOP = -3;
    public static final int STICK_TO_BOTTOM = -4;

    private static final long SLIDE_DURATION_MS = 250;

    public interface OnInteractListener {
        void onOpen();

        void onClose();
    }

    private int stickTo = STICK_TO_RIGHT;
    private boolean opened;
    private OnInteractListener listener;

    public SlidingLayer(Context context) {
        this(context, null);
    }

    public SlidingLayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingLayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setVisibility(INVISIBLE);
    }

    public void setStickTo(int stickTo) {
        this.stickTo = stickTo;
    }

    public void setOnInteractListener(OnInteractListener listener) {
        this.listener = listener;
    }

    public void openLayer(boolean smoothAnim) {
        if (opened) return;
        opened = true;
        if (listener != null) listener.onOpen();
        animate().cancel();
        setVisibility(VISIBLE);
        if (smoothAnim) {
            setClosedOffset();
            animate().translationX(0).translationY(0).setDuration(SLIDE_DURATION_MS);
        } else {
            setTranslationX(0);
            setTranslationY(0);
        }
    }

    public void closeLayer(boolean smoothAnim) {
        if (!opened) return;
        opened = false;
        if (listener != null) listener.onClose();
        animate().cancel();
        if (smoothAnim) {
            animate().translationX(closedX()).translationY(closedY()).setDuration(SLIDE_DURATION_MS)
                    .withEndAction(() -> setVisibility(INVISIBLE));
        } else {
            setClosedOffset();
            setVisibility(INVISIBLE);
        }
    }

    private void setClosedOffset() {
        setTranslationX(closedX());
        setTranslationY(closedY());
    }

    private float closedX() {
        switch (stickTo) {
            case STICK_TO_LEFT: return -getWidth();
            case STICK_TO_RIGHT: return getWidth();
            default: return 0;
        }
    }

    private float closedY() {
        switch (stickTo) {
            case STICK_TO_TOP: return -getHeight();
            case STICK_TO_BOTTOM: return getHeight();
            default: return 0;
        }
    }
}
