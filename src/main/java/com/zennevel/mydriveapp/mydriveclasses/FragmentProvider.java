package com.zennevel.mydriveapp.mydriveclasses;

/**
 * Supplies a fragment together with its index.
 */
public interface FragmentProvider {

    /**
     * @return the fragment to show
     */
    BaseFragment getFragment();

    /**
     * @return the number associated with the FragmentProvider
     */
    int getIndex();

}
