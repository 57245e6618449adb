package com.zennevel.mydriveapp.userprofile.endpolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.support.v7.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zennevel.config.ApplicationTranslations;
import com.zennevel.mydriveapp.utils.ConfigLoader;
import com.zennevel.mydriveapp.utils.LocalFileContentProvider;
import com.zennevel.sdk.DriveSdk;
import com.zennevel.sdk.SyncConfig;
import com.zennevel.telematics.data.EndPolicyWorkerProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

/** An ended policy the SDK reports gets its dialog and is then cleared; an unknown id gets the general text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EndPolicyDialogPresenterTest {

    @Test
    public void eachEndedPolicyShowsItsDialogAndIsClearedFromTheSdk() {
        // The application loads the config and starts the SDK at its start.
        ConfigLoader.loadConfig(RuntimeEnvironment.getApplication(), new LocalFileContentProvider());
        DriveSdk.initialize(RuntimeEnvironment.getApplication(), "client", "secret", "app",
                new SyncConfig.Builder().build(), null);
        EndPolicyWorkerProvider.get(RuntimeEnvironment.getApplication()).addEndPolicyId("C-42");
        EndOfPolicyService service = new TelematicsCoreEndOfPolicyService();
        List<String> ids = service.getEndPolicyIds().blockingFirst();
        assertEquals(Collections.singletonList("C-42"), ids);

        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ApplicationTranslations texts = new ApplicationTranslations(activity);
        EndPolicyDialogPresenter presenter = new EndPolicyDialogPresenter(activity, texts);
        presenter.show(ids.get(0));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(texts.getPopupTerminateEndOfPolicyTitle(), dialog.getTitleView().getText().toString());
        assertTrue(dialog.getContentView().getText().toString().contains("C-42"));

        service.clearEndPolicyId("C-42").blockingAwait();
        assertTrue(service.getEndPolicyIds().isEmpty().blockingGet());

        presenter.show("nil");
        dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(texts.getPopupTerminateEndOfPolicyNoIdMessage(), dialog.getContentView().getText().toString());
    }
}
