/*
 * Same guide layout and behaviour as the chapter step; only the hint and button strings are
 * replaced with the module step's.
 */
package com.example.goodlesson.dialog;

import com.example.goodlesson.R;

/**
 * First-use guide: the module step (see BuildDirectoryFirstChapterDialog).
 */
public class BuildDirectoryFirstModuleDialog extends BuildDirectoryFirstChapterDialog {

    @Override
    protected int guideText() {
        return R.string.build_guide_module;
    }

    @Override
    protected int buttonText() {
        return R.string.build_guide_module_button;
    }
}
