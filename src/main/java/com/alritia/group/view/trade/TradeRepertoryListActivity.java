/*
 * Lets the user pick one item for a warehouse transfer and hands it back through EventBus. The
 * type and id extras decide the title, the request and what a tap does: trade_cate with
 * repertory_id for type "3", otherwise trade_repertory with id. For any other type a tap posts a
 * TradeRepertoryEvent with the bean and closes the screen. For "3" the tapped product is kept in
 * mProduct and TradeRepertorySnActivity is started for a result. onActivityResult then posts the
 * chosen SNs with that product's title and style before closing.
 */
package com.alritia.group.view.trade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import com.alritia.group.event.TradeRepertoryEvent;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The three picks of a warehouse transfer. Type "1": the source warehouse, "2": the receiving one
 * (id is the other warehouse already chosen, left out of the list); "3": a product of the source
 * warehouse id, whose SNs are then picked on TradeRepertorySnActivity. The choice goes back to
 * TradeRepertoryActivity as a TradeRepertoryEvent.
 */
public class TradeRepertoryListActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    /**
     * Request code matched in onActivityResult; a result with any other code is ignored.
     */
    private static final int REQUEST_SN = 100;

    private MyAdapter mAdapter;
    /**
     * Only "3" takes the product path in the tap handler and the request. The title, however,
     * treats anything other than "1" and "2" as a product pick.
     */
    private String mType;
    private String mId;
    /**
     * The product tapped last in type "3". It is read when the SN screen returns, and a result
     * that arrives while it is null is dropped.
     */
    private CommonListInfoBean mProduct;

    /**
     * Started without asking for a result, so the choice reaches the caller only through the
     * EventBus post, and the caller must be subscribed to receive it.
     */
    public static void startActivity(Activity context, String type, String id) {
        Intent intent = new Intent(context, TradeRepertoryListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_repertory_list;
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        mType = getIntent().getStringExtra("type");
        mId = getIntent().getStringExtra("id");
        ((TextView) findViewById(R.id.tv_top_title)).setText(TextUtils.equals("1", mType) ? "选择调出仓库"
                : TextUtils.equals("2", mType) ? "选择接收仓库" : "选择调出产品");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView rvList = findViewById(R.id.rv_common_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyAdapter();
        rvList.setAdapter(mAdapter);
        // position indexes the adapter data as it stands at tap time, and setNewData replaces that
        // data on every response.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CommonListInfoBean bean = mAdapter.getData().get(position);
            if (TextUtils.equals("3", mType)) {
                mProduct = bean;
                // mId (the source warehouse) and the product's style are passed to the SN screen,
                // which answers with REQUEST_SN.
                TradeRepertorySnActivity.startActivityForResult(this, mId, bean.getStyle(), REQUEST_SN);
            } else {
                // The event carries mType, so the receiver can tell a source pick ("1") from a
                // receiving pick ("2").
                EventBus.getDefault().post(new TradeRepertoryEvent(mType, bean));
                finish();
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        if (TextUtils.equals("3", mType)) {
            map.put("repertory_id", mId);
            NetworkUtils.postData(map, getPresenter(), "trade_cate", "Trade");
        } else {
            // A null id is sent as "", so the map never holds null for this request.
            map.put("id", mId == null ? "" : mId);
            NetworkUtils.postData(map, getPresenter(), "trade_repertory", "Trade");
        }
    }

    @Override
    public void getCommonInfo(String data, String tag) {
        hideProgressDialog();
        CommonBean bean = GsonUtils.jsonToBean(data, CommonBean.class);
        if (bean != null && bean.isSucceed()) {
            // A missing or empty list is replaced by an empty one, which clears any earlier rows.
            mAdapter.setNewData(EmptyUtils.isNotEmpty(bean.getList()) ? bean.getList() : new ArrayList<>());
        } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
            ToastUtils.showCenterToast4Api(bean.getMsg());
        } else {
            ToastUtils.showCenterToast4Api("");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores a cancelled SN screen, a missing result Intent and a null mProduct; in those
        // cases the list stays open so the user can pick again.
        if (requestCode == REQUEST_SN && resultCode == RESULT_OK && data != null && mProduct != null) {
            // snList is posted as read; it is null if the SN screen did not put "sn_list".
            ArrayList<String> snList = data.getStringArrayListExtra("sn_list");
            EventBus.getDefault().post(new TradeRepertoryEvent("3", mProduct.getTitle(), mProduct.getStyle(), snList));
            finish();
        }
    }

    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_trade_repertory_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            // The title is shown when it is not empty, otherwise the name; for example, title ""
            // and name "A" show "A". The stock line reads "库存:" + num + "台".
            helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getTitle()) ? item.getName() : item.getTitle())
                    .setText(R.id.tv_num, "库存:" + item.getNum() + "台");
        }
    }
}
