package com.zennevel.mydriveapp.userprofile.single;

import com.zennevel.mydriveapp.home.HomeNavigator;
import com.zennevel.mydriveapp.mydriveclasses.BaseFragment;
import com.zennevel.mydriveapp.mydriveclasses.FragmentProvider;

/**
 * Turns a drawer selection into navigation. setDisplayer must run before any selection, or the
 * drawer call throws.
 */
class DrawerItemHandler {

   private SingleProfileDisplayer displayer;
   private final HomeNavigator navigator;


   DrawerItemHandler(HomeNavigator navigationController) {
      this.navigator = navigationController;
   }

   void setDisplayer(SingleProfileDisplayer displayer) {
       this.displayer = displayer;
   }

   void onItemSelected(final FragmentProvider item) {

       // The client is checked as authorised and screens popped before the switch, so the new
       // fragment starts on an empty stack.
       this.navigator.checkClientAuthorised();

       this.displayer.closeDrawer();
       this.navigator.popAllScreens();

       // Show the fragment for the selected item
       final BaseFragment nextFragment =  item.getFragment();

       int nextFragmentId = item.getIndex();
       this.navigator.switchFragment(nextFragment, nextFragmentId);

   }
}
