// Stand-in for the SYDialog library (com.ninetripods.sydialoglib.SYDialog): a Dialog showing a given
// layout. Where the layout has the views dialog_title, dialog_content, btn_ok and btn_cancel, they get
// the Builder's title, content and buttons (see R.layout.lib_ui_layout_dialog_default).
package com.ninetripods.sydialoglib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.example.goodlesson.R;

/**
 * The library's SYDialog is a DialogFragment shown through a FragmentManager. This one is a plain
 * Dialog tied to the context it was built with.
 */
public class SYDialog extends Dialog implements IDialog {

    private SYDialog(Builder b) {
        super(b.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(b.context).inflate(b.layoutRes, null);
        setContentView(view);
        setCancelable(b.cancelable);
        setCanceledOnTouchOutside(b.cancelable && b.cancelableOutSide);

        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (b.animStyle > 0) window.setWindowAnimations(b.animStyle);
        int width = (int) (b.context.getResources().getDisplayMetrics().widthPixels * b.screenWidthP);
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(b.gravity);

        fill(view, R.id.dialog_title, b.title, null, false);
        fill(view, R.id.dialog_content, b.content, null, false);
        fill(view, R.id.btn_ok, b.positiveText, b.positiveListener, true);
        fill(view, R.id.btn_cancel, b.negativeText, b.negativeListener, true);
        if (b.dismissListener != null) setOnDismissListener(d -> b.dismissListener.onDismiss(this));
        if (b.buildListener != null) b.buildListener.onBuildChildView(this, view, b.layoutRes);
    }

    /** Sets the text of the view with this id; a button calls its listener, or dismisses when it has none. */
    private void fill(View root, int id, String text, IDialog.OnClickListener listener, boolean button) {
        View v = root.findViewById(id);
        if (v == null) return;
        if (text != null && v instanceof TextView) ((TextView) v).setText(text);
        if (button) {
            if (text == null && listener == null) {
                v.setVisibility(View.GONE);
            } else {
                v.setOnClickListener(click -> {
                    if (listener != null) listener.onClick(this);
                    else dismiss();
                });
            }
        }
    }

    public static class Builder {
        private final Context context;
        private int layoutRes = R.layout.lib_ui_layout_dialog_default;
        private String title;
        private String content;
        private String positiveText;
        private String negativeText;
        private IDialog.OnClickListener positiveListener;
        private IDialog.OnClickListener negativeListener;
        private IDialog.OnBuildListener buildListener;
        private IDialog.OnDismissListener dismissListener;
        private boolean cancelable = true;
        private boolean cancelableOutSide = true;
        private int animStyle;
        private float screenWidthP = 0.8f;
        private int gravity = android.view.Gravity.CENTER;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDialogView(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setPositiveButton(String text, IDialog.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, IDialog.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder setBuildChildListener(IDialog.OnBuildListener listener) {
            buildListener = listener;
            return this;
        }

        public Builder setOnDismissListener(IDialog.OnDismissListener listener) {
            dismissListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** Whether a touch outside the dialog closes it. */
        public Builder setCancelableOutSide(boolean cancelableOutSide) {
            this.cancelableOutSide = cancelableOutSide;
            return this;
        }

        /** A window animation style; 0 or -1 for none. */
        public Builder setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        /** Width as a share of the screen width (0..1). */
        public Builder setScreenWidthP(float screenWidthP) {
            this.screenWidthP = screenWidthP;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public SYDialog show() {
            SYDialog dialog = new SYDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
