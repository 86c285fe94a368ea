/*
 * Password dialog whose mode comes from its arguments: in change mode the old-password field is
 * shown and required. Submit checks the fields locally and stops at the first problem with a
 * toast. Only then does it post the old, new and confirmed passwords through the hosting
 * XActivity. Success updates hasPassword, closes the dialog and reports tv_submit.
 */
package com.example.goodlesson.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.example.goodlesson.Interface.GetCallBack;
import com.example.goodlesson.R;
import com.example.goodlesson.http.URL;
import com.example.goodlesson.mvp.XActivity;
import com.example.goodlesson.parser.ErrorInfo;
import com.example.goodlesson.parser.ResponseParser;
import com.example.goodlesson.utils.CheckUtils;
import com.example.goodlesson.utils.DisplayUtil;
import com.example.goodlesson.utils.ParamsUtil;
import com.example.goodlesson.utils.SPUtils;
import com.example.goodlesson.utils.T;

/**
 * Sets (newInstance()) or changes (newInstance(true), asking the old password too) the
 * teacher's password. The new one is typed twice; on success hasPassword is stored, the dialog
 * closes and the listener hears tv_submit. It must be shown from an XActivity, which sends the
 * request and shows a refusal.
 */
public class ChagePassDialog extends BaseDialogFragment {

    /**
     * Kept in the fragment arguments so the mode survives the system recreating the dialog.
     */
    private static final String KEY_ASK_OLD = "askOld";

    public static ChagePassDialog newInstance() {
        return newInstance(false);
    }

    public static ChagePassDialog newInstance(boolean askOld) {
        ChagePassDialog dialog = new ChagePassDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_ASK_OLD, askOld);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_chage_pass;
    }

    @Override
    protected void initView(View root) {
        // Without arguments the dialog falls back to set mode.
        boolean askOld = getArguments() != null && getArguments().getBoolean(KEY_ASK_OLD);
        TextView tvTitle = root.findViewById(R.id.tv_title);
        EditText etOldPass = root.findViewById(R.id.et_old_pass);
        EditText etNewPass = root.findViewById(R.id.et_new_pass);
        EditText etConfirmPass = root.findViewById(R.id.et_confirm_pass);
        tvTitle.setText(askOld ? "修改密码" : "设置登录密码");
        etOldPass.setVisibility(askOld ? View.VISIBLE : View.GONE);
        root.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        root.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each field is trimmed, so spaces around a password are dropped before the checks
                // and before sending.
                String oldPass = etOldPass.getText().toString().trim();
                String newPass = etNewPass.getText().toString().trim();
                String confirmPass = etConfirmPass.getText().toString().trim();
                if (askOld && CheckUtils.isEmpty(oldPass)) {
                    T.show("请输入原密码");
                    return;
                }
                if (CheckUtils.isEmpty(newPass)) {
                    T.show("请输入新密码");
                    return;
                }
                if (CheckUtils.isEmpty(confirmPass)) {
                    T.show("请再次输入新密码");
                    return;
                }
                // Example: new "abc" and confirm "abd" stop here with a toast, and no request is
                // sent.
                if (!newPass.equals(confirmPass)) {
                    T.show("两次密码不一致");
                    return;
                }
                // In set mode the old password is sent as null rather than whatever the hidden
                // field holds.
                updatePassword(askOld ? oldPass : null, newPass, confirmPass);
            }
        });
    }

    /**
     * Casting requireActivity throws ClassCastException unless the host is an XActivity. The reply
     * is parsed as String, so succeed receives the data or the server's message.
     */
    private void updatePassword(String oldPass, String newPass, String confirmPass) {
        ((XActivity<?>) requireActivity()).postRequest(URL.getInstance().updatePassword,
                ParamsUtil.updatePassword(oldPass, newPass, confirmPass),
                new ResponseParser<>(String.class), new GetCallBack() {
                    @Override
                    public void succeed(Object o) {
                        // hasPassword is stored before the listener hears tv_submit, so a listener
                        // reading SPUtils already sees true.
                        SPUtils.put("hasPassword", true);
                        T.show("密码设置成功");
                        // The reply may arrive after the activity has saved its state, when plain
                        // dismiss would throw. submit still works because the listener stays on
                        // this instance.
                        dismissAllowingStateLoss();
                        submit(R.id.tv_submit, null);
                    }

                    // Nothing to undo here: the fields keep their text, so the user can correct
                    // them and submit again.
                    @Override
                    public void fail(ErrorInfo error) {
                    }
                }, true);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Example: a window 1080 pixels wide gives a dialog 918 pixels wide. Multiplying first
            // matters, because 85 / 100 alone would be 0 in integer math.
            window.setLayout(DisplayUtil.getWindowWidth(requireContext()) * 85 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
