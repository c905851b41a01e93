/*
 * Service center screen. It loads service categories and frequent questions in one
 * "service_center" request and shows them in two lists. Tapping a category opens
 * ServiceListActivity with that category, but only if it has sub-items. Tapping a question opens
 * QuestionDetailsActivity. The bottom actions dial a stored phone number or start the
 * customer-service chat after a storage permission check. The adapters created in initViews must
 * exist before getZmrInfoSuccess runs, since it fills them without null checks.
 */
package com.alritia.group.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.m7.imkfsdk.KfStartHelper;
import com.m7.imkfsdk.utils.permission.PermissionXUtil;
import com.m7.imkfsdk.utils.permission.callback.OnRequestCallback;
import com.moor.imkf.requesturl.RequestUrl;
import com.alritia.group.R;
import com.alritia.group.adapter.QuestionAdapter;
import com.alritia.group.adapter.SerciveTpyeAdapter;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.IServiceCenterActivityContract;
import com.alritia.group.entity.RespBean;
import com.alritia.group.presenter.ServiceCenterActivityPresenter;
import com.alritia.group.util.CommonUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.SPUtils;
import com.alritia.group.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @Package: com.alritia.group.view
 * @Description: 服 务 中心
 */
public class ServiceCenterActivity extends BaseMvpActivity<ServiceCenterActivityPresenter>
        implements IServiceCenterActivityContract.IPoetryView {

    @BindView(R.id.iv_black)
    ImageView mIvBlack;
    @BindView(R.id.search_icon)
    ImageView mSearchIcon;
    @BindView(R.id.tvSearchContent)
    TextView mTvSearchContent;
    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;
    @BindView(R.id.ll_service_type)
    LinearLayout llServiceType;
    @BindView(R.id.rv_service_type)
    RecyclerView rvServiceType;
    @BindView(R.id.ll_question)
    LinearLayout llQuestion;
    @BindView(R.id.rv_question)
    RecyclerView rvQuestion;
    //适配器
    private SerciveTpyeAdapter mSerciveTpyeAdapter;
    /**
     * Shows the frequent questions from the response's often_list.
     */
    private QuestionAdapter mQuestionAdapter;
    //客服助手
    private KfStartHelper helper;

    @Override
    protected ServiceCenterActivityPresenter createPresenter() {
        return ServiceCenterActivityPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_center;
    }

    @Override
    protected void initViews() {
        // Categories are laid out in two columns.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        rvServiceType.setLayoutManager(mLayoutManager);
        mSerciveTpyeAdapter = new SerciveTpyeAdapter();
        rvServiceType.setAdapter(mSerciveTpyeAdapter);
        mSerciveTpyeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data. A category with a null or empty
                // sub_list is ignored, so the tap does not open a list with nothing in it.
                RespBean.ServiceCernetList serviceCernetList = mSerciveTpyeAdapter.getData().get(position);
                if (serviceCernetList != null && EmptyUtils.isNotEmpty(serviceCernetList.getSub_list())) {
                    Intent intent = new Intent(ServiceCenterActivity.this, ServiceListActivity.class);
                    intent.putExtra("serviceCernet", serviceCernetList);
                    startActivity(intent);
                }
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvQuestion.setLayoutManager(manager);
        mQuestionAdapter = new QuestionAdapter();
        rvQuestion.setAdapter(mQuestionAdapter);

        mQuestionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The whole question object travels as a serializable extra under the key
                // QuestionDetailsActivity reads.
                RespBean.ServiceCernetSubList serviceCernetSubList = mQuestionAdapter.getData().get(position);
                Intent intent = new Intent(ServiceCenterActivity.this, QuestionDetailsActivity.class);
                intent.putExtra("questionDetails", serviceCernetSubList);
                startActivity(intent);
            }
        });
        // The chat helper is set up here, so a later tap on the chat action only has to start the
        // chat.
        initKfHelper();
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // This request sends no parameters. ServiceListActivity sends the same tag with a "search"
        // parameter.
        Map<String, Object> params = new HashMap<>();
        NetworkUtils.postData(params, getPresenter(), "service_center");
    }

    @Override
    public void getZmrInfoSuccess(RespBean respBean, String requestTag) {
        // Responses with other tags are ignored. A code other than 0 leaves both lists unchanged.
        if (requestTag.equals("service_center")) {
            if (respBean.getCode() == 0) {
                mSerciveTpyeAdapter.setNewData(respBean.getList());
                mQuestionAdapter.setNewData(respBean.getOften_list());
                // Each section is hidden when its list is null or empty. No branch here makes a
                // hidden section visible again.
                if (EmptyUtils.isEmpty(respBean.getList())) {
                    llServiceType.setVisibility(View.GONE);
                }
                if (EmptyUtils.isEmpty(respBean.getOften_list())) {
                    llQuestion.setVisibility(View.GONE);
                }
            }
        }
    }

    @OnClick({R.id.iv_black, R.id.rl_search, R.id.tc_service_im, R.id.tc_service_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_black:
                finish();
                break;
            case R.id.rl_search:
                // 跳转到列表中
                Intent intent = new Intent(ServiceCenterActivity.this, ServiceListActivity.class);
                startActivity(intent);
                break;
            case R.id.tc_service_phone:
                // The number is read from shared preferences under "key_service_phone". With the
                // empty default, a toast is shown instead of opening the dialer.
                String telPhone = SPUtils.getInstance().getString("key_service_phone", "");
                if (EmptyUtils.isNotEmpty(telPhone)) {
                    CommonUtils.skipSystemDial(this, telPhone);
                } else {
                    ToastUtils.showCenterToast4Api("客服电话获取失败");
                }
                break;
            case R.id.tc_service_im:
                // 调起客服
                PermissionXUtil.checkPermission(this, new OnRequestCallback() {
                    @Override
                    public void requestSuccess() {
                        initSdk(helper);
                    }
                }, "android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            default:
                break;
        }
    }

    private void initKfHelper() {
        // Binds the helper to this activity and selects the chat's request base before any chat is
        // started.
        helper = KfStartHelper.getInstance();
        helper.setHelper(this);
        RequestUrl.setRequestBasic(RequestUrl.Tencent_REQUEST);
    }

    private void initSdk(KfStartHelper helper) {
        // Starts the chat with an access id plus a user name and id taken from CommonUtils.
        helper.initSdkChat("YOUR_KF_ACCESS_ID",
                CommonUtils.getKfUserName(), CommonUtils.getKfUserId());
    }
}
