/*
 * Lists the user's saved courseware one page at a time, and lets them preview, share, rename or
 * delete an entry. initData builds a PageWrapper whose IPage calls bookShelf for each page, and
 * bookShelf hands each page of records back to the wrapper. The wrapper then feeds them to
 * mIAdapter, which either replaces the adapter's rows or appends to them. The item field holds the
 * row whose more button was tapped last. The options dialog, mOnClickListener, the delete and
 * share requests and the rename result in onActivityResult all act on that row.
 */
package com.example.goodlesson.ui.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.goodlesson.Interface.GetCallBack;
import com.example.goodlesson.R;
import com.example.goodlesson.base.IAdapter;
import com.example.goodlesson.base.IPage;
import com.example.goodlesson.base.PageWrapper;
import com.example.goodlesson.constant.UserGuideStorage;
import com.example.goodlesson.dialog.DialogTool;
import com.example.goodlesson.http.URL;
import com.example.goodlesson.mvp.XActivity;
import com.example.goodlesson.parser.ErrorInfo;
import com.example.goodlesson.parser.ResponseParser;
import com.example.goodlesson.ui.buildcourse.WebViewLanActivity;
import com.example.goodlesson.ui.home.adapter.MyCoursewareAdapter;
import com.example.goodlesson.ui.home.bean.HistoryBean;
import com.example.goodlesson.utils.IntentUtil;
import com.example.goodlesson.utils.ParamsUtil;
import com.example.goodlesson.widget.BoldTextView;
import com.mob.MobSDK;
import com.ninetripods.sydialoglib.IDialog;

import java.util.ArrayList;
import java.util.List;

public class MyCoursewareActivity extends XActivity {
    /**
     * Tags the rename screen's result so onActivityResult accepts only that reply.
     */
    public static final int REQUEST_CODE = 11;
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
    private PageWrapper mPageWrapper;
    private MyCoursewareAdapter mMyCoursewareAdapter;
    /**
     * setDataSource replaces every row, while loadMoreFinish appends. Both end the footer's
     * loading state and turn further loading on or off according to needLoadMore.
     */
    IAdapter mIAdapter = new IAdapter() {
        @Override
        public void setDataSource(List list, boolean needLoadMore) {
            mMyCoursewareAdapter.setList(list);
            mMyCoursewareAdapter.getLoadMoreModule().loadMoreComplete();
            // When needLoadMore is false, the load-more footer is turned off, so scrolling to the
            // end sends no more page requests.
            mMyCoursewareAdapter.getLoadMoreModule().setEnableLoadMore(needLoadMore);
        }

        @Override
        public void loadMoreFinish(List list, boolean needLoadMore) {
            // The data must grow before the index below is worked out from the new size. With 10
            // rows and 5 new ones, the size is 15 and 15 - 5 - 1 = 9, the old last row.
            mMyCoursewareAdapter.addData(list);
            // The row that was last is bound again, so its divider shows.
            mMyCoursewareAdapter.notifyItemChanged(mMyCoursewareAdapter.getData().size() - list.size() - 1);
            mMyCoursewareAdapter.getLoadMoreModule().loadMoreComplete();
            mMyCoursewareAdapter.getLoadMoreModule().setEnableLoadMore(needLoadMore);
        }
    };
    /**
     * Kept so that any button in the options dialog can dismiss it before its action runs.
     */
    private IDialog mDialog;
    /**
     * Set on every more-button tap. The dialog, share, delete and rename paths all read it later,
     * so a newer tap replaces the row they act on.
     */
    private HistoryBean.RecordsBean item;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_courseware;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        IPage iPage = new IPage() {
            @Override
            public void load(int page, int pageSize) {
                // Only page 1 passes true as bookShelf's isClose. Later pages pass false, and the
                // value goes to postRequest's last argument.
                bookShelf(page == 1, page, pageSize);
            }
        };
        mPageWrapper = new PageWrapper(mIAdapter, iPage);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mMyCoursewareAdapter = new MyCoursewareAdapter(new ArrayList<>());
        // Inflated with no parent. The adapter shows it in place of the list whenever there are no
        // rows.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        emptyView.findViewById(R.id.empty_view).setBackgroundColor(getResources().getColor(R.color.white));
        mMyCoursewareAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(mMyCoursewareAdapter);
        textTitleName.setText("历史课件");
        // Requests the first page. Later pages come only from the load-more listener below.
        mPageWrapper.loadPage(true);
    }

    @Override
    public void initListener() {
        mMyCoursewareAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPageWrapper.loadPageClose(false);
            }
        });
        mMyCoursewareAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // If the first page does not fill the screen, the end of the list does not trigger a
        // second request.
        mMyCoursewareAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mMyCoursewareAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                HistoryBean.RecordsBean item = mMyCoursewareAdapter.getItem(position);
                // The preview address is the base URL with the record id appended directly, opened
                // in a web view with its bar hidden.
                String url = URL.getInstance().coursewarePreview+item.getId();
                IntentUtil.startActivity(MyCoursewareActivity.this, WebViewLanActivity.class,
                        new Intent().putExtra("url", url).putExtra("isHideBar", true));
            }
        });
        // Child clicks reach the listener below only for ids registered here.
        mMyCoursewareAdapter.addChildClickViewIds(R.id.img_more);
        mMyCoursewareAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Must be assigned before the dialog is built, because its builder reads item for
                // the name and its buttons act on it.
                item = mMyCoursewareAdapter.getItem(position);
                switch (view.getId()){
                    case R.id.img_more:
                        DialogTool.getInstance().showHistoryPrepareDialog(MyCoursewareActivity.this, new IDialog.OnBuildListener() {
                            @Override
                            public void onBuildChildView(IDialog dialog, View view, int layoutRes) {
                                mDialog = dialog;
                                TextView tvName = view.findViewById(R.id.tv_name);
                                TextView tvShare = view.findViewById(R.id.tv_share);
                                TextView tvChangeName = view.findViewById(R.id.tv_chage_name);
                                TextView tvCancel = view.findViewById(R.id.tv_cancel);
                                TextView tvDelete = view.findViewById(R.id.tv_delete);
                                tvName.setText(item.getName());
                                tvCancel.setOnClickListener(mOnClickListener);
                                tvDelete.setOnClickListener(mOnClickListener);
                                tvChangeName.setOnClickListener(mOnClickListener);
                                tvShare.setOnClickListener(mOnClickListener);
                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * Every button first dismisses the options dialog, so cancel needs no case of its own. Share
     * posts a request, delete asks for confirmation first, and rename opens ChangeNameActivity for
     * a result.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mDialog != null) {
                mDialog.dismiss();
            }
            switch (view.getId()) {
                case R.id.tv_share:
                    shareByIdCourseware(item.getId());
                    break;
                case R.id.tv_delete:
                    DialogTool.getInstance().showdeleteDialog(MyCoursewareActivity.this, "是否确定删除？", new IDialog.OnClickListener() {
                        @Override
                        public void onClick(IDialog dialog) {
                            dialog.dismiss();
                            // item is read when the user confirms, not when the dialog opened.
                            deleteCourseware(item.getId(),item);
                        }
                    });
                    break;
                case R.id.tv_chage_name:
                    startActivityForResult(new Intent(MyCoursewareActivity.this, ChangeNameActivity.class)
                                    .putExtra("id",item.getId())
                                    .putExtra("item",item)
                            , REQUEST_CODE);
                    break;
            }
        }
    };

    public void deleteCourseware(String id,HistoryBean.RecordsBean item) {
        // On success, the row is removed locally without reloading the list. A failed request
        // changes nothing.
        postRequest(URL.getInstance().deleteCourseware, ParamsUtil.deleteShareCourseware(id), new ResponseParser(String.class), new GetCallBack() {
            @Override
            public void succeed(Object info) {
                deleteSucceed(item);
            }

            @Override
            public void fail(ErrorInfo errorInfo) {

            }
        }, true);
    }

    public void deleteSucceed(HistoryBean.RecordsBean item) {
        // Removes the row from the adapter's data and updates the list.
        mMyCoursewareAdapter.remove(item);
    }

    public void shareByIdCourseware(String id) {
        // Uses the same parameter builder as delete. The HistoryBean in the reply supplies the
        // name and download URL that showShare puts into the share.
        postRequest(URL.getInstance().shareById, ParamsUtil.deleteShareCourseware(id), new ResponseParser(HistoryBean.class), new GetCallBack() {
            @Override
            public void succeed(Object info) {
                showShare(null, (HistoryBean) info);
            }

            @Override
            public void fail(ErrorInfo errorInfo) {

            }
        }, true);
    }

    /**
     * With a null platform the share GUI lets the user pick one. Here it is always called with
     * null.
     */
    private void showShare(String platform, HistoryBean historyBean) {
        final OnekeyShare oks = new OnekeyShare();
        if (platform != null) {
            oks.setPlatform(platform);
        }
        oks.setTitle(historyBean.getName());
        oks.setTitleUrl(historyBean.getDownloadUrl());
        // The bundled icon is decoded again on every share and sent as the share image.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.history_con);
        // 分享图片
        oks.setImageData(bitmap);
        oks.setUrl(historyBean.getDownloadUrl());
        // 启动分享GUI
        oks.show(MobSDK.getContext());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the rename request is applied. Any other result leaves the list
        // as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                HistoryBean.RecordsBean recordsBean = data.getParcelableExtra("coursewareVoListBean");
                // The returned record is a separate object read from the Intent, so finding it
                // depends on RecordsBean's equals. When no row matches, indexOf returns -1 and
                // nothing changes.
                int index = mMyCoursewareAdapter.getData().indexOf(recordsBean);
                if (index != -1) {
                    mMyCoursewareAdapter.getData().set(index, recordsBean);
                    mMyCoursewareAdapter.notifyItemChanged(index);
                }
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Posts one page request. On success the records go to PageWrapper.addDataSource, and the flag
     * that UserGuideStorage keeps for a first look at My Lessons is set to false. On failure the
     * footer is put into its failed state.
     */
    public void bookShelf(boolean isClose, int page, int everyPageNum) {
        postRequest(URL.getInstance().listInDirectory, ParamsUtil.listInDirectoryList(page, everyPageNum), new ResponseParser(HistoryBean.class), new GetCallBack() {
            @Override
            public void succeed(Object info) {
                List<HistoryBean.RecordsBean> list = ((HistoryBean) info).getRecords();
                mPageWrapper.addDataSource(list);
                UserGuideStorage.getInstance().setFirstLookMyLessons(false);
            }

            @Override
            public void fail(ErrorInfo errorInfo) {
                mMyCoursewareAdapter.getLoadMoreModule().loadMoreFail();
            }
        }, isClose);
    }

    @Override
    public Object newP() {
        return null;
    }

    @OnClick(R.id.im_back)
    public void onViewClicked() {
        finish();
    }
}
