/*
 * Hooks a screen supplies: its layout, presenter, view binding, data, listeners, menu and whether
 * it takes EventBus events.
 */
package com.example.goodlesson.mvp;

import android.os.Bundle;
import android.view.View;

/**
 * What XActivity asks of each screen.
 */
public interface IView<P> {
    int getLayoutId();

    void initData(Bundle savedInstanceState);

    void initListener();

    P newP();

    void bindUI(View rootView);

    void bindEvent();

    int getOptionsMenuId();

    boolean useEventBus();
}
