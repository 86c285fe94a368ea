/*
 * Binds MyCoursewareActivity's annotated fields and back-button handler to the views of its
 * layout, in the form ButterKnife generates. The constructor finds each required id under a root
 * view, casts it to the field's type, and stores it in the activity's package-private field. The
 * back image also gets a debounced click listener that calls onViewClicked. unbind nulls those
 * fields, detaches the listener, and clears the target, so it can run only once.
 */
package com.example.goodlesson.ui.home;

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

public class MyCoursewareActivity_ViewBinding implements Unbinder {
  private MyCoursewareActivity target;

  private View imBackView;

  @UiThread
  public MyCoursewareActivity_ViewBinding(MyCoursewareActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCoursewareActivity_ViewBinding(final MyCoursewareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this field and method, if the layout has no such id.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
    // Kept so unbind can clear the listener after the activity's field is nulled.
    imBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The title field is declared as BoldTextView, so the view in the layout must be that type or
    // the cast fails.
    target.textTitleName = Utils.findRequiredViewAsType(source, R.id.text_title_name, "field 'textTitleName'", BoldTextView.class);
    target.tvReference = Utils.findRequiredViewAsType(source, R.id.tv_reference, "field 'tvReference'", TextView.class);
    target.chooseProjectTop = Utils.findRequiredViewAsType(source, R.id.choose_project_top, "field 'chooseProjectTop'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCoursewareActivity target = this.target;
    // A second unbind throws here rather than on the already-cleared listener view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.textTitleName = null;
    target.tvReference = null;
    target.chooseProjectTop = null;
    target.recyclerView = null;

    imBackView.setOnClickListener(null);
    imBackView = null;
  }
}
