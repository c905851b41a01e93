/*
 * newInstance stores a product group as JSON in the fragment's arguments. initView parses that
 * group and lists its child products by name. A tap copies the group's user fields onto the tapped
 * product, serializes the product again, and opens the screen chosen by its type. This fragment
 * makes no requests, so both presenter callbacks are empty.
 */
package com.alritia.group.view.card;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alritia.group.R;
import com.alritia.group.base.BaseFragment;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.CardIndexBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.GsonUtils;

import java.util.ArrayList;

/**
 * One product group of the card business home. A product of type "2" is a picture card
 * (CardImgActivity), of type "3" a coupon set (CardCouponListActivity); any other is a card to
 * apply for (CardDetailActivity). The user's details of the group go on with the product.
 */
public class CardIndexFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {
    RecyclerView rvCommonList;

    /**
     * Parsed from the arguments in initView. Its child list feeds the adapter, and open copies its
     * user fields onto products.
     */
    private CardIndexBean.CardIndexListInfoBean mGroup;

    /**
     * The JSON travels in the arguments, which Android keeps when it recreates the fragment.
     */
    public static CardIndexFragment newInstance(String json) {
        CardIndexFragment fragment = new CardIndexFragment();
        Bundle bundle = new Bundle();
        bundle.putString("json", json);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_card_index;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        rvCommonList = getView().findViewById(R.id.rv_common_list);
        // An absent key yields "", which is what the code hands to the parser.
        mGroup = GsonUtils.jsonToBean(getArguments().getString("json", ""), CardIndexBean.CardIndexListInfoBean.class);
        rvCommonList.setLayoutManager(new LinearLayoutManager(mContext));
        MyAdapter adapter = new MyAdapter();
        rvCommonList.setAdapter(adapter);
        // A null group or a null child list gives an empty list, so no rows can be tapped.
        adapter.setNewData(mGroup != null && mGroup.getChild() != null ? mGroup.getChild() : new ArrayList<>());
        // The position indexes the adapter's own data, which is the list set just above.
        adapter.setOnItemClickListener((a, view, position) -> open(adapter.getData().get(position)));
    }

    /**
     * mGroup is non-null whenever this runs, because rows exist only when the group parsed. This
     * mutates the product object held in the adapter's list, so the copied fields are present in
     * the JSON built next.
     */
    private void open(CardIndexBean.CardIndexListInfoBean product) {
        product.setTrue_name(mGroup.getTrue_name());
        product.setShare_code(mGroup.getShare_code());
        product.setAccount(mGroup.getAccount());
        product.setCard_id(mGroup.getCard_id());
        String json = GsonUtils.toJson(product);
        // TextUtils.equals accepts null, so a product with no type falls through to
        // CardDetailActivity. For example, "3" opens the coupon list, while "1" or null opens the
        // detail screen.
        if (TextUtils.equals("2", product.getType())) {
            CardImgActivity.startActivity(mContext, product.getChannel(), json);
        } else if (TextUtils.equals("3", product.getType())) {
            CardCouponListActivity.startActivity(mContext, product.getChannel(), json);
        } else {
            CardDetailActivity.startActivity(mContext, product.getChannel(), json);
        }
    }

    @Override
    public void getCommonInfo(String json, String tag) {
    }

    @Override
    public void onError(String msg) {
    }

    public class MyAdapter extends BaseQuickAdapter<CardIndexBean.CardIndexListInfoBean, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_card_index_card);
        }

        @Override
        protected void convert(BaseViewHolder helper, CardIndexBean.CardIndexListInfoBean item) {
            // Only the product name is shown in each row.
            helper.setText(R.id.tv_title, item.getName());
        }
    }
}
