package com.zennevel.mydriveapp.adapter;

import com.zennevel.mydriveapp.mydriveclasses.FragmentProvider;

/**
 * Notifies listener when a child item is checked.
 */

public interface ItemCheckListener {

  /**
   * Called when the check status is changed for an item.
   * @param position position of the changed item
   * @param item changed item
   * @param isChecked new status of the item
   */
  void onCheckChanged(int position, FragmentProvider item, boolean isChecked);

}
