/*
 * Assigns the tripRecorder field of a DialogActivity directly, acting as its member injector.
 */
package com.zennevel.mydriveapp.notification;

import com.zennevel.mydriveapp.sdkbridge.TelematicsSdkFacade;

public final class DialogActivityInjector {
  public static void injectTripRecorder(DialogActivity newDialogActivity, TelematicsSdkFacade tripRecorder) {
    newDialogActivity.tripRecorder = tripRecorder;
  }
}
