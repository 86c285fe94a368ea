/*
 * Adapter that shows each section's English sentence in an item_directory row. LoadMoreModule
 * turns on the list library's load-more support.
 */
package com.example.goodlesson.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.goodlesson.R;
import com.example.goodlesson.ui.main.bean.SectionBean1;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DirectoryAdapter extends BaseQuickAdapter<SectionBean1.DataBean.UnitBean.SectionsBean, BaseViewHolder> implements LoadMoreModule{


    public DirectoryAdapter(@Nullable List<SectionBean1.DataBean.UnitBean.SectionsBean> data) {
        super(R.layout.item_directory, data);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, SectionBean1.DataBean.UnitBean.SectionsBean item) {
        // Every item must carry a sentence, because getEn is called on getSentence's result
        // without a check.
        helper.setText(R.id.tv_content, item.getSentence().getEn());


    }
}
