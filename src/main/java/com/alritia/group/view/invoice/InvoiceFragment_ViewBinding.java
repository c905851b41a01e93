/*
 * Connects the fragment's fields to the views in its layout and routes taps on the title's
 * right-hand text to onViewClicked. The constructor looks up and casts each required view by id.
 * unbind nulls those fields and detaches the click listener, and it can succeed only once.
 */
package com.alritia.group.view.invoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alritia.group.R;

public class InvoiceFragment_ViewBinding implements Unbinder {
    private InvoiceFragment target;

    /**
     * Kept so unbind can detach the listener set in the constructor.
     */
    private View titleRightView;

    public InvoiceFragment_ViewBinding(final InvoiceFragment target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mTvTitleRight' and method 'onViewClicked'");
        target.mTvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
        titleRightView = view;
        // Taps go through the debouncing listener before reaching onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
        target.ivInvoiceImg = Utils.findRequiredViewAsType(source, R.id.iv_invoice_img, "field 'ivInvoiceImg'", ImageView.class);
        target.rlInvoiceImg = Utils.findRequiredViewAsType(source, R.id.rl_invoice_img, "field 'rlInvoiceImg'", CardView.class);
        target.ivCertificateImg = Utils.findRequiredViewAsType(source, R.id.iv_certificate_img, "field 'ivCertificateImg'", ImageView.class);
        target.rlCertificateImg = Utils.findRequiredViewAsType(source, R.id.rl_certificate_img, "field 'rlCertificateImg'", CardView.class);
        target.rbConfirm = Utils.findRequiredViewAsType(source, R.id.rb_confirm, "field 'rbConfirm'", QMUIRoundButton.class);
    }

    @Override
    public void unbind() {
        InvoiceFragment target = this.target;
        // A second call finds target already null and throws, because the fields were cleared the
        // first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitleRight = null;
        target.tvMoney = null;
        target.rvCommonList = null;
        target.ivInvoiceImg = null;
        target.rlInvoiceImg = null;
        target.ivCertificateImg = null;
        target.rlCertificateImg = null;
        target.rbConfirm = null;

        // Removes the listener, whose anonymous class still holds the fragment, from the view.
        titleRightView.setOnClickListener(null);
        titleRightView = null;

    }
}
