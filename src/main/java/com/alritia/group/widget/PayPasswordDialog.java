package com.alritia.group.widget;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.alritia.group.R;
import com.alritia.group.entity.AppRequest;
import com.alritia.group.entity.RespBean;
import com.alritia.group.model.RetrofitHelper;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.RxUtils;
import com.alritia.group.util.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.HashMap;
import java.util.Map;

/**
 * Bottom sheet asking for the pay password before a payment. Confirm sends check_code with
 * type "2" (the pay password, as ChangePayPswActivity does). Only a code 0 reply closes the sheet
 * and calls checkOrderState, which is where the caller sends its own request; any other reply
 * shows the server message and keeps the sheet open for another try.
 */
public class PayPasswordDialog extends BottomPopupView {

    private EditText mEtPayPassword;
    private OnPayDialogListener mOnPayDialogListener;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public PayPasswordDialog(@NonNull Context context, OnPayDialogListener listener) {
        super(context);
        this.mOnPayDialogListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_pay_password;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mEtPayPassword = findViewById(R.id.et_pay_password);
        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels a pending check, so a late reply cannot call back after closing.
                mCompositeDisposable.clear();
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = mEtPayPassword.getText().toString();
                if (EmptyUtils.isEmpty(password)) {
                    ToastUtils.showCenterToast4Api("请输入支付密码");
                    return;
                }
                checkPayPassword(password);
            }
        });
    }

    @Override
    protected void beforeDismiss() {
        super.beforeDismiss();
        // Closing by back or a tap outside cancels a pending check too, so a late reply cannot pay.
        mCompositeDisposable.clear();
    }

    private void checkPayPassword(String password) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        map.put("password", password);
        AppRequest request = NetworkUtils.requestData(map, "check_code");
        mCompositeDisposable.add(RetrofitHelper.getInstance().getZmrInfo(request.getApp_id(), request.getAction(), request.getM(), request.getSig(), request.getParam(), request.getToken())
                .compose(RxUtils.<RespBean>rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<RespBean>() {
                    @Override
                    public void onNext(RespBean bean) {
                        if (bean.getCode() == 0) {
                            dismiss();
                            if (mOnPayDialogListener != null) {
                                mOnPayDialogListener.checkOrderState();
                            }
                        } else {
                            // A wrong password is cleared for the next try.
                            mEtPayPassword.setText("");
                            ToastUtils.showCenterToast4Api(bean.getMsg());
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
     * Called once the pay password has been accepted.
     */
    public interface OnPayDialogListener {
        void checkOrderState();
    }
}
