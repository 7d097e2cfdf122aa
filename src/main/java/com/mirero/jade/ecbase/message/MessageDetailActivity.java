/*
 * Message detail screen that runs only the base onCreate and sets no content view.
 */
package com.mirero.jade.ecbase.message;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MessageDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
