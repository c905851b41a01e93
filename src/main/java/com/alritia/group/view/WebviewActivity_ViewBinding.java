/*
 * Binds WebviewActivity's title text and WebView to its fields and sends debounced taps on iv_back
 * to onViewClicked. The constructor resolves the views by id under a root view and keeps the back
 * view. unbind clears both fields, detaches that listener and fails if it is called a second time.
 */
package com.alritia.group.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

public class WebviewActivity_ViewBinding implements Unbinder {
  private WebviewActivity target;

  private View ivBackView;

  @UiThread
  public WebviewActivity_ViewBinding(WebviewActivity target) {
    // The decor view covers the whole window, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebviewActivity_ViewBinding(final WebviewActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
    // Throws if the layout has no iv_back view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw above.
    this.target = null;

    target.mTvTopTitle = null;
    target.mWebview = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
