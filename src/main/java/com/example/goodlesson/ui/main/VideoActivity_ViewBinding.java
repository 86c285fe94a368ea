/*
 * Connects VideoActivity's bound fields and click handler to views found under a root view, and
 * undoes that in unbind. The one-argument constructor uses the window's decor view as the root.
 * The two-argument one looks up both views and fails if either is missing. It keeps the back view
 * so that unbind can remove its listener later.
 */
package com.example.goodlesson.ui.main;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.goodlesson.R;
import com.example.goodlesson.widget.MyJzvdStdNoTitleNoClarity;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  private View view7f08026a;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", MyJzvdStdNoTitleNoClarity.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.tv_back, "field 'back'", ImageView.class);
    view7f08026a = view;
    // The debouncing listener drops rapid repeat clicks and forwards the rest to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here instead of touching
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoplayer = null;
    target.back = null;

    view7f08026a.setOnClickListener(null);
    view7f08026a = null;
  }
}
