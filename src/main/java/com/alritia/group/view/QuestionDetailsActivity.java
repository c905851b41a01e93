/*
 * Shows one frequently asked question. The title and answer come from the "questionDetails"
 * serializable extra, which ServiceCenterActivity and ServiceListActivity set, and both are
 * rendered from HTML. The response callback ignores every response, because this screen only
 * displays what it was handed.
 */
package com.alritia.group.view;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.IMainActivityContract;
import com.alritia.group.entity.RespBean;
import com.alritia.group.presenter.MainActivityPresenter;

/**
 * @Package: com.alritia.group.view
 * @Description: 常见问题详情
 */
public class QuestionDetailsActivity extends BaseMvpActivity<MainActivityPresenter>
        implements IMainActivityContract.IPoetryView {

    @BindView(R.id.iv_black)
    ImageView mIvBlack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_question_title)
    TextView mTvQuestionTitle;
    @BindView(R.id.tv_context)
    TextView mTvContext;

    @Override
    protected MainActivityPresenter createPresenter() {
        return MainActivityPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_details;
    }

    @Override
    public void getZmrInfoSuccess(RespBean respBean, String requestTag) {

    }

    @Override
    protected void initViews() {
        // If the extra is absent, both text views keep their layout defaults. Html.fromHtml turns
        // markup in the title and detail into styled text instead of showing raw tags.
        RespBean.ServiceCernetSubList questionDetails = (RespBean.ServiceCernetSubList) getIntent().getSerializableExtra("questionDetails");
        if (questionDetails != null) {
            mTvQuestionTitle.setText(Html.fromHtml(questionDetails.getTitle()));
            mTvContext.setText(Html.fromHtml(questionDetails.getDetail()));
        }
    }

    @OnClick(R.id.iv_black)
    public void onViewClicked() {
        finish();
    }
}
