/*
 * Second page of the team-creation steps. It parses the team reply passed in as json and shows
 * that reply's name as the input hint. Next posts the trimmed name under "hck_create" with "Hck".
 * A successful reply moves HckCreateTeamActivity to step index 2; otherwise the page stays and
 * shows the backend's message.
 */
package com.alritia.group.view.hck;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.alritia.group.R;
import com.alritia.group.base.BaseFragment;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Step two of creating an HCK team: its name; "Hck/hck_create" creates it and moves on to step
 * three. Takes the team reply its screen was started with (json).
 */
public class HckCreateTeamTwoFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    public static HckCreateTeamTwoFragment newInstance(String json) {
        HckCreateTeamTwoFragment fragment = new HckCreateTeamTwoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("json", json);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hck_create_team_two;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        EditText etName = mRootView.findViewById(R.id.et_team_name);
        // Missing arguments and a missing key both give "", which skips parsing.
        String json = getArguments() == null ? "" : getArguments().getString("json", "");
        CommonBean bean = TextUtils.isEmpty(json) ? null : GsonUtils.jsonToBean(json, CommonBean.class);
        // The name only fills the hint, not the text, so the user must still type a name; a hint
        // alone is never submitted.
        if (bean != null && !TextUtils.isEmpty(bean.getName())) {
            etName.setHint(bean.getName());
        }
        mRootView.findViewById(R.id.rb_next).setOnClickListener(v -> {
            // Trimming makes a name of only spaces count as empty.
            String name = etName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showCenterToast4Api("请输入团队名称");
                return;
            }
            // Dismissed in getCommonInfo for any tag.
            showProgressDialog();
            Map<String, String> map = new HashMap<>();
            map.put("name", name);
            NetworkUtils.postData(map, getPresenter(), "hck_create", "Hck");
        });
    }

    @Override
    public void getCommonInfo(String data, String tag) {
        hideProgressDialog();
        if (tag.equals("hck_create")) {
            CommonBean bean = GsonUtils.jsonToBean(data, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                if (HckCreateTeamActivity.getInstance() != null) {
                    HckCreateTeamActivity.getInstance().setNext(2);
                }
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    @Override
    public void onError(String error) {
    }
}
