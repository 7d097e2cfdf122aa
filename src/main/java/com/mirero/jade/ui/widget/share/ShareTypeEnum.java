/*
 * Source-only int constants naming six share actions, checked at compile time and erased
 * afterward.
 */
package com.mirero.jade.ui.widget.share;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ShareTypeEnum {
    int POSTER = 1;
    int WX = 2;
    int WX_FRIEND = 3;
    int COPY_URL = 4;
    int SAVE_IMAGE = 5;
    int SYSTEM_MORE = 6;
}
