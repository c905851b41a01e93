/*
 * Binds the views of a ServiceListActivity layout to the activity's fields and routes taps on the
 * iv_black image to the activity's onViewClicked. unbind undoes all of this. The constructor looks
 * up each view by id under a root view and casts it to the field's type. It keeps the clickable
 * view so its listener can be removed later, and unbind may run only once per binding.
 */
package com.alritia.group.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

public class ServiceListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so null marks the binding as released.
   */
  private ServiceListActivity target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View ivBlackView;

  @UiThread
  public ServiceListActivity_ViewBinding(ServiceListActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceListActivity_ViewBinding(final ServiceListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the source hierarchy, and the message names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_black, "field 'mIvBlack' and method 'onViewClicked'");
    target.mIvBlack = Utils.castView(view, R.id.iv_black, "field 'mIvBlack'", ImageView.class);
    ivBlackView = view;
    // The debouncing listener drops taps that arrive in quick succession, so onViewClicked runs
    // once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mSearchIcon = Utils.findRequiredViewAsType(source, R.id.search_icon, "field 'mSearchIcon'", ImageView.class);
    target.mEtSearchContent = Utils.findRequiredViewAsType(source, R.id.etSearchContent, "field 'mEtSearchContent'", EditText.class);
    target.mRlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
    target.mRlServiceList = Utils.findRequiredViewAsType(source, R.id.rl_service_list, "field 'mRlServiceList'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceListActivity target = this.target;
    // A second call fails here instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBlack = null;
    target.mSearchIcon = null;
    target.mEtSearchContent = null;
    target.mRlSearch = null;
    target.mRlServiceList = null;
    target.mTvTitle = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    ivBlackView.setOnClickListener(null);
    ivBlackView = null;
  }
}
