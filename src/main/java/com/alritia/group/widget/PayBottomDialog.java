package com.alritia.group.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alipay.sdk.app.PayTask;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.alritia.group.R;
import com.alritia.group.entity.AppRequest;
import com.alritia.group.entity.GoodsDetailsBean;
import com.alritia.group.entity.MyOrderListBean;
import com.alritia.group.model.RetrofitHelper;
import com.alritia.group.util.ArithUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.RxUtils;
import com.alritia.group.util.SPUtils;
import com.alritia.group.util.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subscribers.DisposableSubscriber;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Bottom sheet to pay an unpaid order from the order list, with the pay method the order was
 * placed with. Alipay ("zfb") asks for the pay link with alipay and hands it to the Alipay SDK,
 * then asks the user to confirm. Balance, coupon and points first take the pay password
 * (PayPasswordDialog) and then send cash_pay, coupon_pay or point_pay. Both end in
 * checkOrderState, where the caller asks the server whether the order is paid.
 */
public class PayBottomDialog extends BottomPopupView {

    private Activity mActivity;
    private MyOrderListBean.ListBean mOrder;
    private OnPayDialogListener mOnPayDialogListener;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * The context must be an Activity (the Alipay SDK needs one); any other Context throws
     * ClassCastException here.
     */
    public PayBottomDialog(@NonNull Context context, MyOrderListBean.ListBean order, OnPayDialogListener listener) {
        super(context);
        this.mActivity = (Activity) context;
        this.mOrder = order;
        this.mOnPayDialogListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_pay_bottom;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvPayMoney = findViewById(R.id.tv_pay_money);
        TextView tvPayWay = findViewById(R.id.tv_pay_way);
        tvPayMoney.setText(getPayAmount());
        tvPayWay.setText(getPayWayName());
        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mCompositeDisposable.clear();
                dismiss();
            }
        });
        findViewById(R.id.tv_pay_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
    }

    /**
     * The order's total as its list row shows it: unit_price (fen) × num in yuan, cut to two
     * decimals; points with a "分" suffix; a coupon order shows unit_price as sent.
     */
    private String getPayAmount() {
        if (TextUtils.equals("coupon", mOrder.getPay_type())) {
            return mOrder.getUnit_price();
        }
        BigDecimal total = ArithUtils.mul(new BigDecimal(mOrder.getUnit_price()), new BigDecimal(mOrder.getNum()))
                .divide(new BigDecimal(100), 2, BigDecimal.ROUND_DOWN);
        if (TextUtils.equals("point", mOrder.getPay_type())) {
            return total + "分";
        }
        return "¥" + total;
    }

    private String getPayWayName() {
        String payType = mOrder.getPay_type();
        if (TextUtils.equals("zfb", payType)) {
            return "支付宝";
        } else if (TextUtils.equals("cash", payType)) {
            return "余额";
        } else if (TextUtils.equals("coupon", payType)) {
            return "兑换券";
        } else if (TextUtils.equals("point", payType)) {
            return "积分";
        }
        return "";
    }

    private void pay() {
        final Map<String, String> map = new HashMap<>();
        map.put("order_id", mOrder.getId());
        map.put("phone", SPUtils.getInstance().getString("key_phone", ""));
        final String payType = mOrder.getPay_type();
        if (TextUtils.equals("zfb", payType)) {
            postData(map, "alipay");
        } else if (TextUtils.equals("cash", payType) || TextUtils.equals("coupon", payType)
                || TextUtils.equals("point", payType)) {
            // The password sheet replaces this one; its confirmation sends cash_pay, coupon_pay
            // or point_pay.
            dismiss();
            new XPopup.Builder(mActivity).asCustom(new PayPasswordDialog(mActivity, new PayPasswordDialog.OnPayDialogListener() {
                @Override
                public void checkOrderState() {
                    postData(map, payType + "_pay");
                }
            })).show();
        } else {
            ToastUtils.showCenterToast4Api("暂不支持该支付方式");
        }
    }

    private void postData(Map<String, String> map, final String action) {
        AppRequest request = NetworkUtils.requestData(map, action);
        mCompositeDisposable.add(RetrofitHelper.getInstance().getGoodsDetails(request.getApp_id(), request.getAction(), request.getM(), request.getSig(), request.getParam(), request.getToken())
                .compose(RxUtils.<GoodsDetailsBean>rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<GoodsDetailsBean>() {
                    @Override
                    public void onNext(GoodsDetailsBean bean) {
                        if (bean.getCode() != 0) {
                            ToastUtils.showCenterToast4Api(bean.getMsg());
                        } else if (action.equals("alipay")) {
                            dismiss();
                            goAlipay(bean.getPay_url());
                        } else if (mOnPayDialogListener != null) {
                            mOnPayDialogListener.checkOrderState();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastUtils.showCenterToast4Api("");
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on its own thread and its result is not
     * used: whichever button the user taps, the order state is asked from the server.
     */
    private void goAlipay(final String payUrl) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                new PayTask(mActivity).payV2(payUrl, true);
            }
        }).start();
        new XPopup.Builder(mActivity).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .asConfirm("", "请确认您的支付情况", "支付遇到问题", "支付成功",
                        () -> {
                            if (mOnPayDialogListener != null) {
                                mOnPayDialogListener.checkOrderState();
                            }
                        }, () -> {
                            if (mOnPayDialogListener != null) {
                                mOnPayDialogListener.checkOrderState();
                            }
                        }, false).show();
    }

    /**
     * Called once a payment has been sent; the caller then checks the order's state.
     */
    public interface OnPayDialogListener {
        void checkOrderState();
    }
}
