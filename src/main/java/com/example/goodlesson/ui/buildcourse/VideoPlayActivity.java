/*
 * Plays a list of lesson videos: the top player shows the selected item and the list below lets
 * the user switch between items. The type extra picks the source: 2 loads the chapter's teacher
 * videos page by page through the presenter, and any other value asks once for the AI-teacher
 * videos named by an id list. Pages handed to fillData start the first item on the first page and
 * then go to the PageWrapper, which works with mIAdapter to fill the list adapter and switch
 * load-more on or off. Both the automatic first play and every item tap log a resource click
 * through the presenter.
 */
package com.example.goodlesson.ui.buildcourse;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.goodlesson.R;
import com.example.goodlesson.base.IAdapter;
import com.example.goodlesson.base.IPage;
import com.example.goodlesson.base.PageWrapper;
import com.example.goodlesson.mvp.XActivity;
import com.example.goodlesson.ui.buildcourse.adapter.VideoPlaydapter;
import com.example.goodlesson.ui.buildcourse.bean.VieoPlayBean;
import com.example.goodlesson.ui.buildcourse.present.VideoPlayPager;
import com.example.goodlesson.utils.CheckUtils;
import com.example.goodlesson.utils.DisplayUtil;
import com.example.goodlesson.utils.LogUtil;
import com.example.goodlesson.widget.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * @function 视频播放
 */
public class VideoPlayActivity extends XActivity<VideoPlayPager> {
    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.text_title_name)
    TextView textTitleName;
    @BindView(R.id.choose_project_top)
    RelativeLayout chooseProjectTop;
    @BindView(R.id.jz_video)
    JzvdStd jzVideo;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private VideoPlaydapter mVideoPlaydapter;
    /**
     * Source selector read from the intent: 2 means the paged teacher list, 1 reads the
     * coursewareIds extra, and any other value reads moduleIds.
     */
    private int type;
    private String chapterId;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    private boolean isHistoryEnter;//是否从历史记录进入
    /**
     * Built in initData for the chosen source and then used by fillData and the load-more
     * listener, so neither may run before initData.
     */
    private PageWrapper mPageWrapper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ViewGroup.LayoutParams params = jzVideo.getLayoutParams();
        // Player height is 0.57 of the window width: a 1080-pixel-wide window gives 615.6, which
        // the int cast truncates to 615.
        params.height = (int) (DisplayUtil.getWindowWidth(this) * 0.57);
        jzVideo.setLayoutParams(params);
        type = getIntent().getIntExtra("type", 0);
        chapterId = getIntent().getStringExtra("chapterId");
        isHistoryEnter = getIntent().getBooleanExtra("isHistoryEnter", false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mVideoPlaydapter = new VideoPlaydapter(new ArrayList<>(), type);
        recyclerView.setAdapter(mVideoPlaydapter);
        // The loading view stays up until fillData gets the first page and switches to content or
        // to the empty view.
        multipleStatusView.showLoading();
        if (type == 2) {//名师课堂
            chapterId = getIntent().getStringExtra("chapterId");
            textTitleName.setText("名师课堂");
            // Each call asks the presenter for that page of the chapter's teacher videos, using
            // the page number and size the wrapper supplies.
            IPage iPage = new IPage() {
                @Override
                public void load(int page, int pageSize) {
                    getP().famousTeacherVideoList(chapterId, page, pageSize);
                }
            };
            mPageWrapper = new PageWrapper(mIAdapter, iPage);
            // true starts the first load; the load-more listener passes false for each later page.
            mPageWrapper.loadPageClose(true);
        } else {//AI老师: 1 历史课件的课件, 3 模块
            textTitleName.setText("AI老师");
            // If the extra under the chosen key is missing, ids is null and is passed to the
            // presenter as is.
            ArrayList<String> ids = getIntent().getStringArrayListExtra(type == 1 ? "coursewareIds" : "moduleIds");
            // Only page 1 makes a request. Any later page is answered at once with an empty list,
            // so a load-more in this mode ends without a network call.
            mPageWrapper = new PageWrapper(mIAdapter, (page, pageSize) -> {
                if (page == 1) getP().aiTeacherVideoList(type, ids);
                else fillData(new ArrayList<>());// the whole list comes with the first page
            });
            mPageWrapper.loadPageClose(true);
        }
    }

    @Override
    public void initListener() {
        // Only taps on the row view with id rl reach the listener below.
        mVideoPlaydapter.addChildClickViewIds(R.id.rl);
        mVideoPlaydapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                VieoPlayBean item = mVideoPlaydapter.getItem(position);
                // Every row is cleared first so that exactly one item is marked as checked after
                // the tap.
                for (VieoPlayBean vieoPlayBean : mVideoPlaydapter.getData()) {
                    vieoPlayBean.setCheck(false);
                }
                item.setCheck(true);
                // Non-teacher items take their title and poster from the courseware name and video
                // thumbnail fields; teacher items use the video name and thumbnail fields.
                if (type != 2) {
                    jzVideo.setUp(item.getVideoUrl(), item.getCoursewareName(), 0);
                    Glide.with(VideoPlayActivity.this)
                            .load(item.getVideoThumbnailUrl())
                            .into(jzVideo.posterImageView);
                } else {//名师课堂
                    jzVideo.setUp(item.getVideoUrl(), item.getVideoName(), 0);
                    Glide.with(VideoPlayActivity.this)
                            .load(item.getThumbnailUrl())
                            .into(jzVideo.posterImageView);
                }
                // Rebinds every row, because the tap changed check flags at two different
                // positions.
                mVideoPlaydapter.notifyDataSetChanged();
                jzVideo.startVideo();
                // Source is history_courseware when the screen was opened from history and
                // module_courseware otherwise.
                getP().addResClickLog(item.getChapterId(), "famousTeacher", isHistoryEnter ? "history_courseware" : "module_courseware", item.getVideoId());
            }
        });
        mVideoPlaydapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPageWrapper.loadPageClose(false);
            }
        });
        // Load-more fires by itself near the end of the list, but the next line keeps it off while
        // the first page does not fill the screen.
        mVideoPlaydapter.getLoadMoreModule().setAutoLoadMore(true);
        mVideoPlaydapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

    }

    @Override
    public VideoPlayPager newP() {
        return new VideoPlayPager();
    }

    /**
     * Takes one page of beans. On the first page, a non-empty list marks, starts and logs its
     * first item, while an empty list shows the empty view. Every page, empty or not, is then
     * passed to the page wrapper.
     */
    public void fillData(List<VieoPlayBean> vieoPlayBeans) {
        if (mPageWrapper.isFirstPage() && !CheckUtils.isEmpty(vieoPlayBeans)) {
            multipleStatusView.showContent();
            VieoPlayBean vieoPlayBean = vieoPlayBeans.get(0);
            vieoPlayBean.setCheck(true);
            // The first item always uses the video name and thumbnail fields, whatever the type.
            jzVideo.setUp(vieoPlayBeans.get(0).getVideoUrl(), vieoPlayBean.getVideoName(), 0);
            Glide.with(this)
                    .load(vieoPlayBean.getThumbnailUrl())
                    .into(jzVideo.posterImageView);
            getP().addResClickLog(vieoPlayBean.getChapterId(), "famousTeacher", isHistoryEnter ? "history_courseware" : "module_courseware", vieoPlayBean.getVideoId());
            jzVideo.startVideo();
        } else if (mPageWrapper.isFirstPage()) {
            multipleStatusView.showEmpty();
        }

        mPageWrapper.addDataSource(vieoPlayBeans);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player handled the key itself, for example by leaving
        // full screen, and in that case the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and frees every player when the screen leaves the foreground, so playback does not
        // go on behind other screens.
        Jzvd.releaseAllVideos();
    }

    @OnClick({R.id.im_back})
    public void onViewClicked() {
        finish();
    }


    /**
     * Bridge from the page wrapper to the list adapter. setDataSource replaces the shown list and
     * loadMoreFinish appends to it. Both end the load-more spinner and keep load-more on only
     * while isNextLoad is true.
     */
    IAdapter mIAdapter = new IAdapter<VieoPlayBean>() {

        @Override
        public void setDataSource(List<VieoPlayBean> dataSource, boolean isNextLoad) {
            mVideoPlaydapter.setList(dataSource);
            LogUtil.i("isNextLoad=" + isNextLoad);
            mVideoPlaydapter.getLoadMoreModule().loadMoreComplete();
            mVideoPlaydapter.getLoadMoreModule().setEnableLoadMore(isNextLoad);
        }

        @Override
        public void loadMoreFinish(List<VieoPlayBean> loadMoreData, boolean isNextLoad) {
            mVideoPlaydapter.addData(loadMoreData);
            mVideoPlaydapter.getLoadMoreModule().loadMoreComplete();
            mVideoPlaydapter.getLoadMoreModule().setEnableLoadMore(isNextLoad);
        }
    };
}
