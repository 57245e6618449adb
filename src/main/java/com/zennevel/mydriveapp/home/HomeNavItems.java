/*
 * Builds the ordered, read-only list of side-navigation items. Each add method reads a display
 * position from an integer resource and drops the item when that value is negative. Otherwise it
 * adds a HomeItem that carries an icon, a translated label from the adapter, a FragmentProvider
 * and the position. buildItems then sorts by position, so the resources alone decide which items
 * appear and in what order, whatever order the add calls run in.
 */
package com.zennevel.mydriveapp.home;

import android.content.res.Resources;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.adapter.Adapter;
import com.zennevel.mydriveapp.adapter.NavigationTranslations;
import com.zennevel.mydriveapp.mydriveclasses.BaseFragment;
import com.zennevel.mydriveapp.mydriveclasses.FragmentProvider;
import com.zennevel.mydriveapp.mydriveclasses.NavigationFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Prepara la lista de elementos de navegacion: omite los que tienen indice negativo
 * y ordena el resto por indice.
 */
public class HomeNavItems {

    /**
     * Orders ascending by level; the subtraction cannot overflow because only levels of zero or
     * more pass isIndexValid.
     */
    private static final Comparator<HomeItem> byLevel = (left, right) -> left.getLevel() - right.getLevel();

    /**
     * Source of the fragments; each provider below calls it again on every getFragment call, so a
     * new fragment is made each time.
     */
    private final NavigationFactory navigationFactory;
    /**
     * Label source; it is assigned from a NavigationTranslations.ContextTranslations, so that type
     * must remain an Adapter.
     */
    private final Adapter adapter;
    /**
     * Supplies the integer resources that position or hide each item.
     */
    private final Resources resources;

    HomeNavItems(NavigationFactory navigationFactory,
                 NavigationTranslations.ContextTranslations contextTranslations,
                 Resources resources) {
        this.navigationFactory = navigationFactory;
        this.adapter = contextTranslations;
        this.resources = resources;
    }

    /**
     * Adds every candidate and then sorts, so the order of these calls only matters for ties.
     * Collections.sort is stable, so two items with equal level keep call order; if trips and
     * profile are both at 0, trips stays first. With levels trips 3, profile 0, record 1 and the
     * rest negative, the result is profile, record, trips.
     */
    public List<HomeItem> buildItems() {
        List<HomeItem> list = new ArrayList<>(8);
        addTripsItem(list);
        addProfileItem(list);
        addRecordItem(list);
        addInformationItem(list);
        addSettingsItem(list);
        addRewardsItem(list);
        addFaqItem(list);
        addAboutItem(list);
        addContactItem(list);
        Collections.sort(list, byLevel);
        // The returned list rejects add or remove calls with UnsupportedOperationException.
        return Collections.unmodifiableList(list);
    }

    /**
     * Example: with nav_item_index_trips set to -1, no trips entry is created at all.
     */
    private void addTripsItem(List<HomeItem> items) {
        int level = resources.getInteger(R.integer.nav_item_index_trips);
        if (isIndexValid(level)) {
            items.add(new HomeItem(
                    R.drawable.nav_item_trips_icon,
                    adapter.getTrips(),
                    new FragmentProvider() {
                        @Override
                        public BaseFragment getFragment() {
                            return navigationFactory.createTrips();
                        }

                        // Each provider's index equals the ScreenResolver code for the same
                        // screen, from 2 for profile up to 102 for data protection; 1 has no case
                        // there and falls through to the default trips fragment.
                        @Override
                        public int getIndex() {
                            return 1;
                        }
                    },
                    false,
                    level
            ));
        }
    }

    /**
     * Profile item, code 2; unlike trips, it passes true as the fourth HomeItem argument, as do
     * all later items.
     */
    private void addProfileItem(List<HomeItem> items) {
        int level = resources.getInteger(R.integer.nav_item_index_profile);
        if (isIndexValid(level)) {
            items.add(new HomeItem(
                    R.drawable.nav_item_profile_icon,
                    adapter.getProfile(),
                    new FragmentProvider() {
                        @Override
                        public BaseFragment getFragment() {
                            return navigationFactory.createProfileFragment();
                        }

                        @Override
                        public int getIndex() {
                            return 2;
                        }
                    },
                    true,
                    level
            ));
        }
    }

    /**
     * Record item, code 3; it is hidden when nav_item_index_record is negative.
     */
    private void addRecordItem(List<HomeItem> items) {
        int level = resources.getInteger(R.integer.nav_item_index_record);
        if (isIndexValid(level)) {
            items.add(new HomeItem(
                    R.drawable.nav_item_record_icon,
                    adapter.getRecord(),
                    new FragmentProvider() {
                        @Override
                        public BaseFragment getFragment() {
                            return navigationFactory.createRecordFragment();
                        }

                        @Override
                        public int getIndex() {
                            return 3;
                        }
                    },
                    true,
                    level
            ));
        }
    }

    /**
     * Information item, code 4; ScreenResolver.normalizeCode sends back navigation from codes 87,
     * 88, 89 and 104 to it.
     */
    private void addInformationItem(List<HomeItem> items) {
        int level = resources.getInteger(R.integer.nav_item_index_information);
        if (isIndexValid(level)) {
            items.add(new HomeItem(
                    R.drawable.nav_item_information_icon,
                    adapter.getInformation(),
                    new FragmentProvider() {
                        @Override
                        public BaseFragment getFragment() {
                            return navigationFactory.createInformationFragment();
                        }

                        @Override
                        public int getIndex() {
                            return 4;
                        }
                    },
                    true,
                    level
            ));
        }
    }

    /**
     * Settings item, code 5; its level comes from nav_item_index_settings.
     */
    private void addSettingsItem(List<HomeItem> items) {
        int level = resources.getInteger(R.integer.nav_item_index_settings);
        if (isIndexValid(level)) {
            items.add(new HomeItem(
                    R.drawable.nav_item_settings_icon,
                    adapter.getSettings(),
                    new FragmentProvider() {
                        @Override
                        public BaseFragment getFragment() {
                            return navigationFactory.createSettingsFragment();
                        }

                        @Override
                        public int getIndex() {
                            return 5;
                        }
                    },
                    true,
                    level
            ));
        }
    }

    /**
     * Rewards item, code 6; back navigation from code 83 returns to it.
     */
    private void addRewardsItem(List<HomeItem> items) {
        int level = resources.getInteger(R.integer.nav_item_index_rewards);
        if (isIndexValid(level)) {
            items.add(new HomeItem(
                    R.drawable.nav_item_rewards_icon,
                    adapter.getRewards(),
                    new FragmentProvider() {
                        @Override
                        public BaseFragment getFragment() {
                            return navigationFactory.createRewardsFragment();
                        }

                        @Override
                        public int getIndex() {
                            return 6;
                        }
                    },
                    true,
                    level
            ));
        }
    }

    /**
     * FAQ item, code 7.
     */
    private void addFaqItem(List<HomeItem> items) {
        int level = resources.getInteger(R.integer.nav_item_index_faq);
        if (isIndexValid(level)) {
            items.add(new HomeItem(
                    R.drawable.nav_item_faq_icon,
                    adapter.getFaq(),
                    new FragmentProvider() {
                        @Override
                        public BaseFragment getFragment() {
                            return navigationFactory.createFaqFragment();
                        }

                        @Override
                        public int getIndex() {
                            return 7;
                        }
                    },
                    true,
                    level
            ));
        }
    }

    /**
     * About item, code 8.
     */
    private void addAboutItem(List<HomeItem> items) {
        int level = resources.getInteger(R.integer.nav_item_index_about);
        if (isIndexValid(level)) {
            items.add(new HomeItem(
                    R.drawable.nav_item_about_icon,
                    adapter.getAbout(),
                    new FragmentProvider() {
                        @Override
                        public BaseFragment getFragment() {
                            return navigationFactory.createAboutFragment();
                        }

                        @Override
                        public int getIndex() {
                            return 8;
                        }
                    },
                    true,
                    level
            ));
        }
    }

    /**
     * Data protection contact item; its code 102 resolves to the same fragment as 104, but back
     * navigation from it goes to 1 instead of 4.
     */
    private void addContactItem(List<HomeItem> items) {
        int level = resources.getInteger(R.integer.nav_item_index_data_protection_contact);
        if (isIndexValid(level)) {
            items.add(new HomeItem(
                    R.drawable.nav_item_data_protection_contact_icon,
                    adapter.getDataProtectionContact(),
                    new FragmentProvider() {
                        @Override
                        public BaseFragment getFragment() {
                            return navigationFactory.createDataProtectionFragment();
                        }

                        @Override
                        public int getIndex() {
                            return 102;
                        }
                    },
                    true,
                    level
            ));
        }
    }

    /**
     * Zero counts as valid, so level 0 places an item first rather than hiding it.
     */
    private boolean isIndexValid(int index) {
        return index >= 0;
    }
}
