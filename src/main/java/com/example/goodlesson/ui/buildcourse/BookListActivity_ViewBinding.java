/*
 * Binds BookListActivity's six annotated views by id. The back, clear and add views each get one
 * debounced listener that forwards the clicked view to onViewClicked, which tells them apart by
 * id. unbind clears the fields and listeners, and may run only once.
 */
package com.example.goodlesson.ui.buildcourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.goodlesson.R;

/**
 * Binds the views and click handlers declared by annotations in BookListActivity.
 */
public class BookListActivity_ViewBinding implements Unbinder {
    private BookListActivity target;

    /**
     * Only the three clickable views are kept, so that unbind can remove their listeners.
     */
    private View imBackView;
    private View tvClearView;
    private View tvAddView;

    @UiThread
    public BookListActivity_ViewBinding(BookListActivity target) {
        // Uses the window's decor view as the search root for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BookListActivity_ViewBinding(final BookListActivity target, View source) {
        this.target = target;

        imBackView = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView and, if not, throws with the field
        // name in the message.
        target.imBack = Utils.castView(imBackView, R.id.im_back, "field 'imBack'", ImageView.class);
        imBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view itself so the switch in onViewClicked can read its id.
                target.onViewClicked(p0);
            }
        });
        target.textTitleName = Utils.findRequiredViewAsType(source, R.id.text_title_name, "field 'textTitleName'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // findRequiredViewAsType combines the lookup and the type check for views that take no
        // click.
        target.lyBottom = Utils.findRequiredViewAsType(source, R.id.ly_bottom, "field 'lyBottom'", LinearLayout.class);
        tvClearView = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
        target.tvClear = Utils.castView(tvClearView, R.id.tv_clear, "field 'tvClear'", TextView.class);
        tvClearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        tvAddView = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
        target.tvAdd = Utils.castView(tvAddView, R.id.tv_add, "field 'tvAdd'", TextView.class);
        tvAddView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BookListActivity target = this.target;
        // Guards against a second unbind, after which target is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imBack = null;
        target.textTitleName = null;
        target.recyclerView = null;
        target.lyBottom = null;
        target.tvClear = null;
        target.tvAdd = null;

        // Listeners are removed before the view references are dropped, because the listeners hold
        // the activity.
        imBackView.setOnClickListener(null);
        imBackView = null;
        tvClearView.setOnClickListener(null);
        tvClearView = null;
        tvAddView.setOnClickListener(null);
        tvAddView = null;
    }
}
