/*
 * Shows a bottom popup with three linked columns of PcaBean items, where picking an entry in one
 * column fills the next column with that entry's children. The first column's list comes from the
 * caller, and the second and third lists are cleared and refilled on each click and then passed
 * back to their adapters. nowId is shared by the click handlers and the confirm button: it holds
 * the id of the chosen third-level item, or is empty when none is chosen. Confirm closes the popup
 * and hands that id to the listener; with no id it shows a toast instead.
 */
package com.alritia.group.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.alritia.group.R;
import com.alritia.group.adapter.CommonBottomThreeLeftListItemAdapter;
import com.alritia.group.adapter.CommonBottomThreeListItemAdapter;
import com.alritia.group.entity.PcaBean;
import com.alritia.group.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout views are injected by ButterKnife.bind in onCreate, so they are null until then.
 */
public class CommonBottomThreeListDialog extends BottomPopupView {
    private Context mContext;

    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.rv_list_one)
    RecyclerView rvListOne;
    @BindView(R.id.rv_list_two)
    RecyclerView rvListTwo;
    @BindView(R.id.rv_list_three)
    RecyclerView rvListThree;

    // 类型
    private String mType;
    // 标题
    private String mTitle;
    private String mSubTitle;

    /**
     * Column one's data; both constructors replace this empty list with the list reference the
     * caller passes in.
     */
    private List<PcaBean> mOneList = new ArrayList<>();
    /**
     * Children of the chosen first-level entry; the list is cleared and refilled in place instead
     * of being reassigned.
     */
    private List<PcaBean> mTwoList = new ArrayList<>();
    private List<PcaBean> mThreeList = new ArrayList<>();

    private CommonBottomThreeLeftListItemAdapter mOneAdapter;
    private CommonBottomThreeListItemAdapter mTwoAdapter;
    private CommonBottomThreeListItemAdapter mThreeAdapter;

    /**
     * Id of the selected third-level item, or empty when nothing may be confirmed; initView reads
     * it to preselect a path, and the confirm button sends it.
     */
    private String nowId = "";

    private ICommonBottomThreeClickListener mListener;

    /**
     * Takes effect only if called before the popup is created, because initView reads nowId just
     * once to preselect the matching path.
     */
    public void setNowBean(String nowId){
        this.nowId = nowId;
    }

    public CommonBottomThreeListDialog(Context context, String type, String title, String subTitle, List<PcaBean> oneList, ICommonBottomThreeClickListener listener) {
        super(context);
        mContext = context;
        mType = type;
        mTitle = title;
        mSubTitle = subTitle;
        mOneList = oneList;
        mListener = listener;
    }

    /**
     * Leaves mSubTitle null, so initView hides the subtitle row.
     */
    public CommonBottomThreeListDialog(Context context, String type, String title, List<PcaBean> oneList, ICommonBottomThreeClickListener listener) {
        super(context);
        mContext = context;
        mType = type;
        mTitle = title;
        mOneList = oneList;
        mListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_common_bottom_three_list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding has to come before initView, which uses the injected views.
        ButterKnife.bind(this);

        initView();
    }

    private void initView(){

        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
        }

        if (!TextUtils.isEmpty(mSubTitle)) {
            tvSubTitle.setVisibility(View.VISIBLE);
            tvSubTitle.setText(mSubTitle);
        } else {
            tvSubTitle.setVisibility(View.GONE);
        }

        // Walks every first, second and third level item looking for the id. Example: if the match
        // sits at third-level index 2, under second-level index 0, under first-level index 1, then
        // first-level item 1 is checked, its children fill column two with index 0 checked, and
        // that child's children fill column three with index 2 checked.
        if(!TextUtils.isEmpty(nowId)){
            // 可以证明有选中的数据了
            for(int i=0;i<mOneList.size();i++){
                PcaBean oneBean = mOneList.get(i);
                List<PcaBean> childTwoList = oneBean.getChild();
                for(int j=0;j<childTwoList.size();j++){
                    PcaBean twoBean = childTwoList.get(j);
                    List<PcaBean> childThreeList = twoBean.getChild();
                    for(int k=0;k<childThreeList.size();k++){
                        PcaBean threeBean = childThreeList.get(k);
                        if(TextUtils.equals(threeBean.getId(),nowId)){
                            mOneList.get(i).setMyChecked(true);
                            mTwoList.clear();
                            mTwoList.addAll(mOneList.get(i).getChild());
                            mTwoList.get(j).setMyChecked(true);
                            mThreeList.clear();
                            mThreeList.addAll(mTwoList.get(j).getChild());
                            mThreeList.get(k).setMyChecked(true);
                            break;
                        }
                    }
                }
            }
        }

        rvListOne.setLayoutManager(new LinearLayoutManager(mContext));
        mOneAdapter = new CommonBottomThreeLeftListItemAdapter("1");
        rvListOne.setAdapter(mOneAdapter);
        mOneAdapter.setNewData(mOneList);
        // Choosing a first-level entry unchecks its siblings, checks it, shows its children
        // unchecked in column two and empties column three.
        mOneAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < mOneAdapter.getData().size(); i++) {
                mOneAdapter.getData().get(i).setMyChecked(false);
            }
            mOneAdapter.getData().get(position).setMyChecked(true);
            mOneAdapter.notifyDataSetChanged();
            // 清空下要不然后续没选中也能点击
            nowId = "";
            mTwoList.clear();
            // The children are unchecked before they are shown, so an earlier pick in this branch
            // does not appear selected.
            List<PcaBean> childTwoList = mOneList.get(position).getChild();
            for (PcaBean bean : childTwoList) {
                bean.setMyChecked(false);
            }
            mTwoList.addAll(childTwoList);
            mTwoAdapter.setNewData(mTwoList);

            // Column three is emptied because no second-level entry has been chosen yet.
            mThreeList.clear();
            mThreeAdapter.setNewData(mThreeList);
        });

        rvListTwo.setLayoutManager(new LinearLayoutManager(mContext));
        mTwoAdapter = new CommonBottomThreeListItemAdapter("2");
        rvListTwo.setAdapter(mTwoAdapter);
        mTwoAdapter.setNewData(mTwoList);
        // Same pattern one level down: the chosen second-level entry's children, unchecked, become
        // column three.
        mTwoAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < mTwoAdapter.getData().size(); i++) {
                mTwoAdapter.getData().get(i).setMyChecked(false);
            }
            mTwoAdapter.getData().get(position).setMyChecked(true);
            mTwoAdapter.notifyDataSetChanged();
            // 清空下要不然后续没选中也能点击
            nowId = "";
            mThreeList.clear();
            List<PcaBean> childThreeList = mTwoList.get(position).getChild();
            for (PcaBean bean : childThreeList) {
                bean.setMyChecked(false);
            }
            mThreeList.addAll(childThreeList);
            mThreeAdapter.setNewData(mThreeList);
        });

        rvListThree.setLayoutManager(new LinearLayoutManager(mContext));
        mThreeAdapter = new CommonBottomThreeListItemAdapter("3");
        rvListThree.setAdapter(mThreeAdapter);
        mThreeAdapter.setNewData(mThreeList);
        mThreeAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < mThreeAdapter.getData().size(); i++) {
                mThreeAdapter.getData().get(i).setMyChecked(false);
            }
            mThreeAdapter.getData().get(position).setMyChecked(true);
            mThreeAdapter.notifyDataSetChanged();
            // Only a third-level click sets an id, so confirm succeeds only after a full path is
            // chosen or preselected.
            nowId = mThreeAdapter.getData().get(position).getId();
        });
    }

    /**
     * Clicks on close and confirm arrive here through the listeners the binding class sets on
     * tvClose and tvConfirm.
     */
    @OnClick({R.id.tv_close, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                // 关闭
                dismiss();
                break;
            case R.id.tv_confirm:
                // 确定
                if (mListener != null && !TextUtils.isEmpty(nowId)) {
                    // 确定按钮也得关闭弹窗 关闭后再回调
                    dismiss();
                    mListener.onClick(nowId);
                } else {
                    // Reached when no third-level item is chosen or when no listener was given.
                    ToastUtils.showCenterToast4Api("请选择类目");
                }
                break;
        }
    }

    /**
     * Receives the id of the confirmed third-level item.
     */
    public interface ICommonBottomThreeClickListener {
        void onClick(String id);
    }
}
