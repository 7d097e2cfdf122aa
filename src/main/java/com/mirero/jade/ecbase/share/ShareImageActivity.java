/*
 * Shows the share-image screen: on creation it inflates the layout through view binding, keeps the
 * binding in a field and sets the binding's root view as the activity content.
 */
package com.mirero.jade.ecbase.share;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mirero.jade.ecbase.databinding.ShareImageActivityBinding;

public class ShareImageActivity extends AppCompatActivity {

    private ShareImageActivityBinding shareImageActivityBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.shareImageActivityBinding = ShareImageActivityBinding.inflate(getLayoutInflater());

        setContentView(shareImageActivityBinding.getRoot());
    }
}
