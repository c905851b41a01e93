/*
 * Lets the user pick terminal SNs, grouped by box, for one repertory and hands the chosen SNs back
 * to the calling screen. A caller starts it with startActivityForResult, passing repertory_id and
 * style. initDatas posts a "trade_cate_sn" request. getCommonInfo turns each box's plain SN
 * strings into SnBean objects that carry a check flag and stores the boxes in list. The adapter
 * shows either list or a search-filtered subset that holds the same box objects, so checks made
 * while filtered stay in list. Tapping an SN flips its flag and updates the count, and confirm
 * returns every checked SN under "sn_list" with RESULT_OK.
 */
package com.alritia.group.view.trade;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alritia.group.R;
import com.alritia.group.adapter.ChoiceSnListNewAdapter;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.ChoiceSnBean;
import com.alritia.group.entity.ChoiceSnNewBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述:终端SN选择
 **/
public class TradeRepertorySnActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.view_line_bottom)
    View viewLineBottom;
    @BindView(R.id.etSearchContent)
    EditText mEtSearchContent;
    @BindView(R.id.rl_top_parent)
    RelativeLayout mRlTopParent;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.rl_top_search)
    RelativeLayout mRlTopSearch;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    private ChoiceSnListNewAdapter mAdapter;
    /**
     * The full set of loaded boxes. It is cleared and refilled on each successful response. The
     * count and the confirm step read from here, not from the adapter, because the adapter may be
     * showing a filtered subset.
     */
    private List<ChoiceSnBean.ListBean> list = new ArrayList<>();
    private String repertory_id;
    private String style;


    /**
     * The caller gets the result in onActivityResult under requestCode. The extra keys must match
     * the ones read back in initViews.
     */
    public static void startActivityForResult(Activity context, String repertory_id, String style,int requestCode) {
        Intent intent = new Intent(context, TradeRepertorySnActivity.class);
        intent.putExtra("repertory_id", repertory_id);
        intent.putExtra("style", style);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_repertory_sn;
    }

    @Override
    protected void initViews() {
        // Both values are sent unchanged as request parameters in loadData. They are null if the
        // screen was started without these extras.
        repertory_id = getIntent().getStringExtra("repertory_id");
        style = getIntent().getStringExtra("style");
        mTvTopTitle.setText("选择终端SN");
        mEtSearchContent.setHint("请输入终端SN进行搜索");
        viewLineBottom.setVisibility(View.GONE);
        mRlTopSearch.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRvList.setLayoutManager(linearLayoutManager);
        mAdapter = new ChoiceSnListNewAdapter();
        mRvList.setAdapter(mAdapter);
        // Shown whenever the adapter has no rows, for example before data arrives or when a search
        // matches no box.
        View empty = View.inflate(this, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(empty);

        mAdapter.setOnChoiceChildListener(new ChoiceSnListNewAdapter.OnChoiceChildListener() {
            @Override
            public void setOnChoiceChildListener(ChoiceSnBean.ListBean bean, int childPosition) {
                // bean is the same object that list holds, even while a search filter is shown, so
                // the recount below sees this change. notifyDataSetChanged then redraws every row.
                boolean isCheck=bean.getSn().get(childPosition).isCheck();
                bean.getSn().get(childPosition).setCheck(!isCheck);
               mAdapter.notifyDataSetChanged();

                // Counts every loaded box, including boxes hidden by a search. For example, two
                // boxes with 3 and 2 checked give "（已选5台）确认".
                int count=0;
                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < list.get(i).getSn().size(); j++) {
                         if(list.get(i).getSn().get(j).isCheck()){
                             count++;
                         }
                    }
                }
                if(count>0){
                    mBtnConfirm.setText("（已选"+count+"台）确认");
                }else{
                    mBtnConfirm.setText("确认");
                }
            }
        });

        mEtSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mEtSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // IME_NULL covers the Enter key, and IME_ACTION_SEARCH covers the keyboard's
                // search action.
                if (i == EditorInfo.IME_NULL || i == EditorInfo.IME_ACTION_SEARCH) {
                    // The filter runs only when a key event comes with the action and at least one
                    // box has loaded.
                    if (keyEvent != null && EmptyUtils.isNotEmpty(list)) {
                        String content = textView.getText().toString();
                        // A whole box is kept if any of its SNs contains the text; matching is
                        // case-sensitive and by substring. For example, "123" keeps a box holding
                        // "A1234". The break adds each box at most once.
                        if (!TextUtils.isEmpty(content)) {
                            List<ChoiceSnBean.ListBean> result = new ArrayList<>();
                            for (int i1 = 0; i1 < list.size(); i1++) {
                                for (int j = 0; j < list.get(i1).getSn().size(); j++) {
                                    if(list.get(i1).getSn().get(j).getSn().contains(content)){
                                        result.add(list.get(i1));
                                        break;
                                    }
                                }
                            }
                            mAdapter.setNewData(result);
                        } else {
                            // Blank text restores the full list.
                            mAdapter.setNewData(list);
                        }
                    }
                }
                // Returning false lets the editor carry on with its default handling of the
                // action.
                return false;
            }
        });

    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // The dialog is hidden in getCommonInfo, whatever the response type.
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        Map map = new HashMap();
        map.put("repertory_id", repertory_id);
        map.put("style", style);
        // "trade_cate_sn" is the type string that getCommonInfo matches to pick out this response.
        NetworkUtils.postData(map, getPresenter(), "trade_cate_sn", "Trade");
    }


    @Override
    public void getCommonInfo(String result, String commonType) {
        hideProgressDialog();
        if (commonType.equals("trade_cate_sn")) {
            //终端列表
            ChoiceSnNewBean response = GsonUtils.jsonToBean(result, ChoiceSnNewBean.class);
            if (response != null && response.getCode() == 0) {
                // Clearing first keeps a repeated response from duplicating boxes. Every SN is
                // rebuilt as a new SnBean, so earlier checks are discarded.
                list.clear();
                 if(EmptyUtils.isNotEmpty(response.getList())){
                     for (int i = 0; i < response.getList().size(); i++) {
                         ChoiceSnNewBean.ListBean bean=response.getList().get(i);
                         // Converts one box. For example, box "B1" with strings ["S1","S2"]
                         // becomes a ListBean for "B1" holding two SnBean objects, each wrapping
                         // one string.
                         ChoiceSnBean.ListBean newBean=new ChoiceSnBean.ListBean();
                         newBean.setBox(bean.getBox());
                         List<ChoiceSnBean.ListBean.SnBean> arrayList = new ArrayList<>();
                         for (int j = 0; j < bean.getSn().size(); j++) {
                             ChoiceSnBean.ListBean.SnBean snBean = new ChoiceSnBean.ListBean.SnBean();
                             snBean.setSn(bean.getSn().get(j));
                             arrayList.add(snBean);
                         }
                         newBean.setSn(arrayList);
                         list.add(newBean);
                     }

                     mAdapter.setNewData(list);
                }

            } else if (response != null && !TextUtils.isEmpty(response.getMsg())) {
                ToastUtils.showCenterToast4Api(response.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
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
                // Collects checked SNs from the full loaded list, in box order. An
                // empty list is still returned with RESULT_OK.
                ArrayList<String> result=new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < list.get(i).getSn().size(); j++) {
                        if(list.get(i).getSn().get(j).isCheck()){
                            result.add(list.get(i).getSn().get(j).getSn());

                        }
                    }
                }

                // "sn_list" is the key the caller reads. The list keeps box order, then SN order
                // within each box.
                Intent sntent = new Intent();
                sntent.putExtra("sn_list",result);
                setResult(RESULT_OK,sntent);
                finish();
                break;
        }
    }
}
