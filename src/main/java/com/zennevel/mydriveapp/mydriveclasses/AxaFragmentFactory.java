/*
 * A navigation factory that keeps the base behaviour configured by ProfileScreenSettings but
 * supplies its own subclasses for three screens: the accident checklist, contact-us and
 * emergency-contacts fragments. Each create call returns a new instance, so callers get a fresh
 * fragment every time.
 */
package com.zennevel.mydriveapp.mydriveclasses;

import com.zennevel.config.ProfileScreenSettings;
import com.zennevel.mydriveapp.accident.AXAAccidentCheckListFragment;
import com.zennevel.mydriveapp.accident.AccidentCheckListFragment;
import com.zennevel.mydriveapp.emergency.AxaEmergencyContactsFragment;
import com.zennevel.mydriveapp.emergency.EmergencyContactsBaseFragment;
import com.zennevel.mydriveapp.settings.AXAContactUsFragment;
import com.zennevel.mydriveapp.settings.ContactFragment;

class AxaFragmentFactory extends NavigationFactory {

    public AxaFragmentFactory(ProfileScreenSettings settings) {
        super(settings);
    }

    @Override
    public AccidentCheckListFragment createAccidentCheckListFragment() {
        return new AXAAccidentCheckListFragment();
    }

    @Override
    public ContactFragment createContactUsFragment() {
        return new AXAContactUsFragment();
    }

    @Override
    public EmergencyContactsBaseFragment createEmergencyContactsFragment() {
        return new AxaEmergencyContactsFragment();
    }
}
