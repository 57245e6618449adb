package com.zennevel.mydriveapp.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;

import com.zennevel.mydriveapp.mydriveclasses.PhoneIdentifierRepository;
import com.zennevel.mydriveapp.utils.ConfigLoader;
import com.zennevel.mydriveapp.utils.ConfigLoaderFactory;
import com.zennevel.mydriveapp.utils.LocalFileContentProvider;

import java.io.File;
import java.util.Collections;

import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateMigrationTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final PhoneIdentifierRepository identifiers =
            new PhoneIdentifierRepository(PreferenceManager.getDefaultSharedPreferences(context));

    /** What an older version of the app left: its UserDetails preferences file with the phone. */
    private File oldUserDetails() throws Exception {
        context.getSharedPreferences("UserDetails", Context.MODE_PRIVATE).edit().putString("phone", "4471234").commit();
        File file = new File(context.getApplicationInfo().dataDir, "shared_prefs/UserDetails.xml");
        file.getParentFile().mkdirs();
        file.createNewFile();
        return file;
    }

    private UpdateHandler handler() {
        ConfigLoader.loadConfig(context, new LocalFileContentProvider());
        return new UpdateHandler(new VersionOutDatedProvider(context), Collections.singletonList(
                new UserDetailsMigrator(context, Schedulers.trampoline(), ConfigLoaderFactory.newInstance(),
                        new SharedPreferencesRemover(context, new FileManager(context)),
                        new LocalFileContentProvider(), identifiers)));
    }

    @Test
    public void anUpdateMovesTheOldPhoneIntoThePhoneIdentifierAndRemovesTheOldFile() throws Exception {
        File old = oldUserDetails();
        handler().handleUpdate().blockingAwait();
        assertEquals("44", identifiers.getPhoneIdentifier());
        assertFalse(old.exists());
        assertFalse(new VersionOutDatedProvider(context).isOutdated());
    }

    @Test
    public void aCurrentVersionMigratesNothing() throws Exception {
        File old = oldUserDetails();
        new VersionOutDatedProvider(context).updateVersionCode();
        handler().handleUpdate().blockingAwait();
        assertEquals("", identifiers.getPhoneIdentifier());
        assertTrue(old.exists());
    }
}
