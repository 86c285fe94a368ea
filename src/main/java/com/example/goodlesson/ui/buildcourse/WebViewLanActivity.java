package com.example.goodlesson.ui.buildcourse;

/**
 * 横屏网页: WebViewActivity as it is, declared landscape in the manifest (courseware previews).
 */
public class WebViewLanActivity extends WebViewActivity {
}
