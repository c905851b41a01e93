/*
 * Shows device management as one tab per group returned by the "sn_index" request, and links to
 * the full record list. initDatas shows the progress dialog and posts the request. getCommonInfo
 * rebuilds the tab titles and fragments from the reply, attaches them to the view pager and tab
 * layout, and may show a notice dialog. onViewClicked handles the back and right-title clicks.
 */
package com.alritia.group.view.goods;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alritia.group.R;
import com.alritia.group.adapter.TabFragmentAdapter;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.ActivityTool;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.OnClickMultiListener;
import com.alritia.group.util.PromptManager;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.UIHelper;
import com.alritia.group.view.fragment.MachinesManageFragment;
import com.alritia.group.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MachinesManageActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_viewpager)
    ViewPager vpViewpager;

    private TabFragmentAdapter fragmentAdapter;
    /**
     * Parallel lists: index i holds the fragment and the title for the i-th group in the reply.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MachinesManageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_machines_manage;
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        // Fields are bound here, before the title views below are used.
        ButterKnife.bind(this);
        mTvTitleRight.setVisibility(View.VISIBLE);
        mTvTopTitle.setText("机具管理");
        mTvTitleRight.setText("总机具");
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        // Sends an empty parameter map under the sn_index tag that getCommonInfo matches.
        NetworkUtils.postData(new HashMap<>(), getPresenter(), "sn_index");
    }

    @Override
    public void getCommonInfo(String data, String tag) {
        hideProgressDialog();
        if (TextUtils.equals(tag, "sn_index")) {
            CommonBean bean = GsonUtils.jsonToBean(data, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // Both lists are cleared before refilling, so a repeated reply does not add
                // duplicate tabs.
                titleList.clear();
                mFragmentList.clear();
                // When the reply has no groups, the pager and tabs are left as they were.
                if (EmptyUtils.isNotEmpty(bean.getLists())) {
                    int size = bean.getLists().size();
                    for (int i = 0; i < size; i++) {
                        CommonListInfoBean infoBean = bean.getLists().get(i);
                        titleList.add(infoBean.getGroup());
                        mFragmentList.add(MachinesManageFragment.newInstance(infoBean));
                    }
                    fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
                    vpViewpager.setAdapter(fragmentAdapter);
                    // The limit equals the tab count, so with 3 groups all 3 fragments stay alive
                    // while swiping.
                    vpViewpager.setOffscreenPageLimit(mFragmentList.size());
                    tabLayout.setViewPager(vpViewpager);
                    tabLayout.setCurrentTab(0);
                }
                // 必读提示弹窗
                if (!TextUtils.isEmpty(bean.getContent())) {
                    // The notice shows only when the reply has non-empty content, after the tabs
                    // are built. Its confirm button just closes the dialog.
                    UIHelper.showCommonButtonDialog(MachinesManageActivity.this,
                            "云帆必读",
                            bean.getContent(),
                            "", "确认", new OnClickMultiListener() {
                                @Override
                                public void onMultiClick(View v) {
                                    PromptManager.closeCustomDialog();
                                }
                            });
                }
            } else {
                // A failed reply shows its message, or a toast with an empty string when there is
                // none.
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        // Both clicks arrive here through the debounced listeners set up by the binding class, and
        // are told apart by view id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The right title opens SortRecordActivity.
            case R.id.tv_title_right:
                // 总记录
                ActivityTool.skipActivity(this, SortRecordActivity.class);
                break;
        }
    }
}
