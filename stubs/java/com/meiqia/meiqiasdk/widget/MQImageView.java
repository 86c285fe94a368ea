/*
 * Stand-in for Meiqia's MQImageView (com.meiqia.meiqiasdk), the customer-service chat SDK, which is not
 * rebuilt: a plain ImageView that layouts can use in its place.
 */
package com.meiqia.meiqiasdk.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class MQImageView extends AppCompatImageView {
    public MQImageView(Context context, AttributeSet attrs) {
        // No Meiqia attributes are read, so it draws no rounded or circular image as Meiqia's
        // does.
        super(context, attrs);
    }
}
