/*
 * Drives a home screen with three tappable entries and a version check. initView pads the top bar
 * by the status-bar height and registers with EventBus. initDatas shows a progress dialog and
 * posts a "version" request. The two payment entries post "merchant_info" requests, in some cases
 * after asking for a merchant number. Every reply comes back through getZmrInfoSuccess, which
 * hides the dialog and branches on the tag. A merchant reply opens the merchant screen or shows
 * its message, and a version reply may open the update dialog.
 */
package com.alritia.group.view.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alritia.group.R;
import com.alritia.group.base.BaseFragment;
import com.alritia.group.contract.IMainActivityContract;
import com.alritia.group.contract.ITwoClickListener;
import com.alritia.group.entity.RespBean;
import com.alritia.group.event.ChangeAvatarEvent;
import com.alritia.group.event.LoginSuccessEvent;
import com.alritia.group.event.LogoutEvent;
import com.alritia.group.presenter.MainActivityPresenter;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.PromptManager;
import com.alritia.group.util.SPUtils;
import com.alritia.group.util.StatusBarUtil;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.UIHelper;
import com.alritia.group.view.activity.MerchantInfoActivity;
import com.alritia.group.view.activity.MerchantSnActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainCodeFragment extends BaseFragment<MainActivityPresenter> implements IMainActivityContract.IPoetryView {
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_code;
    }

    @Override
    public MainActivityPresenter initPresenter() {
        return MainActivityPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(mContext);
        // Top padding equal to the status-bar height keeps the content of rl_top below the status
        // bar.
        rlTop.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // The dialog opened here is hidden in getZmrInfoSuccess when the reply arrives.
        showProgressDialog();
        getData();
        loadUpdateData();
    }

    private void loadUpdateData() {
        Map<String, String> paramsMaps = new HashMap<>();
        NetworkUtils.postData(paramsMaps, getPresenter(), "version","Api");
    }

    @Override
    public void getZmrInfoSuccess(RespBean respBean, String tag) {
        hideProgressDialog();
        // Code 0 means success. Any other code shows the server message in a dialog, or a generic
        // toast when the message is empty.
        if (tag.equals("merchant_info")) {
            if (respBean.getCode() == 0) {
                MerchantInfoActivity.startActivity(getActivity(), respBean);
            } else {
                if (!TextUtils.isEmpty(respBean.getMsg())) {
                    UIHelper.showCommonTypeDialog(getActivity(), R.mipmap.ic_merchant_check_yellow, respBean.getMsg(), "", "确认", true, null);
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (tag.equals("version")) {
            if (respBean.getCode() == 0) {
                // Versions are compared by removing the dots and parsing the rest as integers. For
                // example, "1.1.0" becomes 110, so a server version "1.2.0" (120) opens the update
                // dialog, while "1.1.0" (110) does not.
                String cur_version = "1.1.0";
                cur_version = cur_version.replace(".", "");
                if (!TextUtils.isEmpty(respBean.getVersion())) {
                    String new_version = respBean.getVersion().replace(".", "");
                    if (!TextUtils.isEmpty(new_version)) {
                        if (Integer.parseInt(cur_version) < Integer.parseInt(new_version)) {
                            UIHelper.showUpdateDialog(mActivity, respBean);
                        }
                    }
                }
            }
        }
    }

    @OnClick({R.id.rl_zf, R.id.rl_ld, R.id.rl_zdxx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_zf:
                // The stored flag equal to "1" means a merchant number must be typed first. Any
                // other value, including an absent one, posts the type "1" request straight away.
                if (TextUtils.equals("1", SPUtils.getInstance().getString("key_need_merchant_zf", ""))) {
                    UIHelper.showCommonEditTextDialog(getActivity(), "请输入商户号", "请输入商户号", 0, "", "请输入商户号", "", "确认", false, new ITwoClickListener<String>() {
                        @Override
                        public void onTwoClick(String value) {
                            // Closes the input dialog and then sends type "1" with the entered
                            // text as merchant_no, exactly as typed.
                            PromptManager.closeCustomDialog();
                            showProgressDialog();
                            Map<String, String> paramsMaps = new HashMap<>();
                            paramsMaps.put("type", "1");
                            paramsMaps.put("merchant_no", value);
                            NetworkUtils.postData(paramsMaps, getPresenter(), "merchant_info", "App");
                        }

                        @Override
                        public void onOneClick(String value) {

                        }
                    });
                } else {
                    showProgressDialog();
                    Map<String, String> paramsMaps = new HashMap<>();
                    paramsMaps.put("type", "1");
                    NetworkUtils.postData(paramsMaps, getPresenter(), "merchant_info", "App");
                }
                break;
            case R.id.rl_ld:
                // Same flow as rl_zf, but with its own stored flag and request type "2".
                if (TextUtils.equals("1", SPUtils.getInstance().getString("key_need_merchant_ld", ""))) {
                    UIHelper.showCommonEditTextDialog(getActivity(), "请输入商户号", "请输入商户号", 0, "", "请输入商户号", "", "确认", false, new ITwoClickListener<String>() {
                        @Override
                        public void onTwoClick(String value) {
                            PromptManager.closeCustomDialog();
                            showProgressDialog();
                            Map<String, String> paramsMaps = new HashMap<>();
                            paramsMaps.put("type", "2");
                            paramsMaps.put("merchant_no", value);
                            NetworkUtils.postData(paramsMaps, getPresenter(), "merchant_info", "App");
                        }

                        @Override
                        public void onOneClick(String value) {

                        }
                    });
                } else {
                    showProgressDialog();
                    Map<String, String> paramsMaps = new HashMap<>();
                    paramsMaps.put("type", "2");
                    NetworkUtils.postData(paramsMaps, getPresenter(), "merchant_info", "App");
                }
                break;
            case R.id.rl_zdxx:
                // Opens the screen directly without any request or progress dialog.
                MerchantSnActivity.startActivity(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * Avatar changes and logins both re-run getData, while a logout calls resetMineUI; all three
     * are delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(ChangeAvatarEvent clockEvent) {
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(LoginSuccessEvent clockEvent) {
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(LogoutEvent clockEvent) {
        resetMineUI();
    }

    private void getData() {

    }

    private void resetMineUI() {

    }

    @Override
    public void onError(String error) {

    }
}
