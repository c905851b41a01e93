/*
 * Last page of the team-creation steps. Its button posts RefreshHckRecordEvent, which makes
 * HckAgentsActivity load the team again, and then closes HckCreateTeamActivity.
 */
package com.alritia.group.view.hck;

import android.os.Bundle;

import com.alritia.group.R;
import com.alritia.group.base.BaseFragment;
import com.alritia.group.presenter.CommonPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * Step three of creating an HCK team: done; finishing posts RefreshHckRecordEvent so the team
 * screen shows the new team, and closes the wizard.
 */
public class HckCreateTeamThreeFragment extends BaseFragment<CommonPresenter> {

    public static HckCreateTeamThreeFragment newInstance(String step) {
        HckCreateTeamThreeFragment fragment = new HckCreateTeamThreeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("step", step);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hck_create_team_three;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        mRootView.findViewById(R.id.rb_next).setOnClickListener(v -> {
            // The event is posted even when no create screen is found, so the team screen reloads
            // either way.
            EventBus.getDefault().post(new RefreshHckRecordEvent());
            if (HckCreateTeamActivity.getInstance() != null) {
                HckCreateTeamActivity.getInstance().finish();
            }
        });
    }

    @Override
    public void onError(String error) {
    }
}
