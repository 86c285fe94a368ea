/*
 * Shows a guidance document's sections as rows of title and text, with the document title shown
 * above the first row only.
 */
package com.example.goodlesson.ui.buildcourse.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.goodlesson.R;
import com.example.goodlesson.ui.buildcourse.bean.ModuleListBean;
import com.example.goodlesson.utils.CheckUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The sections of a guidance document, title and text each; the document title heads the first
 * row.
 */
public class TeacherPreviewAdapter extends BaseQuickAdapter<ModuleListBean.TeachingReferenceListBean.DocBean.SectionsBean, BaseViewHolder> {

    private final String docTitle;

    public TeacherPreviewAdapter(@Nullable List<ModuleListBean.TeachingReferenceListBean.DocBean.SectionsBean> data, String docTitle) {
        super(R.layout.item_teacher_preview, data);
        this.docTitle = docTitle;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ModuleListBean.TeachingReferenceListBean.DocBean.SectionsBean item) {
        // Example: with a non-empty docTitle, row 0 shows it and rows 1 and after hide it; with an
        // empty docTitle, every row hides it.
        boolean first = helper.getLayoutPosition() == 0 && !CheckUtils.isEmpty(docTitle);
        // setGone with true hides the view, so the title is gone on every row where first is
        // false.
        helper.setGone(R.id.tv_doc_title, !first);
        helper.setText(R.id.tv_doc_title, CheckUtils.isEmptyString(docTitle));
        helper.setText(R.id.tv_title, CheckUtils.isEmptyString(item.getTitle()));
        helper.setText(R.id.tv_content, CheckUtils.isEmptyString(item.getContent()));
    }
}
