/*
 * Fills ServiceDetailFragment's total-money text and its three chart views from a layout tree, and
 * nulls them again in unbind. unbind may run only once, because a second call finds target already
 * cleared and throws.
 */
package com.alritia.group.view.team;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alritia.group.AAChartCoreLib.AAChartCreator.AAChartView;
import com.alritia.group.R;

public class ServiceDetailFragment_ViewBinding implements Unbinder {
  private ServiceDetailFragment target;

  public ServiceDetailFragment_ViewBinding(ServiceDetailFragment target, View source) {
    this.target = target;

    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.aacvOne = Utils.findRequiredViewAsType(source, R.id.aacv_one, "field 'aacvOne'", AAChartView.class);
    target.aacvTwo = Utils.findRequiredViewAsType(source, R.id.aacv_two, "field 'aacvTwo'", AAChartView.class);
    target.aacvThree = Utils.findRequiredViewAsType(source, R.id.aacv_three, "field 'aacvThree'", AAChartView.class);
  }

  @Override
  public void unbind() {
    ServiceDetailFragment target = this.target;
    // A second unbind throws instead of silently nulling the fields of a fragment that is no
    // longer tracked.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllMoney = null;
    target.aacvOne = null;
    target.aacvTwo = null;
    target.aacvThree = null;
  }
}
