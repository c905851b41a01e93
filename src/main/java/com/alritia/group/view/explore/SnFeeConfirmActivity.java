/*
 * Shows the picks handed over from SnFeeActivity and submits them. startActivity packs the rules
 * text, the code, the agent name and the list as JSON into the intent. initDatas reads them back
 * and fills the list and the summary lines. The confirm button posts the joined sn values with the
 * code as "fee_done". On a good reply, an ExploreEvent makes the list screen reload, and a success
 * dialog closes this one.
 */
package com.alritia.group.view.explore;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.contract.IOneClickListener;
import com.alritia.group.entity.MachineBindBean;
import com.alritia.group.entity.SnFeeBean;
import com.alritia.group.event.ExploreEvent;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.ClipboardUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.UIHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 确认选择Activity
 */
public class SnFeeConfirmActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.view_line_bottom)
    View viewLineBottom;
    @BindView(R.id.tv_total_num)
    TextView mTvTotalNum;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.rb_confirm)
    QMUIRoundButton rbConfirm;

    /**
     * Read from the intent in initDatas, then used by the explain click, the summary line and the
     * submit.
     */
    private String txt, hxCode, agent_name;
    /**
     * The rows to submit; stays empty when the json extra is missing or parses to nothing.
     */
    private List<MachineBindBean.ListBean> nowList = new ArrayList<>();
    private MyAdapter mAdapter;

    public static void startActivity(Context context, String txt, String hxCode, String agent_name, List<MachineBindBean.ListBean> list) {
        Intent intent = new Intent(context, SnFeeConfirmActivity.class);
        intent.putExtra("txt", txt);
        intent.putExtra("hx_code", hxCode);
        intent.putExtra("agent_name", agent_name);
        // The list travels as a JSON string and is parsed back with a TypeToken in initDatas.
        intent.putExtra("json", GsonUtils.toJson(list));
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    public void onError(String error) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sn_fee_confirm;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mTvTopTitle.setText("已选定机器");
        viewLineBottom.setVisibility(View.GONE);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRvList.setLayoutManager(mLayoutManager);
        mAdapter = new MyAdapter();
        mRvList.setAdapter(mAdapter);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // Relies on mAdapter already being created in initViews, since setNewData below uses it.
        txt = getIntent().getStringExtra("txt");
        hxCode = getIntent().getStringExtra("hx_code");
        agent_name = getIntent().getStringExtra("agent_name");
        String json = getIntent().getStringExtra("json");

        nowList.clear();
        if (!TextUtils.isEmpty(json)) {
            // The TypeToken keeps the element type, so Gson builds ListBean objects rather than
            // generic maps.
            List<MachineBindBean.ListBean> list = GsonUtils.parseJsonToList(json, new TypeToken<ArrayList<MachineBindBean.ListBean>>() {
            }.getType());
            if (EmptyUtils.isNotEmpty(list)) {
                nowList.addAll(list);
            }
        }

        // For example, three rows give "总计：3台", and the same 3 appears in the transfer line next
        // to the agent name and code.
        String num = "" + nowList.size();
        mTvTotalNum.setText(String.format("总计：%s台", num));
        tvNumber.setText(String.format("划拨给 %s(%s)%s台，请核对信息是否无误", agent_name, hxCode, num));

        if (EmptyUtils.isNotEmpty(nowList)) {
            mAdapter.setNewData(nowList);
        } else {
            mAdapter.setNewData(new ArrayList<>());
        }

        tvExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showCommonExplainDialog(SnFeeConfirmActivity.this, "流量费规则", txt);
            }
        });
    }

    @Override
    public void getCommonInfo(String result, String apiName) {
        // Closes the progress dialog before looking at the reply.
        hideProgressDialog();
        if (apiName.equals("fee_done")) {
            SnFeeBean bean = GsonUtils.jsonToBean(result, SnFeeBean.class);
            if (bean == null) {
                // A failed request comes back as an empty reply.
                ToastUtils.showCenterToast4Api("");
            } else if (bean.getCode() == 0) {
                // Makes SnFeeActivity reload its list through onEventMain; this is posted before
                // the success dialog is shown.
                EventBus.getDefault().post(new ExploreEvent());
                // The dialog's button is what closes this screen.
                UIHelper.showCommonSucceedDialog(SnFeeConfirmActivity.this, "设置成功", "确认", new IOneClickListener() {
                    @Override
                    public void onClick(Object obj) {
                        finish();
                    }
                });
            } else if (EmptyUtils.isNotEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.rb_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rb_confirm:
                // Sends every row shown, joined with commas in list order as in SnFeeActivity,
                // with the code taken from the intent.
                showProgressDialog();
                StringBuffer id = new StringBuffer();
                for (int i = 0; i < nowList.size(); i++) {
                    if (i != 0) {
                        id.append(",");
                    }
                    id.append(nowList.get(i).getSn());
                }
                Map<String, String> map = new HashMap<>();
                map.put("sn", id.toString());
                map.put("hx_code", hxCode);
                NetworkUtils.postData(map, getPresenter(), "fee_done", "Explore");
                break;
        }
    }

    /**
     * Row adapter that shows each sn with a copy button.
     */
    public class MyAdapter extends BaseQuickAdapter<MachineBindBean.ListBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_sn_fee);
        }

        @Override
        protected void convert(BaseViewHolder helper, MachineBindBean.ListBean item) {
            helper.setText(R.id.tv_sn_no, item.getSn());

            // The listener is set again on each bind, so a recycled row copies the sn of the item
            // it now shows.
            helper.getView(R.id.iv_copy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardUtils.copyText(item.getSn());
                    ToastUtils.showToast("复制成功");
                }
            });
        }
    }
}
