/*
 * Covers the history bookshelf (HistoryPrepareActivity), a book's coursewares
 * (HistoryCoursewareActivity), my coursewares (MyCoursewareActivity) and renaming
 * (ChangeNameActivity) on the backend that AppTests.server() starts. Data is seeded in two ways:
 * build() calls the API sequence the build screens use, and row() writes a courseware row straight
 * into the coursewares table. Tests open a screen, wait for adapter data, drive rows and dialogs
 * through click(), tapDialog() and next(), and then check both the adapter and the stored rows.
 * The main looper's clock only advances through frame(), so every wait that needs layout calls it.
 */
package com.example.goodlesson.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.example.goodlesson.R;
import com.example.goodlesson.http.URL;
import com.example.goodlesson.testing.AppTests;
import com.example.goodlesson.ui.buildcourse.VideoPlayActivity;
import com.example.goodlesson.ui.buildcourse.WebViewLanActivity;
import com.example.goodlesson.ui.home.bean.HistoryBean;
import com.example.goodlesson.utils.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;
import cn.sharesdk.onekeyshare.OnekeyShare;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** History lessons, a book's coursewares, my coursewares and renaming, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HistoryTest {

    private Backend b;

    @Before
    public void setUp() {
        b = AppTests.server();
        AppTests.signIn("1");
    }

    // ---- fixtures ----

    /** Builds a courseware the way the build screens do (choose chapter, save slides, test, create). */
    private String build(String bookId, String chapterId, String... slideIds) {
        // The four calls must run in this order, because choosing the chapter yields the stage id
        // that the save, the submit and the create all need. create answers with the new
        // courseware id as a plain string.
        String stageId = post("/chapter/choose", "{\"bookId\":\"" + bookId + "\",\"chapterId\":\"" + chapterId + "\"}")
                .getAsJsonObject().get("id").getAsString();
        post("/teacherCourseware/save", "{\"coursewareStageId\":\"" + stageId + "\",\"slideIds\":"
                + new com.google.gson.Gson().toJson(slideIds) + "}");
        post("/preClassTest/submit", "{\"coursewareStageId\":\"" + stageId + "\",\"answers\":{}}");
        return post("/teacherCourseware/create", "{\"coursewareStageId\":\"" + stageId + "\"}").getAsString();
    }

    /**
     * Sends the JSON with the saved token as a Bearer header and returns the data part of the
     * code/data envelope. Any code other than 200 fails the test with the envelope as the message.
     * An IOException becomes an AssertionError, so callers need no throws clause.
     */
    private JsonElement post(String path, String json) {
        Request req = new Request.Builder().url(b.base() + "/api" + path)
                .header("Authorization", "Bearer " + SPUtils.get("token", ""))
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        try (Response r = new OkHttpClient().newCall(req).execute()) {
            JsonObject env = JsonParser.parseString(r.body().string()).getAsJsonObject();
            assertEquals(env.toString(), 200, env.get("code").getAsInt());
            return env.get("data");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A stored courseware row of teacher 1 (shape of the build flow's rows). */
    private JsonObject row(String bookId, String chapterId, String name, long updateTime) {
        JsonObject r = new JsonObject();
        r.addProperty("id", b.store().nextId());
        r.addProperty("teacherId", "1");
        r.addProperty("bookId", bookId);
        r.addProperty("chapterId", chapterId);
        r.addProperty("name", name);
        r.addProperty("gradeName", "七年级");
        r.addProperty("subjectName", "英语");
        r.addProperty("publisherVersionName", "人教版");
        r.addProperty("bookVolume", "1");
        r.addProperty("bookVolumeName", "上册");
        r.addProperty("createTime", "2026-12-01 10:00");
        r.addProperty("updateTime", updateTime);
        r.addProperty("generateStatus", 1);
        r.addProperty("aiTeacherTotal", 0);
        // An empty coursewareIdList shows as coursewareTotal 0, which the regenerate test relies
        // on.
        r.add("coursewareIdList", new JsonArray());
        b.store().table("coursewares").add(r);
        return r;
    }

    private static <A extends Activity> A open(Class<A> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<HistoryBean.RecordsBean, ?> adapter(RecyclerView rv) {
        return (BaseQuickAdapter<HistoryBean.RecordsBean, ?>) rv.getAdapter();
    }

    private static List<String> names(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (HistoryBean.RecordsBean r : adapter(rv).getData()) out.add(r.getName());
        return out;
    }

    /** Lets the next frame (layout) run: the main looper's clock only moves when told. */
    private static boolean frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        return true;
    }

    /** Clicks view id inside the row at position (the row itself for id 0). */
    private static void click(RecyclerView rv, int position, int id) {
        // Scrolls first, then polls with frame() until layout has bound a holder at that position.
        // An off-screen row would otherwise have no holder to click.
        rv.scrollToPosition(position);
        AppTests.waitUntil(() -> frame() && rv.findViewHolderForAdapterPosition(position) != null);
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
    }

    /** Taps a button of the dialog shown last. */
    private static void tapDialog(int id) {
        // Fails if the latest dialog is no longer showing, so each tap must follow the step that
        // opens its dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(id).performClick();
    }

    private static Intent next(Activity a, Class<?> cls) {
        // Takes the next started intent off the queue and checks its target class, so a later call
        // sees the intent after it.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull(i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * Returns once at least one row has loaded, so a row for bookId must be stored before calling
     * this.
     */
    private HistoryCoursewareActivity bookList(String bookId, String name) {
        HistoryCoursewareActivity a = open(HistoryCoursewareActivity.class,
                new Intent().putExtra("bookId", bookId).putExtra("name", name));
        AppTests.waitUntil(() -> adapter(a.recyclerView).getData().size() > 0);
        return a;
    }

    // ---- history lessons (bookshelf) ----

    @Test
    public void bookshelfPagesWithMyCoursewaresRowFirstAndDeletesABook() {
        // Twelve books with updateTime 1 to 12 plus one custom row. Page one holds the
        // my-coursewares row and ten books, 11 rows in all, with book12 first.
        for (int i = 1; i <= 12; i++) row("book" + i, "c" + i, "第" + i + "课", i);
        row(null, "0", "自制课件", 0);
        HistoryPrepareActivity a = open(HistoryPrepareActivity.class, new Intent());
        RecyclerView rv = a.recyclerView;
        AppTests.waitUntil(() -> adapter(rv).getData().size() == 11);
        HistoryBean.RecordsBean first = adapter(rv).getItem(0);
        assertTrue(first.isMyLessons());
        assertEquals(1, first.getCustomizedCoursewareTotal());
        assertEquals("book12", adapter(rv).getItem(1).getBookId());
        AppTests.shot(a, "history_bookshelf");

        // A page that can't be read fails the footer; tapping it asks the page again.
        JsonObject book1 = b.store().find("coursewares", "bookId", "book1");
        // An object where the cover URL belongs makes book1's row unreadable, so the page that
        // carries it fails.
        book1.add("bookCoverUrl", new JsonObject());
        frame();
        rv.scrollToPosition(adapter(rv).getItemCount() - 1);
        AppTests.waitUntil(() -> frame() && adapter(rv).getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail);
        // The bad field is removed before the failed footer is tapped, so the retry succeeds. The
        // list then has 13 rows: 11 plus book2 and book1.
        book1.remove("bookCoverUrl");
        click(rv, adapter(rv).getItemCount() - 1, 0);
        AppTests.waitUntil(() -> frame() && adapter(rv).getData().size() == 13);
        int mine = 0;
        for (HistoryBean.RecordsBean r : adapter(rv).getData()) if (r.isMyLessons()) mine++;
        assertEquals("only page 1 carries the my-coursewares row", 1, mine);

        // Deletes book12 through the editor menu and the confirm dialog. The reload has 12 rows,
        // with book11 next to the my-coursewares row.
        click(rv, 1, R.id.im_editor);
        tapDialog(R.id.tv_delete);
        tapDialog(R.id.btn_ok);
        AppTests.waitUntil(() -> adapter(rv).getData().size() == 12);
        assertEquals("book11", adapter(rv).getItem(1).getBookId());
        assertNull(b.store().find("coursewares", "bookId", "book12"));
    }

    @Test
    public void bookshelfHasNoMyCoursewaresRowWithoutCustomCoursewaresAndOpensABook() {
        // One courseware built through the API and no custom rows, so the bookshelf shows a single
        // book and no my-coursewares row.
        String id = build("b1", "c1", "s11");
        HistoryPrepareActivity a = open(HistoryPrepareActivity.class, new Intent());
        AppTests.waitUntil(() -> adapter(a.recyclerView).getData().size() == 1);
        HistoryBean.RecordsBean book = adapter(a.recyclerView).getItem(0);
        assertFalse(book.isMyLessons());
        assertEquals(1, book.getCoursewareTotal());

        click(a.recyclerView, 0, R.id.ly_layout);
        Intent i = next(a, HistoryCoursewareActivity.class);
        assertEquals("b1", i.getStringExtra("bookId"));
        assertEquals("七年级英语上册", i.getStringExtra("name"));
        HistoryCoursewareActivity list = open(HistoryCoursewareActivity.class, i);
        AppTests.waitUntil(() -> adapter(list.recyclerView).getData().size() == 1);
        assertEquals(id, adapter(list.recyclerView).getItem(0).getId());
    }

    @Test
    public void coursewareScreenWithoutABookListsTheBookshelf() {
        build("b1", "c1", "s11");
        // Without a bookId the screen lists the bookshelf under the 历史备课 title.
        HistoryCoursewareActivity a = open(HistoryCoursewareActivity.class, new Intent());
        AppTests.waitUntil(() -> adapter(a.recyclerView).getData().size() == 1);
        assertEquals("b1", adapter(a.recyclerView).getItem(0).getBookId());
        assertEquals("历史备课", a.textTitleName.getText().toString());
    }

    // ---- a book's coursewares ----

    @Test
    public void bookCoursewaresNoticeCountsRowsAndDeleteUpdatesIt() {
        row("b1", "c1", "第一课", 1);
        row("b1", "c2", "第二课", 2);
        row("b2", "c3", "别的书", 3);
        HistoryCoursewareActivity a = bookList("b1", "英语");
        assertEquals("历史课件", a.textTitleName.getText().toString());
        // Only b1's rows appear, newest first by updateTime, and the notice uses the name extra
        // with their count.
        assertEquals(Arrays.asList("第二课", "第一课"), names(a.recyclerView));
        assertEquals("英语共完成2课件", a.tvNotice.getText().toString());
        assertEquals(View.VISIBLE, a.tvNotice.getVisibility());
        AppTests.shot(a, "history_coursewares");

        // The first delete starts here. The row at position 1 is then tapped before the server has
        // answered.
        click(a.recyclerView, 0, R.id.im_editor);
        tapDialog(R.id.tv_delete);
        tapDialog(R.id.btn_ok);
        // A row tapped before the server answers is not the one removed.
        a.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.im_editor).performClick();
        // Waiting for one row left shows that only the confirmed row was removed.
        AppTests.waitUntil(() -> adapter(a.recyclerView).getData().size() == 1);
        assertEquals(Arrays.asList("第一课"), names(a.recyclerView));
        assertEquals("英语共完成1课件", a.tvNotice.getText().toString());

        click(a.recyclerView, 0, R.id.im_editor);
        tapDialog(R.id.tv_delete);
        tapDialog(R.id.btn_ok);
        // The notice is hidden once the last row goes, and only the b2 row remains in the store.
        AppTests.waitUntil(() -> adapter(a.recyclerView).getData().isEmpty());
        assertEquals(View.GONE, a.tvNotice.getVisibility());
        assertEquals(1, b.store().table("coursewares").size());
    }

    @Test
    public void bookCoursewarePreviewOpensLandscapeWebView() throws Exception {
        String id = build("b1", "c1", "s11");
        HistoryCoursewareActivity a = bookList("b1", "英语");
        click(a.recyclerView, 0, 0);
        Intent i = next(a, WebViewLanActivity.class);
        assertEquals(URL.getInstance().coursewarePreview + id, i.getStringExtra("url"));
        assertTrue(i.getBooleanExtra("isHideBar", false));
        // The orientation is read from the manifest entry of WebViewLanActivity, not from the
        // intent.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
                a.getPackageManager().getActivityInfo(i.getComponent(), 0).screenOrientation);
        // The opened activity loads the same preview URL in its web view.
        WebView web = open(WebViewLanActivity.class, i).findViewById(R.id.webview);
        assertEquals(i.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void bookCoursewareAiTeacherOpensVideosOfItsCoursewaresOrSaysNone() {
        build("b1", "c1", "s11", "s21");
        HistoryCoursewareActivity a = bookList("b1", "英语");
        // The AI button sends the row's courseware ids, here w1 and w2, with type 1.
        click(a.recyclerView, 0, R.id.im_ai);
        Intent i = next(a, VideoPlayActivity.class);
        assertEquals(Arrays.asList("w1", "w2"), i.getStringArrayListExtra("coursewareIds"));
        assertEquals(1, i.getIntExtra("type", 0));

        // With aiTeacherTotal set to 0, a fresh screen reads the changed row. The same tap then
        // starts nothing and only shows the no_resources toast.
        b.store().find("coursewares", "bookId", "b1").addProperty("aiTeacherTotal", 0);
        HistoryCoursewareActivity again = bookList("b1", "英语");
        click(again.recyclerView, 0, R.id.im_ai);
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals(again.getString(R.string.no_resources), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bookCoursewareRegenerateRemakesTheSameRowAndReloads() {
        String id = build("b1", "c1", "s11");
        // The stored row is set back to updateTime 1 with no courseware ids. Regenerating must
        // refill it in place, leaving one row with a newer updateTime and a total of 1.
        JsonObject stored = b.store().find("coursewares", "id", id);
        stored.addProperty("updateTime", 1L);
        stored.add("coursewareIdList", new JsonArray());
        HistoryCoursewareActivity a = bookList("b1", "英语");
        assertEquals(0, adapter(a.recyclerView).getItem(0).getCoursewareTotal());
        click(a.recyclerView, 0, R.id.img_again_create);
        AppTests.waitUntil(() -> adapter(a.recyclerView).getItem(0).getCoursewareTotal() == 1);
        assertEquals(1, b.store().table("coursewares").size());
        assertTrue(b.store().find("coursewares", "id", id).get("updateTime").getAsLong() > 1L);
    }

    @Test
    public void bookCoursewareRenameGoesThroughChangeNameAndUpdatesTheRow() {
        String id = build("b1", "c1", "s11");
        ActivityController<HistoryCoursewareActivity> c = Robolectric.buildActivity(HistoryCoursewareActivity.class,
                new Intent().putExtra("bookId", "b1").putExtra("name", "英语")).setup();
        HistoryCoursewareActivity a = c.get();
        AppTests.waitUntil(() -> adapter(a.recyclerView).getData().size() == 1);
        click(a.recyclerView, 0, R.id.im_editor);
        tapDialog(R.id.tv_chage_name);
        Intent i = next(a, ChangeNameActivity.class);
        assertEquals(id, i.getStringExtra("id"));

        // The list is paused as when it is left for ChangeNameActivity. The intent goes through a
        // Parcel so its item extra is read back from parceled form.
        c.pause();
        Parcel p = Parcel.obtain();
        i.writeToParcel(p, 0);
        p.setDataPosition(0);
        ChangeNameActivity change = open(ChangeNameActivity.class, Intent.CREATOR.createFromParcel(p));
        p.recycle();
        assertEquals("Section A", change.tvName.getText().toString());
        AppTests.shot(change, "history_change_name");
        // Surrounding spaces are trimmed, so "新名字" is what gets stored.
        change.edName.setText("  新名字 ");
        change.tvChange.performClick();
        AppTests.waitUntil(change::isFinishing);
        assertEquals("新名字", b.store().find("coursewares", "id", id).get("name").getAsString());
        // The paused list's row shows the new name as well.
        assertEquals("新名字", adapter(a.recyclerView).getItem(0).getName());
    }

    @Test
    public void bookCoursewareShareAsksTheServerThenShowsTheShareSheet() {
        String id = build("b1", "c1", "s11");
        HistoryCoursewareActivity a = bookList("b1", "英语");
        // Keeps the previous share so the wait can tell when a new one is made. The new share
        // row's id forms the /share/ URL.
        OnekeyShare before = OnekeyShare.getLastShared();
        click(a.recyclerView, 0, R.id.im_editor);
        tapDialog(R.id.tv_share);
        AppTests.waitUntil(() -> OnekeyShare.getLastShared() != before);
        JsonObject share = b.store().table("coursewareShares").get(0).getAsJsonObject();
        assertEquals(id, share.get("coursewareId").getAsString());
        assertEquals(b.store().find("coursewares", "id", id).get("name").getAsString(), OnekeyShare.getLastShared().getTitle());
        assertEquals(b.base() + "/share/" + share.get("id").getAsString(), OnekeyShare.getLastShared().getUrl());
    }

    // ---- my coursewares ----

    private MyCoursewareActivity myCoursewares(int rows) {
        MyCoursewareActivity a = open(MyCoursewareActivity.class, new Intent());
        AppTests.waitUntil(() -> adapter(a.recyclerView).getData().size() == rows);
        return a;
    }

    @Test
    public void myCoursewaresShareSendsTheServersNameAndDownloadUrl() throws IOException {
        JsonObject r = row(null, "0", "自制课件", 1);
        row("b1", "c1", "教材课件", 2);
        // Only the custom row, with bookId null, is listed, and the book row is left out.
        MyCoursewareActivity a = myCoursewares(1);
        AppTests.shot(a, "history_my_coursewares");
        click(a.recyclerView, 0, R.id.img_more);
        tapDialog(R.id.tv_share);
        AppTests.waitUntil(() -> OnekeyShare.getLastShared() != null && "自制课件".equals(OnekeyShare.getLastShared().getTitle()));
        String url = OnekeyShare.getLastShared().getUrl();
        assertTrue(url, url.startsWith(b.base() + "/share/"));
        // Fetching the share URL returns a page that contains the courseware's name.
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(page.body().string().contains(r.get("name").getAsString()));
        }
    }

    @Test
    public void myCoursewaresDeleteRemovesTheRow() {
        row(null, "0", "甲", 1);
        row(null, "0", "乙", 2);
        MyCoursewareActivity a = myCoursewares(2);
        // Row 0 is 乙, the newer one, so deleting it leaves 甲.
        click(a.recyclerView, 0, R.id.img_more);
        tapDialog(R.id.tv_delete);
        tapDialog(R.id.btn_ok);
        AppTests.waitUntil(() -> adapter(a.recyclerView).getData().size() == 1);
        assertEquals(Arrays.asList("甲"), names(a.recyclerView));
        assertNull(b.store().find("coursewares", "name", "乙"));
    }

    @Test
    public void myCoursewaresRenameReplacesTheRowInPlace() {
        row(null, "0", "甲", 1);
        String id = row(null, "0", "乙", 2).get("id").getAsString();
        MyCoursewareActivity a = myCoursewares(2);
        click(a.recyclerView, 0, R.id.img_more);
        tapDialog(R.id.tv_chage_name);
        // The rename is started for a result, so the result is fed back by hand with
        // receiveResult. The renamed row stays at position 0.
        Intent i = shadowOf(a).getNextStartedActivityForResult().intent;
        ChangeNameActivity change = open(ChangeNameActivity.class, i);
        change.edName.setText("丙");
        change.tvChange.performClick();
        AppTests.waitUntil(change::isFinishing);
        shadowOf(a).receiveResult(i, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        assertEquals(Arrays.asList("丙", "甲"), names(a.recyclerView));
        assertEquals("丙", b.store().find("coursewares", "id", id).get("name").getAsString());
    }

    // ---- rename rules ----

    @Test
    public void renameRefusesAnEmptyName() {
        String id = row(null, "0", "甲", 1).get("id").getAsString();
        HistoryBean.RecordsBean item = new HistoryBean.RecordsBean();
        item.setId(id);
        item.setName("甲");
        ChangeNameActivity change = open(ChangeNameActivity.class, new Intent().putExtra("id", id).putExtra("item", item));
        // A whitespace-only name shows a toast and keeps the screen open.
        change.edName.setText("   ");
        change.tvChange.performClick();
        AppTests.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请输入新的课件名", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());
    }

    @Test
    public void renameOfTheUserNameUpdatesTheTeacherAndReturnsTheName() {
        // isChageUseName switches the screen to renaming the signed-in teacher. The new name is
        // returned as newName, saved under teacher_name and written to the teachers row.
        ChangeNameActivity change = open(ChangeNameActivity.class, new Intent().putExtra("isChageUseName", true));
        assertEquals("张老师", change.tvName.getText().toString());
        change.edName.setText("李老师");
        change.tvChange.performClick();
        AppTests.waitUntil(change::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        assertEquals("李老师", shadowOf(change).getResultIntent().getStringExtra("newName"));
        assertEquals("李老师", SPUtils.get("teacher_name", ""));
        assertEquals("李老师", b.store().find("teachers", "id", "1").get("name").getAsString());
    }

    @Test
    public void recordsAreEqualByIdAcrossAParcel() {
        HistoryBean.RecordsBean r = new HistoryBean.RecordsBean();
        r.setId("7");
        r.setName("旧");
        r.setCoursewareIdList(new ArrayList<>(Arrays.asList("w1")));
        Parcel p = Parcel.obtain();
        p.writeParcelable(r, 0);
        p.setDataPosition(0);
        HistoryBean.RecordsBean back = p.readParcelable(HistoryBean.RecordsBean.class.getClassLoader());
        p.recycle();
        // Changing the name after the round trip leaves equality intact, because equals and
        // hashCode depend on the id. That is why indexOf finds the copy.
        back.setName("新");
        assertEquals(r, back);
        assertEquals(r.hashCode(), back.hashCode());
        assertEquals(Arrays.asList("w1"), back.getCoursewareIdList());
        assertEquals(0, new ArrayList<>(Arrays.asList(r)).indexOf(back));
        // A different id makes the records unequal.
        HistoryBean.RecordsBean other = new HistoryBean.RecordsBean();
        other.setId("8");
        assertNotEquals(r, other);
    }
}
