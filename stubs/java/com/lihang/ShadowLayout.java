/*
 * Stand-in for ShadowLayout (com.lihang), which Maven Central does not serve: a plain FrameLayout that
 * layouts can use in its place. It draws no shadow and takes no custom attributes.
 */
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
