/*
 * Shows remote rewards content in the web view inherited from WebViewFragment. A white progress
 * spinner stays on top until a page finishes loading; then the spinner is hidden and the web view
 * is made visible. Each start reports a screen view to analytics.
 */
package com.zennevel.mydriveapp.rewards;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.register.WebViewFragment;

/**
 * A Fragment for displaying remote content in a web view.
 */
public class RewardsWebFragment extends WebViewFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View result = super.onCreateView(inflater, container, savedInstanceState);

        // Tinting with SRC_IN keeps the drawable's shape and replaces its colour with white.
        Drawable indeterminateDrawable = getProgressBar().getIndeterminateDrawable();
        indeterminateDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        // Raising the progress bar makes it draw above the web view while the page loads.
        getProgressBar().bringToFront();

        return result;
    }

    @Override
    protected WebViewClient createWebViewClient() {

        return new WebViewClient(){

            @Override
            public void onPageFinished(WebView view, String url) {
                // INVISIBLE rather than GONE keeps the spinner's layout space.
                getProgressBar().setVisibility(View.INVISIBLE);
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);

                return false;
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
        getMyDriveApplication().getAnalyticsManager().sendViewScreen(getString(R.string.analytics_screen_rewards), 6 );
    }
}
