/*
 * Guide layout with a hint and a button whose texts come from guideText and buttonText, which
 * subclasses override. The button only reports rl_chapter to the listener, so the listener must
 * close the dialog or move on.
 */
package com.example.goodlesson.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.goodlesson.R;

/**
 * First-use guide of the lesson-preparation screen: a dimmed layer with a hint and one button
 * (rl_chapter) that reports to the listener; here it leads to choosing a chapter. The other
 * BuildDirectoryFirst*Dialog guides only change the two texts.
 */
public class BuildDirectoryFirstChapterDialog extends BaseDialogFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_build_first_guide;
    }

    /**
     * String resource ids, read in initView; subclasses return their own.
     */
    protected int guideText() {
        return R.string.build_guide_chapter;
    }

    protected int buttonText() {
        return R.string.build_guide_chapter_button;
    }

    @Override
    protected void initView(View root) {
        ((TextView) root.findViewById(R.id.tv_guide)).setText(guideText());
        ((TextView) root.findViewById(R.id.tv_guide_button)).setText(buttonText());
        root.findViewById(R.id.rl_chapter).setOnClickListener(v -> submit(R.id.rl_chapter, null));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog's window exists only by then; clearing its background
        // and filling the screen lets the layout cover the whole display.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
