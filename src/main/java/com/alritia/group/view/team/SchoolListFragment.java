/*
 * Reads fid from its arguments, requests "school_list" with "Card" once in initView, and fills
 * MyAdapter with the returned rows. Tapping a row opens WebviewActivity with the row's content and
 * title, but only when the content is non-empty.
 */
package com.alritia.group.view.team;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alritia.group.R;
import com.alritia.group.base.BaseFragment;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.CommonListBean;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.WebviewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The courses of one course category ("Card/school_list" by fid). A row opens its page.
 */
public class SchoolListFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {
    /**
     * Not bound by annotation; initView looks it up from the fragment's root view.
     */
    RecyclerView rvCommonList;

    /**
     * Overwritten in initView from the arguments, falling back to empty when the key is absent.
     */
    private String mFid = "";
    private MyAdapter mAdapter;

    /**
     * The fid travels in the arguments bundle, so it survives the system recreating the fragment.
     */
    public static SchoolListFragment newInstance(String fid) {
        SchoolListFragment fragment = new SchoolListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fid", fid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_school_list;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        // This uses getView, so it must run after the fragment's view is created.
        rvCommonList = getView().findViewById(R.id.rv_common_list);
        mFid = getArguments().getString("fid", "");
        rvCommonList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CommonListInfoBean bean = mAdapter.getData().get(position);
            // Rows without content are ignored rather than opening an empty page.
            if (!TextUtils.isEmpty(bean.getContent())) {
                WebviewActivity.startActivity(mContext, bean.getContent(), bean.getTitle());
            }
        });
        Map<String, String> map = new HashMap<>();
        map.put("fid", mFid);
        showProgressDialog();
        // Sent from initView rather than lazyLoad, so it fires as soon as the view is set up;
        // getCommonInfo hides the dialog.
        NetworkUtils.postData(map, getPresenter(), "school_list", "Card");
    }

    @Override
    public void getCommonInfo(String json, String tag) {
        hideProgressDialog();
        // TextUtils.equals tolerates a null tag, and only "school_list" is handled.
        if (TextUtils.equals(tag, "school_list")) {
            CommonListBean bean = GsonUtils.jsonToBean(json, CommonListBean.class);
            if (bean != null && bean.isSucceed()) {
                // A successful reply with no rows clears the list.
                mAdapter.setNewData(EmptyUtils.isNotEmpty(bean.getList()) ? bean.getList() : new ArrayList<>());
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    @Override
    public void onError(String msg) {
    }

    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_school_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            // Rows show only the title and the date; the content is used just for the click.
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_time, item.getYmd());
        }
    }
}
