/*
 * Connects SortRecordActivity to its layout. The constructor stores eleven required views in the
 * activity's fields and attaches debounced click handlers to four views: back, the product filter
 * row, scan and the title-right text. All four go to onViewClicked, which tells them apart by view
 * id. unbind clears the fields and detaches the handlers, and can run only once.
 */
package com.alritia.group.view.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds SortRecordActivity's title bar, search row, product filter and list, and routes back, filter, scan and title-right taps to onViewClicked.
 */
public class SortRecordActivity_ViewBinding implements Unbinder {
  private SortRecordActivity target;

  /**
   * The four clicked views, kept so unbind can detach their listeners.
   */
  private View view_iv_back;
  private View view_ll_select_type;
  private View view_iv_scan;
  private View view_tv_title_right;

  public SortRecordActivity_ViewBinding(SortRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SortRecordActivity_ViewBinding(final SortRecordActivity target, View source) {
    this.target = target;

    View view;
    // iv_back is both a field and a click source; the later lookup for the listener finds the same
    // view.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    target.mSearchIcon = Utils.findRequiredViewAsType(source, R.id.search_icon, "field 'mSearchIcon'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mRlTopSearch = Utils.findRequiredViewAsType(source, R.id.rl_top_search, "field 'mRlTopSearch'", RelativeLayout.class);
    target.mIvScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.mRlTopParent = Utils.findRequiredViewAsType(source, R.id.rl_top_parent, "field 'mRlTopParent'", RelativeLayout.class);
    // Only a field: the filter's click is attached to ll_select_type, which is not stored in the
    // activity.
    target.mTvSelectType = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'mTvSelectType'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    // A view of any other class under srl_refresh makes this lookup fail.
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view_iv_back = view;
    // Each handler passes the tapped view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_type, "method 'onViewClicked'");
    view_ll_select_type = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    view_iv_scan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onViewClicked'");
    view_tv_title_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SortRecordActivity target = this.target;
    // target is set to null right after this check, so a second call throws instead of detaching
    // listeners from views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitleRight = null;
    target.mSearchIcon = null;
    target.etSearch = null;
    target.mRlTopSearch = null;
    target.mIvScan = null;
    target.mTvTopTitle = null;
    target.mRlTopParent = null;
    target.mTvSelectType = null;
    target.mRvList = null;
    target.mSrlRefresh = null;

    // Each listener is removed before its reference is dropped. After this the views stay in the
    // layout but no longer call into the activity.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_ll_select_type.setOnClickListener(null);
    view_ll_select_type = null;
    view_iv_scan.setOnClickListener(null);
    view_iv_scan = null;
    view_tv_title_right.setOnClickListener(null);
    view_tv_title_right = null;
  }
}
