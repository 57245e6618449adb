package it.elvotia.android.microboxlib;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Application;

import it.elvotia.android.microboxlib.exception.InvalidKeyException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LicenceCheckTest {

    @Test
    public void configureWithoutAValidKeyRefusesAndStartsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        MicroboxLibrary.instance = null;
        for (String key : new String[]{null, "", "bm90IGEga2V5"}) {
            try {
                MicroboxLibrary.getInstance().configure(app, key);
                fail("configure accepted " + key);
            } catch (InvalidKeyException expected) {
            }
        }
        assertFalse(MicroboxLibrary.getInstance().isConfigured());
        assertNull(MicroboxLibrary.getInstance().getConnection());
        try {
            MicroboxLibrary.getInstance().setLogger(null);
            fail("setLogger needs a key's feature");
        } catch (InvalidKeyException expected) {
        }
    }
}
