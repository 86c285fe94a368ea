/*
 * Binds fifteen annotated views of BuildNewDirectoryActivity by id. Nine are only looked up and
 * type-checked. The six clickable ones (imageBack, imgChage, lyGrade, changChapter, tvCreate and
 * tvNeedKnow) each get a debounced listener that forwards the view to the single onViewClicked,
 * which must branch on the view id. unbind nulls every field, removes those six listeners, and can
 * run only once. Any id missing from the layout, or a view of another type, makes the constructor
 * throw.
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

/**
 * Binds the views and click handlers declared by annotations in BuildNewDirectoryActivity.
 */
public class BuildNewDirectoryActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already undone.
     */
    private BuildNewDirectoryActivity target;

    /**
     * One reference per clickable view, held only so that unbind can detach its listener.
     */
    private View imageBackView;
    private View imgChageView;
    private View lyGradeView;
    private View changChapterView;
    private View tvCreateView;
    private View tvNeedKnowView;

    @UiThread
    public BuildNewDirectoryActivity_ViewBinding(BuildNewDirectoryActivity target) {
        // Binds against the decor view, so setContentView must have run before this constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuildNewDirectoryActivity_ViewBinding(final BuildNewDirectoryActivity target, View source) {
        this.target = target;

        // The failure message names both the field and the click method bound to this id.
        imageBackView = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
        target.imageBack = Utils.castView(imageBackView, R.id.image_back, "field 'imageBack'", ImageView.class);
        // Debounced: a second tap on any bound view before the first is handled is ignored.
        imageBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBookVersionBookVolume = Utils.findRequiredViewAsType(source, R.id.tv_bookVersion_bookVolume, "field 'tvBookVersionBookVolume'", TextView.class);
        imgChageView = Utils.findRequiredView(source, R.id.img_chage, "field 'imgChage' and method 'onViewClicked'");
        // imgChage is bound as a TextView; castView throws if the view at img_chage in the layout
        // is not one.
        target.imgChage = Utils.castView(imgChageView, R.id.img_chage, "field 'imgChage'", TextView.class);
        imgChageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        lyGradeView = Utils.findRequiredView(source, R.id.ly_grade, "field 'lyGrade' and method 'onViewClicked'");
        // The click listener sits on the RelativeLayout itself.
        target.lyGrade = Utils.castView(lyGradeView, R.id.ly_grade, "field 'lyGrade'", RelativeLayout.class);
        lyGradeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The views from here until changChapter only display data and get no listener.
        target.tvGradeNameSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_gradeName_subjectName, "field 'tvGradeNameSubjectName'", TextView.class);
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
        target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tv_gradeName, "field 'tvGradeName'", TextView.class);
        target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_subjectName, "field 'tvSubjectName'", TextView.class);
        target.tvBookVersion = Utils.findRequiredViewAsType(source, R.id.tv_bookVersion, "field 'tvBookVersion'", TextView.class);
        target.tvBookVolumeName = Utils.findRequiredViewAsType(source, R.id.tv_bookVolumeName, "field 'tvBookVolumeName'", TextView.class);
        changChapterView = Utils.findRequiredView(source, R.id.chang_chapter, "field 'changChapter' and method 'onViewClicked'");
        target.changChapter = Utils.castView(changChapterView, R.id.chang_chapter, "field 'changChapter'", TextView.class);
        changChapterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvChapterName = Utils.findRequiredViewAsType(source, R.id.tv_chapter_name, "field 'tvChapterName'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        tvCreateView = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'onViewClicked'");
        target.tvCreate = Utils.castView(tvCreateView, R.id.tv_create, "field 'tvCreate'", TextView.class);
        // tvCreate's click reaches onViewClicked with this view as its argument.
        tvCreateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        tvNeedKnowView = Utils.findRequiredView(source, R.id.tv_need_know, "field 'tvNeedKnow' and method 'onViewClicked'");
        target.tvNeedKnow = Utils.castView(tvNeedKnowView, R.id.tv_need_know, "field 'tvNeedKnow'", TextView.class);
        // Like the other five, this forwards to the same onViewClicked, so adding a clickable view
        // means adding a case there too.
        tvNeedKnowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BuildNewDirectoryActivity target = this.target;
        // Calling unbind twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the views can no longer be reached through the activity after
        // unbind.
        target.imageBack = null;
        target.tvBookVersionBookVolume = null;
        target.imgChage = null;
        target.lyGrade = null;
        target.tvGradeNameSubjectName = null;
        target.imgBg = null;
        target.tvGradeName = null;
        target.tvSubjectName = null;
        target.tvBookVersion = null;
        target.tvBookVolumeName = null;
        target.changChapter = null;
        target.tvChapterName = null;
        target.recyclerView = null;
        target.tvCreate = null;
        target.tvNeedKnow = null;

        // Each listener is removed before its view reference is dropped, because the listener
        // holds the target activity.
        imageBackView.setOnClickListener(null);
        imageBackView = null;
        imgChageView.setOnClickListener(null);
        imgChageView = null;
        lyGradeView.setOnClickListener(null);
        lyGradeView = null;
        changChapterView.setOnClickListener(null);
        changChapterView = null;
        tvCreateView.setOnClickListener(null);
        tvCreateView = null;
        tvNeedKnowView.setOnClickListener(null);
        tvNeedKnowView = null;
    }
}
