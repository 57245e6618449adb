/*
 * Each drawer row kind gets an integer view type, a layout and a holder constructor. The adapter
 * returns the integer from getItemViewType and resolves it again with fromTypeId when it creates
 * holders.
 */
package com.zennevel.mydriveapp.userprofile.multiple;

import com.mydrive.axa.drivesave.R;

/**
 * This enum represents a mapping between view types, view holder layouts and view holder
 * factories.
 */
enum DrawerViewType {

    /**
     * typeIds must stay unique: fromTypeId returns the first match, so a duplicate id would hide
     * the later constant.
     */
    HEADER(0, R.layout.drawer_header_item, SwitchHeaderViewHolder::new),
    PROFILE_ITEM(1, R.layout.drawer_profile_item, ProfileItemViewHolder::new),
    NAVIGATION_ITEM(2, R.layout.drawer_navigation_item, NavigationItemViewHolder::new),
    MANAGE_PROFILES(3, R.layout.drawer_manage_item, ManageViewHolder::new);

    private final int typeId;

    private final int layoutId;

    /**
     * A constructor reference to the holder class, called with the inflated row view.
     */
    private final ViewHolderFactory factory;

    DrawerViewType(int typeId, int layoutId, ViewHolderFactory factory) {
        this.typeId = typeId;
        this.layoutId = layoutId;
        this.factory = factory;
    }

    /**
     * Linear scan over the constants, where an unmatched id falls through to the exception; for
     * example, 3 returns MANAGE_PROFILES and 4 throws.
     */
    public static DrawerViewType fromTypeId(int typeId) throws ViewTypeNotFoundException {
        for (DrawerViewType viewType : DrawerViewType.values()) {
            if (viewType.typeId == typeId) {
                return viewType;
            }
        }
        throw new ViewTypeNotFoundException(typeId);
    }

    public int getLayoutId() {
        return layoutId;
    }

    public int getTypeId() {
        return typeId;
    }

    public ViewHolderFactory getFactory() {
        return factory;
    }
}
