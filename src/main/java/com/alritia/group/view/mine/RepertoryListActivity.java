/*
 * Fetches the stock records with tag "repertory_in_list" and regroups the flat list into one
 * RepertoryYmdListBean per month for RepertoryYmdListAdapter. The month key is cut from each
 * record's ymd. Groups keep the order in which their month first appears in the response.
 */
package com.alritia.group.view.mine;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alritia.group.R;
import com.alritia.group.adapter.RepertoryYmdListAdapter;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.IRepertoryActivityContract;
import com.alritia.group.entity.RepertoryListBean;
import com.alritia.group.entity.RepertoryYmdListBean;
import com.alritia.group.presenter.RepertoryListActivityPresenter;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 入库记录: the stock-in and transfer records of the own warehouses, grouped by month (the first
 * seven characters of ymd). Each record opens its detail or its SN list.
 */
public class RepertoryListActivity extends BaseMvpActivity<RepertoryListActivityPresenter> implements IRepertoryActivityContract.IPoetryView {

    private RepertoryYmdListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repertory_list;
    }

    @Override
    protected RepertoryListActivityPresenter createPresenter() {
        return RepertoryListActivityPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_top_title)).setText("入库记录");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView rvList = findViewById(R.id.rv_common_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RepertoryYmdListAdapter();
        rvList.setAdapter(mAdapter);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // No parameters are sent; the whole list comes back in a single response.
        NetworkUtils.postData(new HashMap<>(), getPresenter(), "repertory_in_list");
    }

    @Override
    public void getZmrInfoSuccess(RepertoryListBean data, String tag) {
        if (tag.equals("repertory_in_list")) {
            if (data.getCode() == 0) {
                // A LinkedHashMap keeps months in first-seen order, so the server's ordering
                // decides the order of the groups.
                Map<String, List<RepertoryListBean.ListBean>> months = new LinkedHashMap<>();
                if (EmptyUtils.isNotEmpty(data.getList())) {
                    for (RepertoryListBean.ListBean bean : data.getList()) {
                        // A null ymd is treated as the empty string, so all such records end up
                        // together under an empty key.
                        String ymd = bean.getYmd() == null ? "" : bean.getYmd();
                        // A ten-character ymd keeps its first seven characters; a three-character
                        // value is kept whole and forms its own group.
                        String month = ymd.length() >= 7 ? ymd.substring(0, 7) : ymd;
                        // Records of the same month need not be adjacent; a later one is appended
                        // to the group opened earlier.
                        if (!months.containsKey(month)) {
                            months.put(month, new ArrayList<>());
                        }
                        months.get(month).add(bean);
                    }
                }
                List<RepertoryYmdListBean> groups = new ArrayList<>();
                for (Map.Entry<String, List<RepertoryListBean.ListBean>> e : months.entrySet()) {
                    groups.add(new RepertoryYmdListBean(e.getKey(), e.getValue()));
                }
                // Called even when the list was empty, so an empty response clears the earlier
                // rows.
                mAdapter.setNewData(groups);
            } else {
                // An error code shows the server message.
                ToastUtils.showCenterToast4Api(data.getMsg());
            }
        }
    }
}
