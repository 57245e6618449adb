package it.elvotia.android.microboxlib;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import backend.DriveServer;

import it.elvotia.android.microboxlib.storage.DatabaseManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerReportingTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private DriveServer server;

    @After
    public void stopServer() {
        if (server != null)
            server.stop();
    }

    @Test
    public void theTagsEventsGoToItsServerAndLeaveTheQueue() throws Exception {
        server = DriveServer.start();
        MicroboxLibrary lib = TagFixture.behindLicence(app, 1, server.url());
        TagFixture.pair(app, 12, "AA:BB:CC:DD:EE:04");
        Robolectric.buildService(MicroboxServiceV2.class).create().get().connectDevice();
        TagFixture.await(() -> server.tagRequests.containsKey("connect") && !server.tagRequests.get("connect").isEmpty());
        assertEquals(12, server.tagRequests.get("connect").get(0).get("idDevice").getAsInt());
        TagFixture.await(() -> DatabaseManager.getInstance(app).loadTracksByName("12").isEmpty());
    }

    @Test
    public void aRequestTheServerDidNotTakeStaysQueuedUntilTheNextDispatch() throws Exception {
        server = DriveServer.start();
        String url = server.url();
        server.stop();
        MicroboxLibrary lib = TagFixture.behindLicence(app, 1, url);
        TagFixture.pair(app, 12, "AA:BB:CC:DD:EE:04");
        Robolectric.buildService(MicroboxServiceV2.class).create().get().disconnectDevice();
        TagFixture.await(() -> {
            java.util.List<it.elvotia.android.microboxlib.database.RequestRecord> queued = DatabaseManager.getInstance(app).loadTracksByName("12");
            return queued.size() == 1 && queued.get(0).getState() == 3;
        });
        server = DriveServer.start();
        AppPreferences.setServerUrl(app.getSharedPreferences("pref_file", 0), server.url());
        lib.getConnection().startDispatch(true);
        TagFixture.await(() -> server.tagRequests.containsKey("disconnect"));
    }
}
