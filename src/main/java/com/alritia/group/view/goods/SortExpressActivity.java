/*
 * Shows a receiver's name, phone and address taken from the launching Intent and lets the user
 * copy them, scan or type an express tracking number, and submit it. Confirm sends the order id,
 * the sn value and the typed number under the request code "deal" through NetworkUtils with this
 * screen's presenter, and the reply comes back in getZmrInfoSuccess. The scan path starts
 * QrCodeScanActivity with request code 101, and onActivityResult puts the scanned text into the
 * number field. The fields filled in initViews are read later by the copy and confirm clicks.
 */
package com.alritia.group.view.goods;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ISortExpressActivityContract;
import com.alritia.group.entity.SnSortDetailBean;
import com.alritia.group.event.SortSuccessEvent;
import com.alritia.group.presenter.SortExpressActivityPresenter;
import com.alritia.group.util.ActivityTool;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.ClipboardUtils;
import com.alritia.group.util.CommonUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.StatusBarUtil;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.QrCodeScanActivity;
import com.alritia.group.view.mine.RepertorySortingListActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SortExpressActivity extends BaseMvpActivity<SortExpressActivityPresenter> implements ISortExpressActivityContract.IPoetryView {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.rl_top_parent)
    RelativeLayout mRlTopParent;
    @BindView(R.id.tv_receiver)
    TextView mTvReceiver;
    @BindView(R.id.tv_receiver_phone)
    TextView mTvReceiverPhone;
    @BindView(R.id.tv_receiver_address)
    TextView mTvReceiverAddress;
    @BindView(R.id.et_express_no)
    EditText mEtExpressNo;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    /**
     * Sent as "sn" on confirm and never shown; it stays null when the launching Intent has no
     * "snData" extra.
     */
    private String snData;
    private String order_id;
    private String receiver;
    private String receiverPhone;
    private String receiverAddress;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sort_express;
    }

    @Override
    protected SortExpressActivityPresenter createPresenter() {
        return SortExpressActivityPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        StatusBarUtil.setStatusBarLightMode(this);
        StatusBarUtil.setColorNoTranslucent(this, AppUtils.getColor(R.color.app_main));
        StatusBarUtil.setStatusBarLightMode(this, false);
        mIvBack.setImageResource(R.mipmap.draw_ic_back_white);
        mRlTopParent.setBackgroundColor(AppUtils.getColor(R.color.app_main));
        mTvTopTitle.setText("快递");
        mTvTopTitle.setTextColor(AppUtils.getColor(R.color.app_white));
        // Every extra is read once here and kept in fields, so copy and confirm reuse these values
        // instead of reading the Intent again.
        snData = getIntent().getStringExtra("snData");
        order_id = getIntent().getStringExtra("order_id");
        receiver = getIntent().getStringExtra("receiver");
        receiverPhone = getIntent().getStringExtra("receiverPhone");
        receiverAddress = getIntent().getStringExtra("receiverAddress");
        mTvReceiver.setText(receiver);
        mTvReceiverPhone.setText(receiverPhone);
        mTvReceiverAddress.setText(receiverAddress);
    }

    /**
     * Receives the parsed reply together with the request code that was passed to postData. The
     * progress dialog is hidden for every code, but only "deal" is acted on: an entity code of 0
     * counts as success, and any other value shows the server message instead.
     */
    @Override
    public void getZmrInfoSuccess(SnSortDetailBean entity, String code) {
        hideProgressDialog();
        if (code.equals("deal")) {
            if (0 == entity.getCode()) {
                ToastUtils.showCenterToast4Api("成功");
                // Posted on the default EventBus before leaving, so any subscriber to
                // SortSuccessEvent learns that the sort finished.
                EventBus.getDefault().post(new SortSuccessEvent());
                ActivityTool.skipActivity(this, RepertorySortingListActivity.class);
            } else {
                ToastUtils.showCenterToast4Api(entity.getMsg());
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_copy, R.id.iv_scan, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_copy:
                // Joins the three receiver lines with newlines. String concatenation turns a
                // missing extra into the text "null" in the copied block.
                ClipboardUtils.copyText(receiver + "\n" + receiverPhone + "\n" + receiverAddress);
                ToastUtils.showToast("复制成功");
                break;
            case R.id.iv_scan:
                // The scanner opens only when the permission check returns true; otherwise the
                // click does nothing more here.
                if (CommonUtils.verifyStoragePermissionsCameraAnStorage(this)) {
                    // Request code 101 must match the case in onActivityResult, or the scanned
                    // text is never applied.
                    QrCodeScanActivity.startActivity(this, "", 101);
                }
                break;
            case R.id.tv_confirm:
                // An empty number shows a hint and returns early, so no progress dialog is shown
                // and no request is sent.
                if (EmptyUtils.isEmpty(mEtExpressNo.getText().toString())) {
                    ToastUtils.showCenterToast4Api("请扫码或输入快递单号");
                    return;
                }
                // Shown before posting and hidden again in getZmrInfoSuccess when the "deal" reply
                // arrives.
                showProgressDialog();
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put("order_id", order_id);
                hashMap.put("sn", snData);
                hashMap.put("order_no", mEtExpressNo.getText().toString());
                NetworkUtils.postData(hashMap, getPresenter(), "deal");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or a missing result Intent is ignored, which leaves the number field
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (null != data) {
                switch (requestCode) {
                    case 101:
                        // A non-empty "SCAN_RESULT" replaces whatever was typed; an empty one
                        // leaves the field as it was and shows a hint.
                        String finalPic = data.getStringExtra("SCAN_RESULT");
                        if (!TextUtils.isEmpty(finalPic)) {
                            mEtExpressNo.setText(finalPic);
                        } else {
                            ToastUtils.showCenterToast4Api("未检测到扫描结果");
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
