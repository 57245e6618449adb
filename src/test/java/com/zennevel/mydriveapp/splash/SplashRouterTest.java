package com.zennevel.mydriveapp.splash;

import static org.junit.Assert.assertEquals;

import com.zennevel.mydriveapp.home.HomeActivity;
import com.zennevel.mydriveapp.mydriveclasses.NavigationFactory;
import com.zennevel.mydriveapp.register.RegisterActivity;
import com.zennevel.mydriveapp.register.RequestPermissionsActivity;
import com.zennevel.mydriveapp.register.TermsAcceptActivity;
import com.zennevel.mydriveapp.register.UpgradeInformationActivity;
import com.zennevel.mydriveapp.wizard.WizardActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class SplashRouterTest {

    private static Class<?> route(String... states) {
        List<String> on = Arrays.asList(states);
        StatusProvider status = new StatusProvider() {
            public boolean isFirstLaunch() { return on.contains("first"); }
            public boolean needsLocationPermission() { return on.contains("location"); }
            public boolean needsPhoneStatePermission() { return on.contains("phone"); }
            public boolean shouldShowUpgradeScreen() { return on.contains("upgrade"); }
            public boolean isTermsAcceptanceDone() { return on.contains("accepted"); }
            public boolean shouldShowWizard() { return on.contains("wizard"); }
        };
        return new SplashRouter(status, new NavigationFactory(null)).getNextActivity();
    }

    @Test
    public void missingPermissionsComeFirstThenOnboardingThenUpgradeOrHome() {
        assertEquals(RequestPermissionsActivity.class, route("location", "first", "wizard"));
        assertEquals(RequestPermissionsActivity.class, route("phone", "upgrade"));
        assertEquals(WizardActivity.class, route("first", "wizard", "accepted"));
        assertEquals(RegisterActivity.class, route("first", "accepted"));
        assertEquals(TermsAcceptActivity.class, route("first"));
        assertEquals(UpgradeInformationActivity.class, route("upgrade", "wizard"));
        assertEquals(HomeActivity.class, route("wizard"));
    }
}
