/*
 * Full-screen guide whose hint block is pushed down by a top margin taken from its arguments.
 * newInstance stores the pixel offset, initView applies it, and tv_next closes the dialog before
 * reporting.
 */
package com.example.goodlesson.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.example.goodlesson.R;

/**
 * First-use guide of the home screen: a full-screen mask with a hint placed at the given height
 * (in pixels, just under the build card); "下一步" (tv_next) closes it and tells the listener.
 */
public class MainGuideDialog extends BaseDialogFragment {

    private static final String KEY_Y = "y";

    public static MainGuideDialog newInstance(int y) {
        MainGuideDialog dialog = new MainGuideDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_Y, y);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_main_guide;
    }

    @Override
    protected void initView(View root) {
        View tip = root.findViewById(R.id.ly_guide_tip);
        // The cast requires ly_guide_tip to sit directly in a FrameLayout. Example: y 600 places
        // the hint 600 pixels below the top of the full-screen window.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tip.getLayoutParams();
        // No arguments means an offset of 0, with the hint at the top.
        params.topMargin = getArguments() == null ? 0 : getArguments().getInt(KEY_Y);
        tip.setLayoutParams(params);
        root.findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed first, so a listener that opens the next guide does not stack it over
                // this one.
                dismiss();
                submit(R.id.tv_next, null);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
