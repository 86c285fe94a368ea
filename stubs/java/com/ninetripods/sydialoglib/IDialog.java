// Stand-in for the SYDialog library (com.ninetripods.sydialoglib.IDialog): the dialog handed to listeners.
package com.ninetripods.sydialoglib;

import android.view.View;

public interface IDialog {
    void dismiss();

    interface OnClickListener {
        void onClick(IDialog dialog);
    }

    interface OnDismissListener {
        void onDismiss(IDialog dialog);
    }

    /** Called once the dialog's layout is inflated and its title, content and buttons are filled. */
    interface OnBuildListener {
        void onBuildChildView(IDialog dialog, View view, int layoutRes);
    }
}
