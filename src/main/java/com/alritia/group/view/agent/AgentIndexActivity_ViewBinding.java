/*
 * Connects AgentIndexActivity's title bar, refresh layout and list to its fields, and sends taps
 * on the back icon and the right-hand title text to its onClick. Each view is looked up by id
 * under a root view. The one-argument constructor uses the window's decor view as that root.
 * unbind clears the fields and detaches both listeners, and it may run only once.
 */
package com.alritia.group.view.agent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds AgentIndexActivity's title bar and list, and routes back and 添加代理 taps to onClick.
 */
public class AgentIndexActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null afterwards means the bindings are already cleared.
   */
  private AgentIndexActivity target;

  /**
   * Clickable views are kept apart from the target's fields so that unbind can still detach their
   * listeners after it has nulled those fields.
   */
  private View view_iv_back;
  private View view_tv_title_right;

  public AgentIndexActivity_ViewBinding(AgentIndexActivity target) {
    // The decor view is the root of the whole window, so a lookup from it finds any view in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public AgentIndexActivity_ViewBinding(final AgentIndexActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view_iv_back = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title text is bound as a field only and gets no click handler.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    view_tv_title_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
    target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AgentIndexActivity target = this.target;
    // A second unbind call lands here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTopTitle = null;
    target.tvTitleRight = null;
    target.rvCommonList = null;
    target.srlCommonRefresh = null;

    // Detaching here breaks the reference from each view to the activity through its captured
    // listener.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_tv_title_right.setOnClickListener(null);
    view_tv_title_right = null;
  }
}
