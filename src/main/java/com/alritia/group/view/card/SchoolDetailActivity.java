/*
 * Hosts a school list for one item. The caller passes a title and an id. The title replaces the
 * top bar text when it is non-empty, and the id goes to SchoolListFragment, which is placed into
 * fl_container. The presenter callback getEquipmentInfo is empty, so this screen handles no
 * responses itself. The back arrow closes the activity.
 */
package com.alritia.group.view.card;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.IEquipmentProcureActivityContract;
import com.alritia.group.entity.EquipmentBean;
import com.alritia.group.presenter.EquipmentProcureActivityPresenter;
import com.alritia.group.view.team.SchoolListFragment;

public class SchoolDetailActivity extends BaseMvpActivity<EquipmentProcureActivityPresenter> implements IEquipmentProcureActivityContract.IPoetryView {
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;


    /**
     * fid is stored under the "id" extra, which initViews reads back and hands to the fragment.
     */
    public static void startActivity(Context context, String title, String fid) {
        Intent intent = new Intent(context, SchoolDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", fid);
        context.startActivity(intent);
    }

    @Override
    protected EquipmentProcureActivityPresenter createPresenter() {
        return EquipmentProcureActivityPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        String title = getIntent().getStringExtra("title");
        String id = getIntent().getStringExtra("id");
        // A null or empty title keeps whatever text the layout already provides.
        if (!TextUtils.isEmpty(title)) {
            mTvTopTitle.setText(title);
        }

        //开启事务
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // replace removes any fragment already in fl_container, so the container holds just this
        // list. No back-stack entry is added, so Back leaves the activity.
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        SchoolListFragment schoolListFragment = SchoolListFragment.newInstance(id);
        fragmentTransaction.replace(R.id.fl_container, schoolListFragment);
        fragmentTransaction.commit();
    }

    /**
     * Calls only the base implementation; this activity sends no request of its own.
     */
    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @Override
    public void getEquipmentInfo(EquipmentBean bean, String flag) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_container_title;
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
