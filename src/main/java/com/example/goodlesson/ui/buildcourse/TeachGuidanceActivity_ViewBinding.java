package com.example.goodlesson.ui.buildcourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.goodlesson.R;
import com.example.goodlesson.utils.WevViewV5;
import com.example.goodlesson.widget.JzvdStdRound;

/**
 * Binds the guidance screen's layout views to TeachGuidanceActivity's fields. It routes the back,
 * skip, more and lessons clicks to onViewClicked through debouncing listeners. Each lookup is
 * required by id and cast to the field type, so a missing view or a wrong type fails during
 * binding. It keeps the four clickable views in fields so that unbind can detach their listeners.
 * unbind nulls every bound field and may be called only once.
 */
public class TeachGuidanceActivity_ViewBinding implements Unbinder {
    private TeachGuidanceActivity target;

    private View imBackView;
    private View tvSkipView;
    private View tvMoreView;
    private View tvLessonsView;

    @UiThread
    public TeachGuidanceActivity_ViewBinding(TeachGuidanceActivity target) {
        // Binds against the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeachGuidanceActivity_ViewBinding(final TeachGuidanceActivity target, View source) {
        this.target = target;

        // For clickable views, the raw view is kept so its listener can be cleared later, and it
        // is then cast into the activity field.
        imBackView = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
        target.imBack = Utils.castView(imBackView, R.id.im_back, "field 'imBack'", ImageView.class);
        imBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners forward the clicked view, and onViewClicked then switches on
                // its id.
                target.onViewClicked(p0);
            }
        });
        target.textTitleName = Utils.findRequiredViewAsType(source, R.id.text_title_name, "field 'textTitleName'", TextView.class);
        target.chooseProjectTop = Utils.findRequiredViewAsType(source, R.id.choose_project_top, "field 'chooseProjectTop'", RelativeLayout.class);
        target.tvDocName = Utils.findRequiredViewAsType(source, R.id.tv_docName, "field 'tvDocName'", TextView.class);
        target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JzvdStdRound.class);
        target.tvDocText = Utils.findRequiredViewAsType(source, R.id.tv_docText, "field 'tvDocText'", TextView.class);
        tvSkipView = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
        target.tvSkip = Utils.castView(tvSkipView, R.id.tv_skip, "field 'tvSkip'", TextView.class);
        tvSkipView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        tvMoreView = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
        target.tvMore = Utils.castView(tvMoreView, R.id.tv_more, "field 'tvMore'", TextView.class);
        tvMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDown = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tvDown'", TextView.class);
        target.lyWebview = Utils.findRequiredViewAsType(source, R.id.ly_webview, "field 'lyWebview'", LinearLayout.class);
        tvLessonsView = Utils.findRequiredView(source, R.id.tv_lessons, "field 'tvLessons' and method 'onViewClicked'");
        target.tvLessons = Utils.castView(tvLessonsView, R.id.tv_lessons, "field 'tvLessons'", TextView.class);
        tvLessonsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvReference = Utils.findRequiredViewAsType(source, R.id.tv_reference, "field 'tvReference'", TextView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WevViewV5.class);
        target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
        target.lyProgressBar = Utils.findRequiredViewAsType(source, R.id.ly_progressBar, "field 'lyProgressBar'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeachGuidanceActivity target = this.target;
        // A second unbind finds target null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imBack = null;
        target.textTitleName = null;
        target.chooseProjectTop = null;
        target.tvDocName = null;
        target.videoplayer = null;
        target.tvDocText = null;
        target.tvSkip = null;
        target.tvMore = null;
        target.tvDown = null;
        target.lyWebview = null;
        target.tvLessons = null;
        target.tvReference = null;
        target.webview = null;
        target.progressBar1 = null;
        target.lyProgressBar = null;

        // Removes the listeners, which hold the activity through their captured target, before
        // dropping the view references.
        imBackView.setOnClickListener(null);
        imBackView = null;
        tvSkipView.setOnClickListener(null);
        tvSkipView = null;
        tvMoreView.setOnClickListener(null);
        tvMoreView = null;
        tvLessonsView.setOnClickListener(null);
        tvLessonsView = null;
    }
}
