/*
 * Extends the JzvdStd player in two ways. init gives it an outline with 5 dp corners and turns on
 * clipping, so the video and its controls are cut to that shape. onStateAutoComplete runs the
 * player's own handling first and then calls the listener from setOnCompletionListener, if one is
 * set.
 */
package com.example.goodlesson.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import cn.jzvd.JzvdStd;

import com.example.goodlesson.Interface.OnCompletionListener;
import com.example.goodlesson.utils.DisplayUtil;

/**
 * A JzvdStd clipped to rounded corners that tells a listener when playback has run to the end.
 */
public class JzvdStdRound extends JzvdStd {

    private OnCompletionListener mOnCompletionListener;

    public JzvdStdRound(Context context) {
        super(context);
    }

    public JzvdStdRound(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Converted once per init; at density 3 the radius is 15 px.
        final int radius = DisplayUtil.dip2px(context, 5);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is built from the view's size at the time it is requested, so it
                // follows the player's current size.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    @Override
    public void onStateAutoComplete() {
        // super runs first, so the player has entered its completed state before the listener
        // reacts.
        super.onStateAutoComplete();
        // The listener is optional; when it is null, completion is handled by the player alone.
        if (mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion();
        }
    }
}
