/*
 * Centred popup that sets each bean's choice flag by comparing its name with the current one, then
 * shows the list in a two-column grid through MachineTypeListAdapter. The flags are written on the
 * caller's beans, so they persist after the popup closes. A tap sends the bean at the tapped
 * position to OnPayDialogListener.
 */
package com.alritia.group.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.CenterPopupView;
import com.alritia.group.R;
import com.alritia.group.adapter.MachineTypeListAdapter;
import com.alritia.group.entity.CommonListInfoBean;

import java.util.List;

/**
 * Centred product picker in two columns. The entry whose name equals the current one is shown
 * selected; tapping an entry closes the popup and hands that entry to the listener.
 */
public class MachineTypeTwoDialog extends CenterPopupView {

    private String mName;
    private String mTitle;
    private List<CommonListInfoBean> mList;
    /**
     * May be null; a tap then only closes the popup.
     */
    private OnPayDialogListener mOnPayDialogListener;

    public MachineTypeTwoDialog(@NonNull Context context, String name, String title, List<CommonListInfoBean> list, OnPayDialogListener listener) {
        super(context);
        mName = name;
        mTitle = title;
        mList = list;
        mOnPayDialogListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_machine_type_two;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(mTitle);
        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        for (CommonListInfoBean bean : mList) {
            // TextUtils.equals accepts nulls, but no null-to-empty mapping is done here. A null
            // name therefore matches only entries whose name is also null, and "" does not match
            // null. Entries sharing the current name are all marked.
            bean.setChoice(TextUtils.equals(bean.getName(), mName));
        }
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Built with "2", whereas the bottom picker uses the no-argument adapter.
        MachineTypeListAdapter adapter = new MachineTypeListAdapter("2");
        rvList.setAdapter(adapter);
        adapter.setNewData(mList);
        // The grid fills rows left to right in adapter order, which is mList's order, so the
        // position indexes mList directly.
        adapter.setOnItemClickListener((a, view, position) -> {
            CommonListInfoBean bean = mList.get(position);
            dismiss();
            if (mOnPayDialogListener != null) {
                mOnPayDialogListener.checkOrderState(bean);
            }
        });
    }

    public interface OnPayDialogListener {
        void checkOrderState(CommonListInfoBean bean);
    }
}
