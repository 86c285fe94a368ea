/*
 * Shows a paged, refreshable list of history rows and runs actions on them. Paging goes through
 * PageWrapper, which is given an IPage that asks the presenter for a page and an IAdapter that
 * writes rows into mPrepareAdapter. fillBookShelfData feeds records in, and loadFail ends a failed
 * load. A tap on a row's edit icon stores that row in the item field and opens an action dialog
 * whose buttons share mOnClickListener, so share, rename and delete all act on the stored row.
 * Renames arrive as a HistoryPrepareEvent, and deletions through deletesucceed.
 */
package com.example.goodlesson.ui.home;

import android.content.Intent;
import android.graphics.BitmapFactory;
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

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.goodlesson.R;
import com.example.goodlesson.base.IAdapter;
import com.example.goodlesson.base.IPage;
import com.example.goodlesson.base.PageWrapper;
import com.example.goodlesson.dialog.DialogTool;
import com.example.goodlesson.eventbus.HistoryPrepareEvent;
import com.example.goodlesson.http.URL;
import com.example.goodlesson.mvp.XActivity;
import com.example.goodlesson.ui.buildcourse.VideoPlayActivity;
import com.example.goodlesson.ui.buildcourse.BuildNewDirectoryActivity;
import com.example.goodlesson.ui.buildcourse.WebViewLanActivity;
import com.example.goodlesson.ui.home.adapter.HistoryPrepareAdapter;
import com.example.goodlesson.ui.home.bean.HistoryBean;
import com.example.goodlesson.ui.home.present.HistoryPager2;
import com.example.goodlesson.utils.CheckUtils;
import com.example.goodlesson.utils.IntentUtil;
import com.example.goodlesson.utils.LogUtil;
import com.example.goodlesson.utils.T;
import com.mob.MobSDK;
import com.ninetripods.sydialoglib.IDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Lists either the history bookshelf (no bookId) or the coursewares of one book (bookId given).
 * Every CheckUtils.isEmpty(bookId) check below picks between these two modes: title, data source,
 * clickable views, dialog contents and delete target.
 */
public class HistoryCoursewareActivity extends XActivity<HistoryPager2> {
    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.text_title_name)
    TextView textTitleName;
    @BindView(R.id.choose_project_top)
    RelativeLayout chooseProjectTop;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Created in initData and used by onResume, refresh, load more and createCourseware; it must
     * exist before the first onResume.
     */
    private PageWrapper mPageWrapper;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Read each time a callback runs, not copied, so every mode check sees the value set in
     * initData.
     */
    String bookId;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    /**
     * The last action dialog built; null until the first edit tap, which is why the click handler
     * checks it before dismissing.
     */
    private IDialog mDialog;
    private HistoryPrepareAdapter mPrepareAdapter;

    @BindView(R.id.add_course)
    ImageView addCourse;
    /**
     * Used only as the prefix of the notice text in courseware mode.
     */
    private String name;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Either extra may be absent. A null or empty bookId selects bookshelf mode.
        bookId = getIntent().getStringExtra("bookId");
        name = getIntent().getStringExtra("name");
        // load receives the page number and page size, and picks the mode from bookId on each
        // call.
        IPage iPage = new IPage() {
            @Override
            public void load(int page, int itemSize) {
                // Only page 1 is flagged true, so the presenter can tell a fresh load from a
                // follow-up page.
                if (CheckUtils.isEmpty(bookId)) {
                    // page == 1 ? true : false is simply page == 1; for example, page 2 passes
                    // false.
                    getP().bookShelf(page == 1 ? true : false, page, itemSize);
                } else {
                    getP().courseware(bookId, page == 1 ? true : false, page, itemSize);
                }
            }
        };
        // mIAdapter already exists here because it is a field initializer. Its callbacks use
        // mPrepareAdapter, which is assigned just below, so no page may be requested before this
        // method finishes; the first load happens in onResume.
        mPageWrapper = new PageWrapper(mIAdapter, iPage);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is also given bookId, so its rows can be drawn for the current mode.
        mPrepareAdapter = new HistoryPrepareAdapter(new ArrayList<>(), bookId);
        // Inflated without a parent; the adapter shows this view whenever its list is empty.
        View view = LayoutInflater.from(this).inflate(R.layout.nodata_layout, null);
        mPrepareAdapter.setEmptyView(view);
        textTitleName.setText(CheckUtils.isEmpty(bookId) ? "历史备课" : "历史课件");
        recyclerView.setAdapter(mPrepareAdapter);
        // The notice is hidden in bookshelf mode and stays hidden, because every later notice
        // update first checks for a non-empty bookId.
        if (CheckUtils.isEmpty(bookId)) {
            tvNotice.setVisibility(View.GONE);
        }
    }

    /**
     * setDataSource replaces all rows and loadMoreFinish appends them; both end the load-more
     * footer and turn load more back on only when another page is reported.
     */
    IAdapter mIAdapter = new IAdapter() {

        @Override
        public void setDataSource(List list, boolean nextLoad) {
            mPrepareAdapter.setList(list);
            LogUtil.i("isNextLoad=" + nextLoad);
            mPrepareAdapter.getLoadMoreModule().loadMoreComplete();
            mPrepareAdapter.getLoadMoreModule().setEnableLoadMore(nextLoad);
        }

        @Override
        public void loadMoreFinish(List list, boolean isNextLoad) {
            // addData appends after the existing rows, so the positions of rows already shown stay
            // valid.
            mPrepareAdapter.addData(list);
            mPrepareAdapter.getLoadMoreModule().loadMoreComplete();
            mPrepareAdapter.getLoadMoreModule().setEnableLoadMore(isNextLoad);
        }

    };

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only the first, so changes made in screens
        // opened from here appear without a manual refresh.
        mPageWrapper.loadPage(true);

    }

    /**
     * Receives HistoryPrepareEvent posts; only the chageName message is handled, and any other
     * message matches no case.
     */
    @Subscribe
    public void onEvent(HistoryPrepareEvent event) {
        switch (event.getMessage()) {
            case chageName:
                HistoryBean.RecordsBean bean = (HistoryBean.RecordsBean) event.getData();
                // indexOf compares with RecordsBean.equals, so the event's object must equal a
                // listed row; -1 means the row is not loaded, and nothing changes.
                int indexOf = mPrepareAdapter.getData().indexOf(bean);
                LogUtil.e("indexOf=" + indexOf);
                if (indexOf != -1) {
                    // Copies the new name onto the adapter's own row and redraws only that
                    // position.
                    mPrepareAdapter.getData().get(indexOf).setName(bean.getName());
                    mPrepareAdapter.notifyItemChanged(indexOf);
                }
                break;
        }
    }

    /**
     * Stops the refresh spinner and marks a pending load more failed; rows already shown stay.
     */
    public void loadFail() {
        refreshLayout.setRefreshing(false);
        mPrepareAdapter.getLoadMoreModule().loadMoreFail();
    }

    /**
     * Registers every listener on mPrepareAdapter and refreshLayout, so it depends on initData
     * having created the adapter.
     */
    @Override
    public void initListener() {
        mPrepareAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load more asks PageWrapper through loadPageClose(false), while refresh and
                // onResume use loadPage(true).
                mPageWrapper.loadPageClose(false);
            }
        });
        // Loads the next page on reaching the end, but never when the first page does not fill the
        // screen.
        mPrepareAdapter.getLoadMoreModule().setAutoLoadMore(true);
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
                // Bookshelf mode opens that book's courseware list. The share text joins grade,
                // subject, version and volume name with "-".
                HistoryBean.RecordsBean item = mPrepareAdapter.getItem(position);
                if (CheckUtils.isEmpty(bookId)) {
                    Intent intent = new Intent();
                    intent.putExtra("shareContent", item.getGradeName() + "-" + item.getSubjectName() + "-" + item.getBookVersion() + "-" + item.getBookVolumeName());
                    intent.putExtra("name", item.getName());
                    intent.putExtra("bookId", item.getBookId());
                    // Reopens this activity with a bookId, which puts the new instance in
                    // courseware mode.
                    IntentUtil.startActivity(HistoryCoursewareActivity.this, HistoryCoursewareActivity.class, intent);
                } else {
                    // Courseware mode opens a preview only for status 1; 0 and any other value do
                    // nothing.
                    int status = item.getGenerateStatus();
                    //生成中状态
                    //0-未生成
                    //1-生成完成
                    switch (status) {
                        case 0:
                            break;
                        case 1:
                            // Preview address is the coursewarePreview base with the item id
                            // appended.
                            String pdfPowerpoint = URL.getInstance().coursewarePreview + item.getId();
                            IntentUtil.startActivity(HistoryCoursewareActivity.this, WebViewLanActivity.class,
                                    new Intent().putExtra("url", pdfPowerpoint).putExtra("isHideBar", true));
                            break;
                    }

                }
            }
        });
        // Child views receive clicks only if registered here. Bookshelf rows expose edit and the
        // row body; courseware rows expose edit, AI teacher and regenerate.
        if (CheckUtils.isEmpty(bookId)) {
            mPrepareAdapter.addChildClickViewIds(R.id.im_editor, R.id.ly_layout);
        } else {
            mPrepareAdapter.addChildClickViewIds(R.id.im_editor, R.id.im_ai, R.id.img_again_create);
        }
        // view here is the tapped child, and its id picks the action; ids not registered for the
        // current mode never arrive.
        mPrepareAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped row is kept in the field item. The dialog, rename and delete act on
                // the last tapped row; deletesucceed removes the row whose id was deleted.
                item = mPrepareAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.im_editor:
                        // DialogTool builds the dialog layout; onBuildChildView fills it once its
                        // views exist and stores the dialog in mDialog so that any button can
                        // close it.
                        DialogTool.getInstance().showHistoryPrepareDialog(HistoryCoursewareActivity.this, new IDialog.OnBuildListener() {
                            @Override
                            public void onBuildChildView(IDialog dialog, View view, int layoutRes) {
                                mDialog = dialog;
                                TextView tvName = view.findViewById(R.id.tv_name);
                                TextView tvShare = view.findViewById(R.id.tv_share);
                                TextView tvChageName = view.findViewById(R.id.tv_chage_name);
                                TextView tvCancel = view.findViewById(R.id.tv_cancel);
                                TextView tvDelete = view.findViewById(R.id.tv_delete);
                                if (CheckUtils.isEmpty(bookId)) {
                                    // Bookshelf rows join grade, subject and volume with no
                                    // separator; for example, G3, Maths and Vol1 give G3MathsVol1.
                                    tvName.setText(item.getGradeName() + item.getSubjectName() + item.getBookVolume());
                                } else {
                                    // Courseware rows show their own name, with the courseware
                                    // icon on the left.
                                    tvName.setText((item.getName()));
                                    tvName.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(CheckUtils.isEmpty(bookId) ? R.mipmap.history_folder : R.mipmap.history_con), null, null, null);
                                }
                                // Share and rename are offered only in courseware mode.
                                tvShare.setVisibility(CheckUtils.isEmpty(bookId) ? View.GONE : View.VISIBLE);
                                tvChageName.setVisibility(!CheckUtils.isEmpty(bookId) ? View.VISIBLE : View.GONE);
                                // All four buttons share one listener, which tells them apart by
                                // view id.
                                tvCancel.setOnClickListener(mOnClickListener);
                                tvDelete.setOnClickListener(mOnClickListener);
                                tvChageName.setOnClickListener(mOnClickListener);
                                tvShare.setOnClickListener(mOnClickListener);

                            }
                        });
                        break;
                    case R.id.im_ai:
                        // Opens the AI teacher only in courseware mode with a non-zero AI teacher
                        // count; otherwise a toast is shown.
                        if (!CheckUtils.isEmpty(bookId) && item.getAiTeacherTotal() != 0) {
                            // Type 1 is the value VideoPlayPager.aiTeacherVideoList treats as a
                            // request by courseware ids.
                            IntentUtil.startActivity(HistoryCoursewareActivity.this, VideoPlayActivity.class, new Intent().putStringArrayListExtra("coursewareIds", item.getCoursewareIdList()).putExtra("type", 1));
                        } else {
                            T.show(R.string.no_resources);
                        }

                        break;
                    case R.id.img_again_create:
                        // Uses the row's stage id, not its id.
                        getP().createCourseware(item.getStageId());
                        break;
                    case R.id.ly_layout:
                        // Rows flagged as my lessons open the user's own courseware list instead
                        // of a book's list.
                        if (item.isMyLessons()) {
                            // My-lessons rows ignore the book fields and open MyCoursewareActivity
                            // with no extras.
                            IntentUtil.startActivity(HistoryCoursewareActivity.this, MyCoursewareActivity.class);
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("shareContent", item.getGradeName() + "-" + item.getSubjectName() + "-" + item.getBookVersion() + "-" + item.getBookVolumeName());
                            intent.putExtra("name", item.getName());
                            intent.putExtra("bookId", item.getBookId());
                            IntentUtil.startActivity(HistoryCoursewareActivity.this, HistoryCoursewareActivity.class, intent);
                        }
                        break;
                }
            }
        });


    }

    public void createCourseware() {
        // Reloads the list so the newly created courseware appears.
        mPageWrapper.loadPageClose(true);
    }

    // 删除成功后返回
    public void deletesucceed(String id) {
        // Removes the row with the deleted id, then recounts. In courseware mode the notice
        // reads e.g. "Maths共完成3课件" when 3 rows remain, and it is hidden when none remain.
        for (HistoryBean.RecordsBean row : mPrepareAdapter.getData()) {
            // id must be non-null; only the first row with a matching id is removed.
            if (id.equals(row.getId())) {
                // Removing inside the for-each loop is followed at once by break, because
                // continuing the loop after a removal would normally throw
                // ConcurrentModificationException.
                mPrepareAdapter.getData().remove(row);
                break;
            }
        }
        // Redraws the whole list, which also brings up the empty view once the last row is gone.
        mPrepareAdapter.notifyDataSetChanged();
        // In courseware mode the notice is rewritten from the remaining count; in bookshelf mode
        // neither branch runs.
        if (!CheckUtils.isEmpty(bookId) && !CheckUtils.isEmpty(mPrepareAdapter.getData())) {
            tvNotice.setText(name + "共完成" + mPrepareAdapter.getData().size() + "课件");
            tvNotice.setVisibility(View.VISIBLE);
        } else if (!CheckUtils.isEmpty(bookId) && CheckUtils.isEmpty(mPrepareAdapter.getData())) {
            tvNotice.setVisibility(View.GONE);
        }
    }

    /**
     * The row last tapped through a child view; null until then, and shared by the dialog builder,
     * mOnClickListener and the delete confirmation.
     */
    private HistoryBean.RecordsBean item;


    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The action dialog closes before any action; cancel relies on this alone.
            if (mDialog != null) {
                mDialog.dismiss();
            }
            // Declared once but used only by the rename case.
            Intent intent;
            switch (v.getId()) {
                case R.id.tv_share:
                    getP().shareByIdCourseware(item.getId());
                    break;
                case R.id.tv_chage_name:
                    intent = new Intent();
                    intent.putExtra("id", item.getId());
                    // putExtra with the row compiles only because RecordsBean is Serializable or
                    // Parcelable. The receiving screen gets its own copy, so changes made there do
                    // not reach this list's row directly.
                    intent.putExtra("item", item);
                    IntentUtil.startActivity(HistoryCoursewareActivity.this, ChangeNameActivity.class, intent);
                    break;
                case R.id.tv_delete:
                    // Deletion needs a second confirmation. item is read when confirm is pressed,
                    // so it is whatever row was last tapped at that moment.
                    DialogTool.getInstance().showdeleteDialog(HistoryCoursewareActivity.this, "是否确定删除？", new IDialog.OnClickListener() {
                        @Override
                        public void onClick(IDialog dialog) {
                            dialog.dismiss();
                            // Deletes the book in bookshelf mode and the courseware otherwise,
                            // both by item id.
                            if (CheckUtils.isEmpty(bookId)) {
                                getP().deleteBook(item.getId());
                            } else {
                                getP().deleteCourseware(item.getId());
                            }
                        }
                    });
                    break;
            }
        }
    };

    /**
     * The notice counts all rows loaded so far, read after this page is added, not just this
     * page's records.
     */
    public void fillBookShelfData(HistoryBean data) {

        // Rows reach the adapter only through PageWrapper, which was given mIAdapter in initData.
        mPageWrapper.addDataSource(data.getRecords());
        if (!CheckUtils.isEmpty(bookId) && !CheckUtils.isEmpty(data.getRecords())) {
            tvNotice.setText(name + "共完成" + mPrepareAdapter.getData().size() + "课件");
            tvNotice.setVisibility(View.VISIBLE);
        } else if (!CheckUtils.isEmpty(bookId) && CheckUtils.isEmpty(mPrepareAdapter.getData())) {
            tvNotice.setVisibility(View.GONE);
        }
        // The spinner stops on every result, empty or not; loadFail stops it on errors.
        refreshLayout.setRefreshing(false);

    }

    /**
     * Shares the courseware the server returned: its name and download address.
     */
    public void shareCourseware(HistoryBean data) {
        showShare(null, data);
    }

    /**
     * platform is optional, and shareCourseware always passes null.
     */
    private void showShare(String platform, HistoryBean data) {
        OnekeyShare oks = new OnekeyShare();
        // A platform is set only when one is given.
        if (platform != null) {
            oks.setPlatform(platform);
        }
        // The title and both links come from the returned HistoryBean, its name and download
        // address; the image is always the courseware icon decoded from resources.
        oks.setTitle(data.getName());
        oks.setTitleUrl(data.getDownloadUrl());
        oks.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.history_con));
        oks.setUrl(data.getDownloadUrl());
        // 启动分享GUI
        oks.show(MobSDK.getContext());
    }

    /**
     * Supplies the HistoryPager2 that the getP() calls above reach.
     */
    @Override
    public HistoryPager2 newP() {
        return new HistoryPager2();
    }

    /**
     * Returns true so the base activity can register this screen for events such as
     * HistoryPrepareEvent.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fills the @BindView fields and wires the @OnClick handlers; they are null until this
        // runs.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Bound by ButterKnife in onCreate; add_course opens BuildNewDirectoryActivity for the current
     * book.
     */
    @OnClick({R.id.im_back, R.id.add_course})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.add_course:
                // The bookId extra is what CheckUtils.isEmptyString makes of the current bookId,
                // in either mode.
                IntentUtil.startActivity(this, BuildNewDirectoryActivity.class, new Intent().putExtra("bookId", CheckUtils.isEmptyString(bookId)));
                break;
        }
    }

    /**
     * Both modes use the same layout; the differences between modes are applied in code.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_history_prepare;
    }
}
