package com.example.goodlesson.ui.login.present;

import com.example.goodlesson.mvp.XPresent;
import com.example.goodlesson.ui.login.RegisterActivity;

/**
 * Presenter of RegisterActivity; the screen sends its own requests, so it holds only the view.
 */
public class ForgetPassPager extends XPresent<RegisterActivity> {
}
