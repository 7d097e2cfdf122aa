/*
 * The constructor builds the whole view from the core progress style and the loading layout. A
 * touch outside does not close the dialog, while cancelling with the back key keeps the Dialog
 * default.
 */
package com.mirero.jade.core.base;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.mirero.jade.core.R;

/**
 * Small modal spinner with a "loading" label, shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.core_dialog_progress);
        setContentView(R.layout.core_loading_dialog);
        setCanceledOnTouchOutside(false);
    }
}
