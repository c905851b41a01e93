/*
 * Shows the SNs of one stock record, grouped by box. initDatas posts the order_id extra once under
 * tag "repertory_in_sn", and the reply fills SnListAdapter with the record's boxes. Tapping a box
 * flips that box's unfold flag so the adapter can show or hide its SNs. Replies arrive through
 * getZmrInfoSuccess, which checks the tag before touching the adapter.
 */
package com.alritia.group.view.goods;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alritia.group.R;
import com.alritia.group.adapter.SnListAdapter;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ISnActivityContract;
import com.alritia.group.entity.SnListBean;
import com.alritia.group.presenter.SnListActivityPresenter;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The SNs of one stock record (extra order_id), by box; tapping a box opens or closes its SNs.
 */
public class SnListActivity extends BaseMvpActivity<SnListActivityPresenter> implements ISnActivityContract.IPoetryView {

    private SnListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repertory_list;
    }

    @Override
    protected SnListActivityPresenter createPresenter() {
        return SnListActivityPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_top_title)).setText("终端列表");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView rvList = findViewById(R.id.rv_common_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SnListAdapter();
        rvList.setAdapter(mAdapter);
        // The unfold flag is stored on the SnListBean box itself, so it stays with the data as
        // rows scroll. notifyDataSetChanged rebinds every row, not just the tapped one.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            SnListBean box = mAdapter.getData().get(position);
            box.setUnfold(!box.isUnfold());
            mAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        Map<String, String> map = new HashMap<>();
        // A missing extra puts null into the map under order_id.
        map.put("order_id", getIntent().getStringExtra("order_id"));
        NetworkUtils.postData(map, getPresenter(), "repertory_in_sn");
    }

    @Override
    public void getZmrInfoSuccess(SnListBean data, String tag) {
        if (tag.equals("repertory_in_sn")) {
            if (data.getCode() == 0) {
                // An empty or missing box list is replaced by a new empty list, so a reply with no
                // boxes clears the rows shown before instead of keeping them.
                mAdapter.setNewData(EmptyUtils.isNotEmpty(data.getBoxes()) ? data.getBoxes() : new ArrayList<>());
            } else {
                ToastUtils.showCenterToast4Api(data.getMsg());
            }
        }
    }
}
