/*
 * Drives SearchActivity against courseware rows seeded in setUp and checks what its
 * MyCoursewareAdapter shows. setUp signs in as teacher "1" and stores twelve matching "春天" rows,
 * one row that does not match, and one matching row of teacher "2". It then starts the activity
 * and keeps its adapter. Each test types into etSearch and clicks tvSearch through search(), then
 * reads that adapter, so the rows must be stored before the activity is built.
 */
package com.example.goodlesson.ui.buildcourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.example.goodlesson.R;
import com.example.goodlesson.http.URL;
import com.example.goodlesson.testing.AppTests;
import com.example.goodlesson.ui.home.adapter.MyCoursewareAdapter;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Courseware search by name: paged hits, no hit, an empty field. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchActivityTest {

    private Backend b;
    private SearchActivity search;
    private MyCoursewareAdapter adapter;

    @Before
    public void setUp() {
        b = AppTests.server();
        AppTests.signIn("1");
        // updateTime equals the loop index, so 第12课 is the newest hit. Twelve hits are more than
        // one ten-row page, which the paging test relies on.
        for (int i = 1; i <= 12; i++) courseware("1", "第" + i + "课 春天", i);
        courseware("1", "秋天", 13);
        // This row matches the word but belongs to teacher "2". The paging test ends at exactly 12
        // hits, which shows other teachers' rows are left out.
        courseware("2", "春天 (别的老师)", 14);
        search = Robolectric.buildActivity(SearchActivity.class).setup().visible().get();
        adapter = (MyCoursewareAdapter) search.recyclerView.getAdapter();
    }

    /**
     * Appends a row straight to the coursewares table with a fresh id. Only id, teacherId, name
     * and updateTime are set.
     */
    private void courseware(String teacherId, String name, long updateTime) {
        JsonObject row = new JsonObject();
        row.addProperty("id", b.store().nextId());
        row.addProperty("teacherId", teacherId);
        row.addProperty("name", name);
        row.addProperty("updateTime", updateTime);
        b.store().table("coursewares").add(row);
    }

    private void search(String text) {
        search.etSearch.setText(text);
        search.tvSearch.performClick();
        AppTests.waitUntil(() -> true);
    }

    @Test
    public void hitsArePagedNewestFirstAndOpenTheirPreview() {
        search("春天");
        AppTests.waitUntil(() -> adapter.getData().size() == 10);
        assertEquals("第12课 春天", adapter.getItem(0).getName());
        // Asks for the second page by hand. Of the 12 hits, the 2 left arrive on it, and load more
        // is then switched off because nothing remains.
        adapter.getLoadMoreModule().loadMoreToLoading();
        AppTests.waitUntil(() -> adapter.getData().size() == 12);
        assertFalse(adapter.getLoadMoreModule().isEnableLoadMore());
        AppTests.shot(search, "search");

        // Measures and lays out the list by hand so a view holder exists for row 1 before it is
        // clicked.
        search.recyclerView.measure(0, 0);
        search.recyclerView.layout(0, 0, 1080, 1920);
        search.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent preview = shadowOf(search).getNextStartedActivity();
        assertEquals(WebViewLanActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(URL.getInstance().coursewarePreview + adapter.getItem(1).getId(), preview.getStringExtra("url"));
    }

    @Test
    public void noHitShowsTheEmptyViewAndAnEmptyFieldIsRefused() {
        // Whitespace-only input is refused with a toast, and no empty view is shown.
        search("  ");
        assertEquals("请输入课件名称", ShadowToast.getTextOfLatestToast());
        assertFalse(adapter.hasEmptyView());

        search("冬天");
        AppTests.waitUntil(adapter::hasEmptyView);
        assertEquals(0, adapter.getData().size());
        assertTrue(adapter.getEmptyLayout().findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
    }
}
