package com.zennevel.mydriveapp.terms;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;

import com.zennevel.mydriveapp.utils.ConfigLoader;
import com.zennevel.mydriveapp.utils.LocalFileContentProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LegalUpdateRulesTest {

    @Test
    public void bothLegalDialogsAreDueUntilTheConfiguredDatesAreMarkedSeen() {
        Context context = RuntimeEnvironment.getApplication();
        ConfigLoader.loadConfig(context, new LocalFileContentProvider());
        LegalDates dates = new LegalDates(PreferenceManager.getDefaultSharedPreferences(context));
        LegalDates2 clock = new LegalDates2(context.getResources());
        LegalStrings.LegalSettings settings = new LegalStrings.LegalSettings(context);
        LegalUpdateChecker dataAgreement = new LegalUpdateChecker(settings, dates, clock);
        TermsAcceptanceChecker terms = new TermsAcceptanceChecker(settings, dates, clock);
        assertTrue(dataAgreement.shouldShow());
        assertTrue(terms.isReacceptanceRequired());

        LegalUpdateManager.from(context).markSeen();
        assertFalse(dataAgreement.shouldShow());
        assertFalse(terms.isReacceptanceRequired());
    }
}
