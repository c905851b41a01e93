/*
 * Shows a bottom sheet with a four-column grid of level choices and passes the chosen entry to
 * OnListener when confirm is tapped. The constructor stores the starting type and an optional
 * title. onCreate binds the views, then initView builds the list, checks the entry whose type
 * equals the starting type, and sets up single-choice taps. mBean is shared by the item tap
 * handler and onViewClicked; it stays null if no entry matched and nothing was tapped.
 */
package com.alritia.group.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.alritia.group.R;
import com.alritia.group.adapter.BottomDialogItemAdapter;
import com.alritia.group.entity.CommonListInfoBean;

import java.util.ArrayList;
import java.util.List;

public class LevelTagBottomDialog extends BottomPopupView {

    @BindView(R.id.rv_top)
    RecyclerView rvTop;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Type to preselect. It is compared with each entry's type, so "" selects the first entry and
     * "V3" selects V3. TextUtils.equals treats null and "" as different, so a null type matches no
     * entry.
     */
    private String mType;
    private BottomDialogItemAdapter mTopAdapter;
    private List<CommonListInfoBean> mTopList =new ArrayList<>();
    /**
     * Entry that is checked now, handed to confirm. Item taps and the preselect loop replace it.
     */
    private CommonListInfoBean mBean;
    private String mTitle;
    private OnListener mListener;
    private Context mContext;

    /**
     * Leaves mTitle null, so initView keeps the title text from the layout.
     */
    public LevelTagBottomDialog(@NonNull Context context, String type, OnListener listener) {
        super(context);
        this.mContext=context;
        this.mType=type;
        this.mListener=listener;
    }
    public LevelTagBottomDialog(@NonNull Context context, String type,String title, OnListener listener) {
        super(context);
        this.mContext=context;
        this.mType=type;
        this.mTitle=title;
        this.mListener=listener;
    }


    //执行初始化操作，比如：findView，设置点击，或者任何你弹窗内的业务逻辑
    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must happen before initView, which reads rvTop and tvTitle.
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        //设置标题
        if (!TextUtils.isEmpty(mTitle)){
            tvTitle.setText(mTitle);
        }
        //设置等级选项列表
        GridLayoutManager linearLayoutManager = new GridLayoutManager(mContext, 4);
        rvTop.setLayoutManager(linearLayoutManager);
        mTopAdapter = new BottomDialogItemAdapter();
        rvTop.setAdapter(mTopAdapter);
        CommonListInfoBean allBean = new CommonListInfoBean();
        allBean.setTitle("全部");
        allBean.setType("");
        mTopList.add(allBean);
        // i runs from 1 to 9, giving titles and types "V1" to "V9". With the first entry that
        // makes 10 entries, at indexes 0 to 9.
        for (int i = 1; i < 10; i++) {
            String name="V"+i;
            CommonListInfoBean infoBean = new CommonListInfoBean();
            infoBean.setTitle(name);
            infoBean.setType(name);
            mTopList.add(infoBean);
        }
        // Only the first match is checked. For example, mType "V2" checks index 2 and stops there.
        for (int i = 0; i < mTopList.size(); i++) {
            if (TextUtils.equals(mType,mTopList.get(i).getType())){
                mTopList.get(i).setMyChecked(true);
                mBean=mTopList.get(i);
                break;
            }
        }
        mTopAdapter.setNewData(mTopList);
        // Clearing every flag before setting the tapped one keeps at most one entry checked.
        // notifyDataSetChanged then redraws every cell, including the one that lost its check.
        mTopAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i <mTopAdapter.getData().size(); i++) {
                mTopAdapter.getData().get(i).setMyChecked(false);
            }
            mBean=mTopAdapter.getData().get(position);
            mTopAdapter.getData().get(position).setMyChecked(true);
            mTopAdapter.notifyDataSetChanged();
        });
    }




    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_level_tag; //布局
    }


    @OnClick({R.id.tv_confirm, R.id.tv_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // The sheet closes first, then the listener gets mBean, which may be null.
                dismiss();
                if (mListener!=null){
                    mListener.confirm(mBean);
                }
                break;
            // Reset only closes the sheet and does not call the listener.
            case R.id.tv_reset:
                dismiss();
                break;
            default:
                break;
        }
    }
    public interface OnListener{
        void confirm(CommonListInfoBean bean);
    }
}
