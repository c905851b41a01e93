/*
 * Shows the details of one agent order that is fetched from the server. startActivity passes a
 * type and an order id as intent extras. initDatas reads them, shows a progress dialog and posts
 * an "agent_order_detail" request through CommonPresenter. getCommonInfo then receives the raw
 * JSON response, hides the dialog, parses it into a CommonBean, and either fills the views or
 * shows a centered toast. The view fields are filled by ButterKnife.bind in initViews and stay
 * null until that call.
 */
package com.alritia.group.view.order;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.ClipboardUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.OnClickMultiListener;
import com.alritia.group.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView{

    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rl_sf)
    RelativeLayout rlSf;
    @BindView(R.id.tv_sf)
    TextView tvSf;
    @BindView(R.id.iv_copy)
    ImageView ivCopy;
    @BindView(R.id.ll_jjxq)
    LinearLayout llJjxq;
    @BindView(R.id.rl_style)
    RelativeLayout rlStyle;
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.rl_jjsn)
    RelativeLayout rlJjsn;
    @BindView(R.id.ll_list)
    LinearLayout llList;

    /**
     * Start as empty strings, but initDatas overwrites them with getStringExtra, which returns
     * null when an extra is absent.
     */
    private String mGetType = "";
    private String orderId ="";

    /**
     * These extra keys must match the ones read in initDatas.
     */
    public static void startActivity(Context context, String getType, String orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("get_type", getType);
        intent.putExtra("order_id", orderId);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mTvTopTitle.setText("订单详情");
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        mGetType = getIntent().getStringExtra("get_type");
        orderId = getIntent().getStringExtra("order_id");
        // The dialog is hidden at the top of getCommonInfo, before the API name is checked.
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("type", mGetType);
        map.put("order_id", orderId);
        // getCommonInfo matches this same API name to pick out the response.
        NetworkUtils.postData(map, getPresenter(), "agent_order_detail");
    }

    @Override
    public void getCommonInfo(String result, String apiName) {
        // The dialog is hidden first so that it closes for every response, including failures.
        hideProgressDialog();
        if (apiName.equals("agent_order_detail")){
            CommonBean data = GsonUtils.jsonToBean(result, CommonBean.class);
            if (data != null && data.isSucceed()) {
                tvName.setText(data.getReceiver());
                tvPhone.setText(data.getPhone());
                // The region and street parts are joined with no separator.
                tvAddress.setText(data.getPca()+data.getAddress());
                tvType.setText(data.getType());
                // The shipping-number row appears only when the type exactly equals "物流";
                // TextUtils.equals also accepts a null type without throwing.
                if (TextUtils.equals("物流", data.getType())){
                    rlSf.setVisibility(View.VISIBLE);
                    tvSf.setText(data.getSf());
                    // The listener captures this response's data, so copying uses the latest sf; a
                    // later response replaces the listener.
                    ivCopy.setOnClickListener(new OnClickMultiListener() {
                        @Override
                        public void onMultiClick(View v) {
                            ClipboardUtils.copyText(data.getSf());
                            ToastUtils.showToast("复制成功");
                        }
                    });
                }else{
                    rlSf.setVisibility(View.GONE);
                }

                // Cleared before rebuilding so repeated responses do not add duplicate rows.
                llList.removeAllViews();
                // The section shows if either field is present; for example, with an empty style
                // and sns ["A","B"], the section is visible, the style row is hidden and two rows
                // are added.
                if (!TextUtils.isEmpty(data.getStyle()) || EmptyUtils.isNotEmpty(data.getSns())){
                    llJjxq.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(data.getStyle())){
                        rlStyle.setVisibility(View.VISIBLE);
                        tvStyle.setText(data.getStyle());
                    }else{
                        rlStyle.setVisibility(View.GONE);
                    }
                    if (EmptyUtils.isNotEmpty(data.getSns())) {
                        rlJjsn.setVisibility(View.VISIBLE);
                        LayoutInflater mInflater = LayoutInflater.from(this);
                        for (String bean : data.getSns()) {
                            // With a null parent, the item root's layout attributes are not
                            // applied; the LinearLayout gives the row default params when it is
                            // added.
                            View common = mInflater.inflate(R.layout.item_order_sn_list, null);
                            TextView tvSnNo = common.findViewById(R.id.tv_sn_no);
                            tvSnNo.setText(bean);
                            llList.addView(common);
                        }
                    }else{
                        rlJjsn.setVisibility(View.GONE);
                    }

                }else{
                    // The inner rows are hidden as well, so that no stale state shows if the
                    // section appears again later.
                    llJjxq.setVisibility(View.GONE);
                    rlStyle.setVisibility(View.GONE);
                    rlJjsn.setVisibility(View.GONE);
                }
            } else {
                // Shows the server message if there is one, otherwise passes an empty string.
                if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                    ToastUtils.showCenterToast4Api(data.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // The id check keeps the handler correct if more views are routed to it later.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
