package com.zennevel.mydriveapp.userprofile.multiple;

import com.zennevel.mydriveapp.userprofile.multiple.NavigationItemViewHolder.NavigationItem;
import com.zennevel.mydriveapp.userprofile.multiple.ProfileItemViewHolder.ProfileItem;
import com.zennevel.mydriveapp.userprofile.multiple.SwitchHeaderViewHolder.SwitchHeader;

import java.util.List;

/**
 * This class represents the state in which the drawer appears. It contains all the information
 * the drawer needs to render itself.
 *
 * In particular, the drawer can be in 3 different modes:
 *
 * <ul>
 *     <li>{@link LoadingState}: it is neither showing profiles nor navigation items, so it has
 *     no items.
 *     </li>
 *     <li>
 *     {@link ProfilesState}: it is showing the header and a list of user's profiles, followed by
 *     {@link ManageViewHolder.ManageItem} as last item, which links to the profile management
 *     screen.
 *     </li>
 *     <li>
 *     {@link NavigationItemsState}: it is showing the header and a list of navigation items.
 *     </li>
 * </ul>
 */
abstract class DrawerState {

    /**
     * Has no rows. The adapter throws if it is asked to bind a row or give a row type in this
     * state.
     */
    static class LoadingState extends DrawerState {

        @Override
        int itemCount() {
            return 0;
        }
    }

    /**
     * States with the header at position 0, followed by content rows.
     */
    abstract static class ContentState extends DrawerState {

        abstract SwitchHeader getHeader();

        abstract DrawerViewType viewTypeAt(int position);
    }

    static class ProfilesState extends ContentState {

        private final SwitchHeader header;
        private final List<ProfileItem> profileItems;
        private final ManageViewHolder.ManageItem manageItem;

        ProfilesState(SwitchHeader header, List<ProfileItem> profileItems,
                ManageViewHolder.ManageItem manageItem) {
            this.header = header;
            this.profileItems = profileItems;
            this.manageItem = manageItem;
        }

        @Override
        SwitchHeader getHeader() {
            return header;
        }

        /**
         * Position 0 is the header, the last index is the manage row, and every position in
         * between is a profile. With 3 profiles the count is 5: positions 1 to 3 are profiles and
         * 4 is the manage row. With no profiles the count is 2 and position 1 is the manage row.
         */
        @Override
        DrawerViewType viewTypeAt(int position) {
            if (position == 0) {
                return DrawerViewType.HEADER;
            } else if (position < lastIndex()) {
                return DrawerViewType.PROFILE_ITEM;
            } else {
                return DrawerViewType.MANAGE_PROFILES;
            }
        }

        private int lastIndex() {
            return itemCount() - 1;
        }

        @Override
        int itemCount() {
            // Adds 2 rows to the profile count: the header and the manage row.
            return profileItems.size() + 2; // header + profile items + manage item
        }

        /**
         * Subtracts 1 from the position to skip the header, so position 1 gives list index 0. Only
         * the header and manage positions are rejected here; other positions outside the range
         * fail in List.get.
         */
        ProfileItem profileItem(int position) {
            if (position == 0 || position == lastIndex()) {
                throw new IndexOutOfBoundsException(
                        "Valid positions are [1, count-2]. Position: "
                                + position + ", count: " + itemCount());
            }
            return profileItems.get(position - 1);
        }

        ManageViewHolder.ManageItem getManageItem() {
            return manageItem;
        }
    }

    static class NavigationItemsState extends ContentState {

        private final SwitchHeader header;
        private final List<NavigationItem> navigationItems;

        NavigationItemsState(SwitchHeader header,
                List<NavigationItem> navigationItems) {
            this.header = header;
            this.navigationItems = navigationItems;
        }

        @Override
        SwitchHeader getHeader() {
            return header;
        }

        /**
         * Every position except 0 is reported as a navigation row, with no upper bound check.
         */
        @Override
        DrawerViewType viewTypeAt(int position) {
            if (position == 0) {
                return DrawerViewType.HEADER;
            } else {
                return DrawerViewType.NAVIGATION_ITEM;
            }
        }

        @Override
        int itemCount() {
            return navigationItems.size() + 1; // header + navigation items
        }

        /**
         * Position 1 is the first navigation row. Position 0 is the header and is rejected.
         */
        NavigationItem navigationItem(int position) {
            if (position == 0) {
                throw new IndexOutOfBoundsException(
                        "Valid positions are [1, count-1]. Position: "
                                + position + ", count: " + itemCount());
            }
            return navigationItems.get(position - 1);
        }
    }

    /**
     * Number of adapter rows, counting the header and the manage row where present.
     */
    abstract int itemCount();
}
