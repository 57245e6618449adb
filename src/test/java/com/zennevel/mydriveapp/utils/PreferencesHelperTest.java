package com.zennevel.mydriveapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferencesHelperTest {

    @Test
    public void aValueWrittenUnderAKeyIsReadBackUnderIt() {
        Context context = RuntimeEnvironment.getApplication();
        PreferencesHelper.setBoolean(context, "analytics_accept", true);
        PreferencesHelper.setString(context, "webLinkAddress", "file:///android_asset/terms.html");
        assertTrue(PreferencesHelper.getBoolean(context, "analytics_accept", false));
        assertEquals("file:///android_asset/terms.html",
                PreferencesHelper.getString(context, "webLinkAddress", null));
    }
}
