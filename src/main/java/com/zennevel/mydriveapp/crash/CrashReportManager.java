package com.zennevel.mydriveapp.crash;

import com.zennevel.mydriveapp.mydriveclasses.MyDriveApplication;
import com.zennevel.mydriveapp.sdkbridge.SdkIdProvider;

/**
 * Sets up the crash reporter and tags its reports with the SDK id.
 */

public class CrashReportManager {

    /**
     * Reporter and id source are supplied by the caller, so another CrashReporter can be swapped
     * in without changing configure.
     */
    private final CrashReporter reporter;
    private final SdkIdProvider session;

    public CrashReportManager(CrashReporter reporter, SdkIdProvider session) {
        this.reporter = reporter;
        this.session = session;
    }

    /**
     * Runs initialize first because CrashlyticsReporter builds the identifier from the context
     * that initialize stores.
     */
    public void configure(MyDriveApplication context, boolean isDisabled) {
        reporter.initialize(context, isDisabled);
        reporter.setUserIdentifier(session.getSdkId());
    }
}
