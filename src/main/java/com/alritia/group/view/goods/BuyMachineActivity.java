/*
 * Lets the user buy a goods item: loads its details, picks a quantity, a payment way and a
 * delivery mode, then places and pays for an order. Every server reply returns through
 * getGoodsDetails, which branches on the request key passed to NetworkUtils.postData:
 * "goods_detail", "goods_buy", alipay_type, "cash_pay", "coupon_pay", "point_pay", "buy_check" and
 * "coupon_order". The order of steps is: details, then submitOrder, then a payment request for the
 * chosen payWay, then a "buy_check" status query. The shared fields orderId, payWay, goodsNum,
 * totalPrice and buy_num carry state from one reply to the next request.
 */
package com.alritia.group.view.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alritia.group.R;
import com.alritia.group.adapter.PayWayTwoAdapter;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.IBuyMachineActivityContract;
import com.alritia.group.entity.GoodsDetailsBean;
import com.alritia.group.entity.PayWayBean;
import com.alritia.group.entity.RespBean;
import com.alritia.group.presenter.BuyMachineActivityPresenter;
import com.alritia.group.util.ActivityTool;
import com.alritia.group.util.ArithUtils;
import com.alritia.group.util.BigDecimalUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.SPUtils;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.mine.AddressMangerActivity;
import com.alritia.group.widget.PayPasswordDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The presenter delivers each response to getGoodsDetails together with the key of the request
 * that produced it.
 */
public class BuyMachineActivity extends BaseMvpActivity<BuyMachineActivityPresenter> implements IBuyMachineActivityContract.IPoetryView {


    @BindView(R.id.tv_distribution)
    TextView mTvDistribution;
    @BindView(R.id.rb_express)
    RadioButton mRbExpress;
    @BindView(R.id.ll_express)
    RelativeLayout mLlExpress;
    @BindView(R.id.ll_self_mention)
    LinearLayout mLlSelfMention;
    @BindView(R.id.rg_express)
    RadioGroup mRgExpress;
    @BindView(R.id.rb_self_mention)
    RadioButton mRbSelfMention;
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.iv_goods_image)
    ImageView mIvGoodsImage;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @BindView(R.id.tv_buy_goods_price)
    TextView mTvBuyGoodsPrice;
    @BindView(R.id.rb_confirm)
    QMUIRoundButton rbConfirm;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;

    @BindView(R.id.iv_num_minus)
    ImageView mIvNumMinus;
    @BindView(R.id.tv_goods_num)
    TextView mTvGoodsNum;
    @BindView(R.id.iv_num_add)
    ImageView mIvNumAdd;
    @BindView(R.id.rl_warehouse)
    RelativeLayout mRlWarehouse;
    @BindView(R.id.ll_warehouse)
    LinearLayout mLlWarehouse;
    @BindView(R.id.tv_warehouse_contacts)
    TextView mTvWarehouseContacts;
    @BindView(R.id.tv_warehouse_address)
    TextView mTvWarehouseAddress;
    @BindView(R.id.tv_warehouse_name)
    TextView mTvWarehouseName;
    @BindView(R.id.iv_warehouse_image)
    ImageView mIvWarehouseImage;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_distribution_name)
    TextView mTvDistributionName;
    @BindView(R.id.tv_distribution_phone)
    TextView mTvDistributionPhone;
    @BindView(R.id.et_receiver)
    EditText mEtReceiver;
    @BindView(R.id.et_connect_phone)
    EditText mEtConnectPhone;
    @BindView(R.id.rv_pay_way)
    RecyclerView mRvPayWay;
    private PayWayTwoAdapter mPayWayAdapter;
    private List<PayWayBean> mPayWayBeanList;

    @BindView(R.id.ll_main_explain)
    LinearLayout llMainExpress;
    @BindView(R.id.tv_express_payment)
    TextView tvExpressPayment;
    @BindView(R.id.tv_express)
    TextView tvExpress;
    @BindView(R.id.rl_zhk)
    RelativeLayout rlZhk;
    @BindView(R.id.tv_zhk_number)
    TextView tvZhkNumber;
    /**
     * Set only by a "coupon_order" reply that reports a used count above zero, and cleared on
     * every other total recalculation; when positive, submitOrder sends it as buy_num instead of
     * goodsNum.
     */
    private String buy_num = "";//使用中康卡数量
    private RespBean.AddressListBean mAddressListBean;
    private GoodsDetailsBean.RepertoryBean mRepertoryBean;

    private String goodsId;
    private String unitprice;
    /**
     * Reset to startNum when the details arrive, then moved only in steps of plug by the minus and
     * add controls.
     */
    private int goodsNum = 1;
    private String totalPrice;
    private String orderId;
    private String mStyle;

    /**
     * Starts at 1, so self pickup is the mode until the radio group, or a warehouse whose is_main
     * is "1", switches it to 0.
     */
    private int exprssWay = 1;//配送方式 1:自提 0:物流运输

    /**
     * Lower bound for the minus step: decreasing is allowed only while goodsNum is still above it.
     * With startNum 5 and plug 5, the values are 5, 10, 15 and so on, and minus stops at 5.
     */
    private int startNum = 0;   //起售数量
    /**
     * Step size from the details; when it is zero or below, both the add and minus steps do
     * nothing.
     */
    private int plug = 1;    //步长

    /**
     * Stays empty until the details fill the payment list and the first entry is preselected; it
     * decides how the total is priced and which payment request follows "goods_buy".
     */
    private String payWay = "";
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Receives the Map returned by payV2 from the payment thread, but handleMessage does nothing
     * with it, so the outcome is learned only from the "buy_check" query.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {

        }
    };
    /**
     * Used both as the request key for the payment-URL call and as the key the reply is matched
     * against in getGoodsDetails, so both uses always see the same value; the details' zfb field
     * replaces the default when it is not empty.
     */
    private String alipay_type = "alipay";

    /**
     * The goods id and style travel as the "goodsId" and "style" extras that initViews reads back.
     */
    public static void startActivity(Context context, String code, String style) {
        Intent intent = new Intent(context, BuyMachineActivity.class);
        intent.putExtra("goodsId", code);
        intent.putExtra("style", style);
        context.startActivity(intent);
    }


    /**
     * The activity uses the instance returned by BuyMachineActivityPresenter.getInstance rather
     * than a new presenter of its own.
     */
    @Override
    protected BuyMachineActivityPresenter createPresenter() {
        return BuyMachineActivityPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_machine;
    }

    @Override
    protected void initViews() {
        goodsId = getIntent().getStringExtra("goodsId");
        mStyle = getIntent().getStringExtra("style");
        mTvTopTitle.setText("购买机具");
        // The row showing how many coupons were used appears only for style "25", the same style
        // for which getTotalPrice asks the server for a coupon-adjusted total.
        if (TextUtils.equals("25", mStyle)) {
            rlZhk.setVisibility(View.VISIBLE);
        } else {
            rlZhk.setVisibility(View.GONE);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRvPayWay.setLayoutManager(linearLayoutManager);
        mPayWayAdapter = new PayWayTwoAdapter();
        mRvPayWay.setAdapter(mPayWayAdapter);
        mPayWayBeanList = new ArrayList<>();

        // Each branch also checks isChecked, so only the button that became checked switches the
        // visible panel and sets exprssWay: 0 for express with an address, 1 for self pickup with
        // receiver and phone.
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
                setOkEnabled();
            }
        });

        // Each text change re-runs setOkEnabled, just as the delivery switch and both activity
        // results do.
        mEtReceiver.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                setOkEnabled();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mEtConnectPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                setOkEnabled();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        setOkEnabled();

        onLeftSubClick = false;
        onLeftAddClick = false;
        // ACTION_DOWN sends message 1 at once, which applies one step; doBidHandler then repeats
        // it every 150 ms until ACTION_UP or ACTION_CANCEL clears the flag.
        mIvNumMinus.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        onLeftSubClick = true;
                        doBidHandler.sendEmptyMessage(1);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        onLeftSubClick = false;
                        break;
                }
                // Returning true consumes the touch, so the press-and-hold stepping through
                // doBidHandler is what changes the quantity.
                return true;
            }
        });
        //右击不断加法
        mIvNumAdd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        onLeftAddClick = true;
                        doBidHandler.sendEmptyMessage(2);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        onLeftAddClick = false;
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Only the detail request is sent here; the quantity bounds, prices and payment list stay
     * unset until its reply arrives.
     */
    @Override
    protected void initDatas() {
        super.initDatas();

        //获取商品详情
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", goodsId);
        NetworkUtils.postData(map, getPresenter(), "goods_detail");
    }

    @Override
    public void getGoodsDetails(GoodsDetailsBean detailsBean, String type) {
        // Runs first, so whichever request triggered this reply, the progress dialog from that
        // request is closed.
        hideProgressDialog();
        if (type.equals("goods_detail")) {
            if (detailsBean.getCode() == 0) {
                mTvGoodsName.setText(detailsBean.getDetail().getName());
                mTvGoodsPrice.setText(detailsBean.getDetail().getPrice());
                Glide.with(this).load(detailsBean.getDetail().getImage()).into(mIvGoodsImage);
                unitprice = detailsBean.getDetail().getUnit_price();
                // Integer.parseInt throws NumberFormatException if start_num or plug is missing or
                // not a whole number, and the rest of this branch is then skipped.
                startNum = Integer.parseInt(detailsBean.getDetail().getStart_num());
                plug = Integer.parseInt(detailsBean.getDetail().getPlug());
                goodsNum = startNum;
                if (!TextUtils.isEmpty(detailsBean.getDetail().getZfb())) {
                    alipay_type = detailsBean.getDetail().getZfb();
                }

                // pay_limit is a comma-separated list whose order becomes the list order; tokens
                // other than zfb, cash, coupon and point add no entry. For "cash,zfb", cash comes
                // first and is preselected.
                String[] arrayString = detailsBean.getDetail().getPay_limit().split(",");

                for (int i = 0; i < arrayString.length; i++) {
                    String result = arrayString[i];

                    PayWayBean payWayBean = new PayWayBean();
                    payWayBean.setPayWay(result);
                    if (result.equals("zfb")) {
                        payWayBean.setPayWayName("支付宝");
                        mPayWayBeanList.add(payWayBean);
                    } else if (result.equals("cash")) {
                        payWayBean.setPayWayName("余额");
                        if (!TextUtils.isEmpty(detailsBean.getDetail().getWallet()) && !TextUtils.isEmpty(detailsBean.getDetail().getMoney())) {
                            payWayBean.setPayWayDesc(detailsBean.getDetail().getWallet() + "：¥" + BigDecimalUtils.format(detailsBean.getDetail().getMoney()));
                        }
                        mPayWayBeanList.add(payWayBean);
                    } else if (result.equals("coupon")) {
                        payWayBean.setPayWayName("兑换券");
                        mPayWayBeanList.add(payWayBean);
                    } else if (TextUtils.equals("point", result)) {
                        payWayBean.setPayWayName("积分");
                        if (!TextUtils.isEmpty(detailsBean.getDetail().getPoints())) {
                            payWayBean.setPayWayDesc("积分账户：" + detailsBean.getDetail().getPoints() + "分");
                        }
                        mPayWayBeanList.add(payWayBean);

                    }
                }
                // When nothing matched, payWay stays empty and getTotalPrice takes its plain money
                // branch.
                if (EmptyUtils.isNotEmpty(mPayWayBeanList)) {
                    mPayWayBeanList.get(0).setCheck(true);
                    payWay = mPayWayBeanList.get(0).getPayWay();
                    mPayWayAdapter.setNewData(mPayWayBeanList);
                }

                // Selecting an entry unchecks every other one, so exactly one payWay is active;
                // buy_num is cleared so a coupon count from an earlier total is not carried into a
                // non-coupon order.
                mPayWayAdapter.setOnItemClickListener((adapter, view, position) -> {
                    for (int i = 0; i < mPayWayAdapter.getData().size(); i++) {
                        mPayWayAdapter.getData().get(i).setCheck(false);
                    }
                    mPayWayAdapter.getData().get(position).setCheck(true);
                    payWay = mPayWayAdapter.getData().get(position).getPayWay();
                    mPayWayAdapter.notifyDataSetChanged();
                    buy_num = "";
                    getTotalPrice();
                    setUnitPrice();
                });

                getTotalPrice();
                setNumType();
                setUnitPrice();
            }
        } else if (type.equals("goods_buy")) {//购买商品
            // Cleared before the result code is checked, so a failed submission lets the user
            // press confirm again.
            isGet = false;
            if (detailsBean.getCode() == 0) {
                orderId = detailsBean.getOrder_id();
                // A positive reply first stores orderId, which every later payment and status
                // request sends. zfb asks the server for a payment URL; cash, coupon and point
                // each first show PayPasswordDialog, and the dialog's callback posts the matching
                // *_pay request.
                if (TextUtils.equals("zfb", payWay)) {
                    showProgressDialog();
                    String phone = SPUtils.getInstance().getString("key_phone", "");
                    Map<String, String> map = new HashMap<>();
                    map.put("order_id", orderId);
                    map.put("phone", phone);
                    NetworkUtils.postData(map, getPresenter(), alipay_type);
                } else if (TextUtils.equals("cash", payWay)) {
                    //输入支付密码
                    XPopup.Builder tipDialog = new XPopup.Builder(BuyMachineActivity.this);
                    tipDialog.asCustom(new PayPasswordDialog(BuyMachineActivity.this, new PayPasswordDialog.OnPayDialogListener() {
                        @Override
                        public void checkOrderState() {
                            //支付
                            showProgressDialog();
                            String phone = SPUtils.getInstance().getString("key_phone", "");
                            Map<String, String> map = new HashMap<>();
                            map.put("order_id", orderId);
                            map.put("phone", phone);
                            NetworkUtils.postData(map, getPresenter(), "cash_pay");
                        }
                    })).show();
                } else if (TextUtils.equals("coupon", payWay)) {
                    //输入支付密码
                    XPopup.Builder tipDialog = new XPopup.Builder(BuyMachineActivity.this);
                    tipDialog.asCustom(new PayPasswordDialog(BuyMachineActivity.this, new PayPasswordDialog.OnPayDialogListener() {
                        @Override
                        public void checkOrderState() {
                            //支付
                            showProgressDialog();
                            String phone = SPUtils.getInstance().getString("key_phone", "");
                            Map<String, String> map = new HashMap<>();
                            map.put("order_id", orderId);
                            map.put("phone", phone);
                            NetworkUtils.postData(map, getPresenter(), "coupon_pay");
                        }
                    })).show();
                } else if (TextUtils.equals("point", payWay)) {
                    //输入支付密码
                    XPopup.Builder tipDialog = new XPopup.Builder(BuyMachineActivity.this);
                    tipDialog.asCustom(new PayPasswordDialog(BuyMachineActivity.this, new PayPasswordDialog.OnPayDialogListener() {
                        @Override
                        public void checkOrderState() {
                            //支付
                            showProgressDialog();
                            String phone = SPUtils.getInstance().getString("key_phone", "");
                            Map<String, String> map = new HashMap<>();
                            map.put("order_id", orderId);
                            map.put("phone", phone);
                            NetworkUtils.postData(map, getPresenter(), "point_pay");
                        }
                    })).show();
                }

            } else {
                ToastUtils.showCenterToast4Api(detailsBean.getMsg());
            }

        } else if (type.equals(alipay_type)) {

            // The reply's pay_url is handed to goAlipay, which starts the SDK payment and opens
            // the confirmation dialog.
            if (detailsBean.getCode() == 0) {
                goAlipay(detailsBean.getPay_url());
            } else {
                ToastUtils.showCenterToast4Api(detailsBean.getMsg());
            }

        } else if (type.equals("cash_pay")) {
            // A successful cash, coupon or point payment is followed by a "buy_check" query
            // instead of being treated as final.
            if (detailsBean.getCode() == 0) {
                checkOrderState();
            } else {
                ToastUtils.showCenterToast4Api(detailsBean.getMsg());
            }
        } else if (type.equals("coupon_pay")) {
            if (detailsBean.getCode() == 0) {
                checkOrderState();
            } else {
                ToastUtils.showCenterToast4Api(detailsBean.getMsg());
            }
        } else if (type.equals("point_pay")) {
            if (detailsBean.getCode() == 0) {
                checkOrderState();
            } else {
                ToastUtils.showCenterToast4Api(detailsBean.getMsg());
            }
        } else if (type.equals("buy_check")) {
            if (detailsBean.getCode() == 0) {
                // The screen closes only when the returned status equals that exact text; any
                // other status is shown as a toast and the order stays open.
                if ("已支付".equals(detailsBean.getStatus())) {
                    ToastUtils.showCenterToast4Api("支付成功");
                    finish();
                } else {
                    ToastUtils.showCenterToast4Api(detailsBean.getStatus());
                }
            } else {
                ToastUtils.showCenterToast4Api(detailsBean.getMsg());
            }
        } else if (type.equals("coupon_order")) {
            if (detailsBean.getCode() == 0) {
                // Both amounts are in the smallest unit and are divided by 100, truncated to two
                // places. With unitprice 19900 and goodsNum 3, the product 59700 gives 597.00; if
                // all_price is 19900, 199.00 is subtracted, the total becomes 398.00, and buy_num
                // becomes 3 minus 19900 divided by 19900, which is 2.
                BigDecimal result = ArithUtils.mul(new BigDecimal(unitprice), new BigDecimal(goodsNum));
                BigDecimal discountPrice = result.divide(new BigDecimal(100), 2, BigDecimal.ROUND_DOWN);
                // When compareBig does not hold for num against "0", no coupon applies: the plain
                // total is shown and buy_num and the used-count text are cleared.
                if (BigDecimalUtils.compareBig(detailsBean.getNum(), "0")) {
                    BigDecimal mul = ArithUtils.mul(new BigDecimal(detailsBean.getAll_price()), new BigDecimal("1"));
                    BigDecimal allResult = mul.divide(new BigDecimal(100), 2, BigDecimal.ROUND_DOWN);
                    BigDecimal totalPriceBigDecimal = BigDecimalUtils.sub(discountPrice.toString(), allResult.toString());
                    mTvTotalPrice.setText("￥" + totalPriceBigDecimal.toString());
                    mTvGoodsNum.setText(String.valueOf(goodsNum));
                    totalPrice = totalPriceBigDecimal.toString();
                    buy_num = BigDecimalUtils.sub(goodsNum + "", BigDecimalUtils.divide(detailsBean.getAll_price(),unitprice).toString()).toString();
                    tvZhkNumber.setText(String.format("已用%s张", detailsBean.getNum()));
                } else {
                    mTvTotalPrice.setText("￥" + discountPrice.toString());
                    mTvGoodsNum.setText(String.valueOf(goodsNum));
                    totalPrice = discountPrice.toString();
                    buy_num = "";
                    tvZhkNumber.setText("");
                }
            } else {
                ToastUtils.showCenterToast4Api(detailsBean.getMsg());
            }
        }
    }

    /**
     * Shows the unit price in the current payWay's unit.
     */
    private void setUnitPrice() {
        // The displayed unit follows payWay: a raw count for coupon, the fen2yuan result for
        // point, and otherwise unitprice divided by 100 and truncated, so 1234 shows as 12.34.
        if (payWay.equals("coupon")) {
            mTvBuyGoodsPrice.setText(unitprice + "张");
        } else if (TextUtils.equals("point", payWay)) {
            mTvBuyGoodsPrice.setText(BigDecimalUtils.fen2yuan(unitprice) + "分");
        } else {
            BigDecimal discountPrice = new BigDecimal(unitprice).divide(new BigDecimal(100), 2, BigDecimal.ROUND_DOWN);
            mTvBuyGoodsPrice.setText(discountPrice.toString());
        }
    }

    /**
     * Called after every quantity or payWay change. The catch swallows failures such as unitprice
     * still being null when the stepper is held before the details arrive, since new
     * BigDecimal(null) throws.
     */
    private void getTotalPrice() {
        try {
            // Coupon totals are unitprice times goodsNum with no division, so totalPrice, and
            // therefore buy_price, is in the same unit as the display.
            if (payWay.equals("coupon")) {
                BigDecimal result = BigDecimalUtils.multiply(unitprice, "" + goodsNum);
                mTvTotalPrice.setText(result.toString() + "张");
                mTvGoodsNum.setText(String.valueOf(goodsNum));
                totalPrice = result.toString();
            } else if (TextUtils.equals("point", payWay)) {
                BigDecimal result = BigDecimalUtils.multiply(BigDecimalUtils.fen2yuan(unitprice), goodsNum + "");
                mTvTotalPrice.setText(result.toString() + "分");
                mTvGoodsNum.setText(String.valueOf(goodsNum));
                totalPrice = result.toString();
            } else {
                // For style "25", the money branch does not set totalPrice itself: the raw product
                // is posted as "coupon_order", and totalPrice keeps its previous value until that
                // reply arrives.
                buy_num = "";
                if (TextUtils.equals("25", mStyle)) {
                    BigDecimal productResult = ArithUtils.mul(new BigDecimal(unitprice), new BigDecimal(goodsNum));
                    Map<String, String> hashMap = new HashMap<>();
                    hashMap.put("money", productResult.toString());
                    NetworkUtils.postData(hashMap, getPresenter(), "coupon_order", "Coupon");
                } else {
                    BigDecimal productResult = ArithUtils.mul(new BigDecimal(unitprice), new BigDecimal(goodsNum));
                    BigDecimal result = productResult.divide(new BigDecimal(100), 2, BigDecimal.ROUND_DOWN);
                    mTvTotalPrice.setText("￥" + result.toString());
                    mTvGoodsNum.setText(String.valueOf(goodsNum));
                    totalPrice = result.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The minus icon is black only while one more step down is allowed by the same goodsNum >
     * startNum test the decrement uses.
     */
    public void setNumType() {
        if (goodsNum > startNum) {
            mIvNumMinus.setImageResource(R.mipmap.iv_click_minus_black_two);
        } else {
            mIvNumMinus.setImageResource(R.mipmap.iv_click_minus_gray_two);
        }
    }

    //支付宝支付
    private void goAlipay(final String payUrl) {
        // payV2 blocks until the SDK finishes, so it runs on its own thread while the confirmation
        // dialog is shown on the UI thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(BuyMachineActivity.this);
                Map<String, String> result = alipay.payV2(payUrl, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
        //再去确认，自动查询本地接口
        XPopup.Builder tipDialog = new XPopup.Builder(BuyMachineActivity.this);
        // The dialog cannot be dismissed by back or by an outside touch, and both of its buttons
        // run checkOrderState, so every path out of it queries the server for the real order
        // status.
        tipDialog.dismissOnBackPressed(false).dismissOnTouchOutside(false).asConfirm("", "请确认您的支付情况", "支付遇到问题", "支付成功",
                () -> {
                    checkOrderState();
                }, () -> {
                    checkOrderState();
                }, false).show();
    }

    /**
     * Uses orderId stored by the "goods_buy" reply and the phone kept under "key_phone"; the
     * "buy_check" reply decides whether the screen closes.
     */
    private void checkOrderState() {
        //查询接口
        showProgressDialog();
        String phone = SPUtils.getInstance().getString("key_phone", "");
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("phone", phone);
        NetworkUtils.postData(map, getPresenter(), "buy_check");
    }

    /**
     * Request codes 1110 and 1111 must match the branches in onActivityResult that read the
     * warehouse and the address.
     */
    @OnClick({R.id.iv_back, R.id.rl_warehouse, R.id.ll_express, R.id.iv_num_minus, R.id.iv_num_add, R.id.rb_confirm,R.id.rl_zhk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_warehouse:
                ActivityTool.skipActivityForResult(this, ChoiceWarehouseActivity.class, 1110);
                break;
            case R.id.ll_express:
                Bundle bundle = new Bundle();
                bundle.putString("addressfrom", "BuyMachineActivity");
                ActivityTool.skipActivityForResult(this, AddressMangerActivity.class, bundle, 1111);
                break;

            case R.id.iv_num_minus:
                // A single step never checks the result against startNum, so a plug that does not
                // divide the range can step below startNum once; after that, further decreases are
                // blocked.
                if (plug > 0 && goodsNum > startNum) {
                    goodsNum = goodsNum - plug;
                    getTotalPrice();
                    setNumType();
                }
                break;
            case R.id.iv_num_add:
                if (plug > 0) {
                    goodsNum = goodsNum + plug;
                    getTotalPrice();
                    setNumType();
                }
                break;
            case R.id.rb_confirm:
                submitOrder();
                break;
        }
    }

    private boolean onLeftSubClick = false;
    private boolean onLeftAddClick = false;

    // 持续加减操作
    private Handler doBidHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 steps down and message 2 steps up. Each handled message schedules the next
            // one 150 ms later only while its flag is still set and the step is still allowed;
            // otherwise the chain ends and any queued message of that kind is removed.
            switch (msg.what) {
                case 1:
                    if (onLeftSubClick) {
                        if (plug > 0 && goodsNum > startNum) {
                            goodsNum = goodsNum - plug;
                            getTotalPrice();
                            setNumType();
                            doBidHandler.sendEmptyMessageDelayed(1, 150);
                        }
                    } else {
                        if (doBidHandler.hasMessages(1)) {
                            doBidHandler.removeMessages(1);
                        }
                    }
                    break;
                case 2:
                    if (onLeftAddClick) {
                        if (plug > 0) {
                            goodsNum = goodsNum + plug;
                            getTotalPrice();
                            setNumType();
                            doBidHandler.sendEmptyMessageDelayed(2, 150);
                        }
                    } else {
                        if (doBidHandler.hasMessages(2)) {
                            doBidHandler.removeMessages(2);
                        }
                    }
                    break;
            }

        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing every queued message stops a held-button repeat from running getTotalPrice
        // after the activity is gone.
        if (doBidHandler != null) {
            doBidHandler.removeCallbacksAndMessages(null);
            doBidHandler = null;
        }
    }

    /**
     * Set just before "goods_buy" is posted and cleared when its reply arrives, so repeated
     * confirm presses send one order at a time.
     */
    private boolean isGet = false;

    private void submitOrder() {
        // Checks run in this order: warehouse, then the fields for the current delivery mode. Each
        // failure shows a toast and returns before isGet is set, so it never blocks a later
        // attempt.
        if (EmptyUtils.isEmpty(mRepertoryBean)) {
            ToastUtils.showCenterToast4Api("请选择仓库");
            return;
        }

        Map<String, String> params = new HashMap<>();
        // Self pickup sends delivery_type "3" with the typed receiver and phone; express sends "2"
        // with the chosen address id.
        if (exprssWay == 1) {
            if (EmptyUtils.isEmpty(mEtReceiver.getText().toString())) {
                ToastUtils.showCenterToast4Api("请输入提货人");
                return;
            }
            if (EmptyUtils.isEmpty(mEtConnectPhone.getText().toString())) {
                ToastUtils.showCenterToast4Api("请输入联系电话");
                return;
            }
            params.put("delivery_type", "3");
            params.put("receiver", mEtReceiver.getText().toString());
            params.put("connect_phone", mEtConnectPhone.getText().toString());
        } else {
            if (EmptyUtils.isEmpty(mAddressListBean)) {
                ToastUtils.showCenterToast4Api("请选择配送地址");
                return;
            }
            params.put("delivery_type", "2");
            params.put("address_id", mAddressListBean.getAddress_id());
        }
        if (isGet) {
            return;
        }
        isGet = true;
        showProgressDialog();
        params.put("goods_id", goodsId);
        // A positive buy_num from the coupon total replaces goodsNum as the quantity sent; in
        // every other case goodsNum is used.
        if (!TextUtils.isEmpty(buy_num) && BigDecimalUtils.compareBig(buy_num, "0")) {
            params.put("buy_num", buy_num);
        } else {
            params.put("buy_num", String.valueOf(goodsNum));
        }
        params.put("repertory_id", mRepertoryBean.getRepertory_id());
        // totalPrice is whatever the last total calculation or "coupon_order" reply stored, in the
        // unit that matches pay_type.
        params.put("buy_price", totalPrice);
        params.put("pay_type", payWay);
        NetworkUtils.postData(params, getPresenter(), "goods_buy");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK, or that carry no data, leave the current warehouse and
        // address unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1110 && data != null) {
                mRepertoryBean = (GoodsDetailsBean.RepertoryBean) data.getSerializableExtra("repertoryData");
                mLlWarehouse.setVisibility(View.VISIBLE);
                mTvWarehouseContacts.setText(mRepertoryBean.getRepertory_connector() + "  " + mRepertoryBean.getRepertory_phone());
                mTvWarehouseAddress.setText(mRepertoryBean.getRepertory_address());
                mTvWarehouseName.setText(mRepertoryBean.getRepertory_name());
                Glide.with(this).load(mRepertoryBean.getRepertory_logo()).into(mIvWarehouseImage);

                // A warehouse whose is_main is "1" switches the screen to express delivery and
                // sets exprssWay to 0 here as well, so an address must then be picked before
                // submitting.
                if (TextUtils.equals("1", mRepertoryBean.getIs_main())) {
                    tvExpressPayment.setVisibility(View.GONE);
                    tvExpress.setVisibility(View.VISIBLE);
                    llMainExpress.setVisibility(View.VISIBLE);
                    tvExpress.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });

                    mRbExpress.setChecked(true);
                    mRbSelfMention.setChecked(false);
                    mLlExpress.setVisibility(View.VISIBLE);
                    mLlSelfMention.setVisibility(View.GONE);
                    exprssWay = 0;
                } else {
                    tvExpressPayment.setVisibility(View.VISIBLE);
                    tvExpress.setVisibility(View.GONE);
                    llMainExpress.setVisibility(View.GONE);
                }

                setOkEnabled();
            } else if (requestCode == 1111 && data != null) {
                // The address id sent by submitOrder comes from this bean, so express orders
                // depend on this result having arrived.
                mAddressListBean = (RespBean.AddressListBean) data.getSerializableExtra("addressData");
                mTvDistributionName.setText(mAddressListBean.getReceiver());
                mTvDistributionPhone.setText(mAddressListBean.getConnect_phone());
                mTvAddress.setText(mAddressListBean.getAddress());
                setOkEnabled();
            }
        }
    }

    private void setOkEnabled() {
    }
}
