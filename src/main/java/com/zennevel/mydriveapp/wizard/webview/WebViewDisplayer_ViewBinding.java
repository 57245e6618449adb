/*
 * Performs the ButterKnife lookup of the web view for WebViewDisplayer and clears it again on
 * unbind. The target field stays non-null only while the binding is live.
 */
package com.zennevel.mydriveapp.wizard.webview;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class WebViewDisplayer_ViewBinding implements Unbinder {
  private WebViewDisplayer target;

  public WebViewDisplayer_ViewBinding(WebViewDisplayer target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewDisplayer target = this.target;
    // A repeated unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
