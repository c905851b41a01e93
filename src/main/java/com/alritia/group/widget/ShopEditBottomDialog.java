/*
 * A bottom sheet that works on its own copy of the merchant's current tags and draws one chip per
 * entry of the full tag list. Each chip tap toggles that tag and then fill redraws every chip.
 * Confirm dismisses and passes a fresh copy of the picks with the trimmed memo. The close button
 * dismisses without calling the listener, so those edits are lost.
 */
package com.alritia.group.widget;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alritia.group.R;
import com.alritia.group.view.tagview.FlowTagLayout;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑商户: picks the merchant's tags from all tags and edits its memo; confirm hands both back.
 */
public class ShopEditBottomDialog extends BottomPopupView {

    private final List<String> mTagsAll;
    /**
     * This is filled by copying tagsNowList, so toggling chips never touches the caller's list. A
     * null tagsNowList makes addAll throw.
     */
    private final List<String> mTagsNow = new ArrayList<>();
    private final String mMemo;
    private final OnListener mListener;

    public ShopEditBottomDialog(@NonNull Context context, List<String> tagsAllList, List<String> tagsNowList, String memo, OnListener listener) {
        super(context);
        this.mTagsAll = tagsAllList;
        this.mTagsNow.addAll(tagsNowList);
        this.mMemo = memo;
        this.mListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_shop_edit;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        final EditText etMemo = findViewById(R.id.et_memo);
        etMemo.setText(mMemo);
        fill();
        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    // A new list is handed over, so the caller's list is not the dialog's working
                    // field.
                    mListener.confirm(new ArrayList<>(mTagsNow), etMemo.getText().toString().trim());
                }
            }
        });
    }

    private void fill() {
        FlowTagLayout tags = findViewById(R.id.ftl_tags);
        // fill rebuilds every chip from scratch on each tap, so the old chips must be removed
        // first or they would pile up.
        tags.removeAllViews();
        for (final String tag : mTagsAll) {
            // Tags are matched with equals. A current tag missing from mTagsAll gets no chip, but
            // it stays in mTagsNow and is still passed back on confirm.
            boolean picked = mTagsNow.contains(tag);
            TextView chip = new TextView(getContext());
            chip.setLayoutParams(new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            // Padding is in raw pixels, not dp.
            chip.setPadding(24, 12, 24, 12);
            chip.setText(tag);
            chip.setSelected(picked);
            chip.setTextColor(getResources().getColor(picked ? R.color.app_main : R.color.app_black));
            chip.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // remove returns true only if the tag was picked, so a picked tag is unpicked
                    // and any other tag is appended. Example: picks [A], tap B gives [A, B], then
                    // tap A gives [B].
                    if (!mTagsNow.remove(tag)) {
                        mTagsNow.add(tag);
                    }
                    fill();
                }
            });
            tags.addView(chip);
        }
    }

    public interface OnListener {
        void confirm(List<String> selectTagList, String memo);
    }
}
