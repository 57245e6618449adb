package com.zennevel.mydriveapp.utils;

import android.app.Activity;

/**
 * Calls or dials a phone number from a screen.
 */
public interface StartPhoneCall {

    void call(Activity activity, String phoneNumber);

    void dial(Activity activity, String phoneNumber);
}
