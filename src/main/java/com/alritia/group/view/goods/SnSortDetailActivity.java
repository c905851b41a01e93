/*
 * Lets the user pick which SNs go out for one sort order. initDatas posts the order_id and style
 * fields, which initViews reads from the extras, under tag "sort_detail". The reply sets the
 * required count, the receiver details and the SN list. Taps toggle SNs in mChoiceList, which
 * SnAdapter also reads to show each row's tick, and setNumText shows the picked count against the
 * required count. Confirm passes the picks and receiver details to SortExpressActivity only when
 * the picked count equals num.
 */
package com.alritia.group.view.goods;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ISnSortDetailsActivityContract;
import com.alritia.group.entity.SnSortDetailBean;
import com.alritia.group.presenter.SnSortDetailsActivityPresenter;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分拣SN: shows the order (order_id and style from the extras) with the SNs that can be sorted
 * into it. The user ticks as many SNs as the order needs, and the next step ships them in
 * SortExpressActivity.
 */
public class SnSortDetailActivity extends BaseMvpActivity<SnSortDetailsActivityPresenter> implements ISnSortDetailsActivityContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.tv_goods_title)
    TextView mTvGoodsTitle;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_receiver)
    TextView mTvReceiver;
    @BindView(R.id.tv_receiver_phone)
    TextView mTvReceiverPhone;
    @BindView(R.id.tv_receiver_address)
    TextView mTvReceiverAddress;
    @BindView(R.id.rv_sn)
    RecyclerView mRvSn;

    private String order_id;
    private String style;
    /**
     * Required number of SNs, taken from the reply. It stays 0 until a successful reply arrives,
     * and while it is 0 confirm is refused.
     */
    private int num;
    private String receiver;
    private String receiverPhone;
    private String receiverAddress;
    /**
     * The ticked SNs, in the order they were ticked.
     */
    private List<String> mChoiceList = new ArrayList<>();
    private SnAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sn_sort_detail;
    }

    @Override
    protected SnSortDetailsActivityPresenter createPresenter() {
        return SnSortDetailsActivityPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        mTvTopTitle.setText("分拣SN");
        order_id = getIntent().getStringExtra("order_id");
        style = getIntent().getStringExtra("style");

        mRvSn.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SnAdapter();
        mRvSn.setAdapter(mAdapter);
        // A tap ticks the SN, or unticks it when it was ticked.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            String sn = mAdapter.getData().get(position);
            // contains and remove compare by String equality, so an SN listed twice is ticked or
            // unticked on every row that shows it.
            if (mChoiceList.contains(sn)) {
                mChoiceList.remove(sn);
            } else {
                mChoiceList.add(sn);
            }
            mAdapter.notifyDataSetChanged();
            setNumText();
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // Dismissed again at the top of getZmrInfoSuccess, whatever the tag or code.
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("style", style);
        NetworkUtils.postData(map, getPresenter(), "sort_detail");
    }

    /**
     * Picked count over required count: with 2 picks and num 3 it reads "已选 2 / 3 台".
     */
    private void setNumText() {
        mTvNum.setText("已选 " + mChoiceList.size() + " / " + num + " 台");
    }

    @Override
    public void getZmrInfoSuccess(SnSortDetailBean data, String tag) {
        hideProgressDialog();
        if (tag.equals("sort_detail")) {
            if (data.getCode() == 0) {
                num = data.getNum();
                receiver = data.getReceiver();
                receiverPhone = data.getReceiver_phone();
                receiverAddress = data.getReceiver_address();
                mTvGoodsTitle.setText(data.getTitle());
                mTvReceiver.setText(receiver);
                mTvReceiverPhone.setText(receiverPhone);
                mTvReceiverAddress.setText(receiverAddress);
                // Earlier picks are dropped on each successful reply, so a reload never keeps
                // ticks for SNs that are no longer listed.
                mChoiceList.clear();
                // With an empty list the adapter keeps the rows it already had, while the picks
                // have already been cleared.
                if (EmptyUtils.isNotEmpty(data.getList())) {
                    mAdapter.setNewData(data.getList());
                }
                setNumText();
            } else {
                // A failure without a message shows nothing, and the screen keeps its previous
                // content.
                if (!TextUtils.isEmpty(data.getMsg())) {
                    ToastUtils.showCenterToast4Api(data.getMsg());
                }
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                // Exactly the order's count must be ticked before shipping.
                if (num <= 0 || mChoiceList.size() != num) {
                    ToastUtils.showCenterToast4Api("请选择" + num + "台机具");
                    return;
                }
                Intent intent = new Intent(this, SortExpressActivity.class);
                // Picks are joined in the order they were ticked: A1 ticked before B2 gives
                // "A1,B2".
                intent.putExtra("snData", TextUtils.join(",", mChoiceList));
                intent.putExtra("order_id", order_id);
                intent.putExtra("receiver", receiver);
                intent.putExtra("receiverPhone", receiverPhone);
                intent.putExtra("receiverAddress", receiverAddress);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * An inner (non-static) class, so convert can read the activity's mChoiceList. The tick is the
     * only state that differs from row to row.
     */
    public class SnAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public SnAdapter() {
            super(R.layout.item_sort_sn_choice);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // The tick is visible only while the SN is in mChoiceList. Each tap rebinds all rows
            // through notifyDataSetChanged, so the ticks follow the list.
            helper.setText(R.id.tv_sn, item)
                    .setVisible(R.id.tv_check, mChoiceList.contains(item));
        }
    }
}
