/*
 * Draws one horizontal centred line: a thick blue reached part, then the "n%" text, then a thin
 * grey unreached part. setProgress clamps the value and asks for a redraw, onMeasure sizes the
 * height from the text size, and onDraw splits the width left after the text and two gaps by the
 * percentage.
 */
package com.example.goodlesson.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal progress bar with the percentage written after the reached part.
 */
public class NumberProgressBar extends View {

    private int progress;
    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are given in dp and scaled to pixels: at density 2 the strokes become 6 and 4 px
        // and the text 26 px.
        float density = getResources().getDisplayMetrics().density;
        reachedPaint.setColor(Color.parseColor("#2E7CF6"));
        reachedPaint.setStrokeWidth(3 * density);
        unreachedPaint.setColor(Color.parseColor("#CCCCCC"));
        unreachedPaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.parseColor("#2E7CF6"));
        textPaint.setTextSize(13 * density);
    }

    /**
     * Sets the progress, 0 to 100 (values outside are clamped), and redraws.
     */
    public void setProgress(int progress) {
        // 150 becomes 100 and -5 becomes 0, so the drawing maths never leaves 0 to 100.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 1.6 times the text size leaves room for the glyphs, e.g. 41 px for 26 px text with no
        // padding; resolveSize lets an exact or smaller parent limit win.
        int height = (int) (textPaint.getTextSize() * 1.6f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = progress + "%";
        float textWidth = textPaint.measureText(text);
        float gap = textPaint.getTextSize() / 3;
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        // The bar parts share whatever width the text and a gap on each side leave; clamped at 0
        // so a very narrow view never draws backwards.
        float barWidth = Math.max(0, right - left - textWidth - 2 * gap);
        // With 300 px inner width, 40 px of text and 26 px text size (gap 8.7), barWidth is 242.7,
        // so at 50% the reached part ends 121.3 px from the left.
        float reachedEnd = left + barWidth * progress / 100f;
        float centerY = getHeight() / 2f;
        if (progress > 0) {
            canvas.drawLine(left, centerY, reachedEnd, centerY, reachedPaint);
        }
        // At 0% there is no reached line and no leading gap, so the text starts at the left
        // padding.
        float textStart = progress > 0 ? reachedEnd + gap : left;
        // Subtracting half of descent plus ascent centres the glyphs vertically on centerY.
        canvas.drawText(text, textStart, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        float unreachedStart = textStart + textWidth + gap;
        // At 100% unreachedStart lands on right, so no grey line is drawn.
        if (unreachedStart < right) {
            canvas.drawLine(unreachedStart, centerY, right, centerY, unreachedPaint);
        }
    }
}
