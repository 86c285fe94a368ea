/*
 * Looks up ModuleListActivity's title bar, chapter header, module row, list and save views in a
 * root view and stores them in the activity's fields. Clicks on back, reference, famous-teacher
 * and save all go to the activity's one onViewClicked handler. The constructor must run after the
 * layout is in place, because every lookup is required. unbind undoes both halves: it clears the
 * activity's fields, then detaches the four listeners it kept.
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
 * Binds the views and click handlers declared by annotations in ModuleListActivity.
 */
public class ModuleListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind call is detected.
     */
    private ModuleListActivity target;

    /**
     * The four clickable views are held here only so unbind can remove their listeners. Of these
     * four, tv_famous_teacher has no field in the activity.
     */
    private View imBackView;
    private View tvReferenceView;
    private View tvFamousTeacherView;
    private View tvSaveView;

    @UiThread
    public ModuleListActivity_ViewBinding(ModuleListActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModuleListActivity_ViewBinding(final ModuleListActivity target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException, naming the field and the method, when the
        // id is not in the layout. castView throws when the view found is not an ImageView.
        imBackView = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
        target.imBack = Utils.castView(imBackView, R.id.im_back, "field 'imBack'", ImageView.class);
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, so a double tap does not call onViewClicked twice.
        imBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textTitleName = Utils.findRequiredViewAsType(source, R.id.text_title_name, "field 'textTitleName'", TextView.class);
        tvReferenceView = Utils.findRequiredView(source, R.id.tv_reference, "field 'tvReference' and method 'onViewClicked'");
        target.tvReference = Utils.castView(tvReferenceView, R.id.tv_reference, "field 'tvReference'", TextView.class);
        tvReferenceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Click only: the activity has no field for this view, so nothing is cast or cleared for
        // it apart from the listener.
        tvFamousTeacherView = Utils.findRequiredView(source, R.id.tv_famous_teacher, "method 'onViewClicked'");
        tvFamousTeacherView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvParentChapter = Utils.findRequiredViewAsType(source, R.id.tv_parent_chapter, "field 'tvParentChapter'", TextView.class);
        target.lyModules = Utils.findRequiredViewAsType(source, R.id.ly_modules, "field 'lyModules'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvSelectTotal = Utils.findRequiredViewAsType(source, R.id.tv_select_total, "field 'tvSelectTotal'", TextView.class);
        tvSaveView = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(tvSaveView, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ModuleListActivity target = this.target;
        // A second unbind fails here rather than touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imBack = null;
        target.textTitleName = null;
        target.tvReference = null;
        target.tvParentChapter = null;
        target.lyModules = null;
        target.recyclerView = null;
        target.tvSelectTotal = null;
        target.tvSave = null;

        // Removing the listeners means the views no longer hold anonymous classes that reference
        // the activity.
        imBackView.setOnClickListener(null);
        imBackView = null;
        tvReferenceView.setOnClickListener(null);
        tvReferenceView = null;
        tvFamousTeacherView.setOnClickListener(null);
        tvFamousTeacherView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}
