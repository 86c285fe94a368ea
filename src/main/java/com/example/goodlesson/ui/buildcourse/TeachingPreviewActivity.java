/*
 * Lists the document sections of one teaching reference in a vertical RecyclerView under the
 * "教学指导" title. The bean comes from the "teachingReference" extra. Its DocBean supplies the
 * section list and the document title to TeacherPreviewAdapter. The back button only closes the
 * screen.
 */
package com.example.goodlesson.ui.buildcourse;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.goodlesson.R;
import com.example.goodlesson.mvp.XActivity;
import com.example.goodlesson.ui.buildcourse.adapter.TeacherPreviewAdapter;
import com.example.goodlesson.ui.buildcourse.bean.ModuleListBean;
import com.example.goodlesson.widget.BoldTextView;

public class TeachingPreviewActivity extends XActivity {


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

    private TeacherPreviewAdapter mTeacherPreviewAdapter;
    ModuleListBean.TeachingReferenceListBean mTeachingBean;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Needs the extra and its doc to be non-null, since both are dereferenced right away.
        mTeachingBean = getIntent().getParcelableExtra("teachingReference");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ModuleListBean.TeachingReferenceListBean.DocBean doc = mTeachingBean.getDoc();
        // The adapter receives the section list and the document title together, in that order.
        mTeacherPreviewAdapter = new TeacherPreviewAdapter(doc.getSections(), doc.getDocTitle());
        recyclerView.setAdapter(mTeacherPreviewAdapter);

        textTitleName.setText("教学指导");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teaching_preview;
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the fields above and connects the back click through
        // TeachingPreviewActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.im_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public Object newP() {
        return null;
    }

}
