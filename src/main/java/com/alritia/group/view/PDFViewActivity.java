/*
 * Shows a PDF with an optional top title. The static startActivity helpers reject an empty url
 * with a toast and otherwise pass the url and title as extras. initViews reads those extras, sets
 * the title, and loads the url as a file from the app's assets with paging options. The back icon
 * closes the screen.
 */
package com.alritia.group.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.alritia.group.R;
import com.alritia.group.base.BaseActivity;
import com.alritia.group.util.ToastUtils;

/**
 * PDF预览
 */
public class PDFViewActivity extends BaseActivity {

    /**
     * The keys shared by startActivity, which writes the extras, and initViews, which reads them.
     */
    public static final String KEY_URL = "web_url";
    public static final String KEY_TITLE = "web_title";

    @BindView(R.id.pdf_view)
    PDFView pdfView;
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf;
    }

    @Override
    protected void initPresenter() {}

    public static void startActivity(Context context, String url) {
        // An empty title leaves the title view with its layout text, because initViews skips empty
        // titles.
        startActivity(context, url, "");
    }

    public static void startActivity(Context context, String url, String title) {
        // An empty or null url shows a toast, and no activity is started.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showCenterSingleToast("链接丢失");
            return;
        }
        Intent intent = new Intent(context, PDFViewActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        // The views must be bound before they are used below.
        ButterKnife.bind(this);
        String url = getIntent().getStringExtra(KEY_URL);
        String title = getIntent().getStringExtra(KEY_TITLE);
        if (!TextUtils.isEmpty(title)) {
            mTvTopTitle.setText(title);
        }
        if (!TextUtils.isEmpty(url)) {
            // fromAsset reads the named file from the APK's assets, not from the network. The
            // options give vertical swiping, no double-tap zoom, snapping and flinging page by
            // page, automatic page spacing, and fitting each page to both width and height.
            pdfView.fromAsset(url)
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .enableDoubletap(false)
                    .pageSnap(true)
                    .autoSpacing(true)
                    .pageFling(true)
                    .pageFitPolicy(FitPolicy.BOTH)
                    .load();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
