/*
 * Two callbacks that report when an animation starts and when it ends.
 */
package com.mirero.jade.ui.widget.avatarlayout;

/**
 * 头像视图回调。包括：动画开始和结束
 */
public interface AvatarLayoutListener {

   void onAnimationStart();

   void onAnimationEnd();



}
