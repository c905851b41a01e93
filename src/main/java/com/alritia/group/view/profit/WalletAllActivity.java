/*
 * Hosts a WalletAllFragment in the common container layout and passes it a route string and a list
 * serialized to JSON. startActivity writes both as intent extras, and initViews reads them back
 * and places the fragment into fl_container.
 */
package com.alritia.group.view.profit;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentTransaction;

import com.alritia.group.R;
import com.alritia.group.base.BaseActivity;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.util.GsonUtils;

import java.util.ArrayList;

public class WalletAllActivity extends BaseActivity {

    public static void startActivity(Context context, String route, ArrayList<CommonListInfoBean> list) {

        Intent intent = new Intent(context, WalletAllActivity.class);

        intent.putExtra("type", route);
        // The list travels as a JSON string, which WalletAllTwoFragment later parses back into
        // CommonListInfoBean items.
        intent.putExtra("list", GsonUtils.toJson(list));
        context.startActivity(intent);

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initViews() {

        String route = getIntent().getStringExtra("type");
        String list = getIntent().getStringExtra("list");

        // Each run of initViews commits a new fragment instance, replacing any fragment already in
        // the container.
        FragmentTransaction localFragmentTransaction = getSupportFragmentManager().beginTransaction();
        localFragmentTransaction.replace(R.id.fl_container, WalletAllFragment.newInstance(route, list));
        localFragmentTransaction.commit();

    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_container;
    }

}
