package com.example.goodlesson.base;

import java.util.List;

/**
 * Receives the pages PageWrapper hands on. isNextLoad tells whether another page may follow.
 */
public interface IAdapter<T> {
    /** The first page: replaces the list. */
    void setDataSource(List<T> dataSource, boolean isNextLoad);

    /** A later page: appended to the list. */
    void loadMoreFinish(List<T> loadMoreData, boolean isNextLoad);
}
