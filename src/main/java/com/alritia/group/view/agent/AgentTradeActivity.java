/*
 * Lists the trades for one id. startActivity stores the id as an extra, initViews builds the list,
 * and initDatas posts the id with the tag "agent_trade". getCommonInfo receives the reply and
 * fills the adapter when the reply succeeds. On any failure it shows a toast and leaves the list
 * as it was.
 */
package com.alritia.group.view.agent;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 交易明细: the trades on one sub-agent's machines (extra id), newest first.
 */
public class AgentTradeActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    /**
     * Created in initViews. getCommonInfo writes into it, so it must exist before the reply
     * arrives.
     */
    private MyAdapter mAdapter;

    /**
     * The id is the only input of this screen. initDatas reads it back unchanged, so a missing
     * extra sends a null id.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, AgentTradeActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // The layout is shared with the repertory list, so it must contain tv_top_title, iv_back
        // and rv_common_list.
        return R.layout.activity_repertory_list;
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_top_title)).setText("交易明细");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView rvList = findViewById(R.id.rv_common_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyAdapter();
        rvList.setAdapter(mAdapter);
        // The adapter starts with no data, so this empty view shows until a successful reply
        // brings rows. It also stays after a failure, because failures do not touch the adapter.
        mAdapter.setEmptyView(View.inflate(this, R.layout.common_layout_error, null));
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // The dialog is hidden at the top of getCommonInfo.
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("id", getIntent().getStringExtra("id"));
        // The tag "agent_trade" routes the reply back to the branch in getCommonInfo. "Leader" is
        // passed through to NetworkUtils as given.
        NetworkUtils.postData(map, getPresenter(), "agent_trade", "Leader");
    }

    @Override
    public void getCommonInfo(String data, String tag) {
        // The dialog is hidden before the tag check, so a reply with any tag dismisses it.
        hideProgressDialog();
        if (tag.equals("agent_trade")) {
            CommonBean bean = GsonUtils.jsonToBean(data, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // A null or empty list is replaced by a new empty list. The adapter therefore
                // never receives null, and the empty view shows.
                mAdapter.setNewData(EmptyUtils.isNotEmpty(bean.getList()) ? bean.getList() : new ArrayList<>());
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                // Used when the reply cannot be parsed or carries no message.
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_agent_trade);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            // Each setText returns the holder, so the four calls chain. The serial number gets a
            // full-width colon prefix, for example "SN：" followed by the number.
            helper.setText(R.id.tv_name, item.getMerchant_name())
                    .setText(R.id.tv_sn, "SN：" + item.getSn())
                    .setText(R.id.tv_time, item.getYmd())
                    .setText(R.id.tv_money, item.getMoney());
        }
    }
}
