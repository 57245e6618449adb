/*
 * Hosts a web view fragment that shows terms content, with a title chosen by the stored URL.
 * onCreate styles the toolbar, picks the title by comparing the webLinkAddress preference with the
 * localized terms and data-terms URLs, and tints the back arrow. onResume puts the navigation
 * factory's web view fragment into the container. The home button either finishes the activity or
 * opens the register screen, depending on the registration type and the from_wizard extra set by
 * createIntent.
 */
package com.zennevel.mydriveapp.register;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.mydriveclasses.AbstractUserProfileActivity;
import com.zennevel.mydriveapp.mydriveclasses.MyDriveApplication;
import com.zennevel.mydriveapp.mydriveclasses.NavigationFactory;
import com.zennevel.mydriveapp.utils.PreferencesHelper;

public class TermsViewActivity extends AbstractUserProfileActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolbar;

    /**
     * Intents built here carry from_wizard set to true, so pressing home finishes this activity
     * instead of opening registration.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, TermsViewActivity.class);
        intent.putExtra("from_wizard", true);
        return intent;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_terms);
        ButterKnife.bind(this);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.toolbar_text_colour));

        setSupportActionBar(toolbar);

        Drawable arrow = ContextCompat.getDrawable(this, R.drawable.md_nav_back);
        // With no stored address the terms URL is the default, which gives the terms title; an
        // address that matches neither URL leaves the title empty.
        String webAddress = PreferencesHelper.getString(getApplicationContext(), "webLinkAddress", getLocalizedString("application.settings.terms_url"));
        String termsTitle = "";

        if (webAddress.equals(getLocalizedString("application.settings.terms_url"))) {
            termsTitle = getString(R.string.termsAndConditions);
        } else if (webAddress.equals(getLocalizedString("application.settings.data_terms_url"))) {
            termsTitle = getString(R.string.datatermsAndConditions);
        }

        setTitle(termsTitle);
        arrow.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.toolbar_icon_color), PorterDuff.Mode.SRC_IN);
        toolbar.setNavigationIcon(arrow);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each time the activity resumes, whatever sits in R.id.container is replaced with the
        // fragment that createWebViewFragment returns.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, getMyDriveApp().getNavigationFactory().createWebViewFragment())
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                MyDriveApplication app = getMyDriveApp();
                // Email-password registration or a wizard launch returns to the previous screen;
                // in every other case the register activity is started explicitly.
                if (app.getAppConfig().getRegistrationType().equals("REGISTRATION_EMAIL_PASSWORD") || isFromWizard()) {
                    finish();
                } else {
                    NavigationFactory navigator = app.getNavigationFactory();
                    navigator.startActivity(this, navigator.registerActivityClass());
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private boolean isFromWizard() {
        Intent intent = this.getIntent();
        return intent.getBooleanExtra("from_wizard", false);
    }
}
