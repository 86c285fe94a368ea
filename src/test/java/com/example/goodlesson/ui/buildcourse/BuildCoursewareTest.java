/*
 * End-to-end tests that start the real activities with Robolectric, tap through them, and check
 * both the screen text and the Backend's tables. Screens the app starts are not launched by
 * themselves. next() takes the started Intent from the shadow application, and the test either
 * opens it or hands it back with newIntent or receiveResult. Every controller goes into screens so
 * tearDown can destroy what is still alive. setUp resets the server and signs in teacher 1 before
 * each test.
 */
package com.example.goodlesson.ui.buildcourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.goodlesson.R;
import com.example.goodlesson.constant.UserGuideStorage;
import com.example.goodlesson.ui.buildcourse.adapter.BuildNewCourseAdapter;
import com.example.goodlesson.ui.buildcourse.adapter.ModuleDetailsAdapter;
import com.example.goodlesson.testing.AppTests;
import com.example.goodlesson.ui.buildcourse.bean.CoursewareBean;
import com.example.goodlesson.ui.buildcourse.bean.ModuleBean;
import com.example.goodlesson.ui.buildcourse.bean.SaveModuleBean;
import com.example.goodlesson.ui.home.HistoryCoursewareActivity;
import com.example.goodlesson.ui.home.bean.HistoryBean;
import com.example.goodlesson.utils.GreenDaoManager;
import com.example.goodlesson.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Building a courseware through the real screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class BuildCoursewareTest {

    /**
     * The Backend after reset; tests read its tables directly to see what the screens sent.
     */
    private Backend b;
    /**
     * Every controller created by start, in creation order.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() {
        b = AppTests.server();
        AppTests.signIn("1");
    }

    /** Screens left open would still receive the EventBus events of the next test. */
    @After
    public void tearDown() {
        for (ActivityController<?> c : screens) {
            // Skips controllers a test already destroyed itself.
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
    }

    @Test
    public void newTeacherBuildsCoursewareThroughEveryStep() throws Exception {
        ActivityController<BuildNewDirectoryActivity> home = start(BuildNewDirectoryActivity.class, new Intent());
        BuildNewDirectoryActivity build = home.get();
        // Waits until the first-add-subject flag is off before reading the book line.
        AppTests.waitUntil(() -> !UserGuideStorage.getInstance().isFirstAddSubject());
        assertEquals("点击选择教材", text(build, R.id.tv_gradeName_subjectName));

        // No book yet: the book line leads to the books on offer; choosing one returns with it.
        build.findViewById(R.id.ly_grade).performClick();
        AddedSubjectActivity added = open(AddedSubjectActivity.class, next(AddedSubjectActivity.class));
        // The list is expected to hold the two books on offer before row 0 is tapped.
        AppTests.waitUntil(() -> ((RecyclerView) added.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 2);
        AppTests.shot(added, "build_add_book");
        clickRow(added.findViewById(R.id.recycler_view), 0);
        Intent back = next(BuildNewDirectoryActivity.class);
        // Equality means the return carries FLAG_ACTIVITY_CLEAR_TOP and no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
        // Only a singleTop screen gets such a return in onNewIntent (the default mode re-creates it).
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, build.getPackageManager().getActivityInfo(build.getComponentName(), 0).launchMode);
        // newIntent keeps the same instance, so build is still the screen under test.
        home.newIntent(back);
        AppTests.waitUntil(() -> "七年级-英语".equals(text(build, R.id.tv_gradeName_subjectName)));
        assertEquals("人教版-上册", text(build, R.id.tv_bookVersion_bookVolume));
        assertEquals("请选择章节", text(build, R.id.tv_chapter_name));
        assertEquals("请选择章节", step(build, 2).getContent());

        // The first-use chapter guide leads to the chapters; the chosen one comes back as the result.
        guide(build, "BuildDirectoryFirstChapterDialog");
        Intent toChapters = next(ChapterListActivity.class);
        ChapterListActivity chapters = open(ChapterListActivity.class, toChapters);
        clickRow(chapters.findViewById(R.id.recycler_view), 0);
        AppTests.waitUntil(chapters::isFinishing);
        // The result goes back with the same Intent that started the chapter list. It is handed
        // over only after the chapter screen is finishing, which is when its result is set.
        shadowOf(build).receiveResult(toChapters, Activity.RESULT_OK, shadowOf(chapters).getResultIntent());
        assertEquals("Section A", text(build, R.id.tv_chapter_name));
        assertEquals("暂未完成", step(build, 0).getContent());
        assertEquals("请完成教学指导", step(build, 1).getContent());
        // Choosing the chapter created a stage row for c1; its id is needed for the guidance check
        // and the test URL.
        String stageId = b.store().find("stages", "chapterId", "c1").get("id").getAsString();

        // Teaching guidance viewed: reported to the server, and the step is done once the screen closes.
        guide(build, "BuildDirectoryFirstGuidanceDialog");
        ActivityController<TeachGuidanceActivity> guidance =
                start(TeachGuidanceActivity.class, next(TeachGuidanceActivity.class));
        // Waiting for isSucceed means the duration report has reached the server before the store
        // is checked.
        AppTests.waitUntil(() -> guidance.get().isSucceed);
        assertTrue(b.store().find("stages", "id", stageId).has("teachingGuideDuration"));
        guidance.pause().stop().destroy();
        AppTests.waitUntil(() -> "已完成教学指导".equals(step(build, 0).getContent()));
        assertEquals("暂未完成", step(build, 1).getContent());

        // Modules: a whole courseware and one slide of another module; the draft survives reopening.
        guide(build, "BuildDirectoryFirstModuleDialog");
        Intent toModules = next(ModuleListActivity.class);
        ActivityController<ModuleListActivity> first = start(ModuleListActivity.class, toModules);
        ModuleListActivity modules = first.get();
        LinearLayout tabs = modules.findViewById(R.id.ly_modules);
        // Three tabs mean the module list has loaded.
        AppTests.waitUntil(() -> tabs.getChildCount() == 3);
        RecyclerView list = modules.findViewById(R.id.recycler_view);
        // Tapping row 0 and then its image_check selects a whole courseware. On the second tab,
        // img_check in row 1 selects a single slide. The count below covers both.
        rowView(list, 0).performClick();
        rowView(list, 0).findViewById(R.id.image_check).performClick();
        tabs.getChildAt(1).performClick();
        rowView(list, 0).performClick();
        rowView(list, 1).findViewById(R.id.img_check).performClick();
        assertEquals("已选3张", text(modules, R.id.tv_select_total));
        AppTests.shot(modules, "build_modules");
        first.pause().stop().destroy();
        // A new screen opened with the same Intent shows the count again only if the selection was
        // kept outside the destroyed activity.
        ModuleListActivity again = open(ModuleListActivity.class, toModules);
        AppTests.waitUntil(() -> "已选3张".equals(text(again, R.id.tv_select_total)));
        // A group that comes without a slide list shows an empty count and is saved with the rest.
        ModuleDetailsAdapter groups = (ModuleDetailsAdapter) ((RecyclerView) again.findViewById(R.id.recycler_view)).getAdapter();
        // Gson leaves the missing slide list null. setList with the adapter's own list redraws the
        // rows, including the new one.
        groups.getData().add(new Gson().fromJson("{\"coursewareName\":\"无幻灯片\"}", ModuleBean.CoursewareListBean.class));
        groups.setList(groups.getData());
        // The last position is the group just added.
        View empty = rowView(again.findViewById(R.id.recycler_view), groups.getItemCount() - 1);
        assertEquals("/0", ((TextView) empty.findViewById(R.id.tv_sum)).getText().toString());
        again.findViewById(R.id.tv_save).performClick();
        Intent saved = next(BuildNewDirectoryActivity.class);
        // Saving returns to the home screen with isSaveCourseware set; newIntent delivers it to
        // the same instance.
        assertTrue(saved.getBooleanExtra("isSaveCourseware", false));
        home.newIntent(saved);
        AppTests.waitUntil(() -> "共选2模块-3张".equals(step(build, 1).getContent()));
        assertEquals("暂未完成", step(build, 2).getContent());

        // Pre-class test: the page submits the answers, then hands the result over the bridge.
        guide(build, "BuildDirectoryFirstAnswerDialog");
        Intent toTest = next(WebViewActivity.class);
        // The test page URL carries the stage id, so the page's submission is tied to this stage.
        assertTrue(toTest.getStringExtra("url").contains("coursewareStageId=" + stageId));
        WebViewActivity web = open(WebViewActivity.class, toTest);
        // The answers go straight to the server as the page would send them. The returned detail
        // is what the bridge call passes on.
        JsonElement detail = post("/preClassTest/submit",
                "{\"coursewareStageId\":\"" + stageId + "\",\"answers\":{\"q1\":\"A\",\"q2\":\"B\",\"q3\":\"A\"}}");
        bridge(web, "AnswerResullt", detail.toString());
        // The bridge call is expected to finish the web screen with a result, which then goes to
        // the home screen like the chapter result.
        assertTrue(web.isFinishing());
        shadowOf(build).receiveResult(toTest, Activity.RESULT_OK, shadowOf(web).getResultIntent());
        AppTests.waitUntil(() -> "共3题-获得4积分".equals(step(build, 2).getContent()));
        TextView create = build.findViewById(R.id.tv_create);
        // Create turns to the enabled colour once all three steps are complete.
        assertEquals(build.getResources().getColor(R.color.login_text), create.getCurrentTextColor());
        AppTests.shot(build, "build_ready");

        // Create: the courseware reaches the history, the draft goes, the finish dialog leads to the history.
        create.performClick();
        // The finish dialog appearing shows the create call has answered, so the tables can be
        // read.
        Dialog finish = dialogWith(R.id.tv_history_course);
        JsonArray made = b.store().table("coursewares");
        assertEquals(1, made.size());
        assertEquals(3, made.get(0).getAsJsonObject().get("slideTotal").getAsInt());
        // Drafts are the local GreenDao rows; a successful create is expected to delete them.
        assertTrue(drafts().isEmpty());
        finish.findViewById(R.id.tv_history_course).performClick();
        Intent history = next(HistoryCoursewareActivity.class);
        // The history screen gets the current book id and a share text joining grade, subject,
        // version and volume.
        assertEquals("b1", history.getStringExtra("bookId"));
        assertEquals("七年级-英语-人教版-上册", history.getStringExtra("shareContent"));

        // Redo: the finished stage creates again into the same courseware.
        AppTests.waitUntil(() -> "共3题-获得4积分".equals(step(build, 2).getContent()));
        long firstTime = made.get(0).getAsJsonObject().get("updateTime").getAsLong();
        // The short pause lets the second create's updateTime differ from the first.
        Thread.sleep(5);
        create.performClick();
        AppTests.waitUntil(() -> made.get(0).getAsJsonObject().get("updateTime").getAsLong() > firstTime);
        assertNotNull(dialogWith(R.id.tv_continue_finish));
        // Creating again updates the existing courseware row rather than adding a second one.
        assertEquals(1, b.store().table("coursewares").size());
    }

    @Test
    public void chosenBooksAreOfferedAgainAndCanBeCleared() {
        // Both books are chosen on the server before the screen opens; the home screen is expected
        // to show the later one, b2.
        post("/book/chooseBook", "{\"bookId\":\"b1\"}");
        post("/book/chooseBook", "{\"bookId\":\"b2\"}");
        ActivityController<BuildNewDirectoryActivity> home = start(BuildNewDirectoryActivity.class, new Intent());
        BuildNewDirectoryActivity build = home.get();
        AppTests.waitUntil(() -> "八年级-英语".equals(text(build, R.id.tv_gradeName_subjectName)));

        build.findViewById(R.id.img_chage).performClick();
        Intent toBooks = next(BookListActivity.class);
        // The book list is told which book is current.
        assertEquals("b2", toBooks.getStringExtra("bookId"));
        BookListActivity books = open(BookListActivity.class, toBooks);
        RecyclerView list = books.findViewById(R.id.recycler_view);
        AppTests.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        AppTests.shot(books, "build_books");
        // Row 1 is the other book; choosing it returns to the home screen through newIntent.
        clickRow(list, 1);
        home.newIntent(next(BuildNewDirectoryActivity.class));
        AppTests.waitUntil(() -> "七年级-英语".equals(text(build, R.id.tv_gradeName_subjectName)));

        assertTrue(books.isFinishing());

        // The second book list is opened with the same Intent, so it shows the same chosen books
        // again.
        BookListActivity again = open(BookListActivity.class, toBooks);
        RecyclerView left = again.findViewById(R.id.recycler_view);
        AppTests.waitUntil(() -> left.getAdapter().getItemCount() == 2);
        again.findViewById(R.id.tv_clear).performClick();
        // Clearing empties the list and removes every select log on the server.
        AppTests.waitUntil(() -> left.getAdapter().getItemCount() == 0);
        assertEquals(0, b.store().table("bookSelectLogs").size());
        // With no chosen books left, the add button leads to adding a subject.
        again.findViewById(R.id.tv_add).performClick();
        next(AddedSubjectActivity.class);
    }

    @Test
    public void stepsFollowTheStageAndLockedStepsToastTheirText() {
        // fillData is called directly with hand-built CoursewareBean JSON, so each stage state is
        // set without the server.
        BuildNewDirectoryActivity build = open(BuildNewDirectoryActivity.class, new Intent());
        AppTests.waitUntil(() -> !UserGuideStorage.getInstance().isFirstAddSubject());
        Gson gson = new Gson();
        String book = "\"bookInfo\":{\"bookId\":\"b1\",\"gradeName\":\"七年级\",\"subjectName\":\"英语\"}";

        // With only a book, the step at position 1 is locked and tapping it toasts its own text.
        build.fillData(gson.fromJson("{" + book + "}", CoursewareBean.class));
        clickRow(build.findViewById(R.id.recycler_view), 1);
        assertEquals("请选择章节", ShadowToast.getTextOfLatestToast());

        String stage = ",\"coursewareStage\":{\"id\":\"9\",\"chapterId\":\"c1\",\"chapterName\":\"A\",\"chapterExists\":true,";
        // Status 1 with a reference still listed leaves guidance unfinished, so step 1 stays
        // locked.
        build.fillData(gson.fromJson("{" + book + stage + "\"status\":1,\"teachingReferenceList\":[{\"name\":\"g\"}]}}", CoursewareBean.class));
        clickRow(build.findViewById(R.id.recycler_view), 1);
        assertEquals("请完成教学指导", ShadowToast.getTextOfLatestToast());

        // No reference at all counts as guidance done; the test stays locked until modules are saved.
        build.fillData(gson.fromJson("{" + book + stage + "\"status\":1,\"teachingReferenceList\":[]}}", CoursewareBean.class));
        assertEquals("已完成教学指导", step(build, 0).getContent());
        clickRow(build.findViewById(R.id.recycler_view), 2);
        assertEquals("请完成模块化备课", ShadowToast.getTextOfLatestToast());

        TextView create = build.findViewById(R.id.tv_create);
        // The saved courseware gives the module and slide totals, and answerDetail gives the
        // question total with an empty credit.
        String saved = "\"courseware\":{\"moduleTotal\":4,\"slideTotal\":12},\"answerDetail\":{\"questionTotal\":5,\"credit\":\"\"}";
        build.fillData(gson.fromJson("{" + book + stage + "\"status\":1," + saved + "}}", CoursewareBean.class));
        assertEquals("共选4模块-12张", step(build, 1).getContent());
        assertEquals("暂未完成", step(build, 2).getContent());
        // With status 1 the test step is still pending, so create keeps the disabled colour.
        assertEquals(build.getResources().getColor(R.color.build_glay), create.getCurrentTextColor());

        build.fillData(gson.fromJson("{" + book + stage + "\"status\":2," + saved + "}}", CoursewareBean.class));
        // Status 2 finishes the test step; with an empty credit its content shows only the
        // question total.
        assertEquals("共5题", step(build, 2).getContent());
        assertTrue(step(build, 2).isFinish());
        assertEquals(build.getResources().getColor(R.color.login_text), create.getCurrentTextColor());
    }

    @Test
    public void refusedCreateOffersToPrepareAgain() {
        // The server state is built directly: chapter chosen, two slides saved, the test submitted
        // with no answers.
        String stageId = post("/chapter/choose", "{\"bookId\":\"b1\",\"chapterId\":\"c1\"}").getAsJsonObject().get("id").getAsString();
        post("/teacherCourseware/save", "{\"coursewareStageId\":\"" + stageId + "\",\"slideIds\":[\"s11\",\"s21\"]}");
        post("/preClassTest/submit", "{\"coursewareStageId\":\"" + stageId + "\",\"answers\":{}}");
        // A matching local draft for book b1 and chapter c1, so the refusal can be seen to remove
        // it.
        GreenDaoManager.getInstance().getSession().getSaveModuleBeanDao()
                .insert(new SaveModuleBean(null, "b1", "c1", "1", "[\"s11\",\"s21\"]"));
        // The library updated a saved slide since it was chosen.
        b.store().find("slides", "slideId", "s21").addProperty("version", "2");

        // The bookId extra makes the home screen load b1's stage at once.
        BuildNewDirectoryActivity build = open(BuildNewDirectoryActivity.class, new Intent().putExtra("bookId", "b1"));
        AppTests.waitUntil(() -> "共3题-获得0积分".equals(step(build, 2).getContent()));
        build.findViewById(R.id.tv_create).performClick();
        Dialog refused = dialogWith(R.id.btn_ok);
        assertEquals("所选课件资源已更新，请重新备课", ((TextView) refused.findViewById(R.id.dialog_content)).getText().toString());
        assertEquals(0, b.store().table("coursewares").size());

        refused.findViewById(R.id.btn_ok).performClick();
        // Confirming resets the stage. Guidance is undone and the test step shows the guidance
        // prompt. The server stage loses its courseware and the local drafts are gone.
        AppTests.waitUntil(() -> "暂未完成".equals(step(build, 0).getContent()));
        assertEquals("请完成教学指导", step(build, 2).getContent());
        assertFalse(b.store().find("stages", "id", stageId).has("courseware"));
        assertTrue(drafts().isEmpty());
    }

    // ---- helpers ----

    private <A extends Activity> A open(Class<A> cls, Intent intent) {
        return start(cls, intent).get();
    }

    private <A extends Activity> ActivityController<A> start(Class<A> cls, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so the activity is on screen
        // when returned.
        ActivityController<A> c = Robolectric.buildActivity(cls, intent).setup();
        screens.add(c);
        return c;
    }

    /** The screen for cls the app started last (waits for one; the other started screens are dropped). */
    private static Intent next(Class<?> cls) {
        // Drains the whole queue of started activities and keeps the last match. Intents for other
        // classes are discarded, so a later next() cannot find them.
        Intent[] found = new Intent[1];
        AppTests.waitUntil(() -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Waits for the dialog holding view id to show. */
    private static Dialog dialogWith(int id) {
        // Dialogs appear after an io answer, so this polls until the latest one is showing and
        // holds the view.
        AppTests.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the button of the first-use guide shown by the screen. */
    private static void guide(BuildNewDirectoryActivity build, String tag) {
        // Two waits are needed: the fragment is added first, and its dialog exists only once its
        // lifecycle has run.
        AppTests.waitUntil(() -> build.getSupportFragmentManager().findFragmentByTag(tag) != null);
        Fragment f = build.getSupportFragmentManager().findFragmentByTag(tag);
        AppTests.waitUntil(() -> ((DialogFragment) f).getDialog() != null);
        ((DialogFragment) f).getDialog().findViewById(R.id.rl_chapter).performClick();
    }

    /**
     * Reads a step from the adapter's data, not from the row views.
     */
    private static HistoryBean step(BuildNewDirectoryActivity build, int i) {
        RecyclerView rv = build.findViewById(R.id.recycler_view);
        return ((BuildNewCourseAdapter) rv.getAdapter()).getData().get(i);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View rowView(RecyclerView rv, int pos) {
        // RecyclerView binds rows only during layout, so the whole window is measured and laid out
        // at screen size before the holder is looked up. A position laid out below the screen
        // height still has no holder.
        AppTests.waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > pos);
        View root = rv.getRootView();
        DisplayMetrics m = rv.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(m.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(m.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static void clickRow(RecyclerView rv, int pos) {
        rowView(rv, pos).performClick();
    }

    /**
     * Every local draft row; empty after a create or a refused create.
     */
    private static List<SaveModuleBean> drafts() {
        return GreenDaoManager.getInstance().getSession().getSaveModuleBeanDao().loadAll();
    }

    /** Calls the page bridge as the H5 page would. */
    private static void bridge(WebViewActivity web, String method, String params) throws Exception {
        WebView view = web.findViewById(R.id.webview);
        // The object registered as JSBridge is looked up by name. setAccessible allows calling
        // Native even if it is not public, with the same two strings the page passes.
        Object js = shadowOf(view).getJavascriptInterface("JSBridge");
        Method m = js.getClass().getDeclaredMethod("Native", String.class, String.class);
        m.setAccessible(true);
        m.invoke(js, method, params);
    }

    private JsonElement post(String path, String json) {
        // A plain OkHttpClient with the stored token goes around the app's request path, so the
        // test can set up server state directly.
        Request req = new Request.Builder().url(b.base() + "/api" + path)
                .header("Authorization", "Bearer " + SPUtils.get("token", ""))
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        try (Response r = new OkHttpClient().newCall(req).execute()) {
            JsonObject env = JsonParser.parseString(r.body().string()).getAsJsonObject();
            // The envelope is the assertion message, so a refused call shows the server's reply;
            // the returned data may be JSON null.
            assertEquals(env.toString(), 200, env.get("code").getAsInt());
            return env.get("data");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
