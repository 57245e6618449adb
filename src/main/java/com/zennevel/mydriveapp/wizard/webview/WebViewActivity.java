/*
 * Hosts a web view that loads the URL passed in the "url" extra, with a presenter that intercepts
 * later navigation. The presenter is stopped in onDestroy.
 */
package com.zennevel.mydriveapp.wizard.webview;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.mydrive.axa.drivesave.R;

public class WebViewActivity extends Activity {
  private WebViewPresenter presenter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_webview);
    // The displayer binds against the content root, which holds the layout set just above.
    View content = findViewById(android.R.id.content);
    presenter = new WebViewPresenter(new WebViewDisplayer(content), new UrlLauncher(this));
    String url = getIntent().getStringExtra("url");
    presenter.start(url);
  }

  @Override
  protected void onDestroy() {
    // Stopping first swaps out the intercepting web client before the activity is destroyed.
    presenter.stop();
    super.onDestroy();
  }
}
