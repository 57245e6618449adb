/*
 * Builds and runs the manage-profiles screen. onCreate creates the list view, dialogs, navigator,
 * status action and data source and hands them all to the presenter; onStart asks it to load
 * profiles and onStop disposes it. The options menu adds an emergency item, and the toolbar's home
 * button navigates up to the parent activity.
 */
package com.zennevel.mydriveapp.manageprofiles;

import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;
import com.zennevel.connection.ConnectionApi;
import com.zennevel.mydriveapp.emergency.EmergencyController;
import com.zennevel.mydriveapp.emergency.EmergencyFeatures;
import com.zennevel.mydriveapp.home.ToolbarDisplayer;
import com.zennevel.mydriveapp.mydriveclasses.AbstractUserProfileActivity;
import com.zennevel.mydriveapp.mydriveclasses.CarNames;
import com.zennevel.mydriveapp.mydriveclasses.MyDriveApplication;
import com.zennevel.mydriveapp.status.NetworkAvailabilityCheck;
import com.zennevel.mydriveapp.userprofile.ProfileConfigProvider;
import com.zennevel.mydriveapp.userprofile.ProfileRepositoryImpl;
import com.zennevel.mydriveapp.userprofile.unauthorised.UnauthorisedRouterImpl;
import com.zennevel.mydriveapp.widget.BottomSheetController;

public class ManageProfilesActivity extends AbstractUserProfileActivity {

    @BindView(R.id.profiles_list)
    RecyclerView profilesList;

    @BindView(R.id.manage_profile_actions)
    View manageProfilesActions;

    @BindView(R.id.modal_screen)
    View modalScreen;

    @BindView(R.id.delete_profile)
    TextView deleteProfile;

    private ManageProfilesPresenter presenter;
    private EmergencyController emergencyController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_profiles);
        // Must run after setContentView so the annotated fields resolve, and before the code below
        // uses them.
        ButterKnife.bind(this);

        // One string source is shared by the item builder, navigator, dialogs and presenter, so
        // all their text comes from the same translations.
        ProfileSources.ProfileStringSource profileStrings = new ProfileSources.ProfileStringSource(this);
        ProfileConfigProvider.Translations translations = new ProfileConfigProvider.Translations(this);
        ToolbarDisplayer toolbarDisplayer = new ToolbarDisplayer(this);
        // The bottom sheet wraps the actions panel and the modal screen; the emergency button
        // built below drives it.
        BottomSheetController bottomSheet = BottomSheetController.attach(manageProfilesActions, modalScreen);

        ProfileItemBuilder itemBuilder = new ProfileItemBuilder(
                profileStrings, new ProfileSources.AppInfoSource(this), this
        );

        ProfileNavigator navigator = new ProfileNavigator(
                this,
                MyDriveApplication.from(this),
                new UnauthorisedRouterImpl(),
                translations,
                profileStrings
        );

        this.emergencyController = new EmergencyController(this);

        NetworkAvailabilityCheck networkCheck = new NetworkAvailabilityCheck();
        // The network check serves as the suppression check. The same action object goes to the
        // view, for its empty state, and to the presenter.
        ActiveStatusAction activeStatusAction = new ActiveStatusAction(networkCheck, navigator);

        ProfilesView profilesView = new ProfilesView(
                profilesList,
                itemBuilder,
                toolbarDisplayer,
                new EmergencyButton(deleteProfile, bottomSheet),
                new ProfileDialogs(this, profileStrings),
                activeStatusAction
        );

        // Connection state comes from a Bluetooth manager created here and is passed into the
        // profile repository.
        ConnectionApi connectionApi = getMyDriveApp().createBluetoothManager().observeConnectionState();

        presenter = new ManageProfilesPresenter(
                profilesView,
                new ProfileDataSource(ProfileRepositoryImpl.create(
                        new CarNames.CarNameHolder.TranslatedCarNames(this),
                        connectionApi
                )),
                itemBuilder,
                profileStrings,
                navigator,
                activeStatusAction,
                networkCheck,
                rx.schedulers.Schedulers.io(),
                rx.android.schedulers.AndroidSchedulers.mainThread()
        );
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A new menu presenter is built each time the menu is created, with visibility taken from
        // the emergency settings flag.
        new EmergencyMenuPresenter(
                new EmergencyMenu(this, menu),
                new EmergencyFeatures.SettingsEmergencyFlag(this),
                this::openEmergencyContacts
        ).bind();
        // Returning true displays the menu.
        return true;
    }

    /**
     * Click handler for the emergency menu item. It opens the emergency contacts screen.
     */
    private void openEmergencyContacts() {
        emergencyController.open();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Profiles are loaded each time the screen starts, paired with dispose in onStop.
        presenter.loadProfiles();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            NavUtils.navigateUpFromSameTask(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        // The presenter is disposed before super.onStop; onStart loads again when the screen
        // returns.
        presenter.dispose();
        super.onStop();
    }
}
