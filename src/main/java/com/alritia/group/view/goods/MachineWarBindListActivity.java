/*
 * Opens a titled container screen that shows MachineWarBindListFragment for the serial string
 * given to startActivity. initViews reads the "sn" extra, sets the title and places the fragment
 * in fl_container. The back button finishes the screen, and presenter callbacks are ignored.
 */
package com.alritia.group.view.goods;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.presenter.CommonPresenter;

/**
 * 代理商列表选择
 */
public class MachineWarBindListActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;

    /**
     * The "sn" key must match the one read in initViews; MachineBindListFragment passes the
     * selected serials joined by commas.
     */
    public static void startActivity(Context mContext, String sn) {
        Intent intent = new Intent(mContext, MachineWarBindListActivity.class);
        intent.putExtra("sn", sn);
        mContext.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_container_title;
    }

    @Override
    protected void initViews() {
        String sn = this.getIntent().getStringExtra("sn");
        mTvTopTitle.setText("代理选择");

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace leaves only this fragment in fl_container; sn is passed on as is and is null if
        // the extra was missing.
        transaction.replace(R.id.fl_container, MachineWarBindListFragment.newInstance(sn));
        transaction.commit();
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void getCommonInfo(String info, String tag) {
    }
}
