/*
 * Looks up each of the ten TextViews in the dialog's content view, stores each one in the matching
 * dialog field, and sends each one's clicks to the dialog's single onViewClicked handler. Each
 * view is also kept in a field of its own, so that unbind can remove its listener later. unbind
 * clears both the dialog's fields and these fields, and it refuses a second call by throwing.
 */
package com.alritia.group.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

/**
 * ButterKnife.bind(view) on the dialog creates one of these, using the dialog itself as both
 * target and source view.
 */
public class MachineWarBindDialog_ViewBinding implements Unbinder {
  /**
   * target is set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private MachineWarBindDialog target;

  /**
   * These ten references exist only so unbind can detach listeners after the dialog's own fields
   * are nulled.
   */
  private View selfDsfwfClick;

  private View friendDsfwfClick;

  private View selfJhClick;

  private View friendJhClick;

  private View selfDbClick;

  private View friendDbClick;

  private View selfLlkClick;

  private View friendLlkClick;

  private View closeClick;

  private View submitClick;

  /**
   * The dialog is a View, so its own hierarchy is searched for the ids.
   */
  public MachineWarBindDialog_ViewBinding(MachineWarBindDialog target) {
    this(target, target);
  }

  public MachineWarBindDialog_ViewBinding(final MachineWarBindDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the layout lacks the
    // id. castView then throws if the view found is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_self_dsfwf, "field 'tvSelfDsfwf' and method 'onViewClicked'");
    target.tvSelfDsfwf = Utils.castView(view, R.id.tv_self_dsfwf, "field 'tvSelfDsfwf'", TextView.class);
    selfDsfwfClick = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on submit does
    // not open two confirmations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_friend_dsfwf, "field 'tvFriendDsfwf' and method 'onViewClicked'");
    target.tvFriendDsfwf = Utils.castView(view, R.id.tv_friend_dsfwf, "field 'tvFriendDsfwf'", TextView.class);
    friendDsfwfClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_self_jh, "field 'tvSelfJh' and method 'onViewClicked'");
    target.tvSelfJh = Utils.castView(view, R.id.tv_self_jh, "field 'tvSelfJh'", TextView.class);
    selfJhClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_friend_jh, "field 'tvFriendJh' and method 'onViewClicked'");
    target.tvFriendJh = Utils.castView(view, R.id.tv_friend_jh, "field 'tvFriendJh'", TextView.class);
    friendJhClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_self_db, "field 'tvSelfDb' and method 'onViewClicked'");
    target.tvSelfDb = Utils.castView(view, R.id.tv_self_db, "field 'tvSelfDb'", TextView.class);
    selfDbClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_friend_db, "field 'tvFriendDb' and method 'onViewClicked'");
    target.tvFriendDb = Utils.castView(view, R.id.tv_friend_db, "field 'tvFriendDb'", TextView.class);
    friendDbClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_self_llk, "field 'tvSelfLlk' and method 'onViewClicked'");
    target.tvSelfLlk = Utils.castView(view, R.id.tv_self_llk, "field 'tvSelfLlk'", TextView.class);
    selfLlkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_friend_llk, "field 'tvFriendLlk' and method 'onViewClicked'");
    target.tvFriendLlk = Utils.castView(view, R.id.tv_friend_llk, "field 'tvFriendLlk'", TextView.class);
    friendLlkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close button gets the same handler; onViewClicked's switch on the view id tells it apart
    // from the option buttons.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    closeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // submit is wired last, and like every other entry it reports its failure by naming both the
    // field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * After this runs, the dialog's TextView fields are null, so code that touches them, such as
   * initView or onViewClicked, would throw NullPointerException.
   */
  @Override
  public void unbind() {
    MachineWarBindDialog target = this.target;
    // A second call throws instead of failing on already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelfDsfwf = null;
    target.tvFriendDsfwf = null;
    target.tvSelfJh = null;
    target.tvFriendJh = null;
    target.tvSelfDb = null;
    target.tvFriendDb = null;
    target.tvSelfLlk = null;
    target.tvFriendLlk = null;
    target.tvClose = null;
    target.tvSubmit = null;

    // Each listener is removed before the reference is dropped, so the views no longer hold a
    // listener that calls back into the dialog.
    selfDsfwfClick.setOnClickListener(null);
    selfDsfwfClick = null;
    friendDsfwfClick.setOnClickListener(null);
    friendDsfwfClick = null;
    selfJhClick.setOnClickListener(null);
    selfJhClick = null;
    friendJhClick.setOnClickListener(null);
    friendJhClick = null;
    selfDbClick.setOnClickListener(null);
    selfDbClick = null;
    friendDbClick.setOnClickListener(null);
    friendDbClick = null;
    selfLlkClick.setOnClickListener(null);
    selfLlkClick = null;
    friendLlkClick.setOnClickListener(null);
    friendLlkClick = null;
    closeClick.setOnClickListener(null);
    closeClick = null;
    submitClick.setOnClickListener(null);
    submitClick = null;
  }
}
