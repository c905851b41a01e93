/*
 * Lists the coupons of one card channel from JSON handed over in the Intent, with no network
 * request of its own. initViews sets up the RecyclerView, its adapter, an error layout as the
 * empty view, and a child-click listener. initDatas then parses the JSON into
 * CardIndexBean.CardIndexListInfoBean and feeds its list to the adapter. Tapping an item's "tv_go"
 * view opens CardCouponDetailActivity with that coupon's id, and getCommonInfo has no body.
 */
package com.alritia.group.view.card;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.CardIndexBean;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;

import java.util.ArrayList;

public class CardCouponListActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.view_line_bottom)
    View viewLineBottom;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    private MyAdapter mAdapter;
    private String mChannel = "";

    /**
     * json is parsed in initDatas as a serialized CardIndexBean.CardIndexListInfoBean.
     */
    public static void startActivity(Context context,String channel,String json){
        Intent intent = new Intent(context, CardCouponListActivity.class);
        intent.putExtra("channel",channel);
        intent.putExtra("json",json);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

        tvTopTitle.setText("兑换详情");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvCommonList.setLayoutManager(manager);

        // initDatas writes into this adapter, so it must already exist when initDatas runs.
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        // The empty view appears whenever the adapter holds no rows, such as after an empty list
        // is set.
        View notifyView = View.inflate(this, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(notifyView);

        // Only child views registered through addOnClickListener in convert fire this, which here
        // is tv_go.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data list, and the null check skips rows
                // without a bean.
                CommonListInfoBean moduleInfoBean = mAdapter.getData().get(position);
                if (moduleInfoBean != null) {
                    CardCouponDetailActivity.startActivity(CardCouponListActivity.this,moduleInfoBean.getId());
                }
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();

        mChannel = getIntent().getStringExtra("channel");

        String mJson = getIntent().getStringExtra("json");
        // A missing or empty json leaves the adapter untouched. Parsed JSON with a null or empty
        // list sets an empty list instead, so the error view shows; for example, a list of three
        // beans yields three rows.
        if(!TextUtils.isEmpty(mJson)){
            CardIndexBean.CardIndexListInfoBean moduleBean = GsonUtils.jsonToBean(mJson, CardIndexBean.CardIndexListInfoBean.class);
            if (moduleBean != null && EmptyUtils.isNotEmpty(moduleBean.getList())) {
                mAdapter.setNewData(moduleBean.getList());
            }else {
                mAdapter.setNewData(new ArrayList<>());
            }
        }
    }

    /**
     * Nothing is requested through the presenter, so no reply is handled.
     */
    @Override
    public void getCommonInfo(String result, String tag) {

    }

    /**
     * Binds each CommonListInfoBean to one item_card_coupon_list row.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_card_coupon_list);
        }

        @Override
        protected void convert(BaseViewHolder holder, CommonListInfoBean item) {

            ImageView ivIcon = holder.getView(R.id.iv_img);

            // Glide loads the logo asynchronously into the recycled ImageView, replacing whatever
            // that holder showed before.
            Glide.with(mContext).load(item.getLogo()).into(ivIcon);

            // The bonus is shown after a yen sign; a bonus of 50 becomes "￥50". Registering tv_go
            // here is what lets the activity's child-click listener receive taps.
            holder.setText(R.id.tv_title, item.getName())
                    .setText(R.id.tv_desc, "￥" + item.getBonus())
                    .addOnClickListener(R.id.tv_go);
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        }

    }

    @Override
    protected int getLayoutId() {
        // This layout must hold every id bound by the view binder: iv_back, tv_top_title,
        // view_line_bottom and rv_common_list.
        return R.layout.common_title_recyclerview;
    }

}
