/*
 * Shows the accept-terms screen, where the user can open the full terms or accept them. Accepting
 * marks the legal update as seen, stores terms-accepted in LocalePrefs and then opens the register
 * screen. The two click methods are wired to the view and accept buttons by
 * TermsAcceptActivity_ViewBinding.
 */
package com.zennevel.mydriveapp.register;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.mydriveclasses.AbstractUserProfileActivity;
import com.zennevel.mydriveapp.mydriveclasses.LocalePrefs;
import com.zennevel.mydriveapp.terms.LegalUpdateManager;

public class TermsAcceptActivity extends AbstractUserProfileActivity {

    private LegalUpdateManager termsManager;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_accept_terms);
        ButterKnife.bind(this);
        // termsManager must be set here before acceptTerms can run, since that method calls
        // markSeen on it.
        termsManager = LegalUpdateManager.from(this);
    }

    @OnClick
    public void viewTerms() {
            getMyDriveApp().getNavigationFactory().startActivity(this, getMyDriveApp().getNavigationFactory().termsViewActivityClass());
    }

    @OnClick
    public void acceptTerms() {
        termsManager.markSeen();
        LocalePrefs.setTermsAccepted(getApplicationContext(), true);
        getMyDriveApp().getNavigationFactory().startActivity(this, getMyDriveApp().getNavigationFactory().registerActivityClass());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No options menu on this activity
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return true;
    }
}
