/*
 * Lists the earnings of one category by period. newInstance stores route and type as arguments,
 * and initView reads them back and sets up the list. lazyLoad posts both values with tag
 * "wallet_info", and getCommonInfo parses the JSON reply and fills InfoAdapter. A tapped row
 * passes the type and that row's ymd on to WalletDetailActivity.
 */
package com.alritia.group.view.profit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alritia.group.R;
import com.alritia.group.base.BaseFragment;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.BigDecimalUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Earnings of one category (type), by day (route "1") or by month (route "2"); a row opens that
 * period's earnings in WalletDetailActivity.
 */
public class WalletInfoFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    /**
     * Empty strings until initView replaces them from the fragment arguments.
     */
    private String mRoute = "";
    private String mType = "";
    private InfoAdapter mAdapter;

    /**
     * initView reads getArguments() directly, so the fragment has to be created here, where the
     * arguments are set.
     */
    public static WalletInfoFragment newInstance(String route, String type) {
        WalletInfoFragment fragment = new WalletInfoFragment();
        Bundle args = new Bundle();
        args.putString("route", route);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallet_info;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing key yields "" rather than null.
        mRoute = getArguments().getString("route", "");
        mType = getArguments().getString("type", "");
        rvCommonList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new InfoAdapter();
        rvCommonList.setAdapter(mAdapter);
        // a day or month opens the earnings of this category in it
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The category comes from mType, not from the row, so every row of this fragment
                // opens the same category.
                WalletDetailActivity.startActivity(mContext, mType, mAdapter.getData().get(position).getYmd());
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Hidden in getCommonInfo when a reply arrives; the extra "Wallet" argument goes to
        // NetworkUtils along with the tag.
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("route", mRoute);
        map.put("type", mType);
        NetworkUtils.postData(map, getPresenter(), "wallet_info", "Wallet");
    }

    @Override
    public void getCommonInfo(String data, String tag) {
        hideProgressDialog();
        if (tag.equals("wallet_info")) {
            // A parse failure gives a null bean, which the error branch handles.
            CommonBean bean = GsonUtils.jsonToBean(data, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // An empty list keeps the rows already shown.
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    mAdapter.setNewData(bean.getList());
                }
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    @Override
    public void onError(String msg) {

    }

    public class InfoAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public InfoAdapter() {
            super(R.layout.item_wallet_report);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            // The money value goes through BigDecimalUtils.format before it is displayed.
            helper.setText(R.id.tv_time, item.getYmd())
                    .setText(R.id.tv_money, BigDecimalUtils.format(item.getMoney()));
        }
    }
}
