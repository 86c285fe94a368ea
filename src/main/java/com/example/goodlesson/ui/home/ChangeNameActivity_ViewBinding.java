/*
 * Connects ChangeNameActivity's views and click handlers, then releases them. Both constructors
 * resolve each id under a root view: the window's decor view, or a view the caller supplies. A
 * lookup throws if the id is missing or has the wrong type. The back image and the change text get
 * debouncing listeners that forward the clicked view to onViewClicked. unbind clears every field
 * and detaches those listeners, and may run only once.
 */
package com.example.goodlesson.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.goodlesson.R;

public class ChangeNameActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it to mark the bindings as cleared.
   */
  private ChangeNameActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View imBackView;

  private View tvChangeView;

  @UiThread
  public ChangeNameActivity_ViewBinding(ChangeNameActivity target) {
    // The decor view is the activity window's root, so every id in the inflated layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeNameActivity_ViewBinding(final ChangeNameActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the exception thrown when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
    imBackView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap sends a single rename
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textTitleName = Utils.findRequiredViewAsType(source, R.id.text_title_name, "field 'textTitleName'", TextView.class);
    target.chooseProjectTop = Utils.findRequiredViewAsType(source, R.id.choose_project_top, "field 'chooseProjectTop'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvReference = Utils.findRequiredViewAsType(source, R.id.tv_reference, "field 'tvReference'", TextView.class);
    target.tvLeftOleName = Utils.findRequiredViewAsType(source, R.id.tv_left_ole_name, "field 'tvLeftOleName'", TextView.class);
    target.tvLeftNewName = Utils.findRequiredViewAsType(source, R.id.tv_left_new_name, "field 'tvLeftNewName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeNameActivity target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.textTitleName = null;
    target.chooseProjectTop = null;
    target.tvName = null;
    target.edName = null;
    target.tvChange = null;
    target.tvReference = null;
    target.tvLeftOleName = null;
    target.tvLeftNewName = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // classes.
    imBackView.setOnClickListener(null);
    imBackView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
  }
}
