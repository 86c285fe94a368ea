/*
 * Binds TeachingPreviewActivity's five layout views by required id and type. It wires the back
 * button to onViewClicked through a debouncing listener. A missing view or a mismatched type fails
 * during binding. Only the back view is kept as a field, so unbind can clear its listener after
 * nulling every activity field. A second call to unbind throws.
 */
package com.example.goodlesson.ui.buildcourse;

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

public class TeachingPreviewActivity_ViewBinding implements Unbinder {
    private TeachingPreviewActivity target;

    private View imBackView;

    @UiThread
    public TeachingPreviewActivity_ViewBinding(TeachingPreviewActivity target) {
        // Uses the window's decor view as the source, so the layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeachingPreviewActivity_ViewBinding(final TeachingPreviewActivity target, View source) {
        this.target = target;

        // The back view is kept separately from the activity field so its listener can still be
        // removed once that field is nulled.
        imBackView = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
        target.imBack = Utils.castView(imBackView, R.id.im_back, "field 'imBack'", ImageView.class);
        imBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The no-argument onViewClicked is called, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
        target.textTitleName = Utils.findRequiredViewAsType(source, R.id.text_title_name, "field 'textTitleName'", BoldTextView.class);
        target.tvReference = Utils.findRequiredViewAsType(source, R.id.tv_reference, "field 'tvReference'", TextView.class);
        target.chooseProjectTop = Utils.findRequiredViewAsType(source, R.id.choose_project_top, "field 'chooseProjectTop'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeachingPreviewActivity target = this.target;
        // Guards against clearing twice: the target is nulled first, and a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imBack = null;
        target.textTitleName = null;
        target.tvReference = null;
        target.chooseProjectTop = null;
        target.recyclerView = null;

        // Clears the debouncing listener, which holds the activity, and drops the stored view.
        imBackView.setOnClickListener(null);
        imBackView = null;
    }
}
