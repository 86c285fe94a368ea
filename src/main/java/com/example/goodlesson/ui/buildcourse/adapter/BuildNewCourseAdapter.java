/*
 * Draws each lesson-preparation step from a HistoryBean, choosing its image and its text colour
 * from the step's finish and click flags.
 */
package com.example.goodlesson.ui.buildcourse.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.goodlesson.R;
import com.example.goodlesson.ui.home.bean.HistoryBean;

import java.util.List;

/**
 * The three steps of preparing a lesson: the step's name, its check image once finished, and its
 * state text (green when finished, dark when it may be tapped, grey while locked).
 */
public class BuildNewCourseAdapter extends BaseQuickAdapter<HistoryBean, BaseViewHolder> {

    public BuildNewCourseAdapter(List<HistoryBean> data) {
        super(R.layout.item_build_new_course, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HistoryBean item) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_content, item.getContent());
        // Both getters must return drawable resource ids, since the chosen one goes straight to
        // setImageResource.
        holder.setImageResource(R.id.img_step, item.isFinish() ? item.getCheckImage() : item.getNoCheckImage());
        // Finished comes first: a finished step is green even when isSureclick is also true, and a
        // step that is neither finished nor clickable is grey.
        int color = item.isFinish() ? R.color.build_finish : item.isSureclick() ? R.color.font333 : R.color.build_glay;
        holder.setTextColorRes(R.id.tv_content, color);
    }
}
