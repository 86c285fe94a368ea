/*
 * Looks up WebViewActivity's title bar, progress bar, WevViewV5 page view, video container, and
 * lesson and reference labels in a root view, and stores them in the activity's fields. Only the
 * back button and tv_lessons forward clicks to onViewClicked. unbind clears all eight fields and
 * removes the two listeners; it throws if the bindings were already cleared.
 */
package com.example.goodlesson.ui.buildcourse;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.example.goodlesson.widget.BoldTextView;

/**
 * Binds the views and click handlers declared by annotations in WebViewActivity.
 */
public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View imBackView;

  /**
   * Kept only so that unbind can detach its listener.
   */
  private View tvLessonsView;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Roots the lookups at the decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
    imBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTitleName = Utils.findRequiredViewAsType(source, R.id.text_title_name, "field 'textTitleName'", TextView.class);
    target.chooseProjectTop = Utils.findRequiredViewAsType(source, R.id.choose_project_top, "field 'chooseProjectTop'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // Cast to WevViewV5, so the view with this id in the layout must be of that type, or the cast
    // throws IllegalStateException.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WevViewV5.class);
    target.flVideoContainer = Utils.findRequiredViewAsType(source, R.id.flVideoContainer, "field 'flVideoContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_lessons, "field 'tvLessons' and method 'onViewClicked'");
    // tv_lessons is typed as BoldTextView, unlike the plain TextView labels.
    target.tvLessons = Utils.castView(view, R.id.tv_lessons, "field 'tvLessons'", BoldTextView.class);
    tvLessonsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a click listener, so tapping it does not reach onViewClicked through this
    // binding.
    target.tvReference = Utils.findRequiredViewAsType(source, R.id.tv_reference, "field 'tvReference'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw at the check above.
    this.target = null;

    target.imBack = null;
    target.textTitleName = null;
    target.chooseProjectTop = null;
    target.progressBar = null;
    target.webview = null;
    target.flVideoContainer = null;
    target.tvLessons = null;
    target.tvReference = null;

    imBackView.setOnClickListener(null);
    imBackView = null;
    tvLessonsView.setOnClickListener(null);
    tvLessonsView = null;
  }
}
