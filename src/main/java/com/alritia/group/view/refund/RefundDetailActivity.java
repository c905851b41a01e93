/*
 * Runs in two modes chosen by the "json" extra, and mData, set by show(), is what both modes
 * share. initDatas either renders the passed request straight away or posts "refund_detail" and
 * renders the reply in getCommonInfo. The confirm handler then either submits mData's fields or
 * hands the id back to RefundActivity. A successful submit posts RefundEvent, opens the list and
 * closes this screen.
 */
package com.alritia.group.view.refund;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.entity.CommonDataBean;
import com.alritia.group.event.RefundEvent;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * One after-sales request. Opened by RefundActivity with the filled-in request, it shows it for a
 * last check and submits it ("Refund/refund_submit"; id set when an existing request is edited).
 * Opened from the list with an id only, it loads the request ("Refund/refund_detail") and offers to
 * edit it while it waits for review.
 */
public class RefundDetailActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    /**
     * Replaced in initDatas by the "id" extra, which is null when the caller sent none.
     */
    private String mId = "";
    /**
     * Stays null until show() runs, and the confirm handler does nothing while it is null.
     */
    private CommonBean mData;

    /**
     * Passing null data leaves out the "json" extra, which selects load mode.
     */
    public static void startActivity(Context context, String id, CommonBean data) {
        Intent intent = new Intent(context, RefundDetailActivity.class);
        intent.putExtra("id", id);
        if (data != null) {
            intent.putExtra("json", GsonUtils.toJson(data));
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_detail;
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_top_title)).setText("售后单详情");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.rb_confirm).setOnClickListener(v -> {
            if (mData == null) {
                return;
            }
            // The mode is decided by the extra, not by mData, because both modes end up filling
            // mData.
            if (getIntent().hasExtra("json")) {
                showProgressDialog();
                Map<String, Object> map = new HashMap<>();
                // An id is sent only when one exists, so a new request is submitted without it.
                if (!TextUtils.isEmpty(mId)) {
                    map.put("id", mId);
                }
                map.put("sn", mData.getSn());
                map.put("method", mData.getMethod());
                map.put("short_desc", mData.getShort_desc());
                map.put("images", mData.getImages());
                map.put("desc", mData.getDesc());
                NetworkUtils.postData(map, getPresenter(), "refund_submit", "Refund");
            } else {
                // In load mode the button reads 修改: it reopens the request form for this id and
                // closes this screen.
                RefundActivity.startActivity(this, mId);
                finish();
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        mId = getIntent().getStringExtra("id");
        String json = getIntent().getStringExtra("json");
        // A missing or empty json extra means load mode.
        if (!TextUtils.isEmpty(json)) {
            show(GsonUtils.jsonToBean(json, CommonBean.class));
            ((TextView) findViewById(R.id.rb_confirm)).setText("提交");
        } else {
            showProgressDialog();
            Map<String, String> map = new HashMap<>();
            map.put("id", mId);
            NetworkUtils.postData(map, getPresenter(), "refund_detail", "Refund");
        }
    }

    private void show(CommonBean data) {
        mData = data;
        ((TextView) findViewById(R.id.tv_sn)).setText(data.getSn());
        ((TextView) findViewById(R.id.tv_method)).setText(data.getMethod());
        ((TextView) findViewById(R.id.tv_problem)).setText(data.getShort_desc());
        ((TextView) findViewById(R.id.tv_desc)).setText(data.getDesc());
    }

    @Override
    public void getCommonInfo(String data, String tag) {
        hideProgressDialog();
        if (tag.equals("refund_detail")) {
            CommonDataBean bean = GsonUtils.jsonToBean(data, CommonDataBean.class);
            // A reply counts only when it succeeded and carries a detail object; otherwise the
            // message is toasted if there is one.
            if (bean != null && bean.isSucceed() && bean.getDetail() != null) {
                show(bean.getDetail());
                TextView confirm = findViewById(R.id.rb_confirm);
                confirm.setText("修改");
                // Editing is offered only while status equals "1"; any other or missing status
                // hides the button.
                confirm.setVisibility(TextUtils.equals("1", bean.getStatus()) ? TextView.VISIBLE : TextView.GONE);
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            }
        } else if (tag.equals("refund_submit")) {
            CommonBean bean = GsonUtils.jsonToBean(data, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                ToastUtils.showCenterToast4Api("提交成功");
                // The event makes an open RefundListActivity reload, while a fresh list screen is
                // started as well before this one closes.
                EventBus.getDefault().post(new RefundEvent());
                RefundListActivity.startActivity(this);
                finish();
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            }
        }
    }
}
