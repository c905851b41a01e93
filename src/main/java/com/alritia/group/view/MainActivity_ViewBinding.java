/*
 * A ButterKnife view binding for MainActivity. The constructor finds the frame layout and both
 * navigation bars under the source view and assigns them to the activity's fields. unbind sets
 * those fields to null and may run only once.
 */
package com.alritia.group.view;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.alritia.group.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.mLlFrameLayout = Utils.findRequiredViewAsType(source, R.id.ll_frameLayout, "field 'mLlFrameLayout'", FrameLayout.class);
    target.navigationViewPwd = Utils.findRequiredViewAsType(source, R.id.navigation_view_pwd, "field 'navigationViewPwd'", BottomNavigationView.class);
    target.navigationViewCode = Utils.findRequiredViewAsType(source, R.id.navigation_view_code, "field 'navigationViewCode'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlFrameLayout = null;
    target.navigationViewPwd = null;
    target.navigationViewCode = null;
  }
}
