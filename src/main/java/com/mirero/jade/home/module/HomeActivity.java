/*
 * An activity that adds no setup of its own, because its creation hook is empty.
 */
package com.mirero.jade.home.module;

import android.os.Bundle;

import com.mirero.jade.core.base.BaseActivity;

public class HomeActivity extends BaseActivity {

  @Override
  protected void onCreateInit(Bundle savedInstanceState) {
  }
}
