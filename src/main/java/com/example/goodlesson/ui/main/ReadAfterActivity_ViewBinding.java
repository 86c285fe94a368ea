/*
 * Connects ReadAfterActivity's view fields to the views of its layout and sends clicks on the back
 * icon and on the reference text to onViewClicked; unbind undoes both.
 */
package com.example.goodlesson.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.goodlesson.R;
import com.example.goodlesson.widget.BoldTextView;

public class ReadAfterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which also marks this binding as used up.
   */
  private ReadAfterActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View imBackView;

  private View tvReferenceView;

  @UiThread
  public ReadAfterActivity_ViewBinding(ReadAfterActivity target) {
    // Without an explicit root view, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadAfterActivity_ViewBinding(final ReadAfterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is missing, naming the field and
    // the method that need the view.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
    imBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTitleName = Utils.findRequiredViewAsType(source, R.id.text_title_name, "field 'textTitleName'", BoldTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reference, "field 'tvReference' and method 'onViewClicked'");
    target.tvReference = Utils.castView(view, R.id.tv_reference, "field 'tvReference'", TextView.class);
    tvReferenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chooseProjectTop = Utils.findRequiredViewAsType(source, R.id.choose_project_top, "field 'chooseProjectTop'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadAfterActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.textTitleName = null;
    target.tvReference = null;
    target.chooseProjectTop = null;
    target.recyclerView = null;

    // Listeners are removed so the views no longer reference the activity through them.
    imBackView.setOnClickListener(null);
    imBackView = null;
    tvReferenceView.setOnClickListener(null);
    tvReferenceView = null;
  }
}
