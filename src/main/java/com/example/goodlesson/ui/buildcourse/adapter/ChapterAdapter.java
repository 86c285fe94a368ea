/*
 * Lists a book's chapters, each with its parent chapter's name above it, and colours the chapter
 * whose id equals currentChapterId.
 */
package com.example.goodlesson.ui.buildcourse.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.goodlesson.R;
import com.example.goodlesson.ui.buildcourse.bean.CoursewareBean;
import com.example.goodlesson.utils.CheckUtils;

/**
 * A book's chapters under their parent chapter; the current one is shown in the primary colour.
 */
public class ChapterAdapter extends BaseQuickAdapter<CoursewareBean.CoursewareStageBean, BaseViewHolder> {
    /**
     * A null id highlights no row, because String.equals(null) is false.
     */
    private final String currentChapterId;

    public ChapterAdapter(String currentChapterId) {
        super(R.layout.item_build_chapter);
        this.currentChapterId = currentChapterId;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CoursewareBean.CoursewareStageBean item) {
        holder.setText(R.id.tv_parent_chapter, CheckUtils.isEmptyString(item.getParentChapterName()));
        holder.setText(R.id.tv_chapter, item.getChapterName());
        // equals is called on each item's chapterId, so every item needs a non-null chapterId.
        holder.setTextColorRes(R.id.tv_chapter, item.getChapterId().equals(currentChapterId) ? R.color.colorPrimary : R.color.font333);
    }
}
