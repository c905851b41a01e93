/*
 * Shows a web page or a raw HTML string in a WebView under a title bar. Callers use the static
 * startActivity, which refuses an empty URL and passes the URL and title as extras. initViews
 * reads the extras, configures the WebView, installs a client and loads the content. The client
 * keeps navigation inside this WebView, cancels loads on SSL errors and closes the screen when a
 * URL contains "zmrCardList".
 */
package com.alritia.group.view;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alritia.group.R;
import com.alritia.group.base.BaseActivity;
import com.alritia.group.util.ToastUtils;

public class WebviewActivity extends BaseActivity {
    /**
     * These extra keys are shared by startActivity and initViews.
     */
    public static final String KEY_URL ="web_url";
    public static final String KEY_TITLE ="web_title";
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.webview)
    WebView mWebview;

    public static void startActivity(Context context, String url){
        // An empty title leaves the layout's own title text in place.
        startActivity(context,url,"");
    }
    public static void startActivity(Context context, String url,String title){
        // A null or empty URL shows a toast and starts nothing.
        if(TextUtils.isEmpty(url)){
            ToastUtils.showCenterSingleToast("链接丢失");
            return;
        }
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra(KEY_URL,url);
        intent.putExtra(KEY_TITLE,title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initViews() {
        // Must run before any bound view field is used below.
        ButterKnife.bind(this);

        String url = getIntent().getStringExtra(KEY_URL);

        String title = getIntent().getStringExtra(KEY_TITLE);
        if(!TextUtils.isEmpty(title)){
            mTvTopTitle.setText(title);
        }
        final WebSettings mWebSettings = mWebview.getSettings();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Pages are fetched fresh each time instead of from the cache.
            mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }

        if (Build.VERSION.SDK_INT >= 21) {
            // An HTTPS page will not load HTTP subresources.
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebSettings.setLoadsImagesAutomatically(true);
        } else {
            mWebSettings.setLoadsImagesAutomatically(false);
        }
        if (Build.VERSION.SDK_INT >= 11) {
            mWebview.setLayerType(1, null);
        }
        mWebview.setLayerType(2, null);
        mWebview.setFocusable(true);
        // 启用WebView访问Content Provider数据
        mWebSettings.setAllowContentAccess(true);
        // 禁止file URL中的脚本访问其他文件
        mWebSettings.setAllowFileAccessFromFileURLs(false);
        // 启动应用缓存
        mWebSettings.setAppCacheEnabled(true);
        // 启用JavaScript脚本加载
        mWebSettings.setJavaScriptEnabled(true);
        // 支持缩放
        mWebSettings.setSupportZoom(true);
        // 设置内置的缩放控件
        mWebSettings.setBuiltInZoomControls(true);
        // 是否隐藏缩放控件
        mWebSettings.setDisplayZoomControls(false);
        // 是否扩大视窗大小
        // 设置此属性，可任意比例缩放
        mWebSettings.setUseWideViewPort(true);
        // 设置WebView的布局方式:
        // 让WebView无论怎样布局，字体在界面上的显示是不变的，不会相对于屏幕大小进行变化
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 将图片调整到适合WebView的大小
        mWebSettings.setLoadWithOverviewMode(true);
        // 启动数据库存储API
        mWebSettings.setDatabaseEnabled(true);
        // 禁用或启用加载页面保存密码
        mWebSettings.setSavePassword(false);
        // 启用 DOM存储API
        mWebSettings.setDomStorageEnabled(true);
        mWebview.setSaveEnabled(true);
        mWebview.setKeepScreenOn(true);
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 使用自己的WebView组件来响应Url加载事件，而不是使用默认浏览器器加载页面
                return false;
            }
        });
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling stops the load of a page with a certificate error instead of
                // proceeding.
                sslErrorHandler.cancel();
            }

            public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                // Any URL containing "zmrCardList" closes the screen. Any other URL is loaded
                // on this WebView.
                if (!TextUtils.isEmpty(str) && str.contains("zmrCardList")) {
                    finish();
                    return true;
                }
                // Loading here and returning true keeps navigation inside this view instead of
                // handing it to another app.
                webView.loadUrl(str);
                return true;
            }
        });

        // Anything not starting with "http", which also matches "https", is rendered as HTML
        // markup in UTF-8 with no base URL; for example, "<p>hi</p>" displays as a paragraph.
        if (url.startsWith("http")) {
            mWebview.loadUrl(url);
        } else {
            mWebview.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
