/*
 * Navigation row callback; the presenter routes to the provider's fragment.
 */
package com.zennevel.mydriveapp.userprofile.multiple;

import com.zennevel.mydriveapp.mydriveclasses.FragmentProvider;

interface NavigationClickListener {

    void onNavigationClick(FragmentProvider provider);
}
