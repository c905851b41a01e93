/*
 * First page of the team-creation steps: its next button asks HckCreateTeamActivity to move to
 * step index 1.
 */
package com.alritia.group.view.hck;

import com.alritia.group.R;
import com.alritia.group.base.BaseFragment;
import com.alritia.group.presenter.CommonPresenter;

/**
 * Step one of creating an HCK team: what a team is; next goes to step two.
 */
public class HckCreateTeamOneFragment extends BaseFragment<CommonPresenter> {

    public static HckCreateTeamOneFragment newInstance() {
        return new HckCreateTeamOneFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hck_create_team_one;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        mRootView.findViewById(R.id.rb_next).setOnClickListener(v -> {
            // Because of this null check, a tap with no live HckCreateTeamActivity does nothing.
            if (HckCreateTeamActivity.getInstance() != null) {
                HckCreateTeamActivity.getInstance().setNext(1);
            }
        });
    }

    @Override
    public void onError(String error) {
    }
}
