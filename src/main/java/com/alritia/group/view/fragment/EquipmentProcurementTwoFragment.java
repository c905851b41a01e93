/*
 * Shows a category list on the left and the goods of the selected category in a two-column grid on
 * the right. lazyLoad shows a progress dialog and posts a "goods_list" request to "Shop" or "Api"
 * depending on the "type" argument. The reply arrives in getCommonInfo, which fills the category
 * list and selects its first entry. Selecting a category, by tap or on that first load, marks it
 * checked, stores it in leftBean and copies its goods into the grid. All goods come from one
 * response, so changing category makes no new request.
 */
package com.alritia.group.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alritia.group.R;
import com.alritia.group.adapter.GoodsAdapter;
import com.alritia.group.adapter.GoodsTypeAdapter;
import com.alritia.group.base.BaseFragment;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.EquipmentBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.goods.GoodsDetailsActivity;
import com.alritia.group.view.goods.GoodsDetailsTwoActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class EquipmentProcurementTwoFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView
{

    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;
    private GoodsTypeAdapter leftAdapter;
    private GoodsAdapter rightAdapter;
    /**
     * "2" selects both the "Shop" endpoint and GoodsDetailsTwoActivity on tap; any other value
     * uses "Api" and GoodsDetailsActivity.
     */
    private String mType;
    /**
     * The currently selected category; loadRightData reads its goods from here.
     */
    private EquipmentBean.GoodsListBean leftBean=null;

    public static EquipmentProcurementTwoFragment newInstance(String type) {
        EquipmentProcurementTwoFragment fragment = new EquipmentProcurementTwoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        mType = getArguments().getString("type", "");
        //左侧分类列表
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        rvLeft.setLayoutManager(llm);
        leftAdapter = new GoodsTypeAdapter(mContext);
        rvLeft.setAdapter(leftAdapter);
        //右侧商品列表
        GridLayoutManager gm = new GridLayoutManager(mContext, 2);
        rvCommonList.setLayoutManager(gm);
        rightAdapter = new GoodsAdapter(mContext);
        rvCommonList.setAdapter(rightAdapter);
        //空布局
        View inflate = View.inflate(mContext, R.layout.common_layout_error, null);
        rightAdapter.setEmptyView(inflate);
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                leftChecked(position);
            }
        });
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (TextUtils.equals("2", mType)) {
                    GoodsDetailsTwoActivity.startActivity(mContext, rightAdapter.getData().get(position));
                } else {
                    EquipmentBean.GoodsBean bean = rightAdapter.getData().get(position);
                    GoodsDetailsActivity.startActivity(mContext, bean.getId(), bean.getStyle());
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The dialog is hidden again when getCommonInfo receives a reply.
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        // The parameter map is empty, so the request carries only the endpoint name chosen by
        // mType.
        HashMap<String, Object> map = new HashMap<>();
        if (TextUtils.equals("2", mType)) {
            NetworkUtils.postData(map, getPresenter(), "goods_list", "Shop");
        } else {
            NetworkUtils.postData(map, getPresenter(), "goods_list", "Api");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_equipment_procurement_two;
    }

    @Override
    public void getCommonInfo(String json, String requestType) {
        // Runs before the requestType check, so any reply closes the dialog.
        hideProgressDialog();
        if (requestType.equals("goods_list")) {
            EquipmentBean bean = GsonUtils.jsonToBean(json, EquipmentBean.class);
            // A code of 0 counts as success. Otherwise the server's message is shown, or an empty
            // string is toasted when the reply could not be parsed or had no message.
            if (bean != null && bean.getCode() == 0) {
                if (EmptyUtils.isNotEmpty(bean.getLists())) {
                    if (EmptyUtils.isNotEmpty(bean.getLists())) {
                        leftAdapter.setNewData(bean.getLists());
                        // Selects the first category automatically, so the grid fills without a
                        // tap.
                        leftChecked(0);
                    } else {
                        leftAdapter.setNewData(new ArrayList<>());
                        rightAdapter.setNewData(new ArrayList<>());
                    }
                }
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    /**
     * Returns without any change when the adapter is missing or empty; position must lie within
     * the list. For example, with 3 categories and position 1, all three flags are cleared, entry
     * 1 is set, and its goods replace the grid.
     */
    public void leftChecked(int position) {
        if (leftAdapter == null || !EmptyUtils.isNotEmpty(leftAdapter.getData())) {
            return;
        }
        EquipmentBean.GoodsListBean listBean = leftAdapter.getData().get(position);
        if (listBean != null) {
            // Clears every flag first so that exactly one category shows as checked.
            for (int i = 0; i < leftAdapter.getData().size(); i++) {
                EquipmentBean.GoodsListBean bean = leftAdapter.getData().get(i);
                bean.setCheck(false);
            }
            EquipmentBean.GoodsListBean bean = leftAdapter.getData().get(position);
            bean.setCheck(true);
            // A full refresh is used because two rows change state: the old selection and the new
            // one.
            leftAdapter.notifyDataSetChanged();
            leftBean=listBean;
            loadRightData();
        }
    }

    private void loadRightData() {
        // A category with no goods resets the grid to an empty list, so the empty view shows
        // instead of the previous category's goods.
        if(leftBean!=null&& EmptyUtils.isNotEmpty(leftBean.getGoods())){
            rightAdapter.setNewData(leftBean.getGoods());
        }else{
            rightAdapter.setNewData(new ArrayList<>());
        }
    }

    @Override
    public void onError(String msg) {

    }

}
