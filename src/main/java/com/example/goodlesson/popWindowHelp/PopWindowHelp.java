/*
 * Shows one-time guide popups that point at a screen element. Each method inflates a bubble
 * layout, wraps it in a focusable wrap-content PopupWindow that closes on a tap, and waits for the
 * anchor's message queue before showing it. The shared instance holds no state, so any screen may
 * call it. The caller gets the PopupWindow back so it can dismiss it early, for example when
 * leaving the screen.
 */
package com.example.goodlesson.popWindowHelp;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.goodlesson.R;

public class PopWindowHelp {

    /**
     * Created eagerly when the class loads, and every caller shares it.
     */
    private static final PopWindowHelp INSTANCE = new PopWindowHelp();

    public static PopWindowHelp getInstance() {
        return INSTANCE;
    }

    /**
     * First-use guide under the book line of the lesson-preparation screen: points at where a
     * book is chosen; a tap on it closes it.
     */
    public PopupWindow showSubjectGuidePop(Activity activity, View anchor) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_subject_guide, null);
        PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        view.setOnClickListener(v -> pop.dismiss());
        // Posting waits until the anchor has been attached and laid out, and the finishing check
        // keeps the popup from opening over a closing window. Until the posted task runs, the
        // returned popup is not yet showing.
        anchor.post(() -> {
            if (!activity.isFinishing()) pop.showAsDropDown(anchor);
        });
        return pop;
    }

    /**
     * First-use guide of the home screen under the build card: points at where a courseware is
     * started; a tap on it closes it.
     */
    public PopupWindow showBuildCourseGuidePop(Activity activity, View anchor) {
        return showHomeGuidePop(activity, anchor, R.string.guide_course_tip);
    }

    /**
     * First-use guide of the home screen under the history card, once coursewares exist.
     */
    public PopupWindow showHistoryCourseGuidePop(Activity activity, View anchor) {
        return showHomeGuidePop(activity, anchor, R.string.guide_history_tip);
    }

    private PopupWindow showHomeGuidePop(Activity activity, View anchor, int textId) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_home_guide, null);
        ((android.widget.TextView) view.findViewById(R.id.tv_pop_text)).setText(textId);
        PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        view.setOnClickListener(v -> pop.dismiss());
        anchor.post(() -> {
            if (!activity.isFinishing()) pop.showAsDropDown(anchor);
        });
        return pop;
    }
}
