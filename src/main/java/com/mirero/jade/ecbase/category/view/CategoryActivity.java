package com.mirero.jade.ecbase.category.view;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.ecbase.R;
import com.mirero.jade.ecbase.databinding.CategoryActivityBinding;

import java.util.Locale;

/**
 * Hosts the category screen: it inflates its binding, places a CategoryFragment into the include
 * container on first creation, and supplies the status-bar color as a hex string.
 */
public class CategoryActivity extends BaseActivity {

    private CategoryActivityBinding mViewBinding;

    @Override
    protected void onCreateInit(Bundle savedInstanceState) {
        mViewBinding = CategoryActivityBinding.inflate(LayoutInflater.from(this));
        setContentView(mViewBinding.getRoot());
        // After recreation the fragment manager restores the existing fragment itself, so adding
        // another here would stack a duplicate.
        if (savedInstanceState == null) {
            addInFragment();
        }

    }

    private void addInFragment() {
        CategoryFragment fragment = CategoryFragment.getInstances();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.category_fragment_include, fragment);
        transaction.commit();
    }

    @Override
    protected String setImmerseColor() {
        // Masks off the alpha byte and prints the six RGB hex digits, for example 0xFF123456
        // becomes "#123456". Locale.US keeps the digits ASCII on any device locale.
        return String.format(Locale.US, "#%06X",
                0xFFFFFF & ContextCompat.getColor(this, R.color.category_color_brand_dark));
    }
}
