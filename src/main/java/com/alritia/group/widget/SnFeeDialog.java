/*
 * Bottom popup for a transfer step. It shows how many items are selected, reads a code from an
 * EditPhoneCode field and, on confirm, passes that code with a fixed QZH prefix to the caller's
 * OnPayDialogListener before closing. The list is used only for its size. ButterKnife binding in
 * onCreate must come before initView.
 */
package com.alritia.group.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.alritia.group.R;
import com.alritia.group.entity.MachineBindBean;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.ToastUtils;

import java.util.List;

public class SnFeeDialog extends BottomPopupView {

    @BindView(R.id.iv_nex)
    TextView mIvNex;
    @BindView(R.id.tv_context)
    TextView mTvContext;
    @BindView(R.id.epc_num)
    EditPhoneCode mEpcNum;

    private Context mContext;
    private List<MachineBindBean.ListBean> listBeanList;
    private OnPayDialogListener mOnPayDialogListener;

    public SnFeeDialog(Context context, List<MachineBindBean.ListBean> listBeanList, OnPayDialogListener onPayDialogListener) {
        super(context);
        this.mContext = context;
        this.listBeanList = listBeanList;
        this.mOnPayDialogListener = onPayDialogListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The count is turned into a string before formatting; a null list throws here.
        mTvContext.setText(String.format("您已选择划拨%s台，请输入需划拨服务商的编号", listBeanList.size() + ""));
    }

    @OnClick({R.id.iv_close, R.id.iv_nex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_nex:
                // An empty code shows a toast and returns without dismissing, so the user can try
                // again. Otherwise, for input 12345 the listener gets QZH12345. The popup closes
                // even when no listener was given.
                if (EmptyUtils.isEmpty(mEpcNum.getPhoneCode())) {
                    ToastUtils.showCenterToast4Api("请先输入编号");
                    return;
                } else {
                    if (mOnPayDialogListener != null) {
                        mOnPayDialogListener.checkOrderState("QZH" + mEpcNum.getPhoneCode());
                    }
                }
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bottom_sn_fee;
    }

    /**
     * Called once for each confirmed entry, with the prefixed code.
     */
    public interface OnPayDialogListener {
        void checkOrderState(String chexn);
    }
}
