// Library stand-in: the QR scanner library's viewfinder (io.github.xudaojie:qrcodelib is served by no registry).
package io.github.xudaojie.qrcodelib.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The frame the code is held in: a dimmed border around a square window with corner marks,
 * green once a code was found.
 */
public class ViewfinderView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean found;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Marks the frame as having found a code. */
    public void drawResultPoint() {
        found = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        int side = Math.min(w, h) * 2 / 3;
        int left = (w - side) / 2;
        int top = (h - side) / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(0, 0, w, top, paint);
        canvas.drawRect(0, top + side, w, h, paint);
        canvas.drawRect(0, top, left, top + side, paint);
        canvas.drawRect(left + side, top, w, top + side, paint);
        paint.setColor(found ? Color.GREEN : Color.WHITE);
        int mark = side / 8;
        int t = 6;
        canvas.drawRect(left, top, left + mark, top + t, paint);
        canvas.drawRect(left, top, left + t, top + mark, paint);
        canvas.drawRect(left + side - mark, top, left + side, top + t, paint);
        canvas.drawRect(left + side - t, top, left + side, top + mark, paint);
        canvas.drawRect(left, top + side - t, left + mark, top + side, paint);
        canvas.drawRect(left, top + side - mark, left + t, top + side, paint);
        canvas.drawRect(left + side - mark, top + side - t, left + side, top + side, paint);
        canvas.drawRect(left + side - t, top + side - mark, left + side, top + side, paint);
    }
}
