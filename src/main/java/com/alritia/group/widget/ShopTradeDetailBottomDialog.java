/*
 * Bottom popup that lists one merchant's transaction records. The constructor stores the
 * CommonBean; when the popup is created, ButterKnife binds the views and initView fills the title
 * and the RecyclerView from that bean. The rows come from data.getList(), which is copied into
 * mTopList and rendered by the inner MyAdapter, with each row tagged by its card type. The close
 * icon dismisses the popup. The bean must be non-null before onCreate runs, because initView reads
 * it without a check.
 */
package com.alritia.group.widget;

import android.app.Activity;
import android.content.Context;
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
import com.lxj.xpopup.core.BottomPopupView;
import com.alritia.group.R;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopTradeDetailBottomDialog extends BottomPopupView {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_top)
    RecyclerView rvTop;
    private String mCate = "";
    private List<CommonListInfoBean> mTopList = new ArrayList<>();
    private MyAdapter mTopAdapter;

    private Context mContext;
    private Activity mActivity;
    private CommonBean data;

    public ShopTradeDetailBottomDialog(Context context, String mCate, CommonBean data) {
        super(context);
        this.mContext = context;
        // The cast throws ClassCastException unless the popup is built with an Activity context.
        this.mActivity = (Activity) mContext;
        this.mCate = mCate;
        this.data = data;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before initView, which uses tvTitle and rvTop; ButterKnife looks them
        // up under this popup's own view tree.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        tvTitle.setText(data.getTitle() + "交易记录");

        LinearLayoutManager topManager = new LinearLayoutManager(mContext);
        rvTop.setLayoutManager(topManager);
        mTopAdapter = new MyAdapter();
        rvTop.setAdapter(mTopAdapter);

        // Clearing first means the rows always mirror the bean. When EmptyUtils reports the bean's
        // list as empty, the adapter gets an empty list and shows no rows.
        mTopList.clear();

        if (EmptyUtils.isNotEmpty(data.getList())) {
            mTopList.addAll(data.getList());
        }
        mTopAdapter.setNewData(mTopList);
    }

    @OnClick({R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_shop_trade_detail;
    }

    /**
     * The class is inner rather than static so that convert can read the outer dialog's data bean.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_shop_detail_two);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            TextView tvType = helper.getView(R.id.tv_type);
            // Maps the card type code to a coloured tag: OA, CC, DC and SCC each get their own
            // background, colour and label. Any other value, including null, hides the tag with
            // GONE so it takes no space.
            if (TextUtils.equals("OA", item.getCard_type())) {
                tvType.setVisibility(View.VISIBLE);
                tvType.setBackgroundResource(R.drawable.r4_45b035_10);
                tvType.setTextColor(AppUtils.getColor(R.color.c_45B035));
                tvType.setText("扫码");
            } else if (TextUtils.equals("CC", item.getCard_type())) {
                tvType.setVisibility(View.VISIBLE);
                tvType.setBackgroundResource(R.drawable.r4_blue_10);
                tvType.setTextColor(AppUtils.getColor(R.color.app_main));
                tvType.setText("贷记卡");
            } else if (TextUtils.equals("DC", item.getCard_type())) {
                tvType.setVisibility(View.VISIBLE);
                tvType.setBackgroundResource(R.drawable.r4_feb03d_10);
                tvType.setTextColor(AppUtils.getColor(R.color.c_FEB03D));
                tvType.setText("借记卡");
            } else if (TextUtils.equals("SCC", item.getCard_type())) {
                tvType.setVisibility(View.VISIBLE);
                tvType.setBackgroundResource(R.drawable.r4_9139f5_10);
                tvType.setTextColor(AppUtils.getColor(R.color.c_9139F5));
                tvType.setText("准贷记卡");
            } else {
                tvType.setVisibility(View.GONE);
            }
            // Every row shows the dialog's title in tv_time rather than a per-item value, beside
            // the item's money. Taps on ll_all are routed through the adapter's child-click
            // callback.
            helper.setText(R.id.tv_time, data.getTitle())
                    .setText(R.id.tv_money, item.getMoney())
                    .addOnClickListener(R.id.ll_all);
        }
    }
}
