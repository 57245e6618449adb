package com.zennevel.mydriveapp.status;

/** Runs the status checks now, as the daily check does. */
public interface StatusCheckerRunner {
    void runDailyCheck();
}
