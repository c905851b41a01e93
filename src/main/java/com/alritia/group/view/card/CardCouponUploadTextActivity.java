/*
 * Lets the user paste one or more coupon texts, pulls redemption codes out of each with the
 * regular expressions carried in the launching bean, and uploads every code in a single request.
 * Each entry of `list` backs one adapter row, and that row's TextWatcher writes the typed text
 * into desc and the extracted codes into code, then calls setOkEnabled. setOkEnabled arms the
 * submit button only when there is at least one row and every row has a code. Submitting rejects
 * repeated codes, joins all codes with "#@#" and posts them with the id under the "coupon_deal"
 * tag, whose reply getCommonInfo handles.
 */
package com.alritia.group.view.card;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.contract.IOneClickListener;
import com.alritia.group.contract.ITwoClickListener;
import com.alritia.group.entity.BaseBean;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.OnClickMultiListener;
import com.alritia.group.util.PromptManager;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.UIHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CardCouponUploadTextActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.view_line_bottom)
    View viewLineBottom;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_bonus)
    TextView tvBonus;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.rb_go)
    QMUIRoundButton rbGo;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    private MyAdapter mAdapter;
    private CommonBean mBean;
    /**
     * Sent as the "id" field of the upload; read from the launching intent.
     */
    private String mId = "";
    /**
     * Rows shown by the adapter; it is passed to setNewData, and later adds and removes change it
     * before notifyDataSetChanged is called.
     */
    private ArrayList<CommonListInfoBean> list = new ArrayList<>();
    /**
     * Patterns copied from mBean.getRule(); every row's text is matched against each one. While it
     * is empty no row can get a code, so submit stays disabled.
     */
    private List<String> rule = new ArrayList<>();

    /**
     * The bean travels as a JSON string extra and is parsed back into CommonBean in initDatas.
     */
    public static void startActivity(Context context, String id, CommonBean bean) {
        Intent intent = new Intent(context, CardCouponUploadTextActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("json", GsonUtils.toJson(bean));
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_coupon_upload_img;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

        tvTopTitle.setText("券码上传");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvCommonList.setLayoutManager(layoutManager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_del) {
                    AppUtils.hideKeyBroad(CardCouponUploadTextActivity.this);
                    // On confirm, the row at the clicked position is removed from list and the
                    // button state is recomputed. Removing the last row leaves list empty, which
                    // setOkEnabled treats as disabled.
                    UIHelper.showCommonRightBlueDialog(CardCouponUploadTextActivity.this, "是否删除券码？", "删除券码后数据将丢失，再次上传将重新手动录入信息。", "删除", "取消", true, new ITwoClickListener() {
                        @Override
                        public void onOneClick(Object o) {
                            PromptManager.closeCustomDialog();
                            list.remove(position);
                            mAdapter.notifyDataSetChanged();
                            setOkEnabled();
                        }

                        @Override
                        public void onTwoClick(Object o) {
                            PromptManager.closeCustomDialog();
                        }
                    });
                }
            }
        });
        // Starts with a single blank row so there is an input field. Its code is empty, so the
        // setOkEnabled call leaves submit disabled.
        list.clear();
        list.add(new CommonListInfoBean());
        mAdapter.setNewData(list);
        setOkEnabled();
    }

    @Override
    protected void initDatas() {
        super.initDatas();

        mId = getIntent().getStringExtra("id");
        String json = getIntent().getStringExtra("json");
        // Without a JSON extra, mBean stays null, the header keeps its layout text and rule stays
        // empty.
        if (!TextUtils.isEmpty(json)) {
            mBean = GsonUtils.jsonToBean(json, CommonBean.class);
            tvTitle.setText(mBean.getName());
            tvBonus.setText("￥" + mBean.getBonus());
            tvDesc.setText(mBean.getTxt());
            // Replaces any earlier rules rather than appending to them.
            rule.clear();
            if (EmptyUtils.isNotEmpty(mBean.getRule())) {
                rule.addAll(mBean.getRule());
            }
        }

        ivAdd.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                AppUtils.hideKeyBroad(CardCouponUploadTextActivity.this);
                // Appends a blank row at the end. Its empty code disables submit until the new row
                // yields a code.
                list.add(list.size(), new CommonListInfoBean());
                mAdapter.notifyDataSetChanged();
                setOkEnabled();
            }
        });
    }


    /**
     * Only the "coupon_deal" reply is handled. Success shows a dialog whose confirm closes the
     * screen. Otherwise the server message is toasted, or an empty string when there is none.
     */
    @Override
    public void getCommonInfo(String response, String requestTag) {
        hideProgressDialog();
        if (TextUtils.equals(requestTag, "coupon_deal")) {
            BaseBean baseBean = GsonUtils.jsonToBean(response, BaseBean.class);
            if (baseBean != null && baseBean.isSucceed()) {
                UIHelper.showCommonSucceedDialog(CardCouponUploadTextActivity.this, "上传成功", "确认", new IOneClickListener() {
                    @Override
                    public void onClick(Object object) {
                        finish();
                    }
                });
            } else if (baseBean != null && !TextUtils.isEmpty(baseBean.getMsg())) {
                ToastUtils.showCenterToast4Api(baseBean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }


    /**
     * Binds one row per CommonListInfoBean. A recycled EditText still carries its previous watcher
     * in its view tag, so each bind swaps the old watcher for a new one.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_card_coupon_upload_text);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            TextView tv_code = helper.getView(R.id.tv_code);
            EditText et_code = helper.getView(R.id.et_code);

            // Position at bind time; the watcher uses it to write desc and code back into list.
            final int pos = helper.getAdapterPosition();

            if (!TextUtils.isEmpty(item.getCode())) {
                tv_code.setText("兑换码：" + item.getCode());
            } else {
                tv_code.setText("兑换码：");
            }

            // The old watcher is detached before setText, so restoring this row's text cannot fire
            // a watcher that was bound to a different row.
            if (et_code.getTag() instanceof TextWatcher) {
                et_code.removeTextChangedListener((TextWatcher) et_code.getTag());
                et_code.clearFocus();
            }

            // Restores the stored raw text and puts the cursor at its end.
            if (!TextUtils.isEmpty(item.getDesc())) {
                et_code.setText(item.getDesc());
                et_code.setSelection(item.getDesc().length());
            } else {
                et_code.setText("");
            }

            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Only edits made while the field has focus are stored, so the setText calls
                    // made during binding do not rewrite row data.
                    if (et_code.hasFocus()) {
                        String desc = s.toString().trim();

                        StringBuffer htl_code_buff = new StringBuffer();

                        // Example: rules ["A\\d+", "B\\d+"] and text "A1 B2 A1". The first rule
                        // yields [A1], with the repeat dropped, and the second yields [B2], so the
                        // code becomes "A1#@#B2". A rule with no match adds no separator.
                        if (!TextUtils.isEmpty(desc) && EmptyUtils.isNotEmpty(rule)) {
                            for (int i = 0; i < rule.size(); i++) {
                                List<String> patternList = getPatternList(desc, rule.get(i));
                                if (EmptyUtils.isNotEmpty(patternList)) {
                                    if (htl_code_buff.length() > 0) {
                                        htl_code_buff.append("#@#");
                                    }
                                    for (int j = 0; j < patternList.size(); j++) {
                                        if (j != 0) {
                                            htl_code_buff.append("#@#");
                                        }
                                        htl_code_buff.append(patternList.get(j));
                                    }
                                }
                            }
                        }

                        tv_code.setText("兑换码：" + htl_code_buff.toString());
                        // desc holds the trimmed text. code stays "" when the text is blank or
                        // nothing matches.
                        list.get(pos).setDesc(desc);
                        list.get(pos).setCode(htl_code_buff.toString());

                        setOkEnabled();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            et_code.addTextChangedListener(watcher);
            // The tag lets the next bind of this recycled view find and remove this watcher.
            et_code.setTag(watcher);


            // The label is numbered from 1. Child clicks are registered for iv_del and iv_img, but
            // the listener in initViews acts only on iv_del.
            helper.setText(R.id.tv_number, "券" + (helper.getAdapterPosition() + 1)).addOnClickListener(R.id.iv_del, R.id.iv_img);
        }
    }

    /**
     * Submit is enabled exactly when list is non-empty and no row has an empty code. Each call
     * installs a new click listener, and the disabled state gets a no-op listener and the lighter
     * color.
     */
    public void setOkEnabled() {
        boolean isNotEmpty = !list.isEmpty();

        for (int i = 0; i < list.size(); i++) {
            boolean empty = TextUtils.isEmpty(list.get(i).getCode());
            if (empty) {
                isNotEmpty = false;
                break;
            }
        }

        if (isNotEmpty) {
            AppUtils.setQMUIRoundButtonBg(CardCouponUploadTextActivity.this, rbGo, R.color.app_main);
            rbGo.setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View v) {
                    AppUtils.hideKeyBroad(CardCouponUploadTextActivity.this);

                    ArrayList<CommonListInfoBean> repeatCodeList = new ArrayList<>();
                    Set<String> repeatCodeSet = new HashSet<>();

                    // HashSet.add returns false for a code already seen. Example: row codes "X",
                    // "Y", "X" flag the third row, so a toast is shown and no request is sent.
                    // Each row's whole joined code string is compared, not the single codes inside
                    // it.
                    for (CommonListInfoBean infoBean : list) {
                        if (!repeatCodeSet.add(infoBean.getCode())) {
                            repeatCodeList.add(infoBean);
                        }
                    }

                    if (repeatCodeList.size() > 0) {
                        ToastUtils.showCenterToast4Api("请勿上传重复券码");
                        return;
                    }

                    showProgressDialog();

                    // Example: rows "A1#@#B2" and "C3" give "A1#@#B2#@#C3". The same separator is
                    // used within a row and between rows.
                    StringBuffer trade = new StringBuffer();
                    for (int i = 0; i < list.size(); i++) {
                        if (i != 0) {
                            trade.append("#@#");
                        }
                        trade.append(list.get(i).getCode());
                    }

                    Map<String, String> map = new HashMap<>();
                    map.put("id", mId);
                    map.put("trade", trade.toString());
                    NetworkUtils.postData(map, getPresenter(), "coupon_deal", "Card");
                }
            });
        } else {
            AppUtils.setQMUIRoundButtonBg(CardCouponUploadTextActivity.this, rbGo, R.color.app_main_50);
            rbGo.setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View v) {

                }
            });
        }
    }

    /**
     * Collects the distinct matches of regxStr in str, in the order they are found. If the pattern
     * fails to compile, the exception is printed and an empty list is returned.
     */
    private List<String> getPatternList(String str, String regxStr) {
        Matcher matcher = null;
        List<String> htl_code_list = new ArrayList<>();
        try {
            Pattern htl_code_pattern = Pattern.compile(regxStr);
            matcher = htl_code_pattern.matcher(str);
            while (matcher.find()) {
                if (!htl_code_list.contains(matcher.group())) {
                    htl_code_list.add(matcher.group());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return htl_code_list;
    }


    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    private void loadData() {

    }
}
