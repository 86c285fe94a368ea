package com.example.goodlesson.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.goodlesson.R;
import com.example.goodlesson.ui.main.bean.FamousSentenceBean;
import com.example.goodlesson.utils.CheckUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 教育名言: one saying and its author a row; LoadMoreModule gives the list its load-more footer.
 */
public class FamousSentenceAdapter extends BaseQuickAdapter<FamousSentenceBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {

    public FamousSentenceAdapter(@Nullable List<FamousSentenceBean.RecordsBean> data) {
        super(R.layout.item_famous_sentence, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, FamousSentenceBean.RecordsBean item) {
        helper.setText(R.id.tv_content, CheckUtils.isEmptyString(item.getDictumContent()));
        helper.setText(R.id.tv_author, CheckUtils.isEmptyString(item.getDictumAuthor()));
    }
}
