/*
 * Binds each record's name into an item_my_courseware row and hides the divider under the last row
 * of the current data list.
 */
package com.example.goodlesson.ui.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.goodlesson.R;
import com.example.goodlesson.ui.home.bean.HistoryBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MyCoursewareAdapter  extends BaseQuickAdapter<HistoryBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {

    private String bookId;
    public MyCoursewareAdapter(@Nullable List<HistoryBean.RecordsBean> list) {
        super(R.layout.item_my_courseware, list);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, HistoryBean.RecordsBean item) {
        int pos = helper.getLayoutPosition();
        TextView textView = helper.getView(R.id.tv_name);
        textView.setText(item.getName());
        // With 3 items, pos 2 equals size - 1 and the line is hidden, while pos 0 and 1 pass
        // false, so a recycled holder shows the line again. The check is only re-run when a row is
        // rebound.
        helper.setGone(R.id.line,(pos == (getData().size() - 1)));
    }
}
