/*
 * Lists product entries in a bottom sheet through MachineTypeListAdapter and reports the tapped
 * entry through OnPayDialogListener. onCreate first sets every bean's choice flag from its style,
 * then hands the same list to the adapter. The caller's beans are therefore changed in place and
 * keep those flags after the popup closes.
 */
package com.alritia.group.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.alritia.group.R;
import com.alritia.group.adapter.MachineTypeListAdapter;
import com.alritia.group.entity.CommonListInfoBean;

import java.util.List;

/**
 * Bottom product picker. The entry whose style equals the current one is shown selected (an empty
 * current style selects the first entry, which the callers make the "all products" one); tapping an
 * entry closes the popup and hands that entry to the listener.
 */
public class MachineTypeDialog extends BottomPopupView {

    private String mStyle;
    private String mTitle;
    private List<CommonListInfoBean> mList;
    /**
     * May be null; a tap then only closes the popup.
     */
    private OnPayDialogListener mOnPayDialogListener;

    public MachineTypeDialog(@NonNull Context context, String style, String title, List<CommonListInfoBean> list, OnPayDialogListener listener) {
        super(context);
        mStyle = style;
        mTitle = title;
        mList = list;
        mOnPayDialogListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_machine_type;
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
            // Null is treated as empty on both sides, so a null current style matches entries
            // whose style is null or empty. With the current style "B" and entry styles "", "A",
            // "B", only the third is marked. Every bean is assigned, so flags from an earlier
            // showing are cleared.
            bean.setChoice(TextUtils.equals(bean.getStyle() == null ? "" : bean.getStyle(), mStyle == null ? "" : mStyle));
        }
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        MachineTypeListAdapter adapter = new MachineTypeListAdapter();
        rvList.setAdapter(adapter);
        adapter.setNewData(mList);
        // The popup is dismissed before the callback runs. The position indexes mList, the list
        // passed to setNewData, so the tapped row and the bean sent match.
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
