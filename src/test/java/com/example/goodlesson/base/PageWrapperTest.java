/*
 * Drives a PageWrapper with a recording IAdapter and a loader that only logs the page numbers it
 * is asked for. After each page handed to addDataSource, the tests check the rows the adapter
 * holds and its has-more flag. The tests also check which page each refresh, load-more or retry
 * asks for.
 */
package com.example.goodlesson.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** Paging as the list screens drive it: refresh, load more, a failed page, the last page. */
public class PageWrapperTest {
    /**
     * Rows the adapter was given: setDataSource replaces them and loadMoreFinish appends to them.
     */
    private final List<String> shown = new ArrayList<>();
    /**
     * Page numbers passed to the loader, in call order; the size argument is not recorded.
     */
    private final List<Integer> asked = new ArrayList<>();
    private boolean more;

    /**
     * JUnit makes a new instance for each test method, so each test gets a fresh wrapper, empty
     * lists and more set to false.
     */
    private final PageWrapper<String> wrapper = new PageWrapper<>(new IAdapter<String>() {
        @Override
        public void setDataSource(List<String> data, boolean isNextLoad) {
            shown.clear();
            shown.addAll(data);
            more = isNextLoad;
        }

        @Override
        public void loadMoreFinish(List<String> data, boolean isNextLoad) {
            shown.addAll(data);
            more = isNextLoad;
        }
    }, (page, size) -> asked.add(page));

    private static List<String> rows(int n) {
        return new ArrayList<>(Collections.nCopies(n, "row"));
    }

    @Test
    public void firstPageReplacesLaterPagesAppendAndAShortPageIsTheLast() {
        // The stale row shows that the first page replaces the list rather than appending to it.
        shown.add("old");
        wrapper.loadPage(true);
        assertTrue(wrapper.isFirstPage());
        wrapper.addDataSource(rows(PageWrapper.PAGE_SIZE));
        assertEquals(PageWrapper.PAGE_SIZE, shown.size());
        assertTrue(more);

        wrapper.loadPageClose(false);
        assertFalse(wrapper.isFirstPage());
        // Three rows are fewer than PAGE_SIZE, so this short page is expected to turn more off.
        wrapper.addDataSource(rows(3));
        assertEquals(PageWrapper.PAGE_SIZE + 3, shown.size());
        assertFalse(more);

        wrapper.loadPage(true);
        // A null page on a refresh is expected to empty the list and report no further page.
        wrapper.addDataSource(null);
        assertEquals(0, shown.size());
        assertFalse(more);
        // Refresh, load more, then refresh again ask for pages 1, 2 and 1.
        assertEquals(List.of(1, 2, 1), asked);
    }

    @Test
    public void aPageThatNeverArrivedIsAskedAgain() {
        wrapper.loadPageClose(true);
        wrapper.addDataSource(rows(PageWrapper.PAGE_SIZE));
        wrapper.loadPageClose(false);   // the request fails: no page arrives
        // Page 2 never arrived, so the retry asks for 2 again instead of moving on to 3.
        wrapper.loadPageClose(false);
        assertEquals(List.of(1, 2, 2), asked);
    }
}
