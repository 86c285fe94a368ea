/*
 * Stand-in for BGABanner (cn.bingoogolapple.bgabanner). The build on Maven Central (2.1.7) is made on the
 * support library's ViewPager, which this androidx app can't use. This is a small working replacement: a
 * FrameLayout over an androidx ViewPager, one page per model, each page inflated from the given layout and
 * filled by the Adapter, a tap on a page reported to the Delegate. Only the members the app calls.
 */
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class BGABanner extends FrameLayout {
    private final ViewPager mViewPager;
    private final List<View> mViews = new ArrayList<>();
    private List<?> mModels = new ArrayList<>();
    private Adapter mAdapter;
    private Delegate mDelegate;

    /**
     * Only FrameLayout reads attrs here, so the banner's own XML attributes have no effect and
     * pages never turn by themselves. BGABanner, by contrast, reads those attributes and can
     * auto-play.
     */
    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mViews.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = mViews.get(position);
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                int index = mViews.indexOf(object);
                return index == -1 ? POSITION_NONE : index;
            }
        });
    }

    /**
     * One page per model, each inflated from layoutResId. The tips (texts under the pages) are not shown.
     */
    public void setData(@LayoutRes int layoutResId, @Nullable List<?> models, @Nullable List<String> tips) {
        mModels = models == null ? new ArrayList<>() : models;
        mViews.clear();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < mModels.size(); i++) {
            final View page = inflater.inflate(layoutResId, mViewPager, false);
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPageClick(v);
                }
            });
            mViews.add(page);
        }
        fillAll();
        mViewPager.getAdapter().notifyDataSetChanged();
        mViewPager.setCurrentItem(0, false);
    }

    public void setAdapter(@Nullable Adapter adapter) {
        mAdapter = adapter;
        fillAll();
    }

    public void setDelegate(@Nullable Delegate delegate) {
        mDelegate = delegate;
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    @SuppressWarnings("unchecked")
    private void fillAll() {
        if (mAdapter == null) return;
        for (int i = 0; i < mViews.size(); i++) {
            mAdapter.fillBannerItem(this, mViews.get(i), mModels.get(i), i);
        }
    }

    @SuppressWarnings("unchecked")
    private void onPageClick(View page) {
        int position = mViews.indexOf(page);
        if (mDelegate != null && position != -1) {
            mDelegate.onBannerItemClick(this, page, mModels.get(position), position);
        }
    }

    /** Fills a page's view with its model. */
    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, @Nullable M model, int position);
    }

    /** Told when a page is tapped. */
    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, @Nullable M model, int position);
    }
}
