/*
 * Looks up every view field of HckCreateTeamActivity by id and assigns it, and routes the back
 * icon's clicks to onViewClicked through a DebouncingOnClickListener. unbind undoes all of this:
 * it nulls each field and removes the listener, and it can run only once.
 */
package com.alritia.group.view.hck;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;
import com.alritia.group.widget.NoScrollViewPager;

public class HckCreateTeamActivity_ViewBinding implements Unbinder {
  private HckCreateTeamActivity target;

  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  private View ivBackView;

  /**
   * Binding an activity with no explicit root searches its window's decor view, which holds the
   * whole content layout.
   */
  public HckCreateTeamActivity_ViewBinding(HckCreateTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HckCreateTeamActivity_ViewBinding(final HckCreateTeamActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent or the view has the wrong
    // type, and the quoted field name goes into that error message.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.ivIconOne = Utils.findRequiredViewAsType(source, R.id.iv_icon_one, "field 'ivIconOne'", ImageView.class);
    target.viewLineOne = Utils.findRequiredView(source, R.id.view_line_one, "field 'viewLineOne'");
    target.tvTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_title_one, "field 'tvTitleOne'", TextView.class);
    target.ivIconTwo = Utils.findRequiredViewAsType(source, R.id.iv_icon_two, "field 'ivIconTwo'", ImageView.class);
    target.viewLineTwoLeft = Utils.findRequiredView(source, R.id.view_line_two_left, "field 'viewLineTwoLeft'");
    target.viewLineTwoRight = Utils.findRequiredView(source, R.id.view_line_two_right, "field 'viewLineTwoRight'");
    target.tvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'tvTitleTwo'", TextView.class);
    target.ivIconThree = Utils.findRequiredViewAsType(source, R.id.iv_icon_three, "field 'ivIconThree'", ImageView.class);
    target.viewLineThree = Utils.findRequiredView(source, R.id.view_line_three, "field 'viewLineThree'");
    target.tvTitleThree = Utils.findRequiredViewAsType(source, R.id.tv_title_three, "field 'tvTitleThree'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener drops a repeated tap that comes during the same frame, so finish is
    // not reached twice from one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HckCreateTeamActivity target = this.target;
    // Clearing target first makes any later call throw here, so a second unbind never reaches
    // ivBackView after it has been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.ivLogo = null;
    target.ivIconOne = null;
    target.viewLineOne = null;
    target.tvTitleOne = null;
    target.ivIconTwo = null;
    target.viewLineTwoLeft = null;
    target.viewLineTwoRight = null;
    target.tvTitleTwo = null;
    target.ivIconThree = null;
    target.viewLineThree = null;
    target.tvTitleThree = null;
    target.viewPager = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
