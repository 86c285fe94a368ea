/*
 * Binds LookPdfActivity's annotated fields and its back-button handler to the views of its layout,
 * in the form ButterKnife generates. The constructor looks up each id under a root view, checks
 * its type, stores it in the activity's package-private field, and attaches the click listener.
 * unbind reverses all of this. It may run only once per binder.
 */
package com.example.goodlesson.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.goodlesson.R;
import com.github.barteksc.pdfviewer.PDFView;

public class LookPdfActivity_ViewBinding implements Unbinder {
  private LookPdfActivity target;

  private View imBackView;

  @UiThread
  public LookPdfActivity_ViewBinding(LookPdfActivity target) {
    // Searches from the window's decor view, so every id in the activity's content can be found.
    // The layout must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookPdfActivity_ViewBinding(final LookPdfActivity target, View source) {
    this.target = target;

    View view;
    // The description string only shows up in the exception thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
    // The view is kept so unbind can remove its listener after the activity's own field has been
    // cleared.
    imBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.textTitleName = Utils.findRequiredViewAsType(source, R.id.text_title_name, "field 'textTitleName'", TextView.class);
    target.chooseProjectTop = Utils.findRequiredViewAsType(source, R.id.choose_project_top, "field 'chooseProjectTop'", RelativeLayout.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'pdfView'", PDFView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookPdfActivity target = this.target;
    // A second call throws rather than failing later on the null listener view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.textTitleName = null;
    target.chooseProjectTop = null;
    target.pdfView = null;

    imBackView.setOnClickListener(null);
    imBackView = null;
  }
}
