/*
 * Screen where the user enters a name and a card id and posts them to check whether a merchant
 * already exists. Typing in either field recolors the search button. The search click rechecks
 * both fields itself and either shows a toast or sends the two trimmed values under the flag
 * "merchant_check". getCommonInfo handles replies with that flag by parsing them into a CommonBean
 * via GsonUtils. On success it opens a dialog whose icon and text depend on the returned check
 * flag; otherwise it shows the reply's message or falls back to an empty toast.
 */
package com.alritia.group.view.merchant;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.PromptManager;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * Gets its presenter from createPresenter and implements the IPoetryView callback getCommonInfo.
 */
public class MerchantCheckActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView  {

    /**
     * ButterKnife.bind in initViews fills these fields, so they are null before that call.
     */
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rl_top_parent)
    RelativeLayout mRlTopParent;
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.view_line_bottom)
    View viewLineBottom;
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.et_code)
    ClearEditText etCode;
    @BindView(R.id.rb_search)
    QMUIRoundButton rbSearch;

    /**
     * Needs no extras; the screen always opens with empty fields.
     */
    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, MerchantCheckActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_check;
    }

    /**
     * The instance comes from CommonPresenter.getInstance and is later handed to
     * NetworkUtils.postData through getPresenter.
     */
    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        // Binding must come first because the title, bottom line and watcher setup below all use
        // bound fields.
        ButterKnife.bind(this);
        mTvTopTitle.setText("商户重复查询");
        viewLineBottom.setVisibility(View.GONE);

        // Both fields call setOkEnabled, so the button color follows the latest text in both after
        // every edit.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setOkEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setOkEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    /**
     * flag tells which request a reply belongs to. Only "merchant_check" is handled; any other
     * flag just hides the progress dialog.
     */
    @Override
    public void getCommonInfo(String data, String flag) {

        // Runs before the switch, so the progress dialog opened in onViewClicked closes for every
        // reply.
        hideProgressDialog();

        switch (flag) {

            case "merchant_check":

                CommonBean bean = GsonUtils.jsonToBean(data, CommonBean.class);

                // A null bean and a bean that reports failure both fall through to the toast
                // branch.
                if (bean != null && bean.isSucceed()) {

                    // The check flag of a successful reply decides which variant showDialog
                    // builds.
                    showDialog(bean.getCheck_flag());

                } else {

                    if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {

                        ToastUtils.showCenterToast4Api(bean.getMsg());

                    } else {

                        // Used when there is no bean or its message is empty.
                        ToastUtils.showCenterToast4Api("");

                    }
                }
                break;
        }
    }

    /**
     * Only recolors the search button and never disables it: app_main when both trimmed fields are
     * non-empty, app_main_50 otherwise. For example, name "Li" with code "  " trims the code to
     * empty, so the faded color is used.
     */
    private void setOkEnabled() {

        boolean e = !TextUtils.isEmpty(etName.getText().toString().trim())
                && !TextUtils.isEmpty(etCode.getText().toString().trim());
        if (e) {

            AppUtils.setQMUIRoundButtonBg(this, rbSearch, R.color.app_main);

        } else {

            AppUtils.setQMUIRoundButtonBg(this, rbSearch, R.color.app_main_50);
        }
    }

    @OnClick({R.id.iv_back, R.id.rb_search})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.iv_back:

                finish();
                break;

            case R.id.rb_search:

                // Applies the same rule as setOkEnabled again, because the button stays clickable
                // while faded.
                if (!TextUtils.isEmpty(etName.getText().toString().trim()) &&
                        !TextUtils.isEmpty(etCode.getText().toString().trim())) {

                    showProgressDialog();

                    // Both values are sent trimmed, under the keys username and cardid.
                    Map<String, String> map = new HashMap<>();

                    map.put("username", etName.getText().toString().trim());
                    map.put("cardid", etCode.getText().toString().trim());

                    // "merchant_check" is the same string getCommonInfo switches on. "Shop" is
                    // passed as given.
                    NetworkUtils.postData(map, getPresenter(), "merchant_check", "Shop");

                } else {

                    // Reached when either field is blank after trimming. No request is sent and no
                    // progress dialog opens.
                    ToastUtils.showCenterToast4Api("请填写查询信息");
                }
                break;
        }
    }

    /**
     * Inflates a fresh dialog view on each call. Only the exact string "1" selects the yes icon
     * and its text. null, "0" or any other value selects the no-result variant, because
     * TextUtils.equals accepts null.
     */
    private void showDialog(String flag) {

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_merchant_check, null);

        ImageView iv_pic = view.findViewById(R.id.iv_pic);
        TextView tv_desc = view.findViewById(R.id.tv_desc);

        if (TextUtils.equals("1", flag)) {

            iv_pic.setImageResource(R.mipmap.ic_merchant_check_yes);
            tv_desc.setText("该商户已注册");

        } else {

            iv_pic.setImageResource(R.mipmap.ic_merchant_check_no);
            tv_desc.setText("没有查询到该商户");
        }

        PromptManager.showCommonDialog(this, view, true);
    }
}
