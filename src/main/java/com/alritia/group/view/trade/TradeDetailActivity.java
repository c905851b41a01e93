/*
 * Shows trade amounts for an id, type and date, with rows gathered into expandable groups.
 * initViews reads the three extras and sets up the list, and initDatas calls loadData, which posts
 * them under the "trade_detail" tag. getCommonInfo parses the reply, takes its title for the top
 * bar and passes its rows through sortListByAge before MyAdapter shows them. Each grouped parent
 * row holds a nested MyChildAdapter list that opens and closes when the row is tapped. Tapping a
 * child whose style is not "0" opens TradeCateActivity with this screen's extras plus that style.
 */
package com.alritia.group.view.trade;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TradeDetailActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;
    private MyAdapter mAdapter;
    private String mId = "";
    private String mType = "";
    private String mYmd = "";

    /**
     * Uses the same extra keys as TradeCateActivity except style, which this screen adds for each
     * tapped child row.
     */
    public static void startActivity(Context context, String id, String type, String ymd) {
        Intent intent = new Intent(context, TradeDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("ymd", ymd);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_detail;
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        // These fields feed loadData and also the child click handler that builds the next
        // screen's extras; a missing extra yields null in place of the empty default.
        mId = getIntent().getStringExtra("id");
        mType = getIntent().getStringExtra("type");
        mYmd = getIntent().getStringExtra("ymd");
        // This is a placeholder title; getCommonInfo replaces it with the reply's title on
        // success.
        tvTopTitle.setText("交易额详情");

        // Both pull gestures are disabled, so pulling the list never reaches the listener below.
        srlCommonRefresh.setEnableRefresh(false);
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvCommonList.setLayoutManager(linearLayoutManager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        View errorView = View.inflate(this, R.layout.common_layout_error, null);
        // The adapter shows this view whenever its data is empty.
        mAdapter.setEmptyView(errorView);

    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // The dialog opened here is closed at the top of getCommonInfo.
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", mId);
        params.put("type", mType);
        params.put("ymd", mYmd);
        // getCommonInfo acts only on a reply whose type is this same "trade_detail" tag.
        NetworkUtils.postData(params, getPresenter(), "trade_detail", "Api");
    }

    @Override
    public void getCommonInfo(String data, String type) {
        // The dialog is hidden before the tag check, so any reply closes it.
        hideProgressDialog();
        if (type.equals("trade_detail")) {
            CommonBean listBean = GsonUtils.jsonToBean(data, CommonBean.class);
            if (listBean != null && listBean.isSucceed()) {
                tvTopTitle.setText(listBean.getTitle());
                if (EmptyUtils.isNotEmpty(listBean.getList())) {
                    // Raw rows are regrouped into parent beans first, because MyAdapter expects
                    // parents whose list holds the actual rows.
                    mAdapter.setNewData(sortListByAge(listBean.getList()));
                } else {
                    // An empty list clears earlier rows and lets the empty view show.
                    mAdapter.setNewData(new ArrayList<>());
                }
            } else {
                if (listBean != null && !TextUtils.isEmpty(listBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(listBean.getMsg());
                } else {
                    // When there is no parsed bean or no message, an empty string is passed to the
                    // toast.
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    /**
     * Groups rows by getGroup and returns one parent bean per group, holding its rows in their
     * original order. Groups come out in HashMap iteration order, not sorted. Example: rows with
     * groups A, B, A give two parents, A with two children and B with one, in whatever order the
     * map yields. Each row with a null or empty group gets a parent of its own, which the adapter
     * shows as an ungrouped row.
     */
    private List<CommonListInfoBean> sortListByAge(List<CommonListInfoBean> list) {
        // Maps each group name to its rows; only rows with a non-empty group go into it.
        Map<String, List<CommonListInfoBean>> userMap = new HashMap<>();
        // 创建一个新的列表来存储最终结果
        List<CommonListInfoBean> sortedList = new ArrayList<>();

        // 遍历列表，将对象按 group 分组到 Map 中
        for (CommonListInfoBean user : list) {
            // TextUtils.isEmpty treats null and "" alike, so both kinds of row take this branch.
            if (TextUtils.isEmpty(user.getGroup())) {
                CommonListInfoBean single = new CommonListInfoBean();
                // The parent keeps the empty or null group, so MyAdapter.convert takes its
                // ungrouped branch and reads the row at index 0.
                single.setGroup(user.getGroup());
                List<CommonListInfoBean> one = new ArrayList<>();
                one.add(user);
                single.setList(one);
                // Ungrouped parents are added during this first pass, so they all come before
                // every grouped parent. For example, rows A, (none), A give the ungrouped parent
                // first, then A with two children.
                sortedList.add(single);
                continue;
            }
            // The first row of a group creates its list and stores it in the map; later rows
            // append to that same list in input order.
            List<CommonListInfoBean> users = userMap.get(user.getGroup());
            if (users == null) {
                users = new ArrayList<>();
                users.add(user);
                userMap.put(user.getGroup(), users);
            } else {
                users.add(user);
            }
        }

        // 每个分组生成一个父项，子项放入其 list 中
        for (String key : userMap.keySet()) {
            List<CommonListInfoBean> users = userMap.get(key);
            // The parent's name and money are never set; MyAdapter shows the group as its title
            // and a blank amount.
            CommonListInfoBean bean = new CommonListInfoBean();
            bean.setGroup(key);
            // The parent holds the same list object that is stored in the map, not a copy.
            bean.setList(users);
            sortedList.add(bean);
        }

        return sortedList;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * This is a non-static inner class, so its click handler can read mId, mType and mYmd and
     * start TradeCateActivity from the activity.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_trade_detail_all);
        }

        @Override
        protected void convert(BaseViewHolder holder, CommonListInfoBean item) {
            ImageView iv_arrow = (ImageView) holder.getView(R.id.iv_arrow);
            LinearLayout ll_list = (LinearLayout) holder.getView(R.id.ll_list);
            RecyclerView rvChild = (RecyclerView) holder.getView(R.id.rv_common_list);
            // An empty group marks a single-row parent from sortListByAge; any other value is a
            // real group with a nested list.
            if (!TextUtils.isEmpty(item.getGroup())) {
                iv_arrow.setVisibility(View.VISIBLE);
                // A new layout manager and child adapter are created every time this holder is
                // bound, so no child list carries over from a recycled row.
                rvChild.setLayoutManager(new LinearLayoutManager(mContext));
                MyChildAdapter childAdapter = new MyChildAdapter();
                childAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // position indexes this child adapter's own data; the event fires because
                        // MyChildAdapter.convert registers rl_all as a child-click view.
                        CommonListInfoBean data = childAdapter.getData().get(position);
                        // A style of "0" leaves the tap without effect; any other value, null
                        // included, opens TradeCateActivity with that style.
                        if (data != null && !TextUtils.equals("0", data.getStyle())) {
                            TradeCateActivity.startActivity(TradeDetailActivity.this, mId, mType, mYmd, data.getStyle());
                        }
                    }
                });
                rvChild.setAdapter(childAdapter);
                if (EmptyUtils.isNotEmpty(item.getList())) {
                    childAdapter.setNewData(item.getList());
                }
                // The expanded state is stored on the bean, so a recycled holder restores the
                // right visibility and arrow from it.
                if (item.isShowAll()) {
                    ll_list.setVisibility(View.VISIBLE);
                    iv_arrow.setImageResource(R.mipmap.ic_arrow_down_black);
                } else {
                    ll_list.setVisibility(View.GONE);
                    iv_arrow.setImageResource(R.mipmap.ic_arrow_right_black);
                }
                // The amount is blanked so a holder recycled from an ungrouped row does not keep
                // its old money text.
                holder.setText(R.id.tv_title, item.getGroup())
                        .setText(R.id.tv_money, "")
                        .setOnClickListener(R.id.rl_all, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The click flips the bean's flag and updates the captured views
                                // directly, without notifying the adapter.
                                if (item.isShowAll()) {
                                    item.setShowAll(false);
                                    ll_list.setVisibility(View.GONE);
                                    iv_arrow.setImageResource(R.mipmap.ic_arrow_right_black);
                                } else {
                                    item.setShowAll(true);
                                    ll_list.setVisibility(View.VISIBLE);
                                    iv_arrow.setImageResource(R.mipmap.ic_arrow_down_black);
                                }
                            }
                        });
            } else {
                ll_list.setVisibility(View.GONE);
                iv_arrow.setVisibility(View.GONE);
                if (EmptyUtils.isNotEmpty(item.getList())) {
                    // Only the first row is read, because sortListByAge puts exactly one row in
                    // each ungrouped parent.
                    CommonListInfoBean infoBean = item.getList().get(0);
                    holder.setText(R.id.tv_title, infoBean.getName()).setText(R.id.tv_money, BigDecimalUtils.format(infoBean.getMoney()) + "元");
                }
                // This no-op listener replaces any toggle listener that a recycled holder kept
                // from a grouped row, so tapping here changes nothing.
                holder.setOnClickListener(R.id.rl_all, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 无分组的项不展开
                    }
                });
            }
        }
    }

    public class MyChildAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyChildAdapter() {
            super(R.layout.item_trade_detail);
        }

        @Override
        protected void convert(BaseViewHolder holder, CommonListInfoBean item) {
            // The arrow is visible exactly when the style is not "0", which matches the rows whose
            // tap opens TradeCateActivity. addOnClickListener registers rl_all so taps reach the
            // parent's OnItemChildClickListener.
            holder.setText(R.id.tv_title, item.getName())
                    .setText(R.id.tv_money, BigDecimalUtils.format(item.getMoney()))
                    .setText(R.id.tv_type, "元")
                    .setGone(R.id.iv_arrow, !TextUtils.equals("0", item.getStyle()))
                    .addOnClickListener(R.id.rl_all);
        }
    }
}
