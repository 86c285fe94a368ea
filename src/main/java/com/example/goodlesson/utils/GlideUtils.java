package com.example.goodlesson.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Image loading through Glide.
 */
public class GlideUtils {

    /** Loads an address or a File, cropped to fill the view. */
    public static void loadIameg(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).centerCrop().into(imageView);
    }

    /** Loads an address as it is, scaled by the view's own scale type. */
    public static void loadNoIameg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** Loads an address cropped to fill the view, with corners rounded by radiusDp. */
    public static void loadRoundImage(Context context, String url, ImageView imageView, int radiusDp) {
        Glide.with(context).load(url)
                .transform(new CenterCrop(), new RoundedCorners(DisplayUtil.dip2px(context, radiusDp)))
                .into(imageView);
    }

    /** Loads a drawable resource of the app. */
    public static void loadDrawableIameg(Context context, Integer resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }
}
