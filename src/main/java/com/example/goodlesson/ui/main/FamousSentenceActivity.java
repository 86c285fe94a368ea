/*
 * Shows a paged list of sayings with pull-to-refresh and automatic load-more. A PageWrapper pairs
 * an IPage, whose load calls dictumList for the requested page, with mIAdapter, whose methods
 * replace or extend the adapter's list and decide whether more can load. initData asks for the
 * first page. Refreshing reloads from the start, and reaching the end of the list asks for the
 * next page. Every response goes back to the wrapper, and the swipe spinner stops on success and
 * on failure.
 */
package com.example.goodlesson.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.goodlesson.Interface.GetCallBack;
import com.example.goodlesson.R;
import com.example.goodlesson.base.IAdapter;
import com.example.goodlesson.base.IPage;
import com.example.goodlesson.base.PageWrapper;
import com.example.goodlesson.http.URL;
import com.example.goodlesson.mvp.XActivity;
import com.example.goodlesson.parser.ErrorInfo;
import com.example.goodlesson.parser.ResponseParser;
import com.example.goodlesson.ui.main.adapter.FamousSentenceAdapter;
import com.example.goodlesson.ui.main.bean.FamousSentenceBean;
import com.example.goodlesson.utils.LogUtil;
import com.example.goodlesson.utils.ParamsUtil;
import com.example.goodlesson.widget.BoldTextView;

import java.util.ArrayList;
import java.util.List;

public class FamousSentenceActivity extends XActivity {

    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.text_title_name)
    BoldTextView textTitleName;
    @BindView(R.id.tv_reference)
    TextView tvReference;
    @BindView(R.id.choose_project_top)
    RelativeLayout chooseProjectTop;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private FamousSentenceAdapter mFamousSentenceAdapter;
    /**
     * Starting list given to the adapter; later pages arrive through mIAdapter.
     */
    private ArrayList mArrayList = new ArrayList<>();
    private PageWrapper mPageWrapper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_famous_sentence;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        IPage iPage = new IPage() {
            @Override
            public void load(int pageIndex, int pageSize) {
                dictumList(pageIndex, pageSize);
            }
        };
        // mIAdapter reads mFamousSentenceAdapter only inside its methods, so the adapter must be
        // assigned before the first page is requested below.
        mPageWrapper = new PageWrapper<>(mIAdapter, iPage);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mFamousSentenceAdapter = new FamousSentenceAdapter(mArrayList);
        recyclerView.setAdapter(mFamousSentenceAdapter);

        // The first load uses loadPage with true, the same call the refresh listener makes.
        mPageWrapper.loadPage(true);
        textTitleName.setText("教育名言");
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initListener() {
        mFamousSentenceAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more calls loadPageClose with false, unlike the first load and refresh,
                // which call loadPage with true.
                mPageWrapper.loadPageClose(false);
            }
        });
        mFamousSentenceAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Stops the footer from asking for another page when the results do not fill the screen.
        mFamousSentenceAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPageWrapper.loadPage(true);
            }
        });
    }

    IAdapter mIAdapter = new IAdapter() {
        @Override
        public void setDataSource(List data, boolean isNextPage) {
            mFamousSentenceAdapter.setList(data);
            LogUtil.i("isNextLoad=" + isNextPage);
            mFamousSentenceAdapter.getLoadMoreModule().loadMoreComplete();
            mFamousSentenceAdapter.getLoadMoreModule().setEnableLoadMore(isNextPage);

        }

        @Override
        public void loadMoreFinish(List moreData, boolean isNextPage) {
            // Appends rather than replaces, so earlier pages stay in place; the footer is then
            // enabled only while isNextPage is true.
            mFamousSentenceAdapter.addData(moreData);
            mFamousSentenceAdapter.getLoadMoreModule().loadMoreComplete();
            mFamousSentenceAdapter.getLoadMoreModule().setEnableLoadMore(isNextPage);
        }
    };

    public void dictumList(int currentPage, int pageSize) {
        // The final flag is true only when currentPage is 1, so the first page is requested
        // differently from later ones.
        postRequest(URL.getInstance().dictumList,
                ParamsUtil.queryList(currentPage, pageSize),
                new ResponseParser<>(FamousSentenceBean.class),
                new GetCallBack() {

                    @Override
                    public void succeed(Object o) {
                        FamousSentenceBean famousSentenceBean = (FamousSentenceBean) o;
                        // Only the page's records are passed to the wrapper; no other field of the
                        // response is read here.
                        mPageWrapper.addDataSource(famousSentenceBean.getRecords());
                        swipeRefreshLayout.setRefreshing(false);
                        // A new empty-state view is inflated without a parent after every
                        // successful load; the adapter shows it only when the list has no items.
                        View view = LayoutInflater.from(FamousSentenceActivity.this).inflate(R.layout.nodata_layout, null);
                        mFamousSentenceAdapter.setEmptyView(view);
                    }

                    @Override
                    public void fail(ErrorInfo error) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Puts the footer into its failed state, so the load-more attempt ends
                        // instead of staying in progress.
                        mFamousSentenceAdapter.getLoadMoreModule().loadMoreFail();

                    }
                }, currentPage == 1 ? true : false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.im_back)
    public void onViewClicked() {
        finish();
    }
}
