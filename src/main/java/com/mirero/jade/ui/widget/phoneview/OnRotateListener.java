/*
 * Single-method callback passing a rotation value and two coordinates, px and py.
 */
package com.mirero.jade.ui.widget.phoneview;

interface OnRotateListener {
    void onRotate(float rotate, float px, float py);
}
