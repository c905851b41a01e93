/*
 * Shows the details of an enterprise authentication submission that the server returns. When its
 * data is initialized, it opens a progress dialog and posts a request tagged "detail" through the
 * shared presenter. The reply comes back through getCommonInfo, which hides the dialog, parses the
 * JSON and fills the text views. Depending on the returned status, it either shows an approval
 * message or opens a dialog that closes the screen.
 */
package com.alritia.group.view.authentication;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.contract.IOneClickListener;
import com.alritia.group.entity.CommonDataBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.UIHelper;

import java.util.HashMap;
import java.util.Map;

public class AuthenticationDetailActivity extends BaseMvpActivity<CommonPresenter>
    implements ICommonContract.IPoetryView {

  @BindView(R.id.iv_back)
  ImageView ivBack;

  @BindView(R.id.tv_true_name)
  TextView tvTrueName;

  @BindView(R.id.tv_license_name)
  TextView tvLicenseName;

  @BindView(R.id.tv_license_no)
  TextView tvLicenseNo;

  @BindView(R.id.tv_manager)
  TextView tvManager;

  @BindView(R.id.tv_manager_account)
  TextView tvManagerAccount;

  @BindView(R.id.tv_bank_pca)
  TextView tvBankPca;

  @BindView(R.id.tv_bank_type)
  TextView tvBankType;

  @BindView(R.id.tv_succeed)
  TextView tvSucceed;

  @BindView(R.id.tv_top_title)
  TextView tvTopTitle;

  /**
   * Starts this screen from any Context with an intent that carries no extras.
   */
  public static void startActivity(Context context) {
    Intent intent = new Intent(context, AuthenticationDetailActivity.class);
    context.startActivity(intent);
  }

  @Override protected CommonPresenter createPresenter() {
    return CommonPresenter.getInstance();
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_authentication_detail;
  }

  @Override protected void initViews() {
    // Binds the annotated fields and the click handler below through
    // AuthenticationDetailActivity_ViewBinding.
    ButterKnife.bind(this);
  }

  @Override protected void initDatas() {
    super.initDatas();
    // The progress dialog shown here is hidden in getCommonInfo.
    showProgressDialog();
    loadData();
  }

  private void loadData() {
    // The request map is empty, so the request sends no parameters.
    Map<String, String> params = new HashMap<>();
    // Passes "detail" as the flag, which is the tag that getCommonInfo compares against.
    NetworkUtils.postData(params, getPresenter(), "detail",
        "Invoice");
  }

  @Override public void onError(String error) {

  }

  @Override public void getCommonInfo(String info, String flagName) {
    // Hides the progress dialog before it checks the flag, so any reply at all closes the dialog.
    hideProgressDialog();
    if (flagName.equals("detail")) {
      CommonDataBean dataBean = GsonUtils.jsonToBean(info, CommonDataBean.class);
      // A null result from parsing, or a reply without the success flag, goes to the toast
      // branches.
      if (dataBean != null && dataBean.isSucceed()) {
        // When detail is null, the text fields keep their current text, but the status check below
        // still runs.
        if (dataBean.getDetail() != null) {
          tvTrueName.setText(dataBean.getDetail().getTrue_name());
          tvLicenseName.setText(dataBean.getDetail().getLicense_name());
          tvLicenseNo.setText(dataBean.getDetail().getLicense_no());
          tvManager.setText(dataBean.getDetail().getManager());
          tvManagerAccount.setText(dataBean.getDetail().getManager_account());
          tvBankPca.setText(dataBean.getDetail().getBank_pca());
          tvBankType.setText(dataBean.getDetail().getBank_type());
        }
        // A status equal to "4" shows the approval text. Any other value, including null, clears
        // that text and opens a dialog whose button calls finish().
        if (TextUtils.equals("4", dataBean.getStatus())) {
          tvSucceed.setText("您已通过企业认证！");
        } else {
          tvSucceed.setText("");
          UIHelper.showCommonSucceedDialog(this, "审核认证中", "确认", new IOneClickListener() {
            @Override public void onClick(Object data) {
              finish();
            }
          });
        }
      } else if (dataBean != null && !TextUtils.isEmpty(dataBean.getMsg())) {
        ToastUtils.showCenterToast4Api(dataBean.getMsg());
      } else {
        ToastUtils.showCenterToast4Api("");
      }
    }
  }

  /**
   * Only iv_back is handled, and a click on it closes the screen.
   */
  @OnClick({ R.id.iv_back}) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
    }
  }
}
