package com.zennevel.mydriveapp.wizard.webview;

class WebViewPresenter {
  private final WebViewDisplayer displayer;
  private final UrlLauncher launcher;

  WebViewPresenter(WebViewDisplayer displayer, UrlLauncher launcher) {
    this.displayer = displayer;
    this.launcher = launcher;
  }

  /**
   * Loads the first URL, then handles each later link the page follows.
   */
  void start(String url) {
    displayer.loadUrl(url);
    // Local files stay in the web view; any other link is handed to an external app.
    displayer.setUrlInterceptor(urlString -> {
      if (launcher.isLocalFile(urlString)) {
        displayer.loadUrl(urlString);
        return true;
      }
      launcher.openExternal(urlString);
      // True stops the web view loading the external URL itself.
      return true;
    });
  }

  void stop() {
    // After stop, links no longer reach the launcher.
    displayer.clearUrlInterceptor();
  }
}
