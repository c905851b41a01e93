/*
 * A ButterKnife view binding for PDFViewActivity. It assigns the title view and the PDF view to
 * the activity's fields and sends back-icon clicks to onViewClicked. The back icon is kept so
 * unbind can remove its listener, and unbind may run only once.
 */
package com.alritia.group.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.alritia.group.R;

public class PDFViewActivity_ViewBinding implements Unbinder {
    private PDFViewActivity target;

    /**
     * Holds the back icon so unbind can remove its click listener.
     */
    private View view2131296472;

    public PDFViewActivity_ViewBinding(PDFViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PDFViewActivity_ViewBinding(final PDFViewActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
        target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'pdfView'", PDFView.class);
        // The back icon has no field in the activity. Only its click is bound.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131296472 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onViewClicked takes no argument, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PDFViewActivity target = this.target;
        // Throws on a second unbind, because target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTopTitle = null;
        target.pdfView = null;

        // Detaches the listener so the back icon stops calling into the activity.
        view2131296472.setOnClickListener(null);
        view2131296472 = null;
    }
}
