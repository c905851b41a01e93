/*
 * Shows the names of CommonListInfoBean items in an XPopup bottom sheet and reports the tapped
 * item through an IOneClickListener. The constructors only store their arguments; views are found
 * and filled in onCreate, after the layout from getImplLayoutId has been inflated. The same list
 * object feeds the adapter and is indexed again by position on each click.
 */
package com.alritia.group.widget;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alritia.group.R;
import com.alritia.group.contract.IOneClickListener;
import com.alritia.group.entity.CommonListInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

/**
 * Bottom sheet listing choices by name; a tap hands the chosen row to the listener and closes the
 * sheet. The subtitle, when given, follows the title.
 */
public class CommonBottomListDialog extends BottomPopupView {

    private final String mType;
    private final String mTitle;
    private final String mSubTitle;
    private final List<CommonListInfoBean> mList;
    /**
     * May be null; a tap then only closes the sheet.
     */
    private final IOneClickListener<CommonListInfoBean> mListener;

    public CommonBottomListDialog(Context context, String type, String title, List<CommonListInfoBean> list,
                                  IOneClickListener<CommonListInfoBean> listener) {
        // Passes an empty subtitle, which onCreate treats like no subtitle.
        this(context, type, title, "", list, listener);
    }

    public CommonBottomListDialog(Context context, String type, String title, String subTitle,
                                  List<CommonListInfoBean> list, IOneClickListener<CommonListInfoBean> listener) {
        super(context);
        mType = type;
        mTitle = title;
        mSubTitle = subTitle;
        mList = list;
        mListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_common_bottom_list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView title = findViewById(R.id.tv_title);
        // A null or empty subtitle shows the title alone; otherwise two spaces join them, so
        // "Pick" and "(3)" give "Pick  (3)".
        title.setText(mSubTitle == null || mSubTitle.isEmpty() ? mTitle : mTitle + "  " + mSubTitle);
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> adapter =
                new BaseQuickAdapter<CommonListInfoBean, BaseViewHolder>(R.layout.item_common_bottom_list) {
                    @Override
                    protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
                        helper.setText(R.id.tv_name, item.getName());
                    }
                };
        // The sheet is dismissed before the callback runs. The position indexes mList, the same
        // list given to setNewData below, so row order and list order match.
        adapter.setOnItemClickListener((a, view, position) -> {
            dismiss();
            if (mListener != null) {
                mListener.onClick(mList.get(position));
            }
        });
        adapter.setNewData(mList);
        list.setAdapter(adapter);
    }
}
