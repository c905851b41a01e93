/*
 * Runs a warehouse transfer. The user first picks a source warehouse, then a receiving warehouse,
 * then a product with its serial numbers, each through TradeRepertoryListActivity with mode "1",
 * "2" or "3". Selections come back as TradeRepertoryEvent over EventBus; onEventMain stores them,
 * updates the labels and calls setOkEnabled to recompute the confirm button. Confirm opens a pay
 * password popup, whose callback posts "trade_deal" with both ids, the style and the comma-joined
 * serials. getCommonInfo shows a success dialog that closes the screen. The click handler enforces
 * the order: the receiving warehouse needs a source, and products need both.
 */
package com.alritia.group.view.trade;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.contract.IOneClickListener;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.event.TradeRepertoryEvent;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.UIHelper;
import com.alritia.group.widget.PayPasswordDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TradeRepertoryActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.tv_one_right)
    TextView tvOneRight;
    @BindView(R.id.tv_two_left)
    TextView tvTwoLeft;
    @BindView(R.id.tv_two_right)
    TextView tvTwoRight;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.tv_three_left)
    TextView tvThreeLeft;
    @BindView(R.id.tv_three_right)
    TextView tvThreeRight;
    @BindView(R.id.tv_sn)
    TextView tvSn;
    @BindView(R.id.ll_sn)
    LinearLayout llSn;
    @BindView(R.id.rb_confirm)
    QMUIRoundButton rbConfirm;

    /**
     * Empty until an event of type "1" (one_id) or "2" (two_id) arrives; setOkEnabled and the
     * click guards test emptiness.
     */
    private String one_id = "";
    private String two_id = "";
    /**
     * Null unless the last product event carried a non-empty list; it is cleared whenever the
     * source or product changes.
     */
    private String style;
    /**
     * Serials sent with the transfer, refilled in full by each product event and cleared when the
     * source warehouse changes.
     */
    private ArrayList<String> snList = new ArrayList<>();

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, TradeRepertoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        // Registered here so that selections made in TradeRepertoryListActivity reach onEventMain
        // on the main thread.
        EventBus.getDefault().register(this);
        tvTopTitle.setText("仓库调拨");
        // Nothing is selected yet, so this leaves the button disabled with the plain label.
        setOkEnabled();
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @Override
    public void getCommonInfo(String info, String type) {
        hideProgressDialog();
        if (type.equals("trade_deal")) {
            //仓库调拨
            CommonBean commonBean = GsonUtils.jsonToBean(info, CommonBean.class);
            if (commonBean != null && commonBean.isSucceed()) {
                //调拨成功
                UIHelper.showCommonSucceedDialog(TradeRepertoryActivity.this, "调拨成功", "确认", new IOneClickListener() {
                    @Override
                    public void onClick(Object obj) {
                        // Closing the success dialog closes the whole transfer screen.
                        finish();
                    }
                });
            } else {
                //请求失败
                if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                    //错误提示
                    ToastUtils.showCenterToast4Api(commonBean.getMsg());
                } else {
                    //没有返回具体错误消息
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.rb_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_one:
                //调出仓库
                TradeRepertoryListActivity.startActivity(TradeRepertoryActivity.this, "1", two_id);
                break;
            case R.id.ll_two:
                //接收仓库
                if (TextUtils.isEmpty(one_id)) {
                    ToastUtils.showCenterToast4Api("请先选择调出仓库");
                    return;
                }
                // The source id is passed so the receiving choice is made relative to it.
                TradeRepertoryListActivity.startActivity(TradeRepertoryActivity.this, "2", one_id);
                break;
            case R.id.ll_three:
                //产品
                if (TextUtils.isEmpty(one_id)) {
                    ToastUtils.showCenterToast4Api("请先选择调出仓库");
                    return;
                }
                if (TextUtils.isEmpty(two_id)) {
                    ToastUtils.showCenterToast4Api("请先选择接收仓库");
                    return;
                }
                // Products are listed for the source warehouse, since the transfer sends serials
                // out of one_id.
                TradeRepertoryListActivity.startActivity(TradeRepertoryActivity.this, "3", one_id);
                break;
            case R.id.rb_confirm:
                //支付弹框
                new XPopup.Builder(TradeRepertoryActivity.this)
                        .asCustom(new PayPasswordDialog(TradeRepertoryActivity.this, new PayPasswordDialog.OnPayDialogListener() {
                            @Override
                            public void checkOrderState() {
                                showProgressDialog();
                                // Joins the serials with commas and no trailing separator, so
                                // ["A","B","C"] becomes "A,B,C".
                                StringBuilder stringBuilder = new StringBuilder();
                                for (int i = 0, size = snList.size(); i < size; i++) {
                                    stringBuilder.append(snList.get(i));
                                    if (i < size - 1) {
                                        stringBuilder.append(",");
                                    }
                                }
                                Map<String, String> maps = new HashMap<>();
                                maps.put("from_repertory_id", one_id);
                                maps.put("to_repertory_id", two_id);
                                maps.put("style", style);
                                maps.put("sn", stringBuilder.toString());
                                NetworkUtils.postData(maps, getPresenter(), "trade_deal", "Trade");
                            }
                        }))
                        .show();
                break;
            default:
                break;
        }
    }

    private void setOkEnabled() {
        // All three parts are required. With one_id, two_id and three serials set, the label reads
        // "（已选3台）确认" and the main colour is used; otherwise the button is greyed out and disabled.
        if (!TextUtils.isEmpty(one_id) && !TextUtils.isEmpty(two_id) && EmptyUtils.isNotEmpty(snList)) {
            rbConfirm.setEnabled(true);
            rbConfirm.setText("（已选" + snList.size() + "台）确认");
            AppUtils.setQMUIRoundButtonBg(TradeRepertoryActivity.this, rbConfirm, R.color.app_main);
        } else {
            rbConfirm.setEnabled(false);
            rbConfirm.setText("确认");
            AppUtils.setQMUIRoundButtonBg(TradeRepertoryActivity.this, rbConfirm, R.color.app_main_50);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(TradeRepertoryEvent event) {
        // A new source warehouse invalidates the product choice, so the serials, style, serial
        // views and product label are reset, while two_id is kept.
        if (TextUtils.equals("1", event.getType())) {
            //调出仓库
            one_id = event.getBean().getId();
            tvOneRight.setText(event.getBean().getName());
            snList.clear();
            style = null;
            llSn.removeAllViews();
            tvThreeRight.setText("");
            tvTwoLeft.setText("接收仓库：");
            tvTwoRight.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("2", event.getType())) {
            //接收仓库
            two_id = event.getBean().getId();
            tvTwoRight.setText(event.getBean().getName());
            tvThreeLeft.setText("调出产品：");
            tvThreeRight.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("3", event.getType())) {
            //产品
            tvThreeRight.setText(event.getName());
            tvSn.setVisibility(View.VISIBLE);
            snList.clear();
            style = null;
            llSn.removeAllViews();
            if (EmptyUtils.isNotEmpty(event.getList())) {
                style = event.getStyle();
                snList.addAll(event.getList());
                //产品sn
                llSn.setVisibility(View.VISIBLE);
                llSn.removeAllViews();
                LayoutInflater layoutInflater = LayoutInflater.from(TradeRepertoryActivity.this);
                for (String content : event.getList()) {
                    // Inflated with no parent, so each serial row is added with default layout
                    // parameters rather than those of the item's root.
                    View view = layoutInflater.inflate(R.layout.item_order_sn_list, null);
                    ((TextView) view.findViewById(R.id.tv_sn_no)).setText(content);
                    llSn.addView(view);
                }
            }
        }
        // Runs after every event type, so the button always reflects the current one_id, two_id
        // and snList.
        setOkEnabled();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_repertory;
    }

}
