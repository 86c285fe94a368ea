package com.example.goodlesson.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The app's WebView for its H5 pages (declared in layouts; the screens set it up).
 */
public class WevViewV5 extends WebView {

    public WevViewV5(Context context) {
        super(context);
    }

    public WevViewV5(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
