/*
 * Assigns FamousSentenceActivity's six bound fields, the swipe-refresh container among them, from
 * its layout. Back-icon taps go to onViewClicked through a debouncing listener that ignores
 * further clicks until it re-enables itself. unbind reverses this by clearing the fields and the
 * listener, and a second call throws IllegalStateException.
 */
package com.example.goodlesson.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.goodlesson.R;
import com.example.goodlesson.widget.BoldTextView;

public class FamousSentenceActivity_ViewBinding implements Unbinder {
  private FamousSentenceActivity target;

  private View imBackClick;

  @UiThread
  public FamousSentenceActivity_ViewBinding(FamousSentenceActivity target) {
    // Searches from the window's decor view, so this constructor needs the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamousSentenceActivity_ViewBinding(final FamousSentenceActivity target, View source) {
    this.target = target;

    View view;
    // The error text names both the field and the method, because this view is both a bound field
    // and a click source.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
    imBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.textTitleName = Utils.findRequiredViewAsType(source, R.id.text_title_name, "field 'textTitleName'", BoldTextView.class);
    target.tvReference = Utils.findRequiredViewAsType(source, R.id.tv_reference, "field 'tvReference'", TextView.class);
    target.chooseProjectTop = Utils.findRequiredViewAsType(source, R.id.choose_project_top, "field 'chooseProjectTop'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Required like every other view here, so the layout must provide swipe_refresh_layout.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamousSentenceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.textTitleName = null;
    target.tvReference = null;
    target.chooseProjectTop = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    // Removes the listener, which holds the activity through its captured target.
    imBackClick.setOnClickListener(null);
    imBackClick = null;
  }
}
