/*
 * Callbacks for one file download: repeated progress updates, then either succeed with the saved
 * file's path or fail with the reason.
 */
package com.example.goodlesson.Interface;

import com.example.goodlesson.parser.ErrorInfo;

import rxhttp.wrapper.entity.Progress;

/**
 * Progress and result of one download made through XActivity.downRequest.
 */
public interface DownCallBack {
    void progress(Progress progress);

    void succeed(String path);

    void fail(ErrorInfo error);
}
