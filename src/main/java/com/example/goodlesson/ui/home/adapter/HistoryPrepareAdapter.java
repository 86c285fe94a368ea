/*
 * Binds history records into item_history_prepare rows in two shapes. A record flagged isMyLessons
 * becomes a summary row with a local folder icon and its customized courseware count. Any other
 * record becomes a book row with a cover image loaded from its URL, plus subject, grade, volume,
 * version, courseware count and creation time. Because row views are recycled, each branch resets
 * every visibility, margin, image and text that the other branch changes. Besides the record, the
 * only inputs are the bookId given to the constructor and the first-look guide flag read from
 * UserGuideStorage.
 */
package com.example.goodlesson.ui.home.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.goodlesson.R;
import com.example.goodlesson.constant.UserGuideStorage;
import com.example.goodlesson.ui.home.bean.HistoryBean;
import com.example.goodlesson.utils.CheckUtils;
import com.example.goodlesson.utils.DisplayUtil;
import com.example.goodlesson.utils.GlideUtils;
import com.lihang.ShadowLayout;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HistoryPrepareAdapter extends BaseQuickAdapter<HistoryBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Set once in the constructor. When CheckUtils.isEmpty(bookId) holds, the AI and regenerate
     * views are hidden on every row.
     */
    private String bookId;
    public HistoryPrepareAdapter(@Nullable List<HistoryBean.RecordsBean> list, String bookId) {
        super(R.layout.item_history_prepare, list);
        this.bookId = bookId;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, HistoryBean.RecordsBean item) {
        ImageView imgBg = helper.getView(R.id.img_bg);
        ShadowLayout bottomLayout = helper.getView(R.id.ly_layout);//父布局
        ShadowLayout topLayout = helper.getView(R.id.sl_layout);//出现的布局
        ImageView imEditor = helper.getView(R.id.im_editor);
        TextView topTextView = helper.getView(R.id.im_corner);
        // AI teacher and regenerate belong to courseware rows (a bookId was given).
        helper.setGone(R.id.im_ai, CheckUtils.isEmpty(bookId)).setGone(R.id.img_again_create, CheckUtils.isEmpty(bookId));
        if (item.isMyLessons()) {
            helper.setText(R.id.tv_createTime, "课件数量：" + item.getCustomizedCoursewareTotal() +"个");
            helper.setText(R.id.tv_coursewareTotal,"我的课件");
            // Cancels any cover request still attached to this recycled ImageView, so a late
            // book-cover load cannot replace the local folder icon.
            Glide.with(getContext()).clear(imgBg);
            imgBg.setImageResource(R.mipmap.hstory_prepare_file);
            boolean isFirstLook = UserGuideStorage.getInstance().isFirstLookMyLessons();
            imEditor.setVisibility(View.GONE);
            // On a first look the corner label is hidden, the overlay topLayout is shown and the
            // bottom layout is pushed down 20dp. Otherwise the overlay is hidden and the margin
            // goes back to 0.
            if (isFirstLook) {
                topTextView.setVisibility(View.GONE);
                setLayoutParams(bottomLayout, 20);
                topLayout.setVisibility(View.VISIBLE);
            } else {
                topTextView.setVisibility(View.VISIBLE);
                imEditor.setImageResource(R.mipmap.history_more);
                topLayout.setVisibility(View.GONE);
                setLayoutParams(bottomLayout, 0);
            }
            // Empty strings clear book text that a recycled holder may still show from a book row.
            helper.setText(R.id.tv_subjectName, "");
            helper.setText(R.id.tv_gradeName, "");
            helper.setText(R.id.tv_bookVolumeName, "");
            helper.setText(R.id.tv_bookVersion, "");
        }else {
            // Undoes the summary-row state (overlay, corner label, 20dp offset) in case this
            // holder last showed a my-lessons row.
            topTextView.setVisibility(View.GONE);
            topLayout.setVisibility(View.GONE);
            imEditor.setVisibility(View.VISIBLE);
            imEditor.setImageResource(R.mipmap.history_more);
            setLayoutParams(bottomLayout, 0);
            GlideUtils.loadNoIameg(getContext(), item.getSubjectCoverUrl(), imgBg);
            helper.setText(R.id.tv_subjectName, item.getSubjectName());
            helper.setText(R.id.tv_gradeName, item.getGradeName());
            helper.setText(R.id.tv_bookVolumeName, item.getBookVolumeName());
            helper.setText(R.id.tv_bookVersion, item.getBookVersion());
            helper.setText(R.id.tv_coursewareTotal, "课件数量：" + item.getCoursewareTotal());
            helper.setText(R.id.tv_createTime, "创建时间：" + item.getCreateTime());
        }
    }

    /**
     * Replaces the root's layout params with new FrameLayout params of full width and wrap-content
     * height, so any size or margin set in XML is dropped. The top value is in dp: 20 is converted
     * to pixels by DisplayUtil.dip2px and used as the top margin, and 0 removes the offset.
     */
    private void setLayoutParams(ShadowLayout root, int top) {
        FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams
                (FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layout.setMargins(0, DisplayUtil.dip2px(getContext(), top), 0, 0);
        root.setLayoutParams(layout);
    }
}
