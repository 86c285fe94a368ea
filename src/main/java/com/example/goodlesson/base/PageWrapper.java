/*
 * Keeps two counters: requestPage for the request in flight and loadedPage for the last page
 * delivered, which decide what the adapter is told.
 */
package com.example.goodlesson.base;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns "refresh" and "load more" into page requests and hands each arriving page to the adapter:
 * page 1 replaces the list, later pages are appended. A page shorter than the page size is the
 * last one. A failed page is asked again by the next load more, since only an arrived page counts.
 */
public class PageWrapper<T> {
    public static final int PAGE_SIZE = 10;

    private final IAdapter<T> adapter;
    private final IPage page;
    /** The page last requested. */
    private int requestPage = 1;
    /** The last page that arrived; 0 before any. */
    private int loadedPage = 0;

    public PageWrapper(IAdapter<T> adapter, IPage page) {
        this.adapter = adapter;
        this.page = page;
    }

    /**
     * @param isFirst true reloads from page 1, false asks the page after the last one that arrived
     */
    public void loadPage(boolean isFirst) {
        // Example: once pages 1 and 2 have arrived (loadedPage 2), load more asks for page 3; if
        // page 3 fails, loadedPage stays 2 and the next load more asks for 3 again.
        requestPage = isFirst ? 1 : loadedPage + 1;
        page.load(requestPage, PAGE_SIZE);
    }

    /** Same request as loadPage; the screens use it to start a list and to load more. */
    public void loadPageClose(boolean isFirst) {
        loadPage(isFirst);
    }

    /** Hands the arrived page (the one last requested) to the adapter. */
    public void addDataSource(List<T> data) {
        List<T> list = data == null ? new ArrayList<T>() : data;
        // A full page of exactly 10 items allows another request, which may come back empty; null
        // data counts as an empty page and ends paging.
        boolean isNextLoad = list.size() >= PAGE_SIZE;
        // Replies must arrive in the order they were requested, because the page is credited to
        // the latest request.
        loadedPage = requestPage;
        if (requestPage == 1) {
            adapter.setDataSource(list, isNextLoad);
        } else {
            adapter.loadMoreFinish(list, isNextLoad);
        }
    }

    /**
     * True from a refresh request until the next load more request, whether or not the page has
     * arrived.
     */
    public boolean isFirstPage() {
        return requestPage == 1;
    }
}
