/*
 * Shows the sec-kill success overlay: it fills in the winner text and up to three avatars, then
 * plays a Lottie animation whose end hides the overlay again. hideAnimator stops it early, and
 * isAnimating reports true only while the overlay is visible and the animation runs.
 */
package com.mirero.jade.live.logic;

import android.animation.Animator;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.CollectionUtils;
import com.mirero.jade.core.bean.WinnerUser;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.live.bean.SecKillActivityBean;
import com.mirero.jade.live.databinding.LiveIncludePaySuccessBinding;
import com.mirero.jade.ui.utils.UserLevUtils;

import java.util.ArrayList;
import java.util.List;

public class SuccessAnimatorHelper {
  
  private SuccessAnimatorHelper() {
    throw new UnsupportedOperationException("工具类不能实例化");
  }
  
  public static void showAnimator(LiveIncludePaySuccessBinding binding, SecKillActivityBean secKillActivityBean) {
    // CollectionUtils.size counts a null winner list as 0, so no winners leaves the overlay
    // untouched.
    int size = CollectionUtils.size(secKillActivityBean.getWinnerUsers());
    if (size == 0) {
      return;
    }
    binding.getRoot().setVisibility(View.VISIBLE);
    binding.payTypeText.setText("秒杀成功");
    String str = "";
    // One winner shows that user's level and nickname; more show the count field, e.g. "共12人",
    // which comes from getCount rather than the list size.
    if (size == 1) {
      UserLevUtils.userLevShow(binding.userLevel, secKillActivityBean.getWinnerUsers().get(0).getLevel());
      str = secKillActivityBean.getWinnerUsers().get(0).getNickName();
    }else{
      binding.userLevel.setVisibility(View.GONE);
      str = "共" + secKillActivityBean.getCount() + "人";
    }
    binding.payText.setText(str);
    List<String> listPic = new ArrayList<>();
    for (WinnerUser winnerUser : secKillActivityBean.getWinnerUsers()) {
      listPic.add(winnerUser.getAvatar());
      // Stops after the third avatar, so five winners show the first three pictures.
      if (listPic.size() >= 3) {
        break;
      }
    }
    binding.avatarLayout.setImageLoader((url, view) ->
        GlideUtil.loadUserHeadWithBorder(url, view, 2, Color.WHITE));
    binding.avatarLayout.initData(listPic);
    
    // 确保每次播放前都停止之前的播放器和状态
    setupLottieAnimation(binding);
    
    binding.lottiePlayer.playAnimation();
  }
  
  /**
   * 设置Lottie动画，确保每次播放时状态正确
   */
  private static void setupLottieAnimation(LiveIncludePaySuccessBinding binding) {
    // 确保Lottie动画状态正确
    binding.lottiePlayer.cancelAnimation();
    // 移除并重新添加监听器
    binding.lottiePlayer.removeAllAnimatorListeners();
    // Hiding the root in onAnimationEnd is what closes the overlay after a normal run.
    binding.lottiePlayer.addAnimatorListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
        Log.d("SuccessAnimator", "成功动画开始播放");
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        binding.getRoot().setVisibility(View.GONE);
        Log.d("SuccessAnimator", "成功动画播放结束");
      }

      @Override
      public void onAnimationCancel(Animator animation) {
        Log.d("SuccessAnimator", "成功动画被取消");
      }

      @Override
      public void onAnimationRepeat(Animator animation) {
        Log.d("SuccessAnimator", "成功动画重复播放");
      }
    });
  }
  
  /**
   * 手动隐藏动画，清理资源
   * 
   * @param binding 布局Binding
   */
  public static void hideAnimator(LiveIncludePaySuccessBinding binding) {
    if (binding != null) {
      // Cancels before hiding and removes listeners last, leaving nothing attached for the next
      // showAnimator.
      binding.lottiePlayer.cancelAnimation();
      binding.getRoot().setVisibility(View.GONE);
      binding.lottiePlayer.removeAllAnimatorListeners();
    }
  }
  
  /**
   * 检查动画是否正在播放
   * 
   * @param binding 布局Binding
   * @return 是否正在播放
   */
  public static boolean isAnimating(LiveIncludePaySuccessBinding binding) {
    return binding != null && binding.getRoot().getVisibility() == View.VISIBLE &&
        binding.lottiePlayer.isAnimating();
  }
}
