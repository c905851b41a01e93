/*
 * Lists the team members who are still unverified. initViews sets the title, the back arrow and a
 * RecyclerView with MyAdapter and an error empty view. initDatas posts a service_unverify request
 * to the Team module, and getCommonInfo hands the returned list to the adapter. Each row shows a
 * CommonListInfoBean's name, phone_cover and registration time.
 */
package com.alritia.group.view.team;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 未认证服务商: the members of the team who have not passed real-name verification yet.
 */
public class ServiceUnverifyListActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    /**
     * Created in initViews. getCommonInfo writes into it, so it must exist before any response
     * arrives.
     */
    private MyAdapter mAdapter;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ServiceUnverifyListActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_unverify_list;
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_top_title)).setText("未认证服务商");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rvCommonList = findViewById(R.id.rv_common_list);
        rvCommonList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        // The error layout shows whenever the adapter holds no data: before the first response,
        // after an empty list and after a failure.
        mAdapter.setEmptyView(View.inflate(this, R.layout.common_layout_error, null));
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        showProgressDialog();
        // The request map is empty, so only the tag and the module name identify the call.
        NetworkUtils.postData(new HashMap<String, String>(), getPresenter(), "service_unverify", "Team");
    }

    @Override
    public void getCommonInfo(String response, String type) {
        hideProgressDialog();
        // A response with any other tag is ignored once the dialog is hidden.
        if (type.equals("service_unverify")) {
            CommonBean bean = GsonUtils.jsonToBean(response, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // A missing or empty list is swapped for a new empty list, so the adapter never
                // gets null and shows the error layout instead.
                mAdapter.setNewData(EmptyUtils.isNotEmpty(bean.getList()) ? bean.getList() : new ArrayList<CommonListInfoBean>());
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    /**
     * Non-static inner class, so each instance holds the activity. It inflates
     * item_service_unverify for every row.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_service_unverify);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            // Each call fills one row. The BaseViewHolder setters return the holder, which lets
            // the three texts chain.
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_phone, item.getPhone_cover())
                    .setText(R.id.tv_time, "注册时间：" + item.getReg());
        }
    }
}
