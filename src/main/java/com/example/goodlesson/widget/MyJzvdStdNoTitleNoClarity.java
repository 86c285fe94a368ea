/*
 * Hides the title and the clarity switch each time a video is set up, after the player's own setUp
 * has run.
 */
package com.example.goodlesson.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JZDataSource;
import cn.jzvd.JzvdStd;

/**
 * The guide video's player: a JzvdStd without the title and the clarity switch.
 */
public class MyJzvdStdNoTitleNoClarity extends JzvdStd {

    public MyJzvdStdNoTitleNoClarity(Context context) {
        super(context);
    }

    public MyJzvdStdNoTitleNoClarity(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen, Class mediaInterfaceClass) {
        super.setUp(jzDataSource, screen, mediaInterfaceClass);
        // Hiding after super.setUp means this always runs last, whatever the base call did to
        // these views; hiding them before the call could be undone by it.
        titleTextView.setVisibility(View.GONE);
        clarity.setVisibility(View.GONE);
    }
}
