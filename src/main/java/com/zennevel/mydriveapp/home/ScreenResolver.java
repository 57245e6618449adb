/*
 * Turns a screen code into the fragment to show and a title for it, and maps each code to the code
 * that back navigation returns to. resolveFragment picks a NavigationFactory method and, for most
 * codes, stores a title in the title field. HomeNavigator then reads that title through getTitle,
 * so it reflects the last resolved screen. normalizeCode is the parent table that BackHandler
 * uses.
 */
package com.zennevel.mydriveapp.home;

import android.content.Context;

import com.mydrive.axa.drivesave.R;
import com.zennevel.config.InformationScreenTranslations;
import com.zennevel.mydriveapp.about.AboutScreens;
import com.zennevel.mydriveapp.adapter.NavigationTranslations;
import com.zennevel.mydriveapp.drive.RecordScreenFactories;
import com.zennevel.mydriveapp.faq.FaqProviders;
import com.zennevel.mydriveapp.information.InformationAdapters;
import com.zennevel.mydriveapp.mydriveclasses.BaseFragment;
import com.zennevel.mydriveapp.mydriveclasses.NavigationFactory;
import com.zennevel.mydriveapp.profile.ProfileProviders;
import com.zennevel.mydriveapp.rewards.RewardsProviders;
import com.zennevel.mydriveapp.settings.SettingsStrings;

public class ScreenResolver {

    private final Context context;
    private final NavigationFactory navigationFactory;
    /**
     * Written by resolveFragment; code 103 and the default case leave it unchanged, so it keeps
     * the previous screen's title.
     */
    private String title;

    public ScreenResolver(Context context, NavigationFactory navigationFactory) {
        this.context = context;
        this.navigationFactory = navigationFactory;
    }

    /**
     * Codes 82, 83, 85, 87 and 90 take their title from param, while the others build it from
     * context strings or ignore param. Codes with no case, including 1, 86 and 101, get a new
     * trips fragment.
     */
    BaseFragment resolveFragment(int tag, String param) {
        switch (tag) {
            case 2:
                return profileFragment();
            case 3:
                return recordFragment();
            case 4:
                return informationFragment();
            case 5:
                return settingsFragment();
            case 6:
                return rewardsFragment();
            case 7:
                return faqFragment();
            case 8:
                return aboutFragment();
            case 82:
                return detailFragment(param);
            case 83:
                return urlFragment(param);
            case 85:
                return webPageFragment(param);
            case 87:
            case 90:
                // 87 and 90 share one fragment and differ only in the title and in the parent that
                // normalizeCode gives them, 4 versus 89.
                return sharedLinkFragment(param);
            case 88:
                return contactFragment();
            case 89:
                return checklistFragment();
            case 99:
                return notificationsFragment();
            case 102:
            // 102 and 104 show the same data protection fragment, but back navigation from 102
            // goes to 1 and from 104 goes to 4.
            case 104:
                return dataProtectionFragment();
            case 103:
                return defaultFragment();
            // The negative code stands for emergency contacts, and its parent is 1.
            case -2:
                return emergencyContactsFragment();
            default:
                return navigationFactory.createTrips();
        }
    }

    String getTitle() {
        return title;
    }

    private BaseFragment profileFragment() {
        // Translation helpers are created anew on each resolve.
        title = new ProfileProviders.ProfileTranslations(context).getScreenTitle();
        return navigationFactory.createProfileFragment();
    }

    private BaseFragment recordFragment() {
        title = new RecordScreenFactories.ContextScreenTitle(context).getTitle();
        return navigationFactory.createRecordFragment();
    }

    private BaseFragment notificationsFragment() {
        title = context.getString(R.string.notifications);
        return null;
    }

    private BaseFragment informationFragment() {
        InformationScreenTranslations translations = new InformationScreenTranslations(context);
        // The information title takes two steps: translations built from the context, then the
        // adapter over them.
        title = new InformationAdapters.TextSourceAdapter(translations).getScreenTitle();
        return navigationFactory.createInformationFragment();
    }

    private BaseFragment rewardsFragment() {
        title = new RewardsProviders.ScreenTitleProvider(context).getTitle();
        return navigationFactory.createRewardsFragment();
    }

    private BaseFragment faqFragment() {
        title = new FaqProviders.ResourceTitleProvider(context).getTitle();
        return navigationFactory.createFaqFragment();
    }

    private BaseFragment aboutFragment() {
        title = new AboutScreens.AboutTitle(context).getTitle();
        return navigationFactory.createAboutFragment();
    }

    private BaseFragment settingsFragment() {
        title = new SettingsStrings.ResourceSettingsStrings(context).getTitle();
        return navigationFactory.createSettingsFragment();
    }

    /**
     * Code 85 maps here: the link argument becomes the title, and a trip detail fragment is
     * returned.
     */
    private BaseFragment webPageFragment(String link) {
        title = link;
        return navigationFactory.createTripDetailFragment();
    }

    private BaseFragment sharedLinkFragment(String link) {
        title = link;
        return navigationFactory.createWebViewFragment();
    }

    private BaseFragment urlFragment(String link) {
        title = link;
        return navigationFactory.createRewardsWebFragment();
    }

    private BaseFragment contactFragment() {
        title = context.getString(R.string.menuContact);
        return navigationFactory.createContactUsFragment();
    }

    private BaseFragment emergencyContactsFragment() {
        title = context.getString(R.string.emergency_contacts_title);
        return navigationFactory.createEmergencyContactsFragment();
    }

    private BaseFragment checklistFragment() {
        title = context.getString(R.string.accident_checklist_title);
        return navigationFactory.createAccidentCheckListFragment();
    }

    private BaseFragment detailFragment(String link) {
        title = link;
        return navigationFactory.createTripMessageDetailFragment();
    }

    private BaseFragment dataProtectionFragment() {
        // Uses the same label source as the navigation item for this screen.
        title = new NavigationTranslations.ContextTranslations(context).getDataProtectionContact();
        return navigationFactory.createDataProtectionFragment();
    }

    private BaseFragment defaultFragment() {
        // No title is set, so the action bar keeps the title of the earlier screen.
        return navigationFactory.createUnderstandScoreFragment();
    }

    // Estado al que se vuelve desde el estado dado: 0 si no hay ninguno, -1 si es desconocido.
    int normalizeCode(int screenType) {
        // Back presses walk this table until 0: for example, 90 goes to 89, then 4, then 1, then
        // 0, and the last step hands control to the fallback. Any unlisted code such as 99 gives
        // -1, which resolveFragment turns into the trips fragment.
        switch (screenType) {
            case -2:
                return 1;
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 1;
            case 4:
                return 1;
            case 5:
                return 1;
            case 6:
                return 1;
            case 7:
                return 1;
            case 8:
                return 1;
            case 82:
                return 85;
            case 83:
                return 6;
            case 85:
                return 1;
            case 86:
                return 85;
            case 87:
                return 4;
            case 88:
                return 4;
            case 89:
                return 4;
            case 90:
                return 89;
            case 101:
                return 1;
            case 102:
                return 1;
            case 103:
                return 2;
            case 104:
                return 4;
            default:
                return -1;
        }
    }

}
