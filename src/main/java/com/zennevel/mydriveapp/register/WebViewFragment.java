/*
 * Shows a web page with a progress bar until loading finishes, and reports a screen view for it.
 * onCreateView binds the views and configures the WebView with JavaScript on and multiple windows
 * and zoom off. loadContent opens the address stored under webLinkAddress, defaulting to the
 * localized terms URL, sends an analytics event chosen by that address, and installs a back-key
 * handler that onViewDestroyed removes. LoadingWebViewClient hides the progress bar when a page
 * finishes and hands non-web links to other apps.
 */
package com.zennevel.mydriveapp.register;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.home.HomeActivity;
import com.zennevel.mydriveapp.mydriveclasses.BaseFragment;
import com.zennevel.mydriveapp.utils.AppLogger;
import com.zennevel.mydriveapp.utils.DefaultAppLogger;
import com.zennevel.mydriveapp.utils.PreferencesHelper;

public class WebViewFragment extends BaseFragment {

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.terms_progress)
    ProgressBar progressBar;

    private AppLogger logger;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);

        logger = new DefaultAppLogger();
    }

    /**
     * getWebView and getProgressBar return null until onCreateView has bound the views.
     */
    protected final WebView getWebView() {
        return webView;
    }

    protected final ProgressBar getProgressBar() {
        return progressBar;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        View view = super.onCreateView(layoutinflater, viewgroup, bundle);
        ButterKnife.bind(this, view);

        progressBar.bringToFront();
        webView.setWebViewClient(createWebViewClient());

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setSupportZoom(false);
        webView.canGoBack();
        return view;
    }

    /**
     * Subclasses may override this to supply another client; it is called in onCreateView after
     * binding, so progressBar is already set.
     */
    protected WebViewClient createWebViewClient() {
        return new LoadingWebViewClient(getContext(), logger, progressBar);
    }

    @Override
    public String getTitleText() {
        // Outside HomeActivity the title is empty, which makes getTitleResId fall through to the
        // rewards screen label.
        if (getActivity() instanceof HomeActivity) {
            return getHomeActivity().getNavigator().getTitle();
        }
        return "";
    }

    @Override
    public int getTitleResId() {
        String titleText = getTitleText();

        // For example, a title equal to the terms string maps to the terms analytics screen; any
        // unmatched title, including the empty one, maps to rewards.
        if (titleText.equals(getString(R.string.termsAndConditions))) {
            return R.string.analytics_screen_terms_and_conditions;
        } else if (titleText.equals(getString(R.string.datatermsAndConditions))) {
            return R.string.analytics_screen_data_terms_and_conditions;
        } else if (titleText.equals(getString(R.string.faq))) {
            return R.string.analytics_screen_faq;
        }
        return R.string.analytics_screen_rewards;

    }

    @Override
    public void loadContent() {
        super.loadContent();

        String webAddress = PreferencesHelper.getString(getActivity().getApplicationContext(), "webLinkAddress", getLocalizedString("application.settings.terms_url"));

        logger.debug("Opening %s", new Object[] {
                webAddress
        });

        webView.loadUrl(webAddress);

        // The event uses the same address comparison as TermsViewActivity's title, so any address
        // other than the two terms URLs is reported as the rewards website.
        if (webAddress.equals(getLocalizedString("application.settings.terms_url"))) {
            getMyDriveApplication().getAnalyticsManager().sendViewScreen("TermsAndConditions", 95);
        } else if (webAddress.equals(getLocalizedString("application.settings.data_terms_url"))) {
            getMyDriveApplication().getAnalyticsManager().sendViewScreen("DataTermsAndConditions", 96);
        } else {
            getMyDriveApplication().getAnalyticsManager().sendViewScreen(getString(R.string.rewards_website_title), 6);
        }

        // The listener is attached after loading so that back presses step through the page
        // history; onViewDestroyed clears it again.
        webView.setOnKeyListener(keyListener);
    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();

        webView.setOnKeyListener(null);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_webview;
    }

    /**
     * Consumes only back-key down events while the WebView has history, stepping back one page;
     * otherwise it returns false so the back press reaches the activity as usual.
     */
    private View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {

            if (keyCode != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                return false;
            }

            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
            return false;
        }
    };
    
    private static final class LoadingWebViewClient extends WebViewClient {

        private final Context context;

        private final AppLogger logger;

        private final View progressView;

        private LoadingWebViewClient(Context context, AppLogger logger,
                                     View progressView) {
            super();
            this.context = context;
            this.logger = logger;
            this.progressView = progressView;
        }

        @Override
        public void onPageFinished(WebView webview, String s) {
            // Nothing in this class shows the progress view again, so later page loads within the
            // same view show no progress bar.
            progressView.setVisibility(View.INVISIBLE);
            webview.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webview, String uri) {
            // http, https and file URLs load in this WebView; any other scheme, such as mailto: or
            // tel:, goes to an ACTION_VIEW intent, and returning true tells the WebView not to
            // load it itself.
            if (uri.startsWith("http:") || uri.startsWith("https:") || uri.startsWith("file:")) {
                logger.debug("Redirected %s", new Object[] {
                        uri
                });
                webview.loadUrl(uri);
                return false;
            } else {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    logger.debug("No app handles %s", new Object[] {
                            uri
                    });
                }
                return true;
            }
        }


    }
}
