/*
 * Binds each VieoPlayBean into an item_video_play row. The checked entry gets a visible stroke,
 * primary-colour bold text and a thumbnail image; other rows get plain dark text. The
 * constructor's type decides whether the row shows the video name or the courseware name.
 */
package com.example.goodlesson.ui.buildcourse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.goodlesson.R;
import com.example.goodlesson.ui.buildcourse.bean.VieoPlayBean;
import com.example.goodlesson.utils.GlideUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 片段列表适配器
 */
public class VideoPlaydapter extends BaseQuickAdapter<VieoPlayBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Fixed at construction; only the value 2 changes which name is shown.
     */
    private int type;

    public VideoPlaydapter(@Nullable List<VieoPlayBean> data, int type) {
        super(R.layout.item_video_play, data);
        this.type = type;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, VieoPlayBean item) {
        ImageView img_videoUrl = helper.getView(R.id.img_videoUrl);
        TextView tv_videoName = helper.getView(R.id.tv_videoName);
        ImageView img_stroke = helper.getView(R.id.img_stroke);
        View line = helper.getView(R.id.line);
        // The divider is hidden only when this row is the first and only item; lists with two or
        // more rows show it on every row.
        line.setVisibility(getItemPosition(item) == 0 && getData().size() == 1 ? View.GONE : View.VISIBLE);
        if (item.isCheck()) {
            img_stroke.setVisibility(View.VISIBLE);
            tv_videoName.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
            tv_videoName.getPaint().setFakeBoldText(true);
        } else {
            img_stroke.setVisibility(View.GONE);
            tv_videoName.setTextColor(getContext().getResources().getColor(R.color.font333));
            tv_videoName.getPaint().setFakeBoldText(false);
        }

        // Type 2 labels the row with the video name, any other type uses the courseware name, and
        // both load the same thumbnail.
        if (type != 2) {
            tv_videoName.setText(item.getCoursewareName());
            GlideUtils.loadIameg(getContext(), item.getThumbnailUrl(), img_videoUrl);
        } else {
            tv_videoName.setText(item.getVideoName());
            GlideUtils.loadIameg(getContext(), item.getThumbnailUrl(), img_videoUrl);
        }


    }
}
