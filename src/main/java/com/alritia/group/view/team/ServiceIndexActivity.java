/*
 * Lists service providers under three summary counters, filtered by order type and level tag.
 * initViews sets up the list, opens the detail screen on row taps, and watches the collapsing
 * header. initDatas then makes the first load. mOrderType and mLevelTag are the filter state that
 * every request sends. Confirming either filter dialog updates one of them and reloads. Each
 * "service_index" response refreshes the counters and replaces the list rows.
 */
package com.alritia.group.view.team;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lxj.xpopup.XPopup;
import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.widget.CircleImageView;
import com.alritia.group.widget.LevelTagBottomDialog;
import com.alritia.group.widget.OrderTypeBottomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ServiceIndexActivity extends BaseMvpActivity<CommonPresenter>
        implements ICommonContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout coordinatorlayout;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.tv_verify_num)
    TextView tvVerifyNum;
    @BindView(R.id.tv_un_verify_num)
    TextView tvUnVerifyNum;
    @BindView(R.id.ll_un_verify_num)
    LinearLayout llUnVerifyNum;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_level_tag)
    TextView tvLevelTag;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;
    @BindView(R.id.view_top_white_bg)
    View viewTopWhiteBg;


    private MyAdapter mAdapter;

    /**
     * These are the defaults for the first load, before the user picks any filter: order type "1"
     * and an empty level tag.
     */
    private String mOrderType = "1";
    private String mLevelTag = "";

    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, ServiceIndexActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        // Fills the @BindView fields; every view access below depends on this call running first.
        ButterKnife.bind(this);
        setStatusBar(false, R.color.app_main);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvCommonList.setLayoutManager(layoutManager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        // The error layout appears whenever the adapter holds no rows, for example after an empty
        // response.
        View emptyView = View.inflate(this, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(emptyView);

        // Only ll_all is registered for child clicks in convert, so this fires on row taps.
        // position indexes the adapter's current data.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommonListInfoBean bean = mAdapter.getData().get(position);
                if (bean != null) {
                    ServiceDetailActivity.startActivity(ServiceIndexActivity.this,
                            bean.getId(), bean.isMe());
                }
            }
        });

        // Show the white top background only while the header is fully collapsed
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                
                // An offset of 0 means fully expanded; an offset whose magnitude reaches the total
                // scroll range means fully collapsed. For example, with a range of 300, an offset
                // of -300 collapses the header and shows the white background, while -150 is
                // intermediate.
                if (verticalOffset == 0) {
                    if (state != CollapsingToolbarLayoutState.EXPANDED) {
                        state = CollapsingToolbarLayoutState.EXPANDED;
                        
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                        state = CollapsingToolbarLayoutState.COLLAPSED;
                        
                        viewTopWhiteBg.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Work happens only on a state change, so the visibility is set once per
                    // transition rather than on every scroll frame. The background is hidden only
                    // when leaving the collapsed state.
                    if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        if (state == CollapsingToolbarLayoutState.COLLAPSED) {
                            
                            viewTopWhiteBg.setVisibility(View.GONE);
                        } else if (state == CollapsingToolbarLayoutState.EXPANDED) {
                            
                        }
                        state = CollapsingToolbarLayoutState.INTERNEDIATE;
                    }
                }
            }
        });
    }

    private enum CollapsingToolbarLayoutState {
        EXPANDED,
        COLLAPSED,
        INTERNEDIATE
    }
    /**
     * state starts as null, so the first offset callback always counts as a transition into some
     * state.
     */
    private CollapsingToolbarLayoutState state;

    @Override
    protected void initDatas() {
        super.initDatas();
        loadData();
    }

    /**
     * The progress dialog shown here is hidden in getCommonInfo. The current filter values are
     * sent each time.
     */
    private void loadData() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("order_type", mOrderType);
        map.put("level_tag", mLevelTag);
        NetworkUtils.postData(map, getPresenter(), "service_index", "Team");
    }

    @Override
    public void getCommonInfo(String response, String type) {
        hideProgressDialog();
        if (type.equals("service_index")) {
            CommonBean bean = GsonUtils.jsonToBean(response, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                tvAllNum.setText(bean.getAll_num());
                tvVerifyNum.setText(bean.getVerify_num());
                tvUnVerifyNum.setText(bean.getUn_verify_num());

                // An empty or null list is replaced by a fresh empty list, which clears old rows
                // and brings up the empty view.
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    mAdapter.setNewData(bean.getList());
                } else {
                    mAdapter.setNewData(new ArrayList<>());
                }
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                // When the server sends no message, an empty string is passed to the toast helper
                // instead.
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_index;
    }

    
    /**
     * Binds each CommonListInfoBean to an item_service_index row with avatar, trend, name,
     * registration time and money.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_service_index);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            CircleImageView civAvatar = helper.getView(R.id.civ_avatar);
            // Glide loads only when an avatar URL is present; otherwise the recycled view gets the
            // default avatar.
            if (EmptyUtils.isNotEmpty(item.getAvatar())) {
                Glide.with(mContext).load(item.getAvatar()).into(civAvatar);
            } else {
                // Clearing cancels any Glide load still pending for this recycled view, so it
                // cannot overwrite the default avatar.
                Glide.with(mContext).clear(civAvatar);
                civAvatar.setImageResource(R.mipmap.ic_avatar);
            }
            ImageView ivCompare = helper.getView(R.id.iv_compare);
            // A positive compare value shows red text with an up arrow; zero or a negative value
            // shows green with a down arrow. For example, 5 gives "5%" in red, and -3 or 0 is
            // shown in green.
            if (item.getCompare() > 0) {
                helper.setTextColor(R.id.tv_compare,
                        AppUtils.getColor(R.color.c_E86060))
                        .setText(R.id.tv_compare, item.getCompare() + "%");
                ivCompare.setImageResource(R.mipmap.ic_red_up);
            } else {
                helper.setTextColor(R.id.tv_compare,
                        AppUtils.getColor(R.color.c_31D9AB))
                        .setText(R.id.tv_compare, item.getCompare() + "%");
                ivCompare.setImageResource(R.mipmap.ic_green_down);
            }

            // The visibility of tv_me follows isMe. Registering ll_all routes taps on it to the
            // item-child listener set in initViews.
            helper.setText(R.id.tv_name, item.getTruename())
                    .setGone(R.id.tv_me, item.isMe())
                    .setText(R.id.tv_time, "注册时间 : " + item.getReg())
                    .setText(R.id.tv_money, item.getMoney())
                    .addOnClickListener(R.id.ll_all);

        }
    }

    /**
     * The back button closes the screen, and the unverified count opens its list. The two filter
     * labels open bottom dialogs.
     */
    @OnClick({R.id.iv_back, R.id.ll_un_verify_num, R.id.tv_order_type, R.id.tv_level_tag})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_un_verify_num:
                ServiceUnverifyListActivity.startActivity(this);
                break;
            case R.id.tv_order_type:
                // The dialog receives the current order type. On confirm, the dialog stores the
                // chosen type, shows its tag in the label and reloads, keeping the level tag.
                OrderTypeBottomDialog orderTypeBottomDialog = new OrderTypeBottomDialog(
                        this, mOrderType, "交易额", new OrderTypeBottomDialog.OnListener() {
                    @Override
                    public void confirm(CommonListInfoBean bean) {
                        mOrderType = bean.getType();

                        tvOrderType.setText("交易额(" + bean.getTag() + ")");
                        loadData();
                    }
                });

                new XPopup.Builder(this).asCustom(orderTypeBottomDialog).show();

                break;
            case R.id.tv_level_tag:
                // On confirm, the dialog stores the chosen level type, shows its title and
                // reloads, keeping the order type.
                LevelTagBottomDialog levelTagBottomDialog = new LevelTagBottomDialog(
                        this, mLevelTag, "服务商职级", new LevelTagBottomDialog.OnListener() {
                    @Override
                    public void confirm(CommonListInfoBean bean) {
                        mLevelTag = bean.getType();

                        tvLevelTag.setText(bean.getTitle());
                        loadData();
                    }
                });

                new XPopup.Builder(this).asCustom(levelTagBottomDialog).show();
                break;
        }
    }
}
