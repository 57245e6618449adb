/*
 * Central lookup for the app's screens. Its methods return activity classes for Intents or fresh
 * fragment instances, and two helpers launch an activity while finishing the caller. Each create
 * method builds a new object on every call, so callers own the fragment they receive. The only
 * state is the ProfileScreenSettings given at construction, which is consulted just when choosing
 * the profile fragment. Several methods declare a base or broader type and return a concrete
 * subclass, so callers see only the declared type.
 */
package com.zennevel.mydriveapp.mydriveclasses;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zennevel.config.ProfileScreenSettings;
import com.zennevel.mydriveapp.about.AboutFragment;
import com.zennevel.mydriveapp.accident.AccidentCheckListFragment;
import com.zennevel.mydriveapp.dataprotection.DataProtectionFragment;
import com.zennevel.mydriveapp.drive.RecordFragment;
import com.zennevel.mydriveapp.emergency.EmergencyContactsBaseFragment;
import com.zennevel.mydriveapp.faq.FaqFragment;
import com.zennevel.mydriveapp.home.HomeActivity;
import com.zennevel.mydriveapp.information.InformationFragment;
import com.zennevel.mydriveapp.register.RequestPermissionsActivity;
import com.zennevel.mydriveapp.register.TermsAcceptActivity;
import com.zennevel.mydriveapp.register.TermsViewActivity;
import com.zennevel.mydriveapp.register.UpgradeInformationActivity;
import com.zennevel.mydriveapp.register.WebViewFragment;
import com.zennevel.mydriveapp.register.welcome.WelcomeActivity;
import com.zennevel.mydriveapp.rewards.RewardsFragment;
import com.zennevel.mydriveapp.rewards.RewardsWebFragment;
import com.zennevel.mydriveapp.settings.SettingsFragment;
import com.zennevel.mydriveapp.settings.ContactFragment;
import com.zennevel.mydriveapp.splash.SplashActivity;
import com.zennevel.mydriveapp.status.StatusActivity;
import com.zennevel.mydriveapp.trips.TripDetailFragment;
import com.zennevel.mydriveapp.trips.TripListFragment;
import com.zennevel.mydriveapp.trips.TripMessageDetailFragment;
import com.zennevel.mydriveapp.trips.TripMapFragment;

public class NavigationFactory {
    /**
     * Read only by createProfileFragment.
     */
    private final ProfileScreenSettings screenSettings;

    public NavigationFactory(final ProfileScreenSettings screenSettings){
        this.screenSettings = screenSettings;
    }

    /**
     * Class-returning methods name the target type without starting anything; pass the result to
     * startActivity or use it to build an Intent.
     */
    public Class<? extends HomeActivity> homeActivityClass(){
        return com.zennevel.mydriveapp.home.HomeActivity.class;
    }

    public Class<? extends UpgradeInformationActivity> upgradeInformationActivityClass(){
        return com.zennevel.mydriveapp.register.UpgradeInformationActivity.class;
    }

    public Class<? extends WelcomeActivity> welcomeActivityClass(){
        return com.zennevel.mydriveapp.register.welcome.WelcomeActivity.class;
    }

    public Class<? extends TermsAcceptActivity> termsAcceptActivityClass(){
        return com.zennevel.mydriveapp.register.TermsAcceptActivity.class;
    }

    public Class<? extends TermsViewActivity> termsViewActivityClass(){
        return com.zennevel.mydriveapp.register.TermsViewActivity.class;
    }

    public Class<? extends SplashActivity> splashActivityClass(){
        return com.zennevel.mydriveapp.splash.SplashActivity.class;
    }

    /**
     * Declared as a plain Activity, so callers get no register-specific type from it.
     */
    public Class<? extends Activity> registerActivityClass(){
        return com.zennevel.mydriveapp.register.RegisterActivity.class;
    }

    /**
     * Returns WizardActivity typed as AbstractUserProfileActivity.
     */
    public Class<? extends AbstractUserProfileActivity> wizardActivityClass() {
        return com.zennevel.mydriveapp.wizard.WizardActivity.class;
    }

    public Class<? extends RequestPermissionsActivity> requestPermissionsActivityClass() {
        return com.zennevel.mydriveapp.register.RequestPermissionsActivity.class;
    }

    public Class<? extends StatusActivity> statusActivityClass() {
        return com.zennevel.mydriveapp.status.StatusActivity.class;
    }

    /**
     * A new fragment is created on every call; reusing a returned instance is up to the caller.
     */
    public TripListFragment createTrips() {
        return new com.zennevel.mydriveapp.trips.TripListFragment();
    }

    public InformationFragment createInformationFragment() {
        return new com.zennevel.mydriveapp.information.InformationFragment();
    }

    public RecordFragment createRecordFragment() {
        return new com.zennevel.mydriveapp.drive.RecordFragment();
    }

    public SettingsFragment createSettingsFragment() {
        return new com.zennevel.mydriveapp.settings.SettingsFragment();
    }

    public RewardsFragment createRewardsFragment() {
        return new com.zennevel.mydriveapp.rewards.RewardsFragment();
    }

    public FaqFragment createFaqFragment() {
        return new com.zennevel.mydriveapp.faq.FaqFragment();
    }

    public AboutFragment createAboutFragment() {
        return new com.zennevel.mydriveapp.about.AboutFragment();
    }

    public DataProtectionFragment createDataProtectionFragment() {
        return new com.zennevel.mydriveapp.dataprotection.DataProtectionFragment();
    }

    public TripDetailFragment createTripDetailFragment() {
        return new com.zennevel.mydriveapp.trips.TripDetailFragment();
    }

    public TripMapFragment createTripFragment() {
        return new com.zennevel.mydriveapp.trips.TripMapFragment();
    }

    public WebViewFragment createWebViewFragment() {
        return new com.zennevel.mydriveapp.register.WebViewFragment();
    }

    public RewardsWebFragment createRewardsWebFragment() {
        return new com.zennevel.mydriveapp.rewards.RewardsWebFragment();
    }

    /**
     * Returns ContactUsFragment behind the ContactFragment type.
     */
    public ContactFragment createContactUsFragment() {
        return new com.zennevel.mydriveapp.settings.ContactUsFragment();
    }

    /**
     * Returns EmergencyContactsFragment behind the EmergencyContactsBaseFragment type.
     */
    public EmergencyContactsBaseFragment createEmergencyContactsFragment()
    {
        return new com.zennevel.mydriveapp.emergency.EmergencyContactsFragment();
    }

    public AccidentCheckListFragment createAccidentCheckListFragment()
    {
        return new com.zennevel.mydriveapp.accident.AccidentCheckListFragment();
    }

    public TripMessageDetailFragment createTripMessageDetailFragment() {
        return new com.zennevel.mydriveapp.trips.TripMessageDetailFragment();
    }

    /**
     * Bundle.EMPTY adds no extras, so this is a plain launch that still finishes the caller.
     */
    public void startActivity(Activity fromActivity, Class<?> toActivityClass){
        startActivityWithExtras(fromActivity, toActivityClass, Bundle.EMPTY);
    }

    public void startActivityWithExtras(Activity fromActivity, Class<?> toActivityClass, Bundle bundle){
        // The explicit Intent targets the given class inside the calling activity's package.
        Intent intent = new Intent(fromActivity, toActivityClass);
        intent.putExtras(bundle);
        fromActivity.startActivity(intent);
        // finish() runs after the launch and removes the caller, so pressing back from the new
        // screen does not return to it.
        fromActivity.finish();
    }

    public BaseFragment createProfileFragment() {
        // A true isUseWidgetsScreen gives ProfileFragment and false gives ProfileCombinedFragment;
        // the setting is read at each call, not cached here.
        return screenSettings.isUseWidgetsScreen() ? new com.zennevel.mydriveapp.profile.ProfileFragment()
                : new com.zennevel.mydriveapp.profile.ProfileCombinedFragment();
    }

    /**
     * Declared as BaseFragment, like createProfileFragment.
     */
    public BaseFragment createUnderstandScoreFragment() {
        return new com.zennevel.mydriveapp.understandscore.UnderstandScoreFragment();
    }

}
