/*
 * Builds the settings screen as a list of TreeNode rows read from resource arrays and filtered by
 * feature. Taps act by each row's position code: 206 opens the battery threshold picker, 207 the
 * units chooser, 211 a GPS flush, 212 logout and 214 the status launcher. Toggling row 205 hides
 * or restores the battery row unless that row is set to always show. The GPS flush runs as an Rx
 * stream that feeds a progress dialog on the main thread, and onDestroyView unsubscribes it and
 * dismisses any open dialogs.
 */
package com.zennevel.mydriveapp.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mydrive.axa.drivesave.R;
import com.zennevel.config.AutostartTranslations;
import com.zennevel.mydriveapp.adapter.RecyclerItemClickListener;
import com.zennevel.mydriveapp.adapter.SettingsListAdapter;
import com.zennevel.mydriveapp.home.HomeActivity;
import com.zennevel.mydriveapp.mydriveclasses.BaseFragment;
import com.zennevel.mydriveapp.mydriveclasses.MyDriveApplication;
import com.zennevel.mydriveapp.mydriveclasses.NavigationFactory;
import com.zennevel.mydriveapp.mydriveclasses.TreeNode;
import com.zennevel.mydriveapp.mydriveclasses.TreeNodeBuilder;
import com.zennevel.mydriveapp.userprofile.unauthorised.UnauthorisedRouterImpl;
import com.zennevel.mydriveapp.utils.AppLogger;
import com.zennevel.mydriveapp.utils.DefaultAppLogger;
import com.zennevel.mydriveapp.utils.GpsInjector;
import com.zennevel.mydriveapp.utils.MyDriveListItemFactory;
import com.zennevel.mydriveapp.utils.UnitSettings;
import com.zennevel.sdk.DriveSdk;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingsFragment extends BaseFragment {

    /**
     * Created in onCreateView, so getTitle throws if it is called before the view is created.
     */
    private TitleProvider titleProvider;
    /**
     * Only the flush confirmation is kept here, so that onDestroyView can dismiss it if it is
     * still showing.
     */
    private Dialog confirmDialog;
    private MaterialDialog progressDialog;
    /**
     * Non-null while a flush runs; doOnUnsubscribe resets it to null when the stream is
     * unsubscribed.
     */
    private Subscription flushSubscription;
    private SettingsLauncher statusLauncher;
    private AppLogger log;
    private SettingsItemFilter featureFilter;

    @BindView(R.id.settings_list)
    RecyclerView recyclerView;
    private SettingsListAdapter adapter;
    /**
     * The same list instance is passed to the adapter, so every change to it must be followed by a
     * matching adapter notify call, as the toggle listener does.
     */
    private List<TreeNode> items = new ArrayList<>();
    /**
     * The battery row is kept aside here so it can be reinserted after being hidden.
     */
    private TreeNode pendingItem;
    /**
     * Where the battery row sits, or would sit; stays -1 until loadItems meets a row with code
     * 206.
     */
    private int batteryItemIndex = -1;
    private UnitSettings preferences;
    private BatteryLevelDialog thresholdPicker;
    private UnauthorisedRouterImpl userProfile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        titleProvider = new SettingsStrings.ResourceSettingsStrings(getContext());

        View result = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, result);

        // These four must exist before setupList runs, because loadItems uses featureFilter and
        // addBatteryItem reads preferences.
        this.statusLauncher = new SettingsLauncher(getContext(), getAppComponent());
        this.featureFilter = new SettingsItemFilter(getResources(), new SettingsReaders.PreferenceSettings(getContext()));
        this.log = new DefaultAppLogger();
        this.preferences = new UnitSettings(getContext());

        setupList();
        // Runs after setupList. thresholdPicker is needed by taps on code 206 and, without a
        // check, by onDestroyView.
        initCoordinator();
        userProfile = new UnauthorisedRouterImpl();
        return result;
    }

    /**
     * Throws ClassCastException unless the application context is a MyDriveApplication.
     */
    NavigationFactory getAppComponent() {
        Context appContext = getContext().getApplicationContext();
        return ((MyDriveApplication) appContext).getNavigationFactory();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
    }

    public String getTitle() {
        return titleProvider.getTitle();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_settings;
    }

    @Override
    public int getTitleResId() {
        return R.string.analytics_screen_settings;
    }

    /**
     * Index 0 and any index at or beyond the list size are ignored; with five rows, only indices 1
     * to 4 act.
     */
    protected void onItemClick(int position) {
        if (position > 0 && position < items.size()) {
            onItemSelected(position);
        }
    }

    /**
     * Switching on the stored code, not the index, keeps actions correct when the battery row is
     * removed and later rows shift up.
     */
    private void onItemSelected(int position) {
        TreeNode selected = items.get(position);

        switch (selected.getPosition()) {

            case 206:
                // The picker's result and the tapped index go to onBatteryThresholdSelected, which
                // rewrites that row.
                thresholdPicker.show(result -> onBatteryThresholdSelected(position, result));
                break;

            case 207:
                showUnitsDialog(position);
                break;

            case 211:
                showFlushGpsDialog();
                break;

            case 212:
                showLogoutDialog();
                break;

            case 214:
                statusLauncher.launch();
                break;

            default:
                log.info("Item select action not managed for item %s", selected);
                break;
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. Yes starts the flush; No only closes
     * the dialog.
     */
    private void showFlushGpsDialog() {
        confirmDialog = new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.settings_screen_flush_gps_title))
                .content(getString(R.string.settings_screen_flush_gps_confirm))
                .cancelable(false)
                .positiveText(getString(R.string.Yes))
                .negativeText(getString(R.string.No))
                .onPositive((dialog, which) -> onFlushConfirmed(dialog))
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * The progress dialog is shown before the stream starts, so the first progress value finds it
     * in place.
     */
    private void onFlushConfirmed(MaterialDialog dialog) {
        showFlushProgressDialog();
        startFlushGps();
        dialog.dismiss();
    }

    private void showFlushProgressDialog() {
        // A determinate bar with a maximum of 100 that the user cannot dismiss.
        progressDialog = new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.settings_screen_flush_gps_title))
                .cancelable(false)
                .progress(false, 100, true)
                .show();
    }

    private void startFlushGps() {

        // Work is subscribed on the io scheduler and results are observed on the main thread, so
        // the progress, error and completion handlers may touch dialogs. The warmup itself is
        // given the computation scheduler. Progress values are truncated to int for the dialog.
        flushSubscription = GpsInjector
                .createGpsWarmup(getContext(), Schedulers.computation())
                .doOnUnsubscribe(() -> flushSubscription = null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(progress -> updateFlushProgress(progress.intValue()),
                        error -> onFlushError(error),
                        () -> onFlushComplete());
    }

    /**
     * Progress that arrives after the dialog is cleared is only logged.
     */
    private void updateFlushProgress(int progress) {
        if (progressDialog != null) {
            progressDialog.setProgress(progress);
        }
        log.debug("Flush Progress: " + progress);
    }

    private void onFlushError(Throwable error) {
        progressDialog.dismiss();
        progressDialog = null;

        new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.settings_screen_flush_gps_title))
                .content(getString(R.string.settings_screen_flush_gps_error))
                .cancelable(false)
                .positiveText(getString(R.string.ok))
                .onPositive((dialog, which) -> dialog.dismiss())
                .show();

        log.error(error, "Flush error");
    }

    private void onFlushComplete() {
        progressDialog.dismiss();
        progressDialog = null;

        new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.settings_screen_flush_gps_title))
                .content(getString(R.string.settings_screen_flush_gps_complete))
                .cancelable(false)
                .positiveText(getString(R.string.ok))
                .onPositive((dialog, which) -> dialog.dismiss())
                .show();
        log.debug("Flush completed");
    }


    /**
     * Yes hands logout to SettingsOptions with the application, the activity and userProfile, then
     * closes the dialog; No only closes it.
     */
    private void showLogoutDialog() {
        new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.logout))
                .content(getString(R.string.logout_message))
                .cancelable(false)
                .positiveText(getString(R.string.Yes))
                .negativeText(getString(R.string.No))
                .onPositive((dialog, which) -> {
                    // The cast requires getActivity() to return a HomeActivity; otherwise it throws
                    // ClassCastException.
                    SettingsOptions.openSettingsScreen(getMyDriveApplication(), (HomeActivity) getActivity(), userProfile);
                    dialog.dismiss();
                })
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * The row key is read back from DriveSdk after the option is applied, rather than taken from
     * result; for example, a level of 20 shows as "20%".
     */
    private void onBatteryThresholdSelected(int position, int result) {
        SettingsOptions.applyIntOption(getMyDriveApplication(), result);
        TreeNode selected = new TreeNodeBuilder()
                .withLabel(getString(R.string.autostart_battery_threshold))
                .withDepth(4)
                .withPosition(206)
                .withKey(DriveSdk.getMinBatteryLevel() + "%")
                .build();

        adapter.updateItem(position, selected);
        // Keeps the updated row, so a later hide and show of the battery row restores this value
        // rather than the one loaded at start.
        pendingItem = selected;
    }

    /**
     * Choice 0 is miles and choice 1 is kilometres. applyBoolOption receives true only for miles,
     * and the row label is then re-read from DriveSdk.isUsingMiles.
     */
    private void showUnitsDialog(final int position) {
        String[] choices = new String[]{
                getString(R.string.units_miles),
                getString(R.string.units_kilometers)
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.select_unit_to_display));
        builder.setItems(choices, (dialog, choice) -> {
            SettingsOptions.applyBoolOption(getMyDriveApplication(), choice == 0);
            TreeNode selected = new TreeNodeBuilder()
                    .withLabel(getString(R.string.units))
                    .withDepth(4)
                    .withPosition(207)
                    .withKey(getString(DriveSdk.isUsingMiles() ? R.string.units_miles : R.string.units_kilometers))
                    .build();

            adapter.updateItem(position, selected);
        });
        builder.create().show();
    }

    /**
     * loadItems must fill items before the adapter is built on that list. itemToggleListener is a
     * field initialiser, so it is already set by this point.
     */
    private void setupList() {

        loadItems();
        adapter = new SettingsListAdapter(getHomeActivity(), items, itemToggleListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(
                getActivity().getBaseContext(), (v, i) -> onItemClick(i)));
    }

    /**
     * settings_fragment_layout is an array of array resources. Each nested int array lists item
     * ids in display order, and only ids the feature filter allows become rows.
     */
    private void loadItems() {

        MyDriveListItemFactory itemFactory = MyDriveListItemFactory.create(getMyDriveApplication());
        // Cleared first because items outlives the view; without this, a recreated view would
        // repeat every row.
        items.clear();
        TypedArray settingsLayouts = getResources().obtainTypedArray(R.array.settings_fragment_layout);

        for (int i = 0; i < settingsLayouts.length(); i++) {
            int resId = settingsLayouts.getResourceId(i, 0);
            // An entry that is not a resource gives 0 and is skipped.
            if (resId > 0) {
                for (int itemId : getResources().getIntArray(resId)) {
                    if (featureFilter.isItemVisible(itemId)) {
                        addItem(itemFactory.createListItemFromId(itemId));
                    }
                }
            }
        }
        // recycle releases the TypedArray, which must not be used after this call.
        settingsLayouts.recycle();
    }

    private void addItem(TreeNode item) {

        if (item.getPosition() == 206) {
            addBatteryItem(item);

        } else {
            items.add(item);
        }
    }

    /**
     * The index is recorded even when the row stays hidden, so a later toggle inserts it where it
     * would have been; for example, with three rows already added the index is 3.
     */
    private void addBatteryItem(TreeNode item) {
        batteryItemIndex = items.size();
        pendingItem = item;

        // The row is shown at load only when the always-show preference is set or autostart is
        // enabled in the SDK.
        if (this.preferences.isAlwaysShowBatteryLevelSetting() || DriveSdk.isAutostartEnabled()) {
            items.add(item);
        }
    }

    private void initCoordinator() {
        Context context = getContext();
        BatteryLevelSources.ResourceBatteryLevels levels = new BatteryLevelSources.ResourceBatteryLevels(context);
        AutostartTranslations translations = new AutostartTranslations(context);
        this.thresholdPicker = new BatteryLevelDialog(context, levels, translations);
    }

    /**
     * Only row 205 matters, and only when the battery row is not pinned by the always-show
     * preference. Unchecking removes the row at batteryItemIndex and checking inserts pendingItem
     * there, each followed by the matching adapter notification.
     */
    private ItemToggleListener itemToggleListener = (item, checked) -> {
        if (item.getPosition() == 205) {
            if (!this.preferences.isAlwaysShowBatteryLevelSetting()) {
                if (!checked) {
                    items.remove(batteryItemIndex);
                    adapter.notifyItemRemoved(batteryItemIndex);
                } else {
                    items.add(batteryItemIndex, pendingItem);
                    adapter.notifyItemInserted(batteryItemIndex);
                }
            }
        }
    };

    @Override
    public void onDestroyView() {
        // Unsubscribing stops progress and completion callbacks from reaching dialogs after the
        // view is gone.
        if (flushSubscription != null) {
            flushSubscription.unsubscribe();
            flushSubscription = null;
        }

        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }

        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        // Called without a null check, so initCoordinator must have run in onCreateView.
        this.thresholdPicker.dismiss();
        super.onDestroyView();
    }

    /**
     * Passed to SettingsListAdapter, which reports switch changes on rows through it; the
     * fragment's implementation reacts only to row 205.
     */
    public interface ItemToggleListener {
        void onItemChecked(TreeNode node, boolean isChecked);
    }

}
