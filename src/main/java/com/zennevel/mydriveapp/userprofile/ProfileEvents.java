package com.zennevel.mydriveapp.userprofile;

/**
 * Callbacks for showing, hiding, closing and refreshing, plus a query for current visibility.
 */
public interface ProfileEvents {
    void onShow();
    void onHide();

    boolean isVisible();

    void onClose();
    void onRefresh();
}
