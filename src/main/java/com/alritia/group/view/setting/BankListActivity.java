/*
 * Shows a list of banks fetched from the server and hands the tapped bank's name back to the
 * activity that started it. initDatas posts a "bank_list" request through the presenter. The reply
 * arrives in getZmrInfoSuccess and fills the adapter. A tap on an item returns the name as the
 * "bankname" extra with RESULT_OK and finishes the screen. ChangeDebitCardActivity starts this
 * screen for a result and reads that extra.
 */
package com.alritia.group.view.setting;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alritia.group.R;
import com.alritia.group.adapter.BankListAdapter;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.IBankListActivityContract;
import com.alritia.group.entity.RespBean;
import com.alritia.group.presenter.BankListActivityPresenter;
import com.alritia.group.util.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * description：选择银行列表
 */
public class BankListActivity extends BaseMvpActivity<BankListActivityPresenter> implements IBankListActivityContract.IPoetryView {

    @BindView(R.id.iv_black)
    ImageView mIvBlack;
    @BindView(R.id.rv_bank_list)
    RecyclerView mRvBankList;

    private BankListAdapter mBankListAdapter;

    @Override
    protected BankListActivityPresenter createPresenter() {
        return BankListActivityPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvBankList.setLayoutManager(layoutManager);
        mBankListAdapter = new BankListAdapter();
        mRvBankList.setAdapter(mBankListAdapter);

        // Reads the name from the adapter's current data at the tapped position, so the list must
        // already hold the server reply; the caller receives the name in its onActivityResult.
        mBankListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent();
                intent.putExtra("bankname", mBankListAdapter.getData().get(position).getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        Map<String, String> hashMap = new HashMap<>();
        // The request needs no parameters; the "bank_list" tag is what routes the reply back to
        // getZmrInfoSuccess.
        NetworkUtils.postData(hashMap, getPresenter(), "bank_list");
    }

    @Override
    public void getZmrInfoSuccess(RespBean pNewsJsonBean, String type) {
        // Any other code or type leaves the list as it was, and no error is shown to the user.
        if (pNewsJsonBean.getCode() == 0 && type.equals("bank_list")) {
            mBankListAdapter.setNewData(pNewsJsonBean.getBank());
        }
    }

    @OnClick(R.id.iv_black)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_list;
    }
}
