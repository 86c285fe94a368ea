/*
 * Same guide layout and behaviour as the chapter step; only the hint and button strings are
 * replaced with the answer step's.
 */
package com.example.goodlesson.dialog;

import com.example.goodlesson.R;

/**
 * First-use guide: the answer step (see BuildDirectoryFirstChapterDialog).
 */
public class BuildDirectoryFirstAnswerDialog extends BuildDirectoryFirstChapterDialog {

    @Override
    protected int guideText() {
        return R.string.build_guide_answer;
    }

    @Override
    protected int buttonText() {
        return R.string.build_guide_answer_button;
    }
}
