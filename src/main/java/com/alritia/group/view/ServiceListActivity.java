/*
 * Help list screen. It shows the questions of one category, passed in as the "serviceCernet" extra
 * along with its title, and offers a search box that replaces the list with results. Every text
 * change posts a "service_center" request carrying the text as "search". The response flattens
 * each returned category's sub_list into one list. Tapping a row opens QuestionDetailsActivity
 * with that question.
 */
package com.alritia.group.view;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alritia.group.R;
import com.alritia.group.adapter.QuestionAdapter;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.IServiceListActivityContract;
import com.alritia.group.entity.RespBean;
import com.alritia.group.presenter.ServiceListActivityPresenter;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Package: com.alritia.group.view
 * @Description: 帮  助
 */
public class ServiceListActivity extends BaseMvpActivity<ServiceListActivityPresenter>
        implements IServiceListActivityContract.IPoetryView {

    @BindView(R.id.iv_black)
    ImageView mIvBlack;
    @BindView(R.id.search_icon)
    ImageView mSearchIcon;
    @BindView(R.id.etSearchContent)
    EditText mEtSearchContent;
    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;
    @BindView(R.id.rl_service_list)
    RecyclerView mRlServiceList;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Holds whatever list is shown now: the category's sub-items, or the last search result.
     */
    private QuestionAdapter mQuestionAdapter;

    @Override
    protected ServiceListActivityPresenter createPresenter() {
        return ServiceListActivityPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_list;
    }

    @Override
    protected void initViews() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRlServiceList.setLayoutManager(manager);
        mQuestionAdapter = new QuestionAdapter();
        mRlServiceList.setAdapter(mQuestionAdapter);
        mQuestionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the current data, which may already be search results rather
                // than the original category.
                RespBean.ServiceCernetSubList serviceCernetSubList = mQuestionAdapter.getData().get(position);
                Intent intent = new Intent(ServiceListActivity.this, QuestionDetailsActivity.class);
                intent.putExtra("questionDetails", serviceCernetSubList);
                startActivity(intent);
            }
        });

        // When opened from ServiceCenterActivity's search bar, no category extra is sent, so the
        // title and list keep their layout state until a search response arrives.
        if (getIntent() != null) {
            RespBean.ServiceCernetList serviceCernetList = (RespBean.ServiceCernetList) getIntent().getSerializableExtra(
                    "serviceCernet");
            if (serviceCernetList != null) {
                mQuestionAdapter.setNewData(serviceCernetList.getSub_list());
                mTvTitle.setText(serviceCernetList.getTitle());
            }
        }

        mEtSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends a request, including deleting all text, which sends an empty
                // string as the search value.
                Map<String, Object> params = new HashMap<>();
                params.put("search", s.toString());
                NetworkUtils.postData(params, getPresenter(), "service_center");
            }
        });
    }

    @Override
    public void getZmrInfoSuccess(RespBean respBean, String requestTag) {
        // Responses with other tags, or with a code other than 0, leave the list as it was.
        if (requestTag.equals("service_center")) {
            if (respBean.getCode() == 0) {
                List<RespBean.ServiceCernetSubList> data = new ArrayList<>();
                // Example: two returned categories with 3 and 2 sub-items give 5 rows, in category
                // order. A null or empty list sets an empty list, which clears the rows.
                if (EmptyUtils.isNotEmpty(respBean.getList())) {
                    for (int i = 0; i < respBean.getList().size(); i++) {
                        RespBean.ServiceCernetList serviceCernetList = respBean.getList().get(i);
                        data.addAll(serviceCernetList.getSub_list());
                    }
                }
                mQuestionAdapter.setNewData(data);
            }
        }
    }

    @OnClick(R.id.iv_black)
    public void onViewClicked() {
        finish();
    }
}
