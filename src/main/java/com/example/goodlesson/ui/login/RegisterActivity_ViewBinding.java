/*
 * Connects RegisterActivity's annotated fields to the views in its layout, wires its click
 * handler, and undoes both on unbind. The constructor looks up each id under the given root and
 * fails at once if a view is missing or has the wrong type. It assigns each view to the activity
 * field and gives the three clickable labels a debouncing listener that passes the clicked view to
 * onViewClicked. References to those three views are kept so unbind can detach their listeners
 * after it clears the activity's fields.
 */
package com.example.goodlesson.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.goodlesson.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Held only so unbind can remove this view's listener; backClick and changeClick serve the same
   * purpose for their views.
   */
  private View sendCodeClick;

  private View backClick;

  private View changeClick;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    sendCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, because onViewClicked tells the three labels apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    target.etConfirmPass = Utils.findRequiredViewAsType(source, R.id.et_confirm_pass, "field 'etConfirmPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chage, "field 'tvChage' and method 'onViewClicked'");
    target.tvChage = Utils.castView(view, R.id.tv_chage, "field 'tvChage'", TextView.class);
    changeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.etPass = null;
    target.etConfirmPass = null;
    target.tvBack = null;
    target.tvChage = null;

    sendCodeClick.setOnClickListener(null);
    sendCodeClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
    changeClick.setOnClickListener(null);
    changeClick = null;
  }
}
