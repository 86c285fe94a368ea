/*
 * Shows a teacher's history-lesson records as a paged, refreshable list and lets the user open,
 * delete or add entries. initData reads the bookId and name extras and joins mIAdapter with an
 * IPage that asks the HistoryPager presenter for a page; onResume, swipe-to-refresh and load-more
 * all request data through that PageWrapper. fillBookShelfData, deletesucceed, createCourseware
 * and loadFail are the public entry points that update the list and spinner after requests, and
 * rename events arrive over EventBus. The field item holds the row last tapped on a child view,
 * and both dialog flows read it.
 */
package com.example.goodlesson.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.goodlesson.R;
import com.example.goodlesson.base.IAdapter;
import com.example.goodlesson.base.IPage;
import com.example.goodlesson.base.PageWrapper;
import com.example.goodlesson.constant.UserGuideStorage;
import com.example.goodlesson.dialog.DialogTool;
import com.example.goodlesson.eventbus.HistoryPrepareEvent;
import com.example.goodlesson.mvp.XActivity;
import com.example.goodlesson.ui.buildcourse.BuildNewDirectoryActivity;
import com.example.goodlesson.ui.home.adapter.HistoryPrepareAdapter;
import com.example.goodlesson.ui.home.bean.HistoryBean;
import com.example.goodlesson.ui.home.bean.HistoryLessonsBean;
import com.example.goodlesson.ui.home.present.HistoryPager;
import com.example.goodlesson.utils.CheckUtils;
import com.example.goodlesson.utils.IntentUtil;
import com.example.goodlesson.utils.LogUtil;
import com.ninetripods.sydialoglib.IDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class HistoryPrepareActivity extends XActivity<HistoryPager> {

    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.text_title_name)
    TextView textTitleName;
    @BindView(R.id.add_course)
    ImageView addCourse;
    @BindView(R.id.choose_project_top)
    RelativeLayout chooseProjectTop;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    private HistoryPrepareAdapter mPrepareAdapter;
    /**
     * Read from the intent extras in initData. When empty, a confirmed delete calls deleteBook and
     * deletesucceed leaves the count notice alone; otherwise deletes call deleteCourseware and the
     * notice tracks the row count.
     */
    String  bookId;
    private String name;
    /**
     * Written only by the child-click listener; onItemClick declares its own local of the same
     * name and leaves this field unchanged.
     */
    private HistoryBean.RecordsBean item;

    /**
     * Dereferences mPrepareAdapter when called, so neither callback may run before initData has
     * created the adapter.
     */
    IAdapter mIAdapter=new IAdapter() {

        @Override
        public void setDataSource(List dataSource, boolean isNextLoad) {
            // Replaces every row, so a first-page load discards earlier pages instead of appending
            // to them.
            mPrepareAdapter.setList(dataSource);
            LogUtil.i("isNextLoad="+isNextLoad);
            mPrepareAdapter.getLoadMoreModule().loadMoreComplete();
            // Load-more stays armed only while isNextLoad is true; false makes the current page
            // the last one the list asks for.
            mPrepareAdapter.getLoadMoreModule().setEnableLoadMore(isNextLoad);
        }

        @Override
        public void loadMoreFinish(List dataSource, boolean isNextLoad) {
            // Appends after the existing rows, unlike setDataSource, which replaces them.
            mPrepareAdapter.addData(dataSource);
            mPrepareAdapter.getLoadMoreModule().loadMoreComplete();
            mPrepareAdapter.getLoadMoreModule().setEnableLoadMore(isNextLoad);

        }

    };
    private PageWrapper mPageWrapper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_prepare;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
            bookId= getIntent().getStringExtra("bookId");
            name= getIntent().getStringExtra("name");
            IPage iPage= new IPage() {
                @Override
                public void load(int page, int size) {
                    // Only page 1 passes true, so load(1, size) signals a first page and load(2,
                    // size) does not; fillBookShelfData makes the same page-1 check before
                    // prepending its extra row.
                    getP().bookShelf(page==1,page,size);
                }
            };

        mPageWrapper = new PageWrapper(mIAdapter,iPage);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty, and the no-data view set next is shown while it holds no rows.
        mPrepareAdapter = new HistoryPrepareAdapter(new ArrayList<HistoryBean.RecordsBean>(),bookId);
        View view = LayoutInflater.from(this).inflate(R.layout.nodata_layout, null);
        mPrepareAdapter.setEmptyView(view);
        textTitleName.setText("历史备课");
        recyclerView.setAdapter(mPrepareAdapter);
        // Hidden at start; only deletesucceed makes it visible again.
        tvNotice.setVisibility(View.GONE);

    }

    @Override
    protected void onResume() {
        super.onResume();
        UserGuideStorage.getInstance().isFirstLookMyLessons();
        // Each resume, including the first one after initData, asks for data with true, as
        // swipe-to-refresh does.
        mPageWrapper.loadPage(true);

    }


    @Subscribe
    public void onEvent(HistoryPrepareEvent event) {
        switch (event.getMessage()) {
            case chageName:

                HistoryBean.RecordsBean resultData = (HistoryBean.RecordsBean) event.getData();
                // indexOf relies on RecordsBean.equals, so whether the event's object matches a
                // row depends on how that class defines equality; with no match, nothing is
                // updated.
                int indexOf = mPrepareAdapter.getData().indexOf(resultData);
                LogUtil.e("indexOf="+indexOf);
                if (indexOf != -1) {
                    mPrepareAdapter.getData().get(indexOf).setName(resultData.getName());
                    mPrepareAdapter.notifyItemChanged(indexOf);
                }
                break;
        }

    }


    public void loadFail() {
        // The spinner stops and a pending load more is marked failed; adapter data stays as it
        // was.
        refreshLayout.setRefreshing(false);
        mPrepareAdapter.getLoadMoreModule().loadMoreFail();
    }


    @Override
    public HistoryPager newP() {
        return new HistoryPager();
    }



    @Override
    public void initListener() {
        mPrepareAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // Passes false, unlike createCourseware, which calls the same wrapper method with
                // true.
                mPageWrapper.loadPageClose(false);
            }
        });
        mPrepareAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Turned off so that a first page too short to fill the screen does not trigger load-more
        // on its own.
        mPrepareAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPageWrapper.loadPage(true);

            }
        });
        mPrepareAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                HistoryBean.RecordsBean item = mPrepareAdapter.getItem(position);
                Intent intent = new Intent();
                // The share text joins four fields with hyphens, e.g. grade G, subject S, version
                // V and volume Vol give "G-S-V-Vol".
                intent.putExtra("shareContent", item.getGradeName() + "-" + item.getSubjectName() + "-" + item.getBookVersion() + "-" + item.getBookVolumeName());
                intent.putExtra("name", item.getName());
                intent.putExtra("bookId", item.getBookId());
                IntentUtil.startActivity(HistoryPrepareActivity.this, HistoryCoursewareActivity.class, intent);

            }
        });
        // Only the views registered here reach onItemChildClick.
        mPrepareAdapter.addChildClickViewIds(R.id.im_editor,R.id.ly_layout);
        mPrepareAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Child clicks store the tapped row in the field item, and the edit dialog and the
                // delete confirmation act on whatever row it holds when they run.
                item = mPrepareAdapter.getItem(position);
                     switch (view.getId()) {
                         case R.id.im_editor:
                             DialogTool.getInstance().showHistoryPrepareDialog(HistoryPrepareActivity.this, new IDialog.OnBuildListener() {
                                 @Override
                                 public void onBuildChildView(IDialog dialog, View view, int layoutRes) {
                                     // Kept so that mOnClickListener can close this dialog when
                                     // either button is tapped.
                                     mDialog = dialog;
                                     TextView textView = view.findViewById(R.id.tv_name);
                                     TextView tv_share = view.findViewById(R.id.tv_share);
                                     TextView tv_chage_name = view.findViewById(R.id.tv_chage_name);
                                     TextView tv_cancel = view.findViewById(R.id.tv_cancel);
                                     TextView tv_delete = view.findViewById(R.id.tv_delete);
                                     // The title concatenates grade, subject and volume with no
                                     // separator, and the share and rename options are hidden, so
                                     // only cancel and delete remain.
                                     textView.setText(item.getGradeName()+item.getSubjectName()+item.getBookVolume());
                                     tv_share.setVisibility(View.GONE);
                                     tv_chage_name.setVisibility(View.GONE);
                                     tv_cancel.setOnClickListener(mOnClickListener);
                                     tv_delete.setOnClickListener(mOnClickListener);
                                 }
                             });
                             break;
                         case R.id.ly_layout:
                             // The synthetic row that fillBookShelfData prepends is the one with
                             // isMyLessons set; it opens MyCoursewareActivity, while every other
                             // row opens the same history screen as a plain item click.
                             if (item.isMyLessons()){
                                 IntentUtil.startActivity(HistoryPrepareActivity.this,MyCoursewareActivity.class);
                             }else {
                                 Intent intent = new Intent();
                                 intent.putExtra("shareContent", item.getGradeName() + "-" + item.getSubjectName() + "-" + item.getBookVersion() + "-" + item.getBookVolumeName());
                                 intent.putExtra("name", item.getName());
                                 intent.putExtra("bookId", item.getBookId());
                                 IntentUtil.startActivity(HistoryPrepareActivity.this, HistoryCoursewareActivity.class, intent);
                             }
                             break;
                         case R.id.img_again_create:
                             getP().createCourseware(item.getStageId());
                             break;
                     }

            }
        });


    }

    private IDialog mDialog;
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Closes the action dialog first. tv_cancel has no case below, so a cancel tap only
            // dismisses.
            if (mDialog != null) {
                mDialog.dismiss();
            }
            switch (v.getId()) {
                case R.id.tv_delete:

                    DialogTool.getInstance().showdeleteDialog(HistoryPrepareActivity.this, "是否确定删除？", new IDialog.OnClickListener() {
                        @Override
                        public void onClick(IDialog dialog) {
                            dialog.dismiss();
                            // The same row id goes to deleteBook when no bookId was passed in, and
                            // to deleteCourseware when one was.
                            if (CheckUtils.isEmpty(bookId)){

                                getP().deleteBook(item.getId());
                            }else {
                                getP().deleteCourseware(item.getId());
                            }
                        }
                    });

                    break;
            }
        }
    };

    public void createCourseware() {

        // Requests data through the wrapper with true, whereas the load-more listener passes
        // false.
        mPageWrapper.loadPageClose(true);
    }

    /**
     * Removes the row whose id the delete was sent for.
     */
    public void deletesucceed(String id) {
            // Removes only the first row with a matching id. Breaking immediately after remove()
            // also keeps the for-each iterator from advancing over a list that was changed under
            // it.
            for (HistoryBean.RecordsBean row : mPrepareAdapter.getData()) {
                if (id.equals(row.getId())) {
                    mPrepareAdapter.getData().remove(row);
                    break;
                }
            }
            mPrepareAdapter.notifyDataSetChanged();
            // With a bookId, e.g. name "N" and three rows left, the notice reads N共完成3课件 and is
            // shown; with no rows left it is hidden. The size also counts the prepended row when
            // it is present.
            if (!CheckUtils.isEmpty(bookId)&&!CheckUtils.isEmpty(mPrepareAdapter.getData())){
                tvNotice.setText(name+"共完成"+mPrepareAdapter.getData().size()+"课件");
                tvNotice.setVisibility(View.VISIBLE);
            }else if (!CheckUtils.isEmpty(bookId)&&CheckUtils.isEmpty(mPrepareAdapter.getData())){
                tvNotice.setVisibility(View.GONE);
            }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @OnClick({R.id.add_course, R.id.im_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_course:

                // The bookId extra goes through CheckUtils.isEmptyString rather than being passed
                // raw.
                IntentUtil.startActivity(HistoryPrepareActivity.this, BuildNewDirectoryActivity.class,new Intent().putExtra("bookId", CheckUtils.isEmptyString(bookId)));
                break;
            case R.id.im_back:
                finish();
                break;
        }
    }


    public void fillBookShelfData(HistoryLessonsBean historyLessonsBean, int page) {

        // The list returned by the getter is modified in place below and then handed to the
        // wrapper.
        List<HistoryBean.RecordsBean> records = historyLessonsBean.getTeacherBookShelf().getRecords();
        if (page==1){
            // On the first page, prepend an entry for the customized coursewares
            if (historyLessonsBean.getCustomizedCoursewareTotal()>0){
                HistoryBean.RecordsBean itemBean=new HistoryBean.RecordsBean();
                itemBean.setMyLessons(true);
                itemBean.setCustomizedCoursewareTotal(historyLessonsBean.getCustomizedCoursewareTotal());
                // The inserted row carries only the flag and the total. For example, a total of 4
                // and 10 fetched records gives 11 rows with this entry first; a total of 0 adds
                // nothing.
                records.add(0,itemBean);
            }

        }
        mPageWrapper.addDataSource(records);
        // Stops the pull-to-refresh spinner once data has been handed over, whichever request
        // produced it.
        refreshLayout.setRefreshing(false);
    }
}
