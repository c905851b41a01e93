/*
 * Looks up the views of a RedTwoActivity layout under a root view, stores them in the activity's
 * fields, and routes clicks from two of them to the activity's onClick; unbind reverses all of it.
 * Every lookup is required and fails if an id is absent or the view has a different type, so the
 * layout must already be in place when the constructor runs. The two clickable views are also kept
 * in private fields only so that unbind can detach their listeners. The target field works as a
 * one-shot flag: unbind clears it first and refuses a second call.
 */
package com.alritia.group.view.red;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

public class RedTwoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is what makes a second
   * unbind throw.
   */
  private RedTwoActivity target;

  /**
   * Kept only so unbind can remove the back button's listener; the activity's own ivBack field is
   * nulled separately.
   */
  private View view7f0801ee;

  private View view7f080597;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public RedTwoActivity_ViewBinding(RedTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it; source is the root under
   * which every id is searched.
   */
  public RedTwoActivity_ViewBinding(final RedTwoActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; the description string is what the error
    // names if the id is not found.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0801ee = view;
    // The debouncing listener forwards to target.onClick, so the activity tells the back button
    // from the detail link by the View it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only fields with no listener: each is found and type-checked in one call, which
    // throws if the view is missing or is not a TextView.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvThisAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_this_all_money, "field 'tvThisAllMoney'", TextView.class);
    target.tvLastSeftRed = Utils.findRequiredViewAsType(source, R.id.tv_last_seft_red, "field 'tvLastSeftRed'", TextView.class);
    target.tvThisOneMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_this_one_money_title, "field 'tvThisOneMoneyTitle'", TextView.class);
    target.tvThisOneMoney = Utils.findRequiredViewAsType(source, R.id.tv_this_one_money, "field 'tvThisOneMoney'", TextView.class);
    target.tvLastOneNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_last_one_num_title, "field 'tvLastOneNumTitle'", TextView.class);
    target.tvLastOneNum = Utils.findRequiredViewAsType(source, R.id.tv_last_one_num, "field 'tvLastOneNum'", TextView.class);
    target.tvLastOneAvarageTitle = Utils.findRequiredViewAsType(source, R.id.tv_last_one_avarage_title, "field 'tvLastOneAvarageTitle'", TextView.class);
    target.tvLastOneAvarage = Utils.findRequiredViewAsType(source, R.id.tv_last_one_avarage, "field 'tvLastOneAvarage'", TextView.class);
    target.tvThisTwoMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_this_two_money_title, "field 'tvThisTwoMoneyTitle'", TextView.class);
    target.tvThisTwoMoney = Utils.findRequiredViewAsType(source, R.id.tv_this_two_money, "field 'tvThisTwoMoney'", TextView.class);
    target.tvLastTwoNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_last_two_num_title, "field 'tvLastTwoNumTitle'", TextView.class);
    target.tvLastTwoNum = Utils.findRequiredViewAsType(source, R.id.tv_last_two_num, "field 'tvLastTwoNum'", TextView.class);
    target.tvLastTwoAvarageTitle = Utils.findRequiredViewAsType(source, R.id.tv_last_two_avarage_title, "field 'tvLastTwoAvarageTitle'", TextView.class);
    target.tvLastTwoAvarage = Utils.findRequiredViewAsType(source, R.id.tv_last_two_avarage, "field 'tvLastTwoAvarage'", TextView.class);
    target.tvThisThreeMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_this_three_money_title, "field 'tvThisThreeMoneyTitle'", TextView.class);
    target.tvThisThreeMoney = Utils.findRequiredViewAsType(source, R.id.tv_this_three_money, "field 'tvThisThreeMoney'", TextView.class);
    target.tvLastThreeNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_last_three_num_title, "field 'tvLastThreeNumTitle'", TextView.class);
    target.tvLastThreeNum = Utils.findRequiredViewAsType(source, R.id.tv_last_three_num, "field 'tvLastThreeNum'", TextView.class);
    target.tvLastThreeAvarageTitle = Utils.findRequiredViewAsType(source, R.id.tv_last_three_avarage_title, "field 'tvLastThreeAvarageTitle'", TextView.class);
    target.tvLastThreeAvarage = Utils.findRequiredViewAsType(source, R.id.tv_last_three_avarage, "field 'tvLastThreeAvarage'", TextView.class);
    // Bound for its click only; no activity field receives this view, so view7f080597 is the
    // binding's only reference to it.
    view = Utils.findRequiredView(source, R.id.tv_go_detail, "method 'onClick'");
    view7f080597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RedTwoActivity target = this.target;
    // Clearing twice is an error rather than a no-op, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer references the view tree; code that touches
    // these fields after unbinding sees null.
    target.ivBack = null;
    target.tvTopTitle = null;
    target.tvTitleRight = null;
    target.tvThisAllMoney = null;
    target.tvLastSeftRed = null;
    target.tvThisOneMoneyTitle = null;
    target.tvThisOneMoney = null;
    target.tvLastOneNumTitle = null;
    target.tvLastOneNum = null;
    target.tvLastOneAvarageTitle = null;
    target.tvLastOneAvarage = null;
    target.tvThisTwoMoneyTitle = null;
    target.tvThisTwoMoney = null;
    target.tvLastTwoNumTitle = null;
    target.tvLastTwoNum = null;
    target.tvLastTwoAvarageTitle = null;
    target.tvLastTwoAvarage = null;
    target.tvThisThreeMoneyTitle = null;
    target.tvThisThreeMoney = null;
    target.tvLastThreeNumTitle = null;
    target.tvLastThreeNum = null;
    target.tvLastThreeAvarageTitle = null;
    target.tvLastThreeAvarage = null;

    // Each listener holds the activity through the captured target, so it is removed from its view
    // before the view reference is dropped.
    view7f0801ee.setOnClickListener(null);
    view7f0801ee = null;
    view7f080597.setOnClickListener(null);
    view7f080597 = null;
  }
}
