/*
 * Shows one date's team score screen. The caller passes a date key and a display label, and the
 * label becomes the title bar's right-hand text. initDatas shows a progress dialog and posts a
 * "card_team_score" request to the "Card" module through the shared presenter. The reply comes
 * back in getCommonInfo, which hides the dialog and parses the JSON. On success it writes the
 * formatted total into tvAll and replaces the adapter's rows; on failure it shows a toast with the
 * server message. A child-click handler opens the coupon detail screen for the tapped row's id.
 */
package com.alritia.group.view.card;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.BigDecimalUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CardTeamScoreActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    /**
     * Date key sent as the "ymd" request parameter. It is overwritten by the intent extra in
     * initViews, so it may become null when that extra is absent.
     */
    private String mYmd = "";
    private MyAdapter mAdapter;

    /**
     * Both extras are strings: ymd is sent to the server, while ymdStr is only displayed in the
     * title bar.
     */
    public static void startActivity(Context context, String ymd, String ymdStr) {
        Intent intent = new Intent(context, CardTeamScoreActivity.class);
        intent.putExtra("ymd", ymd);
        intent.putExtra("ymd_show", ymdStr);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

        mYmd = getIntent().getStringExtra("ymd");
        String ymdStr = getIntent().getStringExtra("ymd_show");
        tvTopTitle.setText("我的团队");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText(ymdStr);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvCommonList.setLayoutManager(layoutManager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        // The error layout appears whenever the adapter holds no rows, including the empty list
        // set after a successful reply with no entries.
        View errorView = View.inflate(this, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(errorView);

        //item单击
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data list; a null row is skipped rather
                // than opened.
                CommonListInfoBean bean = mAdapter.getData().get(position);
                if (bean != null) {
                    CardCouponDetailActivity.startActivity(CardTeamScoreActivity.this, bean.getId());
                }
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // The dialog is hidden at the top of getCommonInfo, whatever flag the reply carries.
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        Map<String, String> params = new HashMap<>();
        // A null or empty date leaves the key out of the map entirely rather than sending an empty
        // value.
        if (!TextUtils.isEmpty(mYmd)) {
            params.put("ymd", mYmd);
        }
        NetworkUtils.postData(params, getPresenter(), "card_team_score", "Card");
    }

    @Override
    public void getCommonInfo(String info, String flag) {
        hideProgressDialog();
        // Replies with other flags change nothing here, but they still cleared the progress dialog
        // above.
        if (flag.equals("card_team_score")) {
            CommonBean bean = GsonUtils.jsonToBean(info, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                tvAll.setText(BigDecimalUtils.format(bean.getAll()));
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    mAdapter.setNewData(bean.getList());
                } else {
                    // An empty list, not null, is set so the old rows are dropped and the empty
                    // view shows.
                    mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                }
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    // Falls back to an empty message when the body failed to parse or carries no
                    // message.
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_team_score;
    }

    /**
     * Only the back arrow is wired here, and it closes the screen.
     */
    @OnClick({R.id.iv_back,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_card_team_score);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_level, item.getLevel())
                    .setText(R.id.tv_all, BigDecimalUtils.format(item.getAll()));
        }
    }
}
