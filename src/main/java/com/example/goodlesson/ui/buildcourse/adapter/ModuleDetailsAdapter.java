/*
 * Shows a list of courseware groups as a two-level RecyclerView. Each group has a header row with
 * its name, selected-slide count, check box, expand arrow and AI-teacher icon. Each expanded group
 * also shows one child row per slide, with an image or video preview. The beans themselves hold
 * both the expand flag and the selection flags, so binders and click handlers read and write the
 * same objects the caller passed in. A header toggle copies its state to every slide. A slide
 * toggle recomputes whether the whole group counts as selected. Both toggles redraw the full list
 * and notify the optional listener.
 */
package com.example.goodlesson.ui.buildcourse.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.example.goodlesson.Interface.OnCheckedChangeListener;
import com.example.goodlesson.R;
import com.example.goodlesson.ui.buildcourse.VideoPlayActivity;
import com.example.goodlesson.ui.buildcourse.bean.ModuleBean;
import com.example.goodlesson.utils.CheckUtils;
import com.example.goodlesson.utils.DisplayUtil;
import com.example.goodlesson.utils.GlideUtils;
import com.example.goodlesson.utils.IntentUtil;
import com.example.goodlesson.utils.ParamsUtil;
import com.example.goodlesson.utils.T;
import com.example.goodlesson.utils.UtilsApp;
import com.example.goodlesson.widget.JzvdStdRound;
import com.ninetripods.sydialoglib.manager.ScreenUtil;

import java.util.List;

/**
 * 课件列表二级联动适配器
 */
public class ModuleDetailsAdapter extends GroupedRecyclerViewAdapter {
    /**
     * The caller's list reference is kept, not copied, so selection and expand changes made here
     * are visible through getData and in the caller's own list.
     */
    List<ModuleBean.CoursewareListBean> mGroups;
    Context context;
    private OnCheckedChangeListener mOnCheckedChangeListener;


    /**
     * Only forwarded unchanged as the "chapterId" extra when a header opens VideoPlayActivity.
     */
    private String chapterId;

    public ModuleDetailsAdapter(Context context, List<ModuleBean.CoursewareListBean> groups, String chapterId) {
        super(context);
        this.context = context;
        this.mGroups = groups;
        this.chapterId = chapterId;
    }

    /**
     * Replaces the reference and redraws everything; a null list makes getGroupCount report zero
     * groups.
     */
    public void setList(List<ModuleBean.CoursewareListBean> groups) {
        this.mGroups = groups;
        notifyDataChanged();
    }

    public List<ModuleBean.CoursewareListBean> getData() {
        return mGroups;
    }

    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, false);
    }

    /**
     * The flag is set before notifying, so getChildrenCount already returns zero when the adapter
     * asks how many rows to remove.
     */
    public void collapseGroup(int groupPosition, boolean animate) {
        mGroups.get(groupPosition).setExpand(false);
        if (animate) {
            notifyChildrenRemoved(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    public void expandGroup(int groupPosition) {
        expandGroup(groupPosition, false);
    }

    /**
     * The flag is set first so getChildrenCount reports the slide count that
     * notifyChildrenInserted needs to place the new rows.
     */
    public void expandGroup(int groupPosition, boolean animate) {
        mGroups.get(groupPosition).setExpand(true);
        if (animate) {
            notifyChildrenInserted(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Collapsed groups report no children, which is the only way expansion hides slide rows; a
        // null slide list also gives zero.
        if (isExpand(groupPosition)) {
            List<ModuleBean.CoursewareListBean.SlideContentListBean> l = mGroups.get(groupPosition).getSlideContentList();
            return l == null ? 0 : l.size();
        }
        return 0;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Every group gets a header and none gets a footer, so the footer layout and binder are
        // never used.
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_course_details_first;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_course_details_two;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.mOnCheckedChangeListener = onCheckedChangeListener;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, final int groupPosition) {
        final ModuleBean.CoursewareListBean groupBean = mGroups.get(groupPosition);
        TextView imageCheck = holder.get(R.id.image_check);

        TextView title = holder.get(R.id.unitName);
        TextView sum = holder.get(R.id.tv_sum);
        ImageView imgAiTeacherTotal = holder.get(R.id.img_aiTeacherTotal);
        holder.setText(R.id.unitName, groupBean.getCoursewareName());
        holder.setVisible(R.id.image_check, groupBean.isExpand());
        holder.setVisible(R.id.tv_hide, groupBean.isExpand());
        holder.setVisible(R.id.line, groupBean.isExpand());
        title.getPaint().setFakeBoldText(true);

        /**
         * 选中判断
         **/
        Drawable checkDrawable = mContext.getResources().getDrawable(groupBean.isSelected() ? R.mipmap.course_details_first_check : R.mipmap.course_details_first_no_check);
        // setCompoundDrawables uses the drawable's current bounds, so they must be set to its size
        // or the icon will not show.
        int drawableWidth = checkDrawable.getMinimumWidth();
        int drawableHeight = checkDrawable.getMinimumHeight();
        checkDrawable.setBounds(0, 0, drawableWidth, drawableHeight);
        imageCheck.setCompoundDrawables(checkDrawable, null, null, null);

        //有无AITeacher课件的显示
        holder.setImageResource(R.id.img_aiTeacherTotal, groupBean.getAiTeacherTotal() == 0 ? R.mipmap.item_course_details_no_al : R.mipmap.item_course_details_al);

        //修改末尾余高
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // An expanded header gets no bottom margin so its slides sit directly below it; a
        // collapsed one gets a 10dp gap before the next group.
        if (groupBean.isExpand()) {
            params.setMargins(0, 0, 0, DisplayUtil.dip2px(mContext, 0));
            holder.itemView.setLayoutParams(params);
            //箭头
            holder.setImageResource(R.id.iv, R.mipmap.course_details_arrow_r);
        } else {
            params.setMargins(0, 0, 0, DisplayUtil.dip2px(mContext, 10));
            holder.itemView.setLayoutParams(params);
            //箭头
            holder.setImageResource(R.id.iv, R.mipmap.course_details_arrow_b);
        }


        // Counts the selected slides for a "selected/total" label, e.g. 3 of 8 selected shows "3"
        // and "/8". A group without slides shows "0" and "/0".
        int pos = 0;
        for (ModuleBean.CoursewareListBean.SlideContentListBean slideContentListBean : groupBean.getSlideContentList()) {
            if (slideContentListBean.isSelected()) {
                pos++;
            }
        }
        holder.setText(R.id.tv_pos, pos + "");
        holder.setText(R.id.tv_sum, "/" + groupBean.getSlideContentList().size());

        //选中
        imageCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean is looked up again at click time from the captured position, because
                // recycled holders rebind with new listeners.
                final ModuleBean.CoursewareListBean groupBean = mGroups.get(groupPosition);
                //处理一级item
                groupBean.setSelected(!groupBean.isSelected());

                // The group's new state is copied to each slide: with 2 of 5 slides selected and
                // the group unselected, one click selects all 5.
                for (ModuleBean.CoursewareListBean.SlideContentListBean slideContentListBean : groupBean.getSlideContentList()) {
                    slideContentListBean.setSelected(groupBean.isSelected());
                }
                // A full refresh is needed so the header count and every child check icon are
                // redrawn together.
                notifyDataChanged();
                if (mOnCheckedChangeListener != null) {
                    mOnCheckedChangeListener.onCheckedChanged();
                }
            }
        });
        //Aiteacher
        imgAiTeacherTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final ModuleBean.CoursewareListBean groupBean = mGroups.get(groupPosition);
                // A group whose AI-teacher total is zero shows a toast instead of opening the
                // player.
                if (groupBean.getAiTeacherTotal() == 0) {
                    T.show(R.string.no_resources);
                    return;
                }
                // The player receives the module ids split from the group's moduleId string, the
                // adapter's chapter id, the courseware id and type 3.
                IntentUtil.startActivity(mContext, VideoPlayActivity.class, new Intent()
                        .putStringArrayListExtra("moduleIds", ParamsUtil.stringToList(groupBean.getModuleId()))
                        .putExtra("chapterId", chapterId)
                        .putExtra("coursewareId", groupBean.getCoursewareId())
                        .putExtra("type", 3));


            }
        });
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, final int groupPosition, final int childPosition) {

        final ModuleBean.CoursewareListBean.SlideContentListBean childBean = mGroups.get(groupPosition).getSlideContentList().get(childPosition);
        ImageView thumbnail_url = holder.get(R.id.thumbnail_url);
        JzvdStdRound videoplayer = holder.get(R.id.videoplayer);
        ImageView check = holder.get(R.id.img_check);
        float w = childBean.getWidth();
        float h = childBean.getHeight();
        // The height keeps the slide's aspect ratio across the screen width minus 68dp. For
        // example, 1920x1080 on a 1080px screen at density 3 gives (1080 - 204) * 1080 / 1920 =
        // 492px. The context must be an Activity for this cast.
        int height = (int) (h * 1.0f / w * (ScreenUtil.getScreenWidth((Activity) context) - DisplayUtil.dip2px(mContext, 68)));
        ViewGroup.LayoutParams layoutParams = thumbnail_url.getLayoutParams();
        //设置高度
        layoutParams.height = height;
        thumbnail_url.setLayoutParams(layoutParams);
        //选中
        holder.setImageResource(R.id.img_check, childBean.isSelected() ? R.mipmap.course_details_first_check : R.mipmap.course_details_first_no_check);
        // Slides with videos play the first video URL, with the thumbnail as the poster. Other
        // slides show only the rounded thumbnail. Both previews get the same computed height.
        if (!CheckUtils.isEmpty(childBean.getVideoList())) {
            videoplayer.setVisibility(View.VISIBLE);
            thumbnail_url.setVisibility(View.GONE);
            ViewGroup.LayoutParams videoLayoutParams = videoplayer.getLayoutParams();
            //设置高度
            videoLayoutParams.height = height;
            videoplayer.setLayoutParams(videoLayoutParams);
            videoplayer.setUp(childBean.getVideoList().get(0), "", 0);
            GlideUtils.loadRoundImage(UtilsApp.getContext(), childBean.getThumbnailUrl(), videoplayer.posterImageView, 5);
        } else {
            GlideUtils.loadRoundImage(UtilsApp.getContext(), childBean.getThumbnailUrl(), thumbnail_url, 5);
            videoplayer.setVisibility(View.GONE);
            thumbnail_url.setVisibility(View.VISIBLE);
        }

        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The slide is fetched again at click time, not taken from the bound variable, for
                // the same recycling reason as the header handler.
                final ModuleBean.CoursewareListBean.SlideContentListBean childBean = mGroups.get(groupPosition).getSlideContentList().get(childPosition);
                //处理二级item
                childBean.setSelected(!childBean.isSelected());
                //设置一级item中的，二级item选中数量
                if (groupPosition != -1) {
                    final ModuleBean.CoursewareListBean firstBean = mGroups.get(groupPosition);
                    // Counts the group's selected slides after the toggle, to decide the group
                    // flag.
                    int i = 0;
                    for (ModuleBean.CoursewareListBean.SlideContentListBean slideContentListBean : firstBean.getSlideContentList()) {
                        if (slideContentListBean.isSelected()) {
                            i++;
                        }
                    }
                    // The group counts as selected only when all its slides are: 4 of 4 selects it
                    // and 3 of 4 clears it. An empty slide list gives 0 == 0, so it is selected.
                    if (i == firstBean.getSlideContentList().size()) {
                        firstBean.setSelected(true);
                    } else {
                        firstBean.setSelected(false);
                    }
                    // Redraws the whole list so the header's check icon and "selected/total" count
                    // match the new slide state.
                    notifyDataChanged();
                }
                if (mOnCheckedChangeListener != null) {
                    mOnCheckedChangeListener.onCheckedChanged();
                }
            }
        });
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    /**
     * Reads the flag straight from the bean, so the position must index an existing group.
     */
    public boolean isExpand(int groupPosition) {
        return mGroups.get(groupPosition).isExpand();
    }
}
