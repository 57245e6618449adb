package com.zennevel.mydriveapp.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.observers.TestSubscriber;
import rx.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GpsInjectorTest {

    @Test
    public void theGpsRefreshRunsTwentyTicksWhoseProgressReachesAHundred() {
        TestScheduler ticks = new TestScheduler();
        TestSubscriber<Integer> progress = new TestSubscriber<>();
        GpsInjector.createGpsWarmup(RuntimeEnvironment.getApplication(), ticks).subscribe(progress);

        ticks.advanceTimeBy(1, TimeUnit.SECONDS);
        List<Integer> expected = new ArrayList<>();
        for (int tick = 1; tick <= 20; tick++) {
            expected.add(tick * 5);
        }
        progress.assertValues(expected.toArray(new Integer[0]));
        progress.assertCompleted();
    }
}
