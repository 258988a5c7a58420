/*
 * Draws one dashed line through the centre of the view and moves it by shifting the dash phase.
 * startAnim runs an endless ValueAnimator over one dash period, each update stores the phase and
 * redraws, and onDraw applies it. Starting calls stopAnim first, so only one animator runs, and
 * detaching stops it.
 */
package com.norverio.connection.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Dashed power-flow line of the run image. Horizontal when wider than high, else vertical. The
 * dashes run towards left/up or right/down while animated, and stand still after stopAnim.
 */
public class DashView extends View {

    /**
     * Dash and gap share this length, so one pattern period is 2 * DASH (24 px); animating over
     * exactly one period makes each loop end where the next begins.
     */
    private static final float DASH = 12f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float phase;

    public DashView(Context context) {
        this(context, null);
    }

    public DashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.GRAY);
    }

    public void setLineColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setToLeftOrUpAnim() {
        startAnim(2 * DASH, 0);
    }

    public void setToRightOrDownAnim() {
        startAnim(0, 2 * DASH);
    }

    public void stopAnim() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        phase = 0;
        invalidate();
    }

    private void startAnim(float from, float to) {
        stopAnim();
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(600);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnim();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The offset is -phase, so a phase rising from 0 to 24 moves dashes towards the line's end
        // (right or down). Rebuilt each frame because the phase changes.
        paint.setPathEffect(new DashPathEffect(new float[]{DASH, DASH}, -phase));
        // A square view counts as horizontal.
        if (getWidth() >= getHeight()) {
            canvas.drawLine(0, getHeight() / 2f, getWidth(), getHeight() / 2f, paint);
        } else {
            canvas.drawLine(getWidth() / 2f, 0, getWidth() / 2f, getHeight(), paint);
        }
    }
}
