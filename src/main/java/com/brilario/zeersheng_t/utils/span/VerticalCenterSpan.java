/*
 * Replaces a run of text with the same characters drawn in a given colour, without fake bold, and
 * shifted so the text is centred vertically in the line's top-to-bottom box.
 */
package com.brilario.zeersheng_t.utils.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

public class VerticalCenterSpan extends ReplacementSpan {
    private int color;

    public VerticalCenterSpan(int color) {
        this.color = color;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // 返回对应替换文字的长度
        return (int) new TextPaint(paint).measureText(text, start, end);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        // 在此对文字重新绘制，最终是由自己控制文字呈现的样式

        Paint drawPaint = new Paint(paint);
        // Set on the copy, so the caller's paint keeps its colour for the rest of the line.
        drawPaint.setColor(color); // 设置颜色
        drawPaint.setFakeBoldText(false); // 是否加粗
        // 计算y，使其垂直居中
        Paint.FontMetricsInt metrics = drawPaint.getFontMetricsInt();
        // Text centre minus line centre. Example: y=100, ascent=-40, descent=10 gives 85; top=50,
        // bottom=130 gives 90; transY=-5, so the baseline is drawn at 105 and the text centre
        // lands on 90.
        int transY = (y + metrics.descent + y + metrics.ascent) / 2 - (bottom + top) / 2;
        canvas.drawText(text, start, end, x, y - transY, drawPaint);
    }
}
