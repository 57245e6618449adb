/*
 * Wraps the layout's WebView. It applies script and window settings once at construction, loads
 * URLs, and installs or removes a client that asks an interceptor whether to take over each
 * navigation.
 */
package com.zennevel.mydriveapp.wizard.webview;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;

class WebViewDisplayer {

  @BindView(R.id.webView)
  WebView webView;

  WebViewDisplayer(View view) {
    ButterKnife.bind(this, view);
    configureSettings(webView.getSettings());
  }

  @SuppressLint("SetJavaScriptEnabled")
  private void configureSettings(WebSettings settings) {
    settings.setJavaScriptEnabled(true);
    // Scripts may run but cannot open windows on their own, and multiple-window support is off, so
    // pages stay in this single view.
    settings.setJavaScriptCanOpenWindowsAutomatically(false);
    settings.setSupportMultipleWindows(false);
    settings.setSupportZoom(false);
  }

  void loadUrl(String url) {
    webView.loadUrl(url);
  }

  void setUrlInterceptor(UrlInterceptor interceptor) {
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The interceptor's result is passed straight through, and true tells the WebView that the
        // app has handled the URL, so the view does not load it itself.
        return interceptor.handleUrl(url);
      }
    });
  }

  void clearUrlInterceptor() {
    // A default client releases the interceptor, and later link loads are no longer routed through
    // the presenter.
    webView.setWebViewClient(new WebViewClient());
  }

  interface UrlInterceptor {
    boolean handleUrl(String url);
  }
}
