/*
 * The Builder collects size, margins and colour, with defaults of 1 px and a light grey, and build
 * copies them into the decoration. getItemOffsets reserves size pixels under each row, and onDraw
 * paints into that gap for each attached child. Both use the same isLast test, so lines appear
 * only where space was made.
 */
package com.example.goodlesson.utils.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a line of the given size and colour under every row but the last, inset by the left and
 * right margins.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int size;
    private final int marginLeft;
    private final int marginRight;
    private final Paint paint = new Paint();

    private HorizontalDividerItemDecoration(Builder builder) {
        size = builder.size;
        marginLeft = builder.marginLeft;
        marginRight = builder.marginRight;
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
    }

    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // With no adapter every row counts as last, so nothing is reserved or drawn; with 5 items
        // only position 4 is last, and rows 0 to 3 get a line.
        return adapter == null || parent.getChildAdapterPosition(view) >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set: size pixels for a row that has a divider, 0 for the last
        // row.
        outRect.set(0, 0, 0, isLast(view, parent) ? 0 : size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) continue;
            // Adding translationY keeps the line attached to its row while the row is being
            // animated.
            int top = child.getBottom() + (int) child.getTranslationY();
            // The line spans the list's width inside its padding, shrunk further by the margins,
            // and fills exactly the size pixels reserved under the row.
            c.drawRect(parent.getPaddingLeft() + marginLeft, top,
                    parent.getWidth() - parent.getPaddingRight() - marginRight, top + size, paint);
        }
    }

    public static class Builder {
        private final Context context;
        /**
         * size and the margins are raw pixels; nothing here converts them from dp.
         */
        private int size = 1;
        private int marginLeft;
        private int marginRight;
        private int color = 0xFFDCDCDC;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public Builder margin(int leftMargin, int rightMargin) {
            this.marginLeft = leftMargin;
            this.marginRight = rightMargin;
            return this;
        }

        public Builder colorResId(int colorId) {
            // The colour resource is resolved at once against the Builder's context; without this
            // call the default grey is used.
            this.color = ContextCompat.getColor(context, colorId);
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
