/*
 * Hosts a single EquipmentProcurementFragment inside the common container layout. initViews places
 * a fragment created with the argument "1" into fl_container, and the presenter comes from a
 * shared instance. The equipment-info view callback leaves all display work to the fragment.
 */
package com.alritia.group.view.goods;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.IEquipmentProcureActivityContract;
import com.alritia.group.entity.EquipmentBean;
import com.alritia.group.presenter.EquipmentProcureActivityPresenter;
import com.alritia.group.view.fragment.EquipmentProcurementFragment;

public class EquipmentProcurementActivity extends BaseMvpActivity<EquipmentProcureActivityPresenter>
   implements IEquipmentProcureActivityContract.IPoetryView{


    @Override
    protected EquipmentProcureActivityPresenter createPresenter() {
        return EquipmentProcureActivityPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        EquipmentProcurementFragment category2ListFragment = EquipmentProcurementFragment.newInstance("1");
        // replace rather than add, so if initViews runs again it swaps out any fragment already in
        // fl_container instead of stacking a second one on top.
        transaction.replace(R.id.fl_container, category2ListFragment);
        transaction.commit();

    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_container;
    }

    @Override
    public void getEquipmentInfo(EquipmentBean bean, String type) {

    }
}
