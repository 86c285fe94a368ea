/*
 * Implemented by a screen to fetch one page of its list.
 */
package com.example.goodlesson.base;

/**
 * Requests one page (pages count from 1).
 */
public interface IPage {
    void load(int page, int size);
}
