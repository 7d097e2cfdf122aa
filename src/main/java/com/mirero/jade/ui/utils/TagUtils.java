/*
 * Shows a list of string tags in a horizontal RecyclerView, creating and attaching a TagAdapter
 * the first time and reusing it afterwards.
 */
package com.mirero.jade.ui.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.mirero.jade.ui.adapter.TagAdapter;

import java.util.List;

public class TagUtils {

    public static void setTags(RecyclerView rvTag, List<String> tags) {
        // Any adapter already attached must be a TagAdapter, or the cast throws
        // ClassCastException.
        TagAdapter tagAdapter = (TagAdapter) rvTag.getAdapter();
        // A view that has never shown tags and gets none is left untouched.
        if (CollectionUtils.isEmpty(tags) && tagAdapter == null) {
            return;
        }
        if (tagAdapter == null) {
            tagAdapter = new TagAdapter();
            rvTag.setLayoutManager(new LinearLayoutManager(rvTag.getContext(), RecyclerView.HORIZONTAL, false));
            rvTag.setAdapter(tagAdapter);
        }
        // An existing adapter is handed the list even when it is empty or null.
        tagAdapter.loadData(tags);
    }

}
