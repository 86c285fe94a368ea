/*
 * Single place that builds the app's dialogs. The SYDialog-based ones are built and shown in one
 * call and return nothing, so the caller's build listener sets their content and clicks. The
 * fragment-based guides are configured, shown with a fixed tag and returned, so the caller can
 * dismiss them later.
 */
package com.example.goodlesson.dialog;

import android.app.Activity;
import android.view.Gravity;

import androidx.fragment.app.FragmentManager;
import com.example.goodlesson.R;
import com.ninetripods.sydialoglib.IDialog;
import com.ninetripods.sydialoglib.SYDialog;

public class DialogTool {

    /**
     * Eager singleton with no state; every method builds a new dialog.
     */
    private static final DialogTool INSTANCE = new DialogTool();

    public static DialogTool getInstance() {
        return INSTANCE;
    }

    /**
     * 历史备课/课件的操作弹窗 (tv_name, tv_share, tv_chage_name, tv_delete, tv_cancel), shown at the
     * bottom; the caller fills the views and sets their clicks in the build listener.
     */
    public void showHistoryPrepareDialog(Activity activity, IDialog.OnBuildListener listener) {
        // Only the layout and placement are set here; what the rows say and do is up to the
        // listener.
        new SYDialog.Builder(activity)
                .setDialogView(R.layout.dialog_history_prepare)
                .setScreenWidthP(1f)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(-1)
                .setBuildChildListener(listener)
                .show();
    }

    /**
     * 删除确认: text as the question, 确定 calls listener (which dismisses), 取消 only dismisses.
     */
    public void showdeleteDialog(Activity activity, String text, IDialog.OnClickListener listener) {
        // The title and button labels come from the activity's string resources, so they follow
        // its locale.
        new SYDialog.Builder(activity)
                .setDialogView(R.layout.lib_ui_layout_dialog_default)
                .setTitle(activity.getString(R.string.warm_prompt))
                .setContent(text)
                .setAnimStyle(-1)
                .setPositiveButton(activity.getString(R.string.determine), listener)
                .setNegativeButton(activity.getString(R.string.history_cancel), null)
                .show();
    }

    /**
     * 版本更新: the caller fills tv_version, tv_description and wires tv_down (download) and
     * number_progressBar in the build listener.
     */
    public void showVersionUpdateDialog(Activity activity, boolean cancelable, IDialog.OnBuildListener listener) {
        // One flag feeds both cancel settings. With false (a forced update), neither back nor an
        // outside touch closes the dialog, and the caller's listener must end it.
        new SYDialog.Builder(activity)
                .setDialogView(R.layout.dialog_version_update)
                .setScreenWidthP(0.85f)
                .setCancelable(cancelable)
                .setCancelableOutSide(cancelable)
                .setAnimStyle(-1)
                .setBuildChildListener(listener)
                .show();
    }

    /**
     * 首页新建课件引导: shows MainGuideDialog with its hint at y (pixels); tv_next reaches listener.
     */
    public MainGuideDialog showBuildCourseGuideDialog(androidx.fragment.app.FragmentManager fragmentManager, int y,
                                                      BaseDialogFragment.DialogSubmitListener listener, boolean cancelable) {
        // The y offset travels in the dialog's arguments (see MainGuideDialog.newInstance), so it
        // survives recreation; the listener does not.
        MainGuideDialog dialog = MainGuideDialog.newInstance(y);
        dialog.setCancelable(cancelable);
        dialog.setOnSubmitClickListener(listener);
        // Tagged with the class name; the caller dismisses the returned instance when the guide
        // should close early.
        dialog.show(fragmentManager, MainGuideDialog.class.getName());
        return dialog;
    }

    /**
     * 备课首次引导: choosing a chapter (shown once; rl_chapter reports to the listener).
     */
    public BuildDirectoryFirstChapterDialog showBuildFirstChapterDialog(FragmentManager fm, BaseDialogFragment.DialogSubmitListener listener) {
        // Each call builds a fresh instance, so nothing is carried over from an earlier showing of
        // the same step.
        return showBuildGuide(new BuildDirectoryFirstChapterDialog(), fm, listener);
    }

    /** 备课首次引导: teaching guidance. */
    public BuildDirectoryFirstGuidanceDialog showBuildFirstGuidanceDialog(FragmentManager fm, BaseDialogFragment.DialogSubmitListener listener) {
        return showBuildGuide(new BuildDirectoryFirstGuidanceDialog(), fm, listener);
    }

    /** 备课首次引导: the second step, modules. */
    public BuildDirectoryFirstModuleDialog showBuildSecondDialog(FragmentManager fm, BaseDialogFragment.DialogSubmitListener listener) {
        return showBuildGuide(new BuildDirectoryFirstModuleDialog(), fm, listener);
    }

    /** 备课首次引导: the pre-class test. */
    public BuildDirectoryFirstAnswerDialog showBuildDirectoryAnswerDialog(FragmentManager fm, BaseDialogFragment.DialogSubmitListener listener) {
        return showBuildGuide(new BuildDirectoryFirstAnswerDialog(), fm, listener);
    }

    /**
     * Generic, so each public method returns its own dialog type without a cast; the tag is the
     * simple class name, so each step has its own tag.
     */
    private <D extends BaseDialogFragment> D showBuildGuide(D dialog, FragmentManager fm, BaseDialogFragment.DialogSubmitListener listener) {
        dialog.setOnSubmitClickListener(listener);
        dialog.show(fm, dialog.getClass().getSimpleName());
        return dialog;
    }

    /**
     * 重新备课: tv_again, tv_continue and tv_cancel; the caller sets their clicks in the build listener.
     */
    public void showAgainDialog(Activity activity, IDialog.OnBuildListener listener) {
        // Which of the three buttons the user picks is told only through the clicks the caller
        // sets; the dialog itself reports nothing.
        new SYDialog.Builder(activity)
                .setDialogView(R.layout.dialog_build_again)
                .setScreenWidthP(0.8f)
                .setAnimStyle(-1)
                .setBuildChildListener(listener)
                .show();
    }

    /**
     * 课件生成: tv_history_course and tv_continue_finish; the caller sets their clicks in the build listener.
     */
    public void showCourseFinishDialog(Activity activity, IDialog.OnBuildListener listener) {
        // An outside touch does not close it, so the user leaves through one of the two choices
        // the caller wires.
        new SYDialog.Builder(activity)
                .setDialogView(R.layout.dialog_build_finish)
                .setScreenWidthP(0.8f)
                .setCancelableOutSide(false)
                .setAnimStyle(-1)
                .setBuildChildListener(listener)
                .show();
    }
}
