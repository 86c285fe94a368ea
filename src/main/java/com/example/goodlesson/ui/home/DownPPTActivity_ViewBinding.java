/*
 * Connects DownPPTActivity's tv_down view and its click handler under a root view, defaulting to
 * the window's decor view. The lookup throws if the id is missing or is not a BoldTextView. A
 * debouncing listener forwards taps to onViewClicked, which takes no arguments. unbind clears the
 * field, detaches the listener and throws if called twice.
 */
package com.example.goodlesson.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.goodlesson.R;
import com.example.goodlesson.widget.BoldTextView;

public class DownPPTActivity_ViewBinding implements Unbinder {
  private DownPPTActivity target;

  /**
   * Kept so unbind can detach the listener after the target field is cleared.
   */
  private View tvDownView;

  @UiThread
  public DownPPTActivity_ViewBinding(DownPPTActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownPPTActivity_ViewBinding(final DownPPTActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_down, "field 'tvDown' and method 'onViewClicked'");
    target.tvDown = Utils.castView(view, R.id.tv_down, "field 'tvDown'", BoldTextView.class);
    tvDownView = view;
    // The debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DownPPTActivity target = this.target;
    // The bindings can be cleared once; after that target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDown = null;

    tvDownView.setOnClickListener(null);
    tvDownView = null;
  }
}
