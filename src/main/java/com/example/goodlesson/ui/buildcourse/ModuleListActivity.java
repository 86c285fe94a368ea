/*
 * Loads a chapter's modules from the server and draws one tab per module. The chosen module's
 * coursewares appear in an expandable adapter where slides are ticked. All selection state lives
 * on the slide beans inside mModuleListBean. Every tick writes the selected slide ids to a local
 * greenDAO row and refreshes the count, and restoreDraft copies that row back onto the beans
 * before the first module is shown. Saving posts the selected slide ids with the book, chapter and
 * stage ids, and on success returns to BuildNewDirectoryActivity.
 */
package com.example.goodlesson.ui.buildcourse;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.goodlesson.Interface.GetCallBack;
import com.example.goodlesson.R;
import com.example.goodlesson.greendao.SaveModuleBeanDao;
import com.example.goodlesson.http.URL;
import com.example.goodlesson.mvp.XActivity;
import com.example.goodlesson.parser.ErrorInfo;
import com.example.goodlesson.parser.ResponseParser;
import com.example.goodlesson.ui.buildcourse.adapter.ModuleDetailsAdapter;
import com.example.goodlesson.ui.buildcourse.bean.ModuleBean;
import com.example.goodlesson.ui.buildcourse.bean.ModuleListBean;
import com.example.goodlesson.ui.buildcourse.bean.SaveModuleBean;
import com.example.goodlesson.utils.CheckUtils;
import com.example.goodlesson.utils.DisplayUtil;
import com.example.goodlesson.utils.GreenDaoManager;
import com.example.goodlesson.utils.IntentUtil;
import com.example.goodlesson.utils.ParamsUtil;
import com.example.goodlesson.utils.SPUtils;
import com.example.goodlesson.utils.T;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 模块化备课: a chapter's modules (one tab each) and their coursewares, whose slides are selected
 * whole or one by one. The selection is kept as a local draft (SaveModuleBean, keyed by book,
 * chapter and teacher) and restored when the screen opens again; saving sends the selected slides
 * and brings BuildNewDirectoryActivity back with "isSaveCourseware".
 */
public class ModuleListActivity extends XActivity {
    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.text_title_name)
    TextView textTitleName;
    @BindView(R.id.tv_reference)
    TextView tvReference;
    @BindView(R.id.tv_parent_chapter)
    TextView tvParentChapter;
    @BindView(R.id.ly_modules)
    LinearLayout lyModules;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_select_total)
    TextView tvSelectTotal;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * These ids come from the intent in initData and are reused in the requests and as the draft's
     * key.
     */
    private String bookId;
    private String chapterId;
    private String coursewareStageId;
    /**
     * Read through SPUtils with an empty-string default; it is part of the draft key.
     */
    private String teacherId;
    /**
     * Null until the module list arrives; modules() treats that as no modules.
     */
    private ModuleListBean mModuleListBean;
    private ModuleDetailsAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_module_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        bookId = intent.getStringExtra("bookId");
        chapterId = intent.getStringExtra("chapterId");
        coursewareStageId = intent.getStringExtra("coursewareStageId");
        teacherId = (String) SPUtils.get("teacher_id", "");
        textTitleName.setText(CheckUtils.isEmptyString(intent.getStringExtra("chapterName")));
        tvParentChapter.setText(CheckUtils.isEmptyString(intent.getStringExtra("parentChapterName")));
        tvReference.setText(R.string.build_reference);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; showModule fills it once the request succeeds.
        mAdapter = new ModuleDetailsAdapter(this, null, chapterId);
        recyclerView.setAdapter(mAdapter);
        postRequest(URL.getInstance().moduleList, ParamsUtil.moduleList(bookId, chapterId, coursewareStageId),
                new ResponseParser<>(ModuleListBean.class),
                new GetCallBack() {
                    @Override
                    public void succeed(Object o) {
                        fillData((ModuleListBean) o);
                    }

                    @Override
                    public void fail(ErrorInfo error) {
                    }
                }, true);
    }

    @Override
    public void initListener() {
        // Every tick or untick rewrites the draft and the count, so the selection survives leaving
        // the screen without saving.
        mAdapter.setOnCheckedChangeListener(() -> {
            saveDraft();
            showTotal();
        });
        mAdapter.setOnHeaderClickListener((adapter, holder, groupPosition) -> {
            if (mAdapter.isExpand(groupPosition)) {
                mAdapter.collapseGroup(groupPosition);
            } else {
                mAdapter.expandGroup(groupPosition);
            }
        });
    }

    private void fillData(ModuleListBean bean) {
        // Stored first because restoreDraft, modules() and showModule all read it.
        mModuleListBean = bean;
        // Runs before the tabs and the first list are built, so the first list already shows the
        // draft's ticks.
        restoreDraft();
        List<ModuleListBean.TeachingReferenceListBean> references = bean.getTeachingReferenceList();
        // Shown only when a first reference exists and has a doc, which is the same entry the
        // tv_reference click opens.
        tvReference.setVisibility(!CheckUtils.isEmpty(references) && references.get(0).getDoc() != null ? View.VISIBLE : View.GONE);
        // Clears old tabs so a second fill leaves no duplicates. Tab positions must match module
        // indexes for showModule.
        lyModules.removeAllViews();
        List<ModuleBean> modules = modules();
        for (int i = 0; i < modules.size(); i++) {
            // A final copy of i for the click lambda, so the tab at position i opens module i.
            final int index = i;
            TextView tab = new TextView(this);
            tab.setText(modules.get(i).getModuleName());
            tab.setGravity(Gravity.CENTER);
            // 16dp of side padding, converted to pixels for this screen's density.
            tab.setPadding(DisplayUtil.dip2px(this, 16), 0, DisplayUtil.dip2px(this, 16), 0);
            tab.setOnClickListener(v -> showModule(index));
            lyModules.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // With no modules, this hands the adapter null and the count shows zero.
        showModule(0);
        showTotal();
    }

    /**
     * Shows the coursewares of the module at index and marks its tab.
     */
    private void showModule(int index) {
        List<ModuleBean> modules = modules();
        // Example: with three tabs, showModule(1) colors tab 1 with colorPrimary and tabs 0 and 2
        // with font333.
        for (int i = 0; i < lyModules.getChildCount(); i++) {
            ((TextView) lyModules.getChildAt(i)).setTextColor(getResources().getColor(i == index ? R.color.colorPrimary : R.color.font333));
        }
        // An index past the module count clears the list instead of throwing.
        mAdapter.setList(index < modules.size() ? modules.get(index).getCoursewareList() : null);
    }

    private List<ModuleBean> modules() {
        // Returns a fresh empty list when nothing is loaded, so callers can loop before the
        // response arrives.
        return mModuleListBean == null || mModuleListBean.getModuleList() == null ? new ArrayList<>() : mModuleListBean.getModuleList();
    }

    /**
     * Walks every module, not only the one on screen, in module, courseware, slide order. Both the
     * count and the save request use this list.
     */
    private List<String> selectedSlideIds() {
        List<String> ids = new ArrayList<>();
        for (ModuleBean module : modules()) {
            for (ModuleBean.CoursewareListBean courseware : module.getCoursewareList()) {
                for (ModuleBean.CoursewareListBean.SlideContentListBean slide : courseware.getSlideContentList()) {
                    if (slide.isSelected()) ids.add(slide.getSlideId());
                }
            }
        }
        return ids;
    }

    private void showTotal() {
        // Example: two slides ticked in one module and three in another show a count of five.
        tvSelectTotal.setText(getString(R.string.build_selected, selectedSlideIds().size()));
    }

    private SaveModuleBeanDao getModuleDao() {
        return GreenDaoManager.getInstance().getSession().getSaveModuleBeanDao();
    }

    private SaveModuleBean findDraft() {
        // unique() returns null when no row matches and throws if more than one does, so at most
        // one draft may exist per book, chapter and teacher.
        return getModuleDao().queryBuilder().where(SaveModuleBeanDao.Properties.BookId.eq(bookId),
                SaveModuleBeanDao.Properties.ChapterId.eq(chapterId),
                SaveModuleBeanDao.Properties.Teacher_id.eq(teacherId)).unique();
    }

    private void saveDraft() {
        SaveModuleBean draft = findDraft();
        if (draft == null) {
            // A new row with a null id. An existing row found above is written back over itself by
            // insertOrReplace.
            draft = new SaveModuleBean(null, bookId, chapterId, teacherId, null);
        }
        // Stored as a JSON array of ids such as ["a","b"]. An empty selection stores [] and so
        // restores as nothing ticked.
        draft.setSelectSlides(new Gson().toJson(selectedSlideIds()));
        getModuleDao().insertOrReplace(draft);
    }

    /**
     * A draft overrides the selection the server sent; a courseware counts as selected when all of
     * its slides are.
     */
    private void restoreDraft() {
        SaveModuleBean draft = findDraft();
        // With no draft, the selection flags from the server stay as they are.
        if (draft == null || draft.getSelectSlides() == null) return;
        Set<String> ids = new HashSet<>(Arrays.asList(new Gson().fromJson(draft.getSelectSlides(), String[].class)));
        for (ModuleBean module : modules()) {
            for (ModuleBean.CoursewareListBean courseware : module.getCoursewareList()) {
                int selected = 0;
                for (ModuleBean.CoursewareListBean.SlideContentListBean slide : courseware.getSlideContentList()) {
                    slide.setSelected(ids.contains(slide.getSlideId()));
                    if (slide.isSelected()) selected++;
                }
                // Example: a courseware with three slides, two of whose ids are in the draft,
                // gives 2 of 3 and stays unticked; with all three it is ticked. A courseware with
                // no slides counts as ticked, since 0 equals 0.
                courseware.setSelected(selected == courseware.getSlideContentList().size());
            }
        }
    }

    private void saveCourseware() {
        List<String> ids = selectedSlideIds();
        // Nothing ticked: a toast, and no request.
        if (ids.isEmpty()) {
            T.show("请选择课件");
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("bookId", bookId);
            body.put("chapterId", chapterId);
            body.put("coursewareStageId", coursewareStageId);
            // The ids go as a JSON array alongside the three context ids.
            body.put("slideIds", new JSONArray(ids));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postRequest(URL.getInstance().saveCourseware, body.toString(), new ResponseParser<>(String.class),
                new GetCallBack() {
                    @Override
                    public void succeed(Object o) {
                        Intent intent = new Intent(ModuleListActivity.this, BuildNewDirectoryActivity.class);
                        // CLEAR_TOP drops this screen and any others above
                        // BuildNewDirectoryActivity, and the boolean extra marks the return as
                        // coming from a save.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("isSaveCourseware", true);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void fail(ErrorInfo error) {
                    }
                }, true);
    }

    @OnClick({R.id.im_back, R.id.tv_reference, R.id.tv_famous_teacher, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.tv_reference:
                IntentUtil.startActivity(this, TeachingPreviewActivity.class, new Intent()
                        .putExtra("teachingReference", mModuleListBean.getTeachingReferenceList().get(0)));
                break;
            case R.id.tv_famous_teacher:
                // Opens the video screen with a type of 2 and this chapter's id.
                IntentUtil.startActivity(this, VideoPlayActivity.class, new Intent()
                        .putExtra("type", 2).putExtra("chapterId", chapterId));
                break;
            case R.id.tv_save:
                saveCourseware();
                break;
            default:
                break;
        }
    }

    @Override
    public Object newP() {
        return null;
    }
}
