/*
 * Walks FamousSentenceActivity's paged list of sayings through a full page, a failed page that is
 * retried, a shorter last page, a refresh from page 1, and an empty result. The test changes the
 * Backend's dictums table in place between steps, so each load reflects the rows as they are at
 * that moment.
 */
package com.example.goodlesson.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.goodlesson.testing.AppTests;
import com.example.goodlesson.ui.main.adapter.FamousSentenceAdapter;
import com.example.goodlesson.ui.main.bean.FamousSentenceBean;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FamousSentenceActivityTest {

    /**
     * setRefreshing(true) only shows the spinner and does not call the refresh listener. So the
     * listener is read from SwipeRefreshLayout's private mListener field and called directly, as a
     * real pull would do.
     */
    private static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void sayingsArePagedRefreshedAndEmptyShowsTheEmptyView() throws Exception {
        Backend b = AppTests.server();
        AppTests.signIn("1");
        FamousSentenceActivity a = Robolectric.buildActivity(FamousSentenceActivity.class).setup().visible().get();
        FamousSentenceAdapter adapter = (FamousSentenceAdapter) a.recyclerView.getAdapter();
        // The first page holds 10 rows, which is a full page, so load more stays enabled.
        AppTests.waitUntil(() -> adapter.getData().size() == 10);
        assertEquals("教育不是注满一桶水，而是点燃一把火。", adapter.getItem(0).getDictumContent());
        assertTrue(adapter.getLoadMoreModule().isEnableLoadMore());
        AppTests.shot(a, "famous_sentence");

        // Scrolling to the end loads the next (last) page (load more turns on 50 ms after a full page).
        // A page that can't be read fails the footer; tapping it asks the page again.
        JsonArray rows = b.store().table("dictums");
        // Rows 0–9 form page 1, so index 10 is the first row of page 2. Replacing it with a bare
        // string means the next page cannot be parsed.
        JsonElement eleventh = rows.get(10);
        rows.set(10, new JsonPrimitive("broken"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The last adapter position is the load-more footer. Scrolling to it starts the request
        // for the next page.
        a.recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        AppTests.waitUntil(() -> adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail);
        rows.set(10, eleventh);
        // The footer is still the last item. Tapping it while it shows the failure retries the
        // same page, now with the row restored.
        a.recyclerView.findViewHolderForAdapterPosition(adapter.getItemCount() - 1).itemView.performClick();
        AppTests.waitUntil(() -> adapter.getData().size() == 12);
        // With 12 rows the second page holds only 2, which is less than a full page, so the
        // adapter turns load more off.
        assertFalse(adapter.getLoadMoreModule().isEnableLoadMore());

        // A refresh starts again from page 1 with the server's current rows.
        rows.remove(0);
        pullToRefresh(a.swipeRefreshLayout);
        AppTests.waitUntil(() -> adapter.getData().size() == 10 && !a.swipeRefreshLayout.isRefreshing());
        FamousSentenceBean.RecordsBean first = adapter.getItem(0);
        // One row was removed, so the old second saying is now first on page 1.
        assertEquals("学而不思则罔，思而不学则殆。", first.getDictumContent());

        while (rows.size() > 0) rows.remove(0);
        pullToRefresh(a.swipeRefreshLayout);
        AppTests.waitUntil(() -> adapter.getData().isEmpty());
        // When the server returns no rows, the adapter is left with no data and shows its empty
        // view.
        assertTrue(adapter.hasEmptyView());
    }
}
