/*
 * Binds reference sentences for read-after practice into item_read_after rows. Each row follows
 * flags and a score held on its item: recording finished, recorded audio playing, reference audio
 * playing, and whether the recognition card is open. A changed flag shows only after that row is
 * bound again. mustSpanText is a separate helper that builds text from three parts with one color
 * set.
 */
package com.example.goodlesson.ui.main.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.goodlesson.R;
import com.example.goodlesson.ui.main.bean.SectionBean;
import com.example.goodlesson.utils.CheckUtils;
import com.example.goodlesson.utils.LogUtil;
import com.example.goodlesson.utils.SpanUtils;

import java.util.List;

public class ReadAfterAdapter extends BaseQuickAdapter<SectionBean.ClickReadsBean.RegionsBean.RefSentencesBean, BaseViewHolder> {


    public ReadAfterAdapter(@Nullable List<SectionBean.ClickReadsBean.RegionsBean.RefSentencesBean> data) {
        super(R.layout.item_read_after, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, SectionBean.ClickReadsBean.RegionsBean.RefSentencesBean item) {
        // Each English and Chinese sentence goes into two views, a plain pair and a pair inside
        // the result card, and isCheck decides which pair is visible.
        TextView en = helper.getView(R.id.en);
        TextView cn = helper.getView(R.id.cn);
        TextView en1 = helper.getView(R.id.en1);
        TextView cn1 = helper.getView(R.id.cn1);
        ImageView wordStar = helper.getView(R.id.word_star);
        TextView startMusic = helper.getView(R.id.start_music);
        ImageView recordImage = helper.getView(R.id.record_image);
        ImageView wordMyGif = helper.getView(R.id.word_my_gif);
        TextView myRecordTv = helper.getView(R.id.my_record_tv);
        CardView cardLayout = helper.getView(R.id.card_layout);

        LogUtil.e("item.getEn()="+item.getCn());
        en.setText(item.getEn());
        en1.setText(item.getEn());
        cn.setText(item.getCn());
        cn1.setText(item.getCn());
        // When recording has finished, the gif view is shown and the animation is loaded through
        // Glide. Otherwise the view is made invisible, which keeps its space in the row.
        if (item.isRecord()) {//录音结束
            wordMyGif.setVisibility(View.VISIBLE);
            recordImage.setImageResource(R.drawable.word_my_finish);
            Glide.with(getContext()).asGif().load(R.drawable.record).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(wordMyGif);
        } else {
            wordMyGif.setVisibility(View.INVISIBLE);
            recordImage.setImageResource(R.drawable.word_my_start_record);
        }
        //播放录音
        Drawable playRecord;
        if (item.isPlayRecord()){
            playRecord = getContext().getResources().getDrawable(R.drawable.word_my_record_pause);
        }else {
            playRecord = getContext().getResources().getDrawable(R.drawable.word_my_record);
        }
        // setCompoundDrawables draws a drawable using its own bounds. The bounds are therefore set
        // to the minimum size first, or the icon would have no size.
        playRecord.setBounds(0, 0, playRecord.getMinimumWidth(), playRecord.getMinimumHeight());
        myRecordTv.setCompoundDrawables(null, playRecord, null, null);
        Drawable playIcon;
        if (item.isPlay()) {
            playIcon = getContext().getResources().getDrawable(R.drawable.word_pause);
        } else {
            playIcon = getContext().getResources().getDrawable(R.drawable.word_play);
        }
        playIcon.setBounds(0, 0, playIcon.getMinimumWidth(), playIcon.getMinimumHeight());
        startMusic.setCompoundDrawables(null, playIcon, null, null);
        // The page label is 1-based and the total comes from the adapter's list, so the third of
        // five rows shows 3 and /5. When CheckUtils.isNull is true for the list, token_page keeps
        // whatever text it already had.
        helper.setText(R.id.page, (helper.getLayoutPosition() + 1) + "");
        if (!CheckUtils.isNull(getData())) {
            helper.setText(R.id.token_page, "/" + getData().size());
        }
        // Opening the card hides the plain pair, so only one copy of each sentence shows at a
        // time.
        if (item.isCheck()) {//识别结果详情
            cardLayout.setVisibility(View.VISIBLE);
            en.setVisibility(View.GONE);
            cn.setVisibility(View.GONE);
        } else {//正常界面
            cardLayout.setVisibility(View.GONE);
            en.setVisibility(View.VISIBLE);
            cn.setVisibility(View.VISIBLE);
        }
        //评分，显示星级
        String totalScore = item.getTotalScore();
        if (!CheckUtils.isEmpty(item.getTotalScore())) {
            // parseDouble throws NumberFormatException on a non-numeric score. Bands are (0,20]
            // one star up to above 80 five stars, for example 65 gives four. A score of 0 or below
            // shows the default star.
            double score = Double.parseDouble(totalScore);
            if (score>0&&score<=20){
                wordStar.setImageResource(R.drawable.word_star1);
            }else if (score>20&&score<=40){
                wordStar.setImageResource(R.drawable.word_star2);
            }else if (score>40&&score<=60){
                wordStar.setImageResource(R.drawable.word_star3);
            }else if (score>60&&score<=80){
                wordStar.setImageResource(R.drawable.word_star4);
            }else if (score>80){
                wordStar.setImageResource(R.drawable.word_star5);
            }else {
                wordStar.setImageResource(R.drawable.word_star);
            }
        } else {//无评分时显示默认星级
            wordStar.setImageResource(R.drawable.word_star);
        }
    }

    /**
     * Joins text1, text2 and text3. setForegroundColor is called right after text2 is appended,
     * with the color resource resolved through ContextCompat against the given context.
     */
    public CharSequence mustSpanText(Context context, String text1, String text2, @ColorRes int color, String text3) {
        return new SpanUtils()
                .append(text1)
                .append(text2)
                .setForegroundColor(ContextCompat.getColor(context, color))
                .append(text3)
                .create();

    }
}
