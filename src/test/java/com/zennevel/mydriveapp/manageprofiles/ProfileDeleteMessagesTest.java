package com.zennevel.mydriveapp.manageprofiles;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.userprofile.UserProfile2;
import com.zennevel.mydriveapp.utils.ConfigLoader;
import com.zennevel.mydriveapp.utils.LocalFileContentProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A long press on a profile row asks to delete it, with the message of its place in the list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProfileDeleteMessagesTest {
    private Activity activity;
    private ProfileItemBuilder builder;
    private final UserProfile2 current = profile("s1", "C-1", "Golf");
    private final UserProfile2 other = profile("s2", "C-2", "Polo");

    private static UserProfile2 profile(String id, String contract, String car) {
        return new UserProfile2(id, contract, car, "tag-" + id, new DateTime(2026, 12, 1, 9, 0), false, null, null);
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConfigLoader.loadConfig(activity, new LocalFileContentProvider());
        builder = new ProfileItemBuilder(new ProfileSources.ProfileStringSource(activity),
                new ProfileSources.AppInfoSource(activity), activity);
    }

    /** Long-presses each row of the list of the given profiles and returns the confirm messages. */
    private List<String> deleteMessages(UserProfile2... profiles) {
        List<ProfilePosition> positions = new ArrayList<>();
        ProfileListModel model = builder.buildState(new ProfileSnapshot(current, Arrays.asList(profiles)),
                new ProfileSelectionListener() {
                    @Override
                    public void onProfileSelected(UserProfile2 profile) {
                    }

                    @Override
                    public void onProfileSelectedAt(UserProfile2 profile, ProfilePosition position) {
                        positions.add(position);
                    }
                }, () -> { });
        List<String> messages = new ArrayList<>();
        for (int row = 0; row < profiles.length; row++) {
            ProfileItemViewHolder holder = new ProfileItemViewHolder(LayoutInflater.from(activity)
                    .inflate(R.layout.manage_profile_item, new FrameLayout(activity), false));
            holder.bind(model.getProfile(row));
            holder.itemView.performLongClick();
            new ProfileDialogs(activity, new ProfileSources.ProfileStringSource(activity))
                    .showDialog(positions.get(row), null);
            messages.add(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        }
        return messages;
    }

    @Test
    public void theActiveAndAnInactiveProfileGetTheirMessagesAndASingleProfileTheLastOne() {
        assertEquals(Arrays.asList("Manage users: delete active user dialog message",
                "Manage users: delete inactive user dialog message"), deleteMessages(current, other));
        assertEquals(Collections.singletonList("Manage users: delete last user dialog message"),
                deleteMessages(current));
    }
}
