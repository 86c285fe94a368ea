/*
 * Binds ChapterListActivity's back button, title and list by id, and sends debounced back-button
 * clicks to its no-argument onViewClicked. unbind clears the three fields and the listener, and
 * throws if called a second time.
 */
package com.example.goodlesson.ui.buildcourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.goodlesson.R;

/**
 * Binds the views and click handlers declared by annotations in ChapterListActivity.
 */
public class ChapterListActivity_ViewBinding implements Unbinder {
    private ChapterListActivity target;

    /**
     * Held so that unbind can detach the back button's listener.
     */
    private View imBackView;

    @UiThread
    public ChapterListActivity_ViewBinding(ChapterListActivity target) {
        // Looks views up from the decor view of the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChapterListActivity_ViewBinding(final ChapterListActivity target, View source) {
        this.target = target;

        // Throws when the layout lacks im_back.
        imBackView = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
        target.imBack = Utils.castView(imBackView, R.id.im_back, "field 'imBack'", ImageView.class);
        imBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the parameterless onViewClicked, matching its single-id @OnClick.
                target.onViewClicked();
            }
        });
        target.textTitleName = Utils.findRequiredViewAsType(source, R.id.text_title_name, "field 'textTitleName'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChapterListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imBack = null;
        target.textTitleName = null;
        target.recyclerView = null;

        // The listener captured target, so it is removed before the view reference goes.
        imBackView.setOnClickListener(null);
        imBackView = null;
    }
}
