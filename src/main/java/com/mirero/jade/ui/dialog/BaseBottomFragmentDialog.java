/*
 * Bottom-sheet base for fragments. The style is set in onCreate, before the dialog exists. The
 * dialog is made cancelable by an outside touch, and the window is reshaped in onStart, once the
 * dialog's window is available.
 */
package com.mirero.jade.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.mirero.jade.ui.R;

/**
 * DialogFragment shown as a bottom sheet: full width, at the bottom, with no title, a transparent
 * window background and a slide in and out. Subclasses give the content in onCreateView and may
 * change the window further in their own onStart.
 */
public class BaseBottomFragmentDialog extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect when called before onCreateDialog builds the dialog, which is
        // why it is called in onCreate.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, and in that case the
        // window setup is skipped.
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Zeroing the decor padding lets the MATCH_PARENT width reach the screen edges instead of
        // stopping at the window frame's inset.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.windowAnimations = R.style.BottomInAndOutStyle;
        window.setAttributes(params);
    }

    /** Shows the sheet tagged with its class name. */
    public void show(@NonNull FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }
}
