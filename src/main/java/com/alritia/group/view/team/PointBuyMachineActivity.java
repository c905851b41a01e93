/*
 * Lets the user exchange points for a machine item passed in as JSON. The user picks a quantity in
 * steps of plug, starting from start_num, and chooses a recipient. The item is parsed in
 * initDatas, and the minus and add controls adjust goodsNum, recompute the total and recolour the
 * stepper icons. A recipient picked in PointSearchActivity comes back as a RefreshPointSearchEvent
 * over EventBus, which enables the confirm button. After the pay-password dialog, submitOrder
 * posts a "point_trade" request. The presenter answers through getCommonInfo, which on success
 * posts RefreshPointBuyEvent and finishes the screen once the success dialog is confirmed.
 */
package com.alritia.group.view.team;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.contract.IOneClickListener;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.BigDecimalUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.OnClickMultiListener;
import com.alritia.group.util.PromptManager;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.UIHelper;
import com.alritia.group.widget.PayPasswordDialog;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PointBuyMachineActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
  @BindView(R.id.tv_top_title)
  TextView mTvTopTitle;
  @BindView(R.id.iv_goods_image)
  ImageView mIvGoodsImage;
  @BindView(R.id.tv_goods_name)
  TextView mTvGoodsName;
  @BindView(R.id.tv_goods_price)
  TextView mTvGoodsPrice;
  @BindView(R.id.iv_num_add)
  ImageView ivNumAdd;
  @BindView(R.id.tv_goods_num)
  TextView tvGoodsNum;
  @BindView(R.id.iv_num_minus)
  ImageView ivNumMinus;
  @BindView(R.id.tv_buy_goods_price)
  TextView mTvBuyGoodsPrice;
  @BindView(R.id.tv_checked_user)
  TextView tvCheckedUser;
  @BindView(R.id.tv_total_price)
  TextView mTvTotalPrice;
  @BindView(R.id.rb_confirm)
  QMUIRoundButton rbConfirm;

  /**
   * The item travels as a JSON string extra under "json", and initDatas parses it back.
   */
  public static void startActivity(Context context, CommonListInfoBean bean) {
    Intent intent = new Intent(context, PointBuyMachineActivity.class);
    intent.putExtra("json", GsonUtils.toJson(bean));
    context.startActivity(intent);
  }

  @Override
  protected CommonPresenter createPresenter() {
    return CommonPresenter.getInstance();
  }

  @Override
  protected void initViews() {
    // Binding must come before the setText below, and registering lets onEventMain receive the
    // recipient selection.
    ButterKnife.bind(this);
    EventBus.getDefault().register(this);
    mTvTopTitle.setText("确认兑换");
  }

  /**
   * goodsNum is the current quantity, startNum its minimum and plug the step; without a json extra
   * these defaults stay and unitprice stays null.
   */
  private String goodsId;
  private String points = "0";
  private String unitprice;
  private int startNum = 0;
  private int plug = 1;
  private int goodsNum = 1;

  @Override
  protected void initDatas() {
    super.initDatas();
    String json = getIntent().getStringExtra("json");
    // With a missing or empty extra nothing is shown and the stepper keeps its defaults.
    if (!TextUtils.isEmpty(json)) {
      CommonListInfoBean bean = GsonUtils.jsonToBean(json, CommonListInfoBean.class);

      goodsId = bean.getId();
      points = bean.getPoints();
      unitprice = BigDecimalUtils.fen2yuan(bean.getUnit_price());
      // start_num and plug must be integer strings, because Integer.parseInt throws otherwise.
      startNum = Integer.parseInt(bean.getStart_num());
      plug = Integer.parseInt(bean.getPlug());
      // Starting at startNum and moving only by plug keeps goodsNum at startNum plus a multiple of
      // plug, e.g. start 2 and plug 2 give 2, 4, 6.
      goodsNum = startNum;

      mTvGoodsName.setText(bean.getTitle());
      mTvGoodsPrice.setText(bean.getPrice());

      Glide.with(this).load(bean.getImage()).into(mIvGoodsImage);

      mTvBuyGoodsPrice.setText(unitprice + "分");

      setNumType();
      getTotalPrice();
    }
  }

  @Override
  public void getCommonInfo(final String json, String type) {
    // The progress dialog is hidden for every response type, but only "point_trade" is handled.
    hideProgressDialog();
    if (type.equals("point_trade")) {
      // Clearing the guard on any point_trade response, success or failure, allows another submit.
      isGet = false;
      CommonBean bean = GsonUtils.jsonToBean(json, CommonBean.class);
      if (bean != null && bean.isSucceed()) {
        // Tells other subscribers that a point exchange completed.
        EventBus.getDefault().post(new RefreshPointBuyEvent());
        UIHelper.showCommonSucceedDialog(this, "机器兑换成功", "确定", new IOneClickListener() {
          @Override
          public void onClick(Object o) {
            PromptManager.closeCustomDialog();
            PointBuyMachineActivity.this.finish();
          }
        });
      } else {
        if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
          ToastUtils.showCenterToast4Api(bean.getMsg());
        } else {
          // With no usable message, an empty string is passed to the toast helper.
          ToastUtils.showCenterToast4Api("");
        }
      }
    }
  }

  /**
   * Computes the total with BigDecimalUtils.multiply from unitprice and goodsNum as strings. If
   * anything throws, such as a null unitprice, neither the total nor the quantity text is updated.
   */
  private void getTotalPrice() {
    try {
      BigDecimal total = BigDecimalUtils.multiply(unitprice, goodsNum + "");
      mTvTotalPrice.setText(total.toString() + "分");
      tvGoodsNum.setText(String.valueOf(goodsNum));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Blocks duplicate submissions between the request and its point_trade response.
   */
  private boolean isGet = false;

  /**
   * bean is the recipient from the search event, and its share_code is sent with the item id and
   * quantity.
   */
  private void submitOrder(CommonListInfoBean bean) {
    if (isGet) {
      return;
    }
    isGet = true;
    showProgressDialog();
    Map<String, String> map = new HashMap<>();
    map.put("good_id", goodsId);
    map.put("num", String.valueOf(goodsNum));
    map.put("share_code", bean.getShare_code());
    // The "point_trade" type is echoed back to getCommonInfo, which matches on it.
    NetworkUtils.postData(map, getPresenter(), "point_trade", "Team");
  }

  @OnClick({R.id.rl_checked_user, R.id.iv_back, R.id.iv_num_minus, R.id.iv_num_add})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.iv_num_minus:
        // Decrease only while above the minimum, e.g. startNum 2, plug 2, goodsNum 4 steps to 2
        // and then stops.
        if (plug > 0 && goodsNum > startNum) {
          goodsNum -= plug;
          getTotalPrice();
          setNumType();
        }
        break;
      case R.id.iv_num_add:
        if (plug > 0) {
          // The step is applied only when BigDecimalUtils.compare of points against the price for
          // goodsNum + plug returns true; the icons are refreshed either way.
          if (BigDecimalUtils.compare(points, BigDecimalUtils.multiply(unitprice + "", (goodsNum + plug) + "").toString())) {
            goodsNum += plug;
            getTotalPrice();
          }
          setNumType();
        }
        break;
      case R.id.rl_checked_user:
        // The chosen recipient returns through RefreshPointSearchEvent, not an activity result.
        PointSearchActivity.startActivity(this);
        break;
    }
  }

  /**
   * Minus turns blue only above startNum, and add uses the same compare check as the add click, so
   * the icons match whether a tap will act.
   */
  public void setNumType() {
    if (goodsNum > startNum) {
      ivNumMinus.setImageResource(R.mipmap.iv_click_minus_blue);
    } else {
      ivNumMinus.setImageResource(R.mipmap.iv_click_minus_gray);
    }
    if (BigDecimalUtils.compare(points, BigDecimalUtils.multiply(unitprice + "", (goodsNum + plug) + "").toString())) {
      ivNumAdd.setImageResource(R.mipmap.iv_click_add_blue);
    } else {
      ivNumAdd.setImageResource(R.mipmap.iv_click_add_gray);
    }
  }

  /**
   * MAIN delivery keeps the view updates on the UI thread. Each event replaces the confirm
   * listener, so the latest recipient is the one submitted.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMain(final RefreshPointSearchEvent event) {
    tvCheckedUser.setText(event.getBean().getName() + "    " + event.getBean().getPhone());
    AppUtils.setQMUIRoundButtonBg(this, rbConfirm, R.color.app_main);
    // rbConfirm gets no click listener anywhere else in this activity or its binding, so
    // confirming requires a recipient first.
    rbConfirm.setOnClickListener(new OnClickMultiListener() {
      @Override
      public void onMultiClick(View view) {
        // The order is submitted only from the dialog's checkOrderState callback.
        new XPopup.Builder(PointBuyMachineActivity.this).asCustom(new PayPasswordDialog(PointBuyMachineActivity.this, new PayPasswordDialog.OnPayDialogListener() {
          @Override
          public void checkOrderState() {
            PointBuyMachineActivity.this.showProgressDialog();
            submitOrder(event.getBean());
          }
        }))
                .show();
      }
    });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_point_buy_machine;
  }
}
