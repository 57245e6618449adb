/*
 * Links each row kind to the adapter's view-type int, its layout and its holder constructor;
 * fromViewType turns the int back into the enum constant.
 */
package com.zennevel.mydriveapp.manageprofiles;

import com.mydrive.axa.drivesave.R;

enum ViewType {

    /**
     * The ints must stay distinct for the round trip to be unambiguous.
     */
    PROFILE(0, R.layout.manage_profile_item, ProfileItemViewHolder::new),
    ADD_PROFILE(1, R.layout.manage_add_profile_item, AddProfileItemViewHolder::new);

    static ViewType fromViewType(int viewType) {
        // Linear search: 1 returns ADD_PROFILE, while 2 throws ViewTypeNotFoundException.
        for (ViewType type : values()) {
            if (type.viewType == viewType) {
                return type;
            }
        }

        throw new ViewTypeNotFoundException(viewType);
    }

    private final int viewType;
    private final int layoutRes;
    private final ViewHolderFactory factory;

    ViewType(int viewType, int layoutRes, ViewHolderFactory factory) {
        this.viewType = viewType;
        this.layoutRes = layoutRes;
        this.factory = factory;
    }

    public int getViewType() {
        return viewType;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public ViewHolderFactory getFactory() {
        return factory;
    }
}
