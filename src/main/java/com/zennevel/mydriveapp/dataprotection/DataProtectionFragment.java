/*
 * Shows a web page inside a web view fragment, using an address read from a localized setting.
 * onCreate builds the translations adapter that getLabel reads, so getLabel needs onCreate to have
 * run first. onStart loads the page and records a screen view each time the fragment starts.
 */
package com.zennevel.mydriveapp.dataprotection;

import android.os.Bundle;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.adapter.Adapter;
import com.zennevel.mydriveapp.adapter.NavigationTranslations;
import com.zennevel.mydriveapp.register.WebViewFragment;

public class DataProtectionFragment extends WebViewFragment {
    private Adapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new NavigationTranslations.ContextTranslations(getContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        String contactUrl = getLocalizedString("application.settings.data_protection_contact_url");
        // Runs on every start, so coming back to the fragment resets the page to the configured
        // address.
        getWebView().loadUrl(contactUrl);
        getMyDriveApplication().getAnalytics().trackScreen(getString(R.string.analytics_screen_data_protection_contact),
                102);
    }

    @Override
    public String getLabel() {
        return adapter.getDataProtectionContact();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_webview;
    }
}
