/*
 * Scheduled job that asks the microbox service to restart its scan, using a foreground start that
 * carries the restart_scan extra, and then ends straight away.
 */
package it.elvotia.android.microboxlib.receivers;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import it.elvotia.android.microboxlib.MicroboxServiceV2;
import it.elvotia.android.microboxlib.storage.Logger;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class StopScanJobService extends JobService {

    public StopScanJobService() {
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        Logger.debug("StopScanJobService", "StopScanJobService invoked "+ Thread.currentThread().getName() + " " + Thread.currentThread().getId());
        Intent serviceIntentI = new Intent(getApplicationContext(), MicroboxServiceV2.class);
        serviceIntentI.putExtra("restart_scan", true);
        ContextCompat.startForegroundService(getApplicationContext(), serviceIntentI);
        // Reports completion with needsReschedule set to true, which asks the scheduler to run the
        // job again under its retry policy.
        jobFinished(params, true);
        // False tells the scheduler that no work is still running on another thread.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Logger.debug("StopScanJobService", "StopScanJobService stopjob invoked");
        // True asks for the job to be rescheduled if the system stops it early.
        return true;
    }
}
