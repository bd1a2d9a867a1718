/*
 * Draws an image span so that the image's vertical centre lines up with the centre of the text's
 * ascent-to-descent band, not with its baseline.
 */
package com.brilario.zeersheng_t.utils.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class VerticalCenterImageSpan extends ImageSpan {

    public VerticalCenterImageSpan(Context context, int imgID) {
        super(context, imgID);
    }

    public VerticalCenterImageSpan(Drawable drawable) {
        super(drawable);
    }

    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        // image to draw
        Drawable drawable = getDrawable();
        // font metrics of text to be replaced
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The midpoint of the text band minus the drawable's own midpoint. Example: y=100,
        // ascent=-40, descent=10 gives a text centre of 85; bounds 0..30 give 15; transY=70, so
        // the image spans 70..100.
        int transY = (y + fm.descent + y + fm.ascent) / 2
                - (drawable.getBounds().bottom + drawable.getBounds().top) / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

}
