/*
 * Shows each book as grade-subject, with publisher version and volume below, and colours the name
 * of the book whose id equals currentBookId.
 */
package com.example.goodlesson.ui.buildcourse.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.goodlesson.R;
import com.example.goodlesson.ui.buildcourse.bean.CoursewareBean;
import com.example.goodlesson.utils.CheckUtils;

/**
 * Books to choose from (the teacher's chosen books or the books on offer); the current one is
 * shown in the primary colour.
 */
public class BookAdapter extends BaseQuickAdapter<CoursewareBean.BookInfoBean, BaseViewHolder> {
    /**
     * May be null; String.equals then returns false and no row is highlighted.
     */
    private final String currentBookId;

    public BookAdapter(String currentBookId) {
        super(R.layout.item_build_book);
        this.currentBookId = currentBookId;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CoursewareBean.BookInfoBean item) {
        // Example: grade name "Grade 3" and subject name "Maths" give the title "Grade 3-Maths".
        holder.setText(R.id.tv_book_name, item.getGradeName() + "-" + item.getSubjectName());
        holder.setText(R.id.tv_book_info, CheckUtils.isEmptyString(item.getPublisherVersionName()) + " " + CheckUtils.isEmptyString(item.getBookVolumeName()));
        // equals is called on the item's bookId, so every item needs a non-null bookId.
        holder.setTextColorRes(R.id.tv_book_name, item.getBookId().equals(currentBookId) ? R.color.colorPrimary : R.color.font333);
    }
}
