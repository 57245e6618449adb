package com.zennevel.mydriveapp.userprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.zennevel.drivekit.user.User;
import com.zennevel.mydriveapp.mydriveclasses.CarNameProvider;
import com.zennevel.sdk.DriveSdk;
import com.zennevel.sdk.SyncConfig;
import com.zennevel.telematics.data.UserStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The drawer's profiles: the other users of the SDK, and a switch that reaches it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProfileRepositoryImplTest {

    @Test
    public void theOtherProfileIsListedAndSwitchingMakesItTheSdksCurrentUser() {
        DriveSdk.initialize(RuntimeEnvironment.getApplication(), "client", "secret", "app",
                new SyncConfig.Builder().build(), null);
        register("s1");
        register("s2");
        ProfileRepository repository = ProfileRepositoryImpl.create(new CarNameProvider() {
            @Override public String getMissingCarName() { return "No tag"; }
            @Override public String getDefaultCarName(int number) { return "Car " + number; }
        }, null);

        List<UserProfile2> others = repository.getProfiles().toBlocking().first();
        assertEquals(1, others.size());
        assertEquals("s1", others.get(0).getSubscriptionId());
        assertEquals("No tag", others.get(0).getName());
        assertFalse(repository.isBlocked());

        repository.switchProfile(others.get(0)).await();
        assertEquals("s1", DriveSdk.getSubscriptionId());
        assertEquals("s1", repository.getCurrentProfile().toBlocking().value().getSubscriptionId());
        assertEquals(ProfileRepository.SwitchReason.DEFAULT, repository.observeSwitchReason().toBlocking().first());
        assertEquals("s2", repository.getProfiles().toBlocking().first().get(0).getSubscriptionId());

        DriveSdk.getUserStore().saveUser(DriveSdk.getUser("s1").withUnauthorized(true));
        assertTrue(repository.isBlocked());
    }

    private static void register(String subscriptionId) {
        UserStore users = DriveSdk.getUserStore();
        users.saveUser(new User().withSubscriptionId(subscriptionId).withAuthorizationToken("token-" + subscriptionId));
        users.setActiveSubscription(subscriptionId);
    }
}
