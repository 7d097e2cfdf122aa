/*
 * Scales a height to keep the aspect ratio at a new width, so 400x300 at width 200 gives 150.
 * Non-positive sizes return expectWidth.
 */
package com.mirero.jade.core.util;

public class RatioUtils {
    public static int calHeight(int width, int height, int expectWidth) {
        if (width <= 0 || height <= 0) {
            return expectWidth;
        } else {
            return expectWidth * height / width;
        }
    }
}
