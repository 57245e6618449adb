package com.zennevel.mydriveapp.trips;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.zennevel.config.TripListScreenSettings;
import com.zennevel.config.TripListTranslations;
import com.zennevel.drivekit.trip.EventBasedMessage;
import com.zennevel.drivekit.trip.Trip;
import com.zennevel.mydriveapp.tripmap.TripMapResourcesImpl;
import com.zennevel.mydriveapp.tripmap.TripMapWithEventBasedMessagesProvider;
import com.zennevel.mydriveapp.tripmap.TripMapWithMessagesProvider;
import com.zennevel.mydriveapp.tripmap.TripMessageResources;
import com.zennevel.mydriveapp.trips.list.TripListItemBuilder;
import com.zennevel.mydriveapp.trips.list.TripListViewHolder;
import com.zennevel.mydriveapp.trips.list.TripListViewHolder.ViewType;
import com.zennevel.mydriveapp.trips.list.TripListViewHolderSectionTitle;
import com.zennevel.mydriveapp.trips.list.TripListViewHolderTripWithEventCount;
import com.zennevel.mydriveapp.utils.AndroidLocaleProvider;
import com.zennevel.mydriveapp.utils.ConfigLoader;
import com.zennevel.mydriveapp.utils.LocalFileContentProvider;
import com.zennevel.mydriveapp.utils.UnitSettings;
import com.zennevel.sdk.DriveSdk;
import com.zennevel.sdk.SyncConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

import rx.android.schedulers.AndroidSchedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TripListRowsTest {

    @Test
    public void eachTripGetsTheRowItsStateAndDataCallFor() {
        Context context = RuntimeEnvironment.getApplication();
        ConfigLoader.loadConfig(context, new LocalFileContentProvider());
        DriveSdk.initialize(RuntimeEnvironment.getApplication(), "key", "config", "app", new SyncConfig.Builder().build(), null);
        DriveSdk.setPreference(true);
        TripMapResourcesImpl resources = new TripMapResourcesImpl(context);
        TripListItemBuilder builder = new TripListItemBuilder(new TripListScreenSettings(context), new TripListTranslations(context),
                new AndroidLocaleProvider(context), new TripListHeader(), new TripInfoProvider(),
                new TripMapWithEventBasedMessagesProvider(resources, null),
                new TripMapWithMessagesProvider(resources, new TripMessageResources(context), null, null),
                new UnitSettings(context), new TripConfig2(context.getResources()));
        EventBasedMessage event = new EventBasedMessage();
        event.realmSet$severityBand("good");
        event.realmSet$geometry("_p~iF~ps|U");
        Trip withEvents = trip(20, "_p~iF~ps|U_ulLnnqC");
        withEvents.getEventBasedMessages().add(event);
        Trip failed = trip(20, null).setFailureReason("no fixes");

        List<TripListViewHolder.ViewModel> rows = builder.build(Arrays.asList(trip(1, null), trip(4, null), trip(110, null),
                trip(10, null), failed, trip(20, null), trip(20, "_p~iF~ps|U_ulLnnqC"), withEvents), (p, t) -> Unit.INSTANCE, (p, t) -> Unit.INSTANCE);

        List<ViewType> types = new ArrayList<>();
        for (TripListViewHolder.ViewModel row : rows) {
            types.add(row.type());
        }
        assertEquals(Arrays.asList(ViewType.TITLE, ViewType.TRIP_PROCESSING, ViewType.TRIP_PROCESSING, ViewType.TRIP_PROCESSING,
                ViewType.TRIP_PROCESSING, ViewType.TRIP_UNPROCESSED, ViewType.TRIP_WITHOUT_MAP, ViewType.TRIP, ViewType.TRIP_WITH_EVENT_COUNT,
                ViewType.LOADING_MORE), types);
        assertEquals("Trip list: more trip 8", ((TripListViewHolderSectionTitle.ViewModel) rows.get(0)).getCount());
        assertEquals("1", ((TripListViewHolderTripWithEventCount.ViewModel) rows.get(8)).getEventCount());
        assertEquals("Trip list: trip from to Home Trip list: unknown",
                ((TripListViewHolderTripWithEventCount.ViewModel) rows.get(8)).getBaseViewModel().getBaseViewModel().getTitle());
    }

    @After
    public void leaveTheSdkAsOtherTestsFindIt() {
        // The SDK reads RxAndroid's main-thread scheduler, which RxAndroid keeps for the sandbox.
        DriveSdk.setPreference(false);
        AndroidSchedulers.reset();
    }

    private static Trip trip(int state, String geometry) {
        return new Trip().setState(state).setSimplifiedGeometry(geometry).setStartAddress("Home")
                .setStartTime(new Date(0)).setEndTime(new Date(3600000));
    }
}
