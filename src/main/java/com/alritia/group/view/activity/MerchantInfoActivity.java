/*
 * Shows one merchant record that the caller passes in as JSON. startActivity serialises a RespBean
 * with GsonUtils into the "json" extra. initViews parses it back, fills the merchant number, sn
 * and date text views, and gives the bean's list to a four-column grid adapter that colours each
 * cell by its item's color string. Nothing is fetched from the network here. The tv_hdsm link
 * opens MerchantExplainActivity.
 */
package com.alritia.group.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.RespBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;

public class MerchantInfoActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_shbh)
    TextView tvShbh;
    @BindView(R.id.tv_zdsn)
    TextView tvZdsn;
    @BindView(R.id.tv_jhsj)
    TextView tvJhsj;
    private MyAdapter mAdapter;

    public static void startActivity(Context context, RespBean detailBean) {
        Intent intent = new Intent(context, MerchantInfoActivity.class);
        // The bean travels as a JSON string, so RespBean must survive a Gson round trip for this
        // screen to read it back.
        intent.putExtra("json", GsonUtils.toJson(detailBean));
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        tvTopTitle.setText("活动详情");
        // Four columns: a list of 6 items fills one full row of 4 and a second row of 2.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        rvList.setLayoutManager(layoutManager);
        mAdapter = new MyAdapter();
        rvList.setAdapter(mAdapter);
        String json = getIntent().getStringExtra("json");
        // A missing or empty extra, or JSON that yields no bean, leaves every text view at its
        // layout default and the grid empty.
        if (!TextUtils.isEmpty(json)) {
            RespBean detailBean = GsonUtils.jsonToBean(json, RespBean.class);
            if (detailBean != null) {
                // A null or empty list is never handed to the adapter, so the grid simply keeps
                // its empty starting data.
                if (EmptyUtils.isNotEmpty(detailBean.getList())) {
                    mAdapter.setNewData(detailBean.getList());
                }
                tvShbh.setText(detailBean.getMerchant_no());
                tvZdsn.setText(detailBean.getSn());
                tvJhsj.setText(detailBean.getDate());
            }
        }
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_info;
    }

    @Override
    public void getCommonInfo(String tag, String result) {

    }


    @OnClick({R.id.iv_back, R.id.tv_hdsm})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_hdsm) {
            MerchantExplainActivity.startActivity(MerchantInfoActivity.this);
        }
    }

    /**
     * Binds each ServiceCernetList item to one cell of item_merchant_info, choosing a colour
     * palette from the item's color field.
     */
    public class MyAdapter extends BaseQuickAdapter<RespBean.ServiceCernetList, BaseViewHolder> {


        public MyAdapter() {
            super(R.layout.item_merchant_info);
        }

        @Override
        protected void convert(BaseViewHolder helper, RespBean.ServiceCernetList item) {
            View viewBg = helper.getView(R.id.view_bg);
            TextView tvTitle = helper.getView(R.id.tv_title);
            ImageView ivImg = helper.getView(R.id.iv_img);
            TextView tvDate = helper.getView(R.id.tv_date);
            // Matching is exact. "green" and "yellow" get their own palettes. Anything else,
            // including null or a different casing such as "Green", falls to the red palette.
            if (TextUtils.equals("green", item.getColor())) {
                viewBg.setBackgroundResource(R.color.c_E0FFF8);
                tvTitle.setTextColor(getResources().getColor(R.color.c_0BC296));
                ivImg.setImageResource(R.mipmap.ic_merchant_info_green);
                tvDate.setTextColor(getResources().getColor(R.color.c_0BC296));
            } else if (TextUtils.equals("yellow", item.getColor())) {
                viewBg.setBackgroundResource(R.color.c_FEF9ED);
                tvTitle.setTextColor(getResources().getColor(R.color.c_FF8D1A));
                ivImg.setImageResource(R.mipmap.ic_merchant_info_yellow);
                tvDate.setTextColor(getResources().getColor(R.color.c_FF8D1A));
            } else {
                viewBg.setBackgroundResource(R.color.c_F5D9D6);
                tvTitle.setTextColor(getResources().getColor(R.color.c_CB483D));
                ivImg.setImageResource(R.mipmap.ic_merchant_info_red);
                tvDate.setTextColor(getResources().getColor(R.color.c_CB483D));
            }
            // Text is set for every item after the colour branch. Because cells are recycled, each
            // branch sets all four colour properties so no cell keeps a previous item's palette.
            helper.setText(R.id.tv_title, item.getTxt())
                    .setText(R.id.tv_date, item.getYmd());
        }
    }

}
