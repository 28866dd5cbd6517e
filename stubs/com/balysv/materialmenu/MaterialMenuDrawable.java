// Stand-in for MaterialMenuDrawable (com.balysv.materialmenu:material-menu, not served): a menu icon
// drawn as three bars (BURGER) or a cross (X), animating from one to the other.
package com.balysv.materialmenu;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class MaterialMenuDrawable extends Drawable {

    /**
     * The Stroke enum in the library also has REGULAR and EXTRA_THIN; this stub has only THIN.
     */
    public enum Stroke {
        THIN(2);

        private final int widthDp;

        Stroke(int widthDp) {
            this.widthDp = widthDp;
        }
    }

    /**
     * This stub has only BURGER and X; the library's IconState also has ARROW and CHECK.
     */
    public enum IconState { BURGER, X }

    private static final float GRID = 24f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    private final int transformDuration;
    private int alpha = 255;
    private float progress;
    private ValueAnimator animator;

    public MaterialMenuDrawable(Context context, int color, Stroke stroke, int scale, int transformDuration) {
        float density = context.getResources().getDisplayMetrics().density;
        this.size = Math.round(GRID * density * scale);
        this.transformDuration = transformDuration;
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(stroke.widthDp * density * scale);
    }

    public void animateIconState(IconState state) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(progress, state == IconState.X ? 1f : 0f);
        animator.setDuration(transformDuration);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidateSelf();
        });
        animator.start();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float unit = Math.min(bounds.width(), bounds.height()) / GRID;
        if (unit <= 0) return;
        canvas.save();
        canvas.translate(bounds.exactCenterX() - GRID / 2 * unit, bounds.exactCenterY() - GRID / 2 * unit);
        canvas.scale(unit, unit);
        float strokeWidth = paint.getStrokeWidth();
        paint.setStrokeWidth(strokeWidth / unit);
        // The top bar turns into the falling diagonal, the bottom bar into the rising one, and the
        // middle bar fades out.
        float left = 4 + 2 * progress;
        float right = 20 - 2 * progress;
        paint.setAlpha(alpha);
        canvas.drawLine(left, 6, right, 6 + 12 * progress, paint);
        canvas.drawLine(left, 18, right, 18 - 12 * progress, paint);
        paint.setAlpha(Math.round(alpha * (1 - progress)));
        canvas.drawLine(4, 12, 20, 12, paint);
        paint.setStrokeWidth(strokeWidth);
        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
