/*
 * Shows the user's delivery addresses in a list filled from the "address_list" request, and can
 * also act as a picker. initViews sets up the list and reads the caller tag. initDatas sends the
 * request, and getZmrInfoSuccess fills the adapter from the response. An item tap returns a result
 * only when the caller tag matches, so one screen serves both browsing and picking.
 */
package com.alritia.group.view.mine;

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
import com.alritia.group.contract.IAddressMangerActivityContract;
import com.alritia.group.entity.RespBean;
import com.alritia.group.presenter.AddressMangerActivityPresenter;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 收货地址. Opened with the extra addressfrom "BuyMachineActivity", a tapped address goes back to
 * the caller as the Serializable extra "addressData" with RESULT_OK; otherwise the list is only
 * shown.
 */
public class AddressMangerActivity extends BaseMvpActivity<AddressMangerActivityPresenter> implements IAddressMangerActivityContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.rv_address)
    RecyclerView mRvAddress;

    /**
     * Read from the intent extra in initViews; it is null when the extra is absent, which
     * TextUtils.equals treats as no match.
     */
    private String addressfrom;
    private AddressAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_manger;
    }

    @Override
    protected AddressMangerActivityPresenter createPresenter() {
        return AddressMangerActivityPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        mTvTopTitle.setText("收货地址");
        addressfrom = getIntent().getStringExtra("addressfrom");

        mRvAddress.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AddressAdapter();
        mRvAddress.setAdapter(mAdapter);
        // In browse mode a tap does nothing; in pick mode the chosen row's bean goes back to the
        // caller and the screen closes.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (TextUtils.equals("BuyMachineActivity", addressfrom)) {
                Intent intent = new Intent();
                // position indexes the adapter's current data, which is the list setNewData last
                // installed.
                intent.putExtra("addressData", mAdapter.getData().get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // The dialog is hidden in getZmrInfoSuccess; the request carries an empty parameter map.
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        NetworkUtils.postData(map, getPresenter(), "address_list");
    }

    @Override
    public void getZmrInfoSuccess(RespBean data, String tag) {
        hideProgressDialog();
        // Responses with other tags are ignored, though the progress dialog is still hidden first.
        if (tag.equals("address_list")) {
            if (data.getCode() == 0) {
                // An empty or missing list leaves whatever rows the adapter already shows.
                if (EmptyUtils.isNotEmpty(data.getAddress_list())) {
                    mAdapter.setNewData(data.getAddress_list());
                }
            } else {
                // A failure without a message shows nothing.
                if (!TextUtils.isEmpty(data.getMsg())) {
                    ToastUtils.showCenterToast4Api(data.getMsg());
                }
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }

    public class AddressAdapter extends BaseQuickAdapter<RespBean.AddressListBean, BaseViewHolder> {

        public AddressAdapter() {
            super(R.layout.item_address_manger);
        }

        /**
         * Fills one row from the bean's receiver, phone and address.
         */
        @Override
        protected void convert(BaseViewHolder helper, RespBean.AddressListBean item) {
            helper.setText(R.id.tv_receiver, item.getReceiver())
                    .setText(R.id.tv_connect_phone, item.getConnect_phone())
                    .setText(R.id.tv_address, item.getAddress());
        }
    }
}
