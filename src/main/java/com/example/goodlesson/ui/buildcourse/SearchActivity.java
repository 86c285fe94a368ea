/*
 * Lets the user type a courseware name, sends it to the search endpoint and shows the matching
 * records in a paged list. Tapping a record opens its preview in the landscape web page. A search
 * click stores the trimmed text in keyword and asks PageWrapper for a fresh load. The wrapper's
 * IPage callback then runs searchCourseware, whose reply goes back through addDataSource and
 * reaches the IAdapter callbacks, which replace or extend the list. Reaching the end of the list
 * asks for the next page with the stored keyword.
 */
package com.example.goodlesson.ui.buildcourse;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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
import com.example.goodlesson.ui.home.adapter.MyCoursewareAdapter;
import com.example.goodlesson.ui.home.bean.HistoryBean;
import com.example.goodlesson.utils.CheckUtils;
import com.example.goodlesson.utils.IntentUtil;
import com.example.goodlesson.utils.ParamsUtil;
import com.example.goodlesson.utils.T;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the teacher's coursewares by name, page by page; a row opens its preview.
 */
public class SearchActivity extends XActivity {

    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private MyCoursewareAdapter mAdapter;
    /**
     * Supplies the page and size numbers; the activity only says how to fetch a page (IPage) and
     * how to show it (IAdapter).
     */
    private PageWrapper<HistoryBean.RecordsBean> mPageWrapper;
    /**
     * The name last searched; load more keeps asking for it even if the field changed since.
     */
    private String keyword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyCoursewareAdapter(new ArrayList<>());
        recyclerView.setAdapter(mAdapter);
        mPageWrapper = new PageWrapper<>(new IAdapter<HistoryBean.RecordsBean>() {
            @Override
            public void setDataSource(List<HistoryBean.RecordsBean> list, boolean isNextLoad) {
                // The empty view is set only once a search answered, so the screen starts blank.
                if (!mAdapter.hasEmptyView()) {
                    mAdapter.setEmptyView(LayoutInflater.from(SearchActivity.this).inflate(R.layout.empty_view, null));
                }
                // A first page replaces the whole list. When isNextLoad is false, load more is
                // switched off, so no further page is requested.
                mAdapter.setList(list);
                mAdapter.getLoadMoreModule().loadMoreComplete();
                mAdapter.getLoadMoreModule().setEnableLoadMore(isNextLoad);
            }

            @Override
            public void loadMoreFinish(List<HistoryBean.RecordsBean> list, boolean isNextLoad) {
                // Later pages are appended to the rows already shown.
                mAdapter.addData(list);
                mAdapter.getLoadMoreModule().loadMoreComplete();
                mAdapter.getLoadMoreModule().setEnableLoadMore(isNextLoad);
            }
        }, new IPage() {
            @Override
            public void load(int page, int size) {
                searchCourseware(page, size);
            }
        });
    }

    @Override
    public void initListener() {
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Passes false here, whereas a new search calls loadPage(true); the wrapper
                // chooses the page number that reaches searchCourseware.
                mPageWrapper.loadPageClose(false);
            }
        });
        // Stops a first page that is too short to fill the screen from triggering load more on its
        // own.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Example: an item whose id is 42 opens the preview address with 42 appended, and
                // isHideBar set to true.
                HistoryBean.RecordsBean item = mAdapter.getItem(position);
                IntentUtil.startActivity(SearchActivity.this, WebViewLanActivity.class,
                        new Intent().putExtra("url", URL.getInstance().coursewarePreview + item.getId()).putExtra("isHideBar", true));
            }
        });
    }

    /**
     * No presenter: requests go out directly through postRequest.
     */
    @Override
    public Object newP() {
        return null;
    }

    @OnClick({R.id.im_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.tv_search:
                // The text is trimmed first, so input of only spaces reaches the check as an empty
                // string and shows the prompt instead of searching.
                String name = etSearch.getText().toString().trim();
                if (CheckUtils.isEmpty(name)) {
                    T.show("请输入课件名称");
                    return;
                }
                // keyword is set before loadPage, so that every page request of this search, the
                // first and the later ones, reads the same name.
                keyword = name;
                mPageWrapper.loadPage(true);
                break;
            default:
                break;
        }
    }

    public void searchCourseware(int page, int size) {
        // The final argument is true only for page 1, the request a new search makes, and false
        // for load-more pages.
        postRequest(URL.getInstance().searchCourseware, ParamsUtil.searchCourseware(keyword, page, size),
                new ResponseParser<>(HistoryBean.class), new GetCallBack() {
                    @Override
                    public void succeed(Object o) {
                        mPageWrapper.addDataSource(((HistoryBean) o).getRecords());
                    }

                    @Override
                    public void fail(ErrorInfo error) {
                        // A failed page, first or later, is reported through the load-more footer;
                        // setList is not called, so the list keeps the rows it already shows.
                        mAdapter.getLoadMoreModule().loadMoreFail();
                    }
                }, page == 1);
    }
}
