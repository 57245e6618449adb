/*
 * Starts activities for URLs on behalf of the wizard. open sends file-scheme URLs to the in-app
 * WebViewActivity and every other URL to whichever app handles ACTION_VIEW, while openTerms opens
 * the terms screen. Every launch uses the context given at construction.
 */
package com.zennevel.mydriveapp.wizard.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zennevel.mydriveapp.register.TermsViewActivity;

public class UrlLauncher {

  private final Context context;

  public UrlLauncher(Context context) {
    this.context = context;
  }

  public void open(String url) {
    if (isLocalFile(url)) {
      openInWebView(url);
    } else {
      openExternal(url);
    }
  }

  boolean isLocalFile(String url) {
    Uri uri = Uri.parse(url);
    return "file".equals(uri.getScheme());
  }

  private void openInWebView(String url) {
    Intent intent = new Intent(context, WebViewActivity.class);
    // This key must match the one WebViewActivity reads.
    intent.putExtra("url", url);
    context.startActivity(intent);
  }

  public void openExternal(String url) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    context.startActivity(intent);
  }

  public void openTerms() {
    Intent intent = TermsViewActivity.createIntent(context);
    context.startActivity(intent);
  }
}
