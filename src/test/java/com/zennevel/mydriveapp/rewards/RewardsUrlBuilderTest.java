package com.zennevel.mydriveapp.rewards;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardsUrlBuilderTest {

    /** The token is Base64 of "client.1.time.user.sha256(payload.apiKey)", on one line. */
    @Test
    public void urlCarriesTheSignedTokenOnOneLine() {
        String url = new RewardsUrlBuilder("client", "sub-1", "key", 1000L).buildUrl("http://localhost/rewards/");

        assertEquals("http://localhost/rewards/extauth/"
                + "Y2xpZW50LjEuMTAwMC5zdWItMS42MjBhNDhjMDMzZDcxMzYzM2ZmYjdiNjk0MzIzZTA4NWM3MjljNzhk"
                + "ZjQ0ZTU0Y2UwNzJhMDgzYjQzZjU3Y2Rk", url);
    }
}
