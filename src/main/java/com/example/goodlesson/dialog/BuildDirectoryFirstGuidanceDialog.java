/*
 * Same guide layout and behaviour as the chapter step; only the hint and button strings are
 * replaced with the guidance step's.
 */
package com.example.goodlesson.dialog;

import com.example.goodlesson.R;

/**
 * First-use guide: the guidance step (see BuildDirectoryFirstChapterDialog).
 */
public class BuildDirectoryFirstGuidanceDialog extends BuildDirectoryFirstChapterDialog {

    @Override
    protected int guideText() {
        return R.string.build_guide_guidance;
    }

    @Override
    protected int buttonText() {
        return R.string.build_guide_guidance_button;
    }
}
