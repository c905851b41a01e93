/*
 * Confirm-order screen for buying one goods item. startActivity packs the goods, its detail and
 * the chosen spec as JSON extras along with a quantity; initViews unpacks them and sets up the
 * delivery choice, and initDatas shows the prices and the payment list. Submitting posts a
 * goods_buy request, and every server reply comes back through getGoodsDetails, keyed by the type
 * string that was passed to NetworkUtils.postData. A successful order leads to a request for an
 * Alipay pay URL, then the Alipay SDK call on a worker thread, then a buy_check query whose paid
 * status closes the screen. The delivery mode in exprssWay, the payment code in payWay and the
 * created orderId are shared between these steps.
 */
package com.alritia.group.view.goods;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.alritia.group.R;
import com.alritia.group.adapter.PayWayTwoAdapter;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.IBuyMachineActivityContract;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.entity.EquipmentBean;
import com.alritia.group.entity.GoodsDetailsBean;
import com.alritia.group.entity.GoodsDetailsTwoBean;
import com.alritia.group.entity.PayWayBean;
import com.alritia.group.entity.RespBean;
import com.alritia.group.presenter.BuyMachineActivityPresenter;
import com.alritia.group.util.ActivityTool;
import com.alritia.group.util.ArithUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.mine.AddressMangerActivity;
import com.alritia.group.widget.PayPasswordDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：确认订单
 */
public class GoodsBuyActivity extends BaseMvpActivity<BuyMachineActivityPresenter>
        implements IBuyMachineActivityContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.tv_warehouse_name)
    TextView mTvWarehouseName;
    @BindView(R.id.tv_warehouse_contacts)
    TextView mTvWarehouseContacts;
    @BindView(R.id.tv_warehouse_phone)
    TextView mTvWarehousePhone;//库房电话
    @BindView(R.id.tv_warehouse_address)
    TextView mTvWarehouseAddress;
    @BindView(R.id.iv_goods_image)
    ImageView mIvGoodsImage;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_now_num)
    TextView tvNowNum;
    @BindView(R.id.tv_distribution_name)
    TextView mTvDistributionName;
    @BindView(R.id.tv_distribution_phone)
    TextView mTvDistributionPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.rb_express)
    RadioButton mRbExpress;
    @BindView(R.id.rb_self_mention)
    RadioButton mRbSelfMention;
    @BindView(R.id.rg_express)
    RadioGroup mRgExpress;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.rv_pay_way)
    RecyclerView mRvPayWay;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.ll_express)
    RelativeLayout mLlExpress;
    @BindView(R.id.ll_self_mention)
    LinearLayout mLlSelfMention;
    @BindView(R.id.et_receiver)
    EditText mEtReceiver;
    @BindView(R.id.et_connect_phone)
    EditText mEtConnectPhone;
    @BindView(R.id.et_desc)
    EditText etDesc;

    @BindView(R.id.rl_express)
    RelativeLayout rlExpress;
    @BindView(R.id.tv_express)
    TextView tvExpress;
    @BindView(R.id.ll_main_explain)
    LinearLayout llMainExpress;
    @BindView(R.id.tv_express_payment)
    TextView tvExpressPayment;//快递付款


    /**
     * These start as empty beans so that a missing or unparsable extra still leaves a non-null
     * object for initDatas and submitOrder to read.
     */
    private EquipmentBean.GoodsBean mBean = new EquipmentBean.GoodsBean();
    private CommonListInfoBean nowBean = new CommonListInfoBean();
    private int nowNum = 1;//数量

    private List<PayWayBean> mPayWayBeanList;
    private PayWayTwoAdapter mPayWayAdapter;
    /**
     * Order total as plain text; it is computed in initDatas and sent unchanged as buy_price.
     */
    private String totalPrice;

    private RespBean.AddressListBean mAddressListBean;
    /**
     * Set from the goods_buy reply and reused by the Alipay, cash_pay and buy_check requests.
     */
    private String orderId;
    //0 为快递配送 1为自提
    private int exprssWay = 1;

    /**
     * Code of the selected payment way. initDatas sets it from the first list entry, and item
     * clicks update it.
     */
    private String payWay = "";

    /**
     * Each bean travels as a JSON string under the keys that initViews reads back. detailBean only
     * drives the warehouse display and the delivery rules and is not kept.
     */
    public static void startActivity(Context context, EquipmentBean.GoodsBean bean, GoodsDetailsTwoBean detailBean, CommonListInfoBean nowInfoBean, int num) {
        Intent intent = new Intent(context, GoodsBuyActivity.class);
        intent.putExtra("json_m", GsonUtils.toJson(bean));
        intent.putExtra("json_detail", GsonUtils.toJson(detailBean));
        intent.putExtra("json_now", GsonUtils.toJson(nowInfoBean));
        intent.putExtra("now_num", num);
        context.startActivity(intent);
    }

    @Override
    protected BuyMachineActivityPresenter createPresenter() {
        return BuyMachineActivityPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        mTvTopTitle.setText("确认订单");

        String mJson1 = getIntent().getStringExtra("json_m");
        // A missing or unparsable extra leaves mBean at its default instead of overwriting it with
        // null.
        if (!TextUtils.isEmpty(mJson1)) {
            EquipmentBean.GoodsBean bean = GsonUtils.jsonToBean(mJson1, EquipmentBean.GoodsBean.class);
            if (bean != null) {
                mBean = bean;
            }
        }

        String detailsJosn = getIntent().getStringExtra("json_detail");
        if (!TextUtils.isEmpty(detailsJosn)) {
            GoodsDetailsTwoBean bean = GsonUtils.jsonToBean(detailsJosn, GoodsDetailsTwoBean.class);
            if (bean != null) {
                mTvWarehouseName.setText(bean.getRepertory_name());
                mTvWarehouseContacts.setText(bean.getRepertory_connector());
                mTvWarehousePhone.setText(bean.getRepertory_phone());
                mTvWarehouseAddress.setText(bean.getRepertory_address());

                // A main account (is_main "1") is forced to express delivery. The self-pickup
                // panel is hidden and exprssWay becomes 0, overriding the default of 1.
                if(TextUtils.equals("1",bean.getIs_main())){ //0 不是主任 1 是主任
                    tvExpressPayment.setVisibility(View.GONE);
                    tvExpress.setVisibility(View.VISIBLE);
                    llMainExpress.setVisibility(View.VISIBLE);

                    tvExpress.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {


                        }
                    });
                    //主任只能选择配送
                    mRbExpress.setChecked(true);
                    mRbSelfMention.setChecked(false);

                    mLlExpress.setVisibility(View.VISIBLE);
                    mLlSelfMention.setVisibility(View.GONE);
                    exprssWay = 0;
                }else{
                    // For other accounts, the express payment note is hidden for the "xrl" goods
                    // type and shown otherwise. initDatas later also forces express delivery for
                    // that type.
                    if (TextUtils.equals("xrl",mBean.getMy_self_type())){
                        tvExpressPayment.setVisibility(View.GONE);
                    }else {
                        tvExpressPayment.setVisibility(View.VISIBLE);
                    }

                    tvExpress.setVisibility(View.GONE);
                    llMainExpress.setVisibility(View.GONE);
                }
            }
        }


        String nowStr = getIntent().getStringExtra("json_now");
        if (!TextUtils.isEmpty(nowStr)) {
            CommonListInfoBean bean = GsonUtils.jsonToBean(nowStr, CommonListInfoBean.class);
            if (bean != null) {
                nowBean = bean;
            }
        }

        // Falls back to 1 when the extra is absent, matching the field's default.
        nowNum = getIntent().getIntExtra("now_num", 1);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvPayWay.setLayoutManager(layoutManager);
        mPayWayAdapter = new PayWayTwoAdapter();
        mRvPayWay.setAdapter(mPayWayAdapter);


        // Created empty here and filled in initDatas, so initDatas depends on initViews having run
        // first.
        mPayWayBeanList = new ArrayList<>();

        // Each branch checks both the id and the checked state. That way only the button that just
        // became checked switches the panels and sets exprssWay.
        mRgExpress.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == mRbExpress.getId() && mRbExpress.isChecked()) {
                    mRbSelfMention.setChecked(false);
                    mLlExpress.setVisibility(View.VISIBLE);
                    mLlSelfMention.setVisibility(View.GONE);
                    exprssWay = 0;
                }
                if (i == mRbSelfMention.getId() && mRbSelfMention.isChecked()) {
                    mRbExpress.setChecked(false);
                    mLlExpress.setVisibility(View.GONE);
                    mLlSelfMention.setVisibility(View.VISIBLE);
                    exprssWay = 1;
                }
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();



        // Because this runs after initViews, for the "xrl" type it overrides any delivery choice
        // made there: the self-pickup option is removed and exprssWay is set to 0.
        if(TextUtils.equals("xrl",mBean.getMy_self_type())){ //只能快递配送
            mRbSelfMention.setVisibility(View.GONE);

            mRbExpress.setChecked(true);
            mRbSelfMention.setChecked(false);

            mLlExpress.setVisibility(View.VISIBLE);
            mLlSelfMention.setVisibility(View.GONE);
            exprssWay = 0;
        }

        Glide.with(this).load(nowBean.getImage()).into(mIvGoodsImage);

        mTvGoodsName.setText(mBean.getName());
        // Unit price is the price times 1, divided by 100 and cut to two decimals, rounding toward
        // zero. A price of 1999 shows as ￥19.99, and 1999.5 also shows as ￥19.99.
        BigDecimal beeds1 = new BigDecimal(nowBean.getPrice());
        BigDecimal beeds2 = new BigDecimal(1);
        BigDecimal totalPrice = ArithUtils.mul(beeds1, beeds2).divide(new BigDecimal(100), 2, BigDecimal.ROUND_DOWN);

        mTvGoodsPrice.setText("￥" + totalPrice.toString());//单价
        tvNowNum.setText("x" + nowNum);//数量
        tvTag.setText(nowBean.getName());//标签


        BigDecimal beeds3 = new BigDecimal(nowBean.getPrice());
        BigDecimal beeds4 = new BigDecimal(nowNum);
        // Total is the price times the quantity, divided by 100 and cut to two decimals. A price
        // of 1999 with nowNum 3 gives 5997 / 100 = 59.97.
        BigDecimal sumPrice = ArithUtils.mul(beeds3, beeds4).divide(new BigDecimal(100), 2, BigDecimal.ROUND_DOWN);
        mTvTotalPrice.setText("￥" + sumPrice.toString());
        this.totalPrice = sumPrice.toString();

        // The list holds this single Alipay entry. It is preselected so that payWay is already
        // "zfb" before any click.
        PayWayBean bean1 = new PayWayBean();
        bean1.setPayWay("zfb");
        bean1.setPayWayName("支付宝");
        mPayWayBeanList.add(bean1);


        mPayWayBeanList.get(0).setCheck(true);

        payWay = mPayWayBeanList.get(0).getPayWay();
        mPayWayAdapter.setNewData(mPayWayBeanList);
        // Clears every item's check, marks the tapped item and copies its code into payWay, which
        // gives single selection.
        mPayWayAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < mPayWayAdapter.getData().size(); i++) {
                mPayWayAdapter.getData().get(i).setCheck(false);
            }
            mPayWayAdapter.getData().get(position).setCheck(true);
            payWay = mPayWayAdapter.getData().get(position).getPayWay();

            mPayWayAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void getGoodsDetails(GoodsDetailsBean bean, String type) {
        // Every reply hides the progress dialog first. type names the request that produced the
        // reply, as passed to postData.
        hideProgressDialog();
        if (type.equals("goods_buy")) {
            // Cleared on any goods_buy reply, success or failure, so that submit can post again.
            isGet = false;
            if (bean.getCode() == 0) {
                orderId = bean.getOrder_id();
                // With "zfb", the order id is sent to request an Alipay pay URL, and that reply
                // returns here as alipay_type. With "cash", a password dialog posts cash_pay
                // instead.
                if (TextUtils.equals("zfb", payWay)) {
                    showProgressDialog();

                    Map<String, String> map = new HashMap<>();
                    map.put("order_id", orderId);
                    NetworkUtils.postData(map, getPresenter(), alipay_type, "Shop");
                } else if (TextUtils.equals("cash", payWay)) {//现金
                    new XPopup.Builder(this)
                            .asCustom(new PayPasswordDialog(this, new PayPasswordDialog.OnPayDialogListener() {

                                @Override
                                public void checkOrderState() {
                                    showProgressDialog();
                                    Map<String, String> map = new HashMap<>();
                                    map.put("order_id", orderId);
                                    NetworkUtils.postData(map, getPresenter(), "cash_pay", "Shop");
                                }
                            }))
                            .show();
                }
            } else {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            }
        } else if (type.equals(alipay_type)) {
            if (bean.getCode() == 0) {
                goAlipay(bean.getPay_url());
            } else {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            }
        } else if (type.equals("cash_pay")) {
            if (bean.getCode() == 0) {
                // A successful cash, coupon or point payment goes on to buy_check, which confirms
                // the order status with the server.
                checkOrderState();
            } else {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            }
        } else if (type.equals("coupon_pay")) {
            if (bean.getCode() == 0) {
                checkOrderState();
            } else {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            }
        } else if (type.equals("point_pay")) {
            if (bean.getCode() == 0) {
                checkOrderState();
            } else {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            }
        } else if (type.equals("buy_check")) {
            if (bean.getCode() == 0) {
                // Only the status text "已支付" counts as paid and closes the screen. Any other
                // status is shown as a toast and the screen stays open.
                if ("已支付".equals(bean.getStatus())) {
                    ToastUtils.showCenterToast4Api("支付成功");
                    finish();
                } else {
                    ToastUtils.showCenterToast4Api(bean.getStatus());
                }
            } else {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            }
        }
    }

    // ---------------------------支付宝支付-------------------------------------------------
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Receives the SDK_PAY_FLAG message carrying the Alipay result map, which is posted from the
     * pay thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    /**
     * Request type for the pay-URL call. The postData call and the dispatch in getGoodsDetails
     * both use it, so the two must match.
     */
    private String alipay_type = "alipay";

    private void goAlipay(String payInfo) {
        // 在子线程中调起支付
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(GoodsBuyActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                // The result map is passed to mHandler as a message rather than being handled on
                // this worker thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

        // Shown at once while the SDK runs, and it cannot be dismissed by the back key or an
        // outside touch. Both buttons run checkOrderState, so the server's status, not the SDK
        // result, decides what the user is told.
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asConfirm("", "请确认您的支付情况", "支付遇到问题", "支付成功",
                        () -> {
                            checkOrderState();
                        }, () -> {
                            checkOrderState();
                        }, false)
                .show();
    }

    /**
     * Blocks a second goods_buy post while one is pending. getGoodsDetails resets it when the
     * goods_buy reply arrives.
     */
    private boolean isGet = false;

    /**
     * Posts buy_check for the current orderId. The reply is handled in the buy_check branch of
     * getGoodsDetails.
     */
    private void checkOrderState() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        NetworkUtils.postData(map, getPresenter(), "buy_check", "Shop");
    }

    private void submitOrder() {
        Map<String, String> map = new HashMap<>();
        // Self pickup (exprssWay 1) requires a receiver and a phone and sends delivery_type 2.
        // Express requires an address picked through onActivityResult and sends delivery_type 1
        // with that address's id.
        if (exprssWay == 1) {//自提
            if (EmptyUtils.isEmpty(mEtReceiver.getText().toString())) {
                ToastUtils.showCenterToast4Api("请输入提货人");
                return;
            }
            if (EmptyUtils.isEmpty(mEtConnectPhone.getText().toString())) {
                ToastUtils.showCenterToast4Api("请输入联系电话");
                return;
            }
            map.put("delivery_type", "2");//自提
            map.put("receiver", mEtReceiver.getText().toString());
            map.put("connect_phone", mEtConnectPhone.getText().toString());
        } else {
            if (EmptyUtils.isEmpty(mAddressListBean)) {
                ToastUtils.showCenterToast4Api("请选择配送地址");
                return;
            }
            map.put("delivery_type", "1");//快递
            map.put("address_id", mAddressListBean.getAddress_id());
        }
        map.put("goods_id", nowBean.getId());
        map.put("buy_num", String.valueOf(nowNum));
        map.put("buy_price", totalPrice);
        map.put("pay_type", payWay);
        // The note is trimmed and sent as memo only when some text remains.
        if (!TextUtils.isEmpty(etDesc.getText().toString().trim())) {
            map.put("memo", etDesc.getText().toString().trim());
        }

        // This pending check comes after validation, so input errors are still reported while a
        // request is in flight.
        if (isGet) return;
        isGet = true;
        showProgressDialog();
        NetworkUtils.postData(map, getPresenter(), "goods_buy", "Shop");

    }

    @OnClick({R.id.iv_back, R.id.tv_submit, R.id.ll_express})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit://确定

                submitOrder();

                break;
            case R.id.ll_express:
                Bundle bundle = new Bundle();
                bundle.putString("addressfrom", "BuyMachineActivity");
                // Request code 1111 must match the check in onActivityResult, which reads the
                // picked address.
                ActivityTool.skipActivityForResult(GoodsBuyActivity.this, AddressMangerActivity.class, bundle, 1111);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);

        // A cancelled or failed pick leaves any earlier address in place.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1111 && resultData != null) {//请求地址
            // Stores the picked address for submitOrder and shows its receiver, phone and address
            // on the express panel.
            mAddressListBean = (RespBean.AddressListBean) resultData.getSerializableExtra("addressData");
            mTvDistributionName.setText(mAddressListBean.getReceiver());
            mTvDistributionPhone.setText(mAddressListBean.getConnect_phone());
            mTvAddress.setText(mAddressListBean.getAddress());

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_buy;
    }
}
