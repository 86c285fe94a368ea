/*
 * Shows a list of sections passed in by the caller and returns the index of the one tapped.
 * initData reads the parcelable list stored under "sectionsData" and gives it to a
 * DirectoryAdapter in a vertical list with a 12 dp gap above every item. initListener turns an
 * item tap into a RESULT_OK result that carries that index under "position". The back icon closes
 * the screen without setting a result.
 */
package com.example.goodlesson.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.goodlesson.R;
import com.example.goodlesson.mvp.XActivity;
import com.example.goodlesson.ui.main.adapter.DirectoryAdapter;
import com.example.goodlesson.ui.main.bean.SectionBean1;
import com.example.goodlesson.utils.DisplayUtil;
import com.example.goodlesson.widget.BoldTextView;

import java.util.ArrayList;

public class DirectoryActivity extends XActivity {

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
    private DirectoryAdapter mDirectoryAdapter;
    private ArrayList<SectionBean1.DataBean.UnitBean.SectionsBean> mSectionList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_directory;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The caller must store the list under exactly this key; this same list object is what the
        // adapter is built from.
        mSectionList = intent.getParcelableArrayListExtra("sectionsData");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDirectoryAdapter = new DirectoryAdapter(mSectionList);
        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);

                // Every item, the first included, gets the same top gap: 12 dp converted to pixels
                // for the screen density.
                outRect.top = DisplayUtil.dip2px(mContext, 12);
            }
        };
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(mDirectoryAdapter);
        textTitleName.setText("目录");
    }

    @Override
    public Object newP() {
        // Returns no presenter; nothing in this screen calls one.
        return null;
    }

    @Override
    public void initListener() {
        mDirectoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent();
                // The position the adapter reports, which is the index into the list received
                // under "sectionsData".
                intent.putExtra("position", position);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.im_back)
    public void onViewClicked() {
        // Finishing without setResult leaves the caller with RESULT_CANCELED and no position.
        finish();
    }
}
