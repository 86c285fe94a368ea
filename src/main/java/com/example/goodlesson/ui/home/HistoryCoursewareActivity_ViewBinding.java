/*
 * Binds the history courseware screen's views into HistoryCoursewareActivity, using ButterKnife's
 * lookup helpers. The constructor looks up every view by id from the root it is given, stores it
 * in the activity's field, and gives the back and add views a click listener. unbind later clears
 * those same fields and listeners. The two stored views are what connect the constructor to
 * unbind, so any view that gets a listener must also be kept in a field here.
 */
package com.example.goodlesson.ui.home;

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

/**
 * Connects HistoryCoursewareActivity's views and click handlers. A missing id or a wrong view type
 * in the layout throws here rather than later.
 */
public class HistoryCoursewareActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null and uses that to refuse a second call.
   */
  private HistoryCoursewareActivity target;

  /**
   * The im_back view, kept so unbind can remove its listener.
   */
  private View view7f080110;

  /**
   * The add_course view, kept for the same reason.
   */
  private View view7f080051;

  @UiThread
  public HistoryCoursewareActivity_ViewBinding(HistoryCoursewareActivity target) {
    // With no root given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryCoursewareActivity_ViewBinding(final HistoryCoursewareActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first because the same object is needed both as the typed field
    // and as the listener holder; the message names both the field and the method in case the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
    // Kept so unbind can detach the listener.
    view7f080110 = view;
    // Back and add both go to onViewClicked; the debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener, so lookup and cast happen in one call and nothing else is kept
    // for them.
    target.textTitleName = Utils.findRequiredViewAsType(source, R.id.text_title_name, "field 'textTitleName'", TextView.class);
    target.chooseProjectTop = Utils.findRequiredViewAsType(source, R.id.choose_project_top, "field 'chooseProjectTop'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_course, "field 'addCourse' and method 'onViewClicked'");
    target.addCourse = Utils.castView(view, R.id.add_course, "field 'addCourse'", ImageView.class);
    view7f080051 = view;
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
    HistoryCoursewareActivity target = this.target;
    // Unbinding works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that if anything below throws, a retry still hits the guard
    // instead of running twice.
    this.target = null;

    // Clears view references so the activity no longer holds them.
    target.imBack = null;
    target.textTitleName = null;
    target.chooseProjectTop = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvNotice = null;
    target.addCourse = null;

    // Listeners capture target, so they are detached as well.
    view7f080110.setOnClickListener(null);
    view7f080110 = null;
    view7f080051.setOnClickListener(null);
    view7f080051 = null;
  }
}
