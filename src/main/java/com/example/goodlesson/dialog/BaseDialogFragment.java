/*
 * Template for layout-based dialogs: onCreateView inflates getLayoutId and passes the root to
 * initView. Subclasses find their views there and route their clicks through submit.
 */
package com.example.goodlesson.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog whose buttons report to one listener: onSubmitClick(the view id tapped, any data).
 * Subclasses give their layout in getLayoutId and wire it in initView.
 */
public class BaseDialogFragment extends DialogFragment {

    public interface DialogSubmitListener {
        void onSubmitClick(int id, Object data);
    }

    /**
     * Kept only in this instance, not in the arguments; a fragment recreated by the system starts
     * without a listener, and submit then does nothing.
     */
    private DialogSubmitListener mSubmitListener;

    public void setOnSubmitClickListener(DialogSubmitListener listener) {
        mSubmitListener = listener;
    }

    /** Tells the listener, if one is set. */
    protected void submit(int id, Object data) {
        if (mSubmitListener != null) {
            mSubmitListener.onSubmitClick(id, data);
        }
    }

    /** The dialog's layout; 0 shows no view. */
    protected int getLayoutId() {
        return 0;
    }

    protected void initView(View root) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getLayoutId() == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        // Inflated with attachToRoot false, because the dialog attaches the returned view itself.
        View root = inflater.inflate(getLayoutId(), container, false);
        initView(root);
        return root;
    }
}
