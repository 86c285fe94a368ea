/*
 * Runs a swipeable three-page guide and then hands off to WelcomeActivity. onCreate hides the
 * system bars, binds the views and, when CheckUtils.isFirstGuideInstall() is false, goes straight
 * to the welcome screen. initListener loads the three guide drawables into the banner and shows
 * the enter text only on the last page. Tapping the last image or the enter text leads to
 * goWelcomeActivity, which starts the welcome screen and finishes this one.
 */
package com.example.goodlesson.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.goodlesson.R;
import com.example.goodlesson.mvp.XActivity;
import com.example.goodlesson.utils.CheckUtils;
import com.example.goodlesson.utils.GlideUtils;
import com.example.goodlesson.utils.IntentUtil;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class GuidePageActivity extends XActivity {

    @BindView(R.id.banner_guide_content)
    BGABanner mContentBanner;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    /**
     * Drawable resource ids for the banner pages, in display order. They are added in
     * initListener, so the list is empty until then.
     */
    private List<Integer> mGuideData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全面屏全透展示  同时实现了隐藏状态栏和虚拟功能键
        getWindow().setBackgroundDrawable(null);
        // reset() clears any earlier ImmersionBar settings before init() applies the hidden-bar
        // mode.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).reset().init();
        ButterKnife.bind(this);
        // When the guide should not be shown, the activity forwards at once, so the guide is never
        // seen.
        if (!CheckUtils.isFirstGuideInstall()) {
            goWelcomeActivity();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_page;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initListener() {
        mGuideData.add(R.mipmap.guide_three);
        mGuideData.add(R.mipmap.guide_two);
        mGuideData.add(R.mipmap.guide_one);
        // The list holds three entries, so the banner has pages 0, 1 and 2.
        mContentBanner.setData(R.layout.item_banner, mGuideData, null);
        mContentBanner.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 2 is the third and last entry (guide_one). If pages are added or removed,
                // this index and the one in onBannerItemClick must change with the list size.
                if (position == 2) {
                    tvEnter.setVisibility(View.VISIBLE);
                } else {
                    tvEnter.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mContentBanner.setAdapter(new BGABanner.Adapter<View, Integer>() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, Integer model, int position) {
                ImageView imageView = itemView.findViewById(R.id.imageView);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The model is a drawable resource id, not a URL, so the image is loaded from app
                // resources.
                GlideUtils.loadDrawableIameg(GuidePageActivity.this, model, imageView);
            }
        });
        mContentBanner.setDelegate(new BGABanner.Delegate<ImageView, Integer>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, Integer model, int position) {
                // Only a tap on the last page leaves the guide. Taps on earlier pages do nothing.
                if (position == 2) {
                    goWelcomeActivity();
                }
            }
        });
    }

    private void goWelcomeActivity() {
        IntentUtil.startActivity(GuidePageActivity.this, WelcomeActivity.class);
        // Finishing removes the guide from the back stack, so Back from the welcome screen does
        // not return here.
        finish();
    }

    @OnClick(R.id.tv_enter)
    public void onViewClicked() {
        goWelcomeActivity();
    }
}
