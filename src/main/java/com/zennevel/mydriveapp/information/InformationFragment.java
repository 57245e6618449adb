/*
 * Shows the information list. onCreate builds the section loader, a screen builder and a title
 * source, and onCreateView wires an InformationAdapter into the RecyclerView. onStart subscribes
 * to the section load on the io scheduler, builds an InformationScreen, and on the main thread
 * sets the toolbar title and the adapter items. Row taps come back through handleResponse and
 * edits through handleFieldUpdate. Every subscription, including field updates, goes into one
 * composite that onStop clears before hiding the keyboard.
 */
package com.zennevel.mydriveapp.information;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DividerItemDecoration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;
import com.zennevel.config.InformationScreenSettings;
import com.zennevel.config.InformationScreenTranslations;
import com.zennevel.connection.ConnectionApi;
import com.zennevel.mydriveapp.home.HomeNavigator;
import com.zennevel.mydriveapp.mydriveclasses.BaseFragment;
import com.zennevel.mydriveapp.mydriveclasses.CarNames;
import com.zennevel.mydriveapp.mydriveclasses.TreeNode;
import com.zennevel.mydriveapp.userprofile.ProfileRepositoryImpl;
import com.zennevel.mydriveapp.userprofile.UserProfile2;
import com.zennevel.mydriveapp.utils.MyDriveListItemFactory;
import com.zennevel.mydriveapp.utils.DefaultAppLogger;

import rx.Subscription;

public class InformationFragment extends BaseFragment {

    private InformationAdapter adapter;
    private InformationTexts titleSource;
    private HomeNavigator navigator;
    /**
     * Shared by the load in onStart and every field update. Clearing it in onStop unsubscribes
     * them but keeps the composite usable for the next onStart.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;
    private InformationItemsFactory infoLoader;
    private InformationSections presenter;

    @BindView(R.id.information_list) RecyclerView itemListView;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_information;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must precede the list setup below, since itemListView stays null until it runs.
        ButterKnife.bind(this, view);

        adapter = new InformationAdapter();
        itemListView.setHasFixedSize(true);
        itemListView.setAdapter(adapter);
        itemListView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        itemListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        navigator = getHomeActivity().getNavigator();

        InformationScreenTranslations translations = new InformationScreenTranslations(getContext());
        titleSource = new InformationAdapters.TextSourceAdapter(translations);

        subscriptions = new rx.subscriptions.CompositeSubscription();
        ConnectionApi connection = getMyDriveApplication().getConnectionProvider().getConnectionApi();

        // The section loader used in onStart and for field updates; it gets its own
        // ProfileRepositoryImpl built from translated car names and the app's connection.
        presenter = new InformationSections(
                ProfileRepositoryImpl.create(new CarNames.CarNameHolder.TranslatedCarNames(getContext()), connection),
                MyDriveListItemFactory.create(getMyDriveApplication()),
                getResources());

        InformationScreenSettings screenSettings = new InformationScreenSettings(getContext());

        infoLoader = new InformationItemsFactory(
                getMyDriveApplication().getPhoneNumberHelper(),
                titleSource,
                new InformationAdapters.FlagSourceAdapter(screenSettings));
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reloaded on every onStart, so returning to the screen refreshes the list. observeOn
        // moves only showInformation and the error logger to the main thread, and the map into an
        // InformationScreen runs upstream of it. A failed load is only logged, and the list keeps
        // what it had.
        Subscription subscription = presenter.load()
                .map((data) -> infoLoader.buildScreen(
                        data,
                        this::handleResponse,
                        (profile, text) -> handleFieldUpdate(profile, text)
                ))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::showInformation,
                        error -> new DefaultAppLogger().error(error, "Loading information failed"));

        subscriptions.add(subscription);
    }

    /**
     * An empty edit falls back to the profile's current name; for example, clearing the field for
     * a profile named "Car" sends "Car". The update is tracked so onStop cancels it if it is still
     * running.
     */
    private void handleFieldUpdate(UserProfile2 profile, String text) {
        String value = text.isEmpty() ? profile.getName() : text;
        Subscription subscription = presenter.updateField(profile, value).subscribe();
        subscriptions.add(subscription);
    }

    private void showInformation(InformationScreen screen) {
        getHomeActivity().getToolbarDisplayer().setTitle(screen.getTitle());
        adapter.setItems(screen.getItems());
    }

    @Override
    public void onStop() {
        // Clearing first stops a pending load or field update from reaching the list after the
        // fragment stops.
        subscriptions.clear();
        hideKeyboard();
        super.onStop();
    }

    /**
     * Does nothing when no view holds focus; otherwise hides the soft keyboard for that view's
     * window.
     */
    private void hideKeyboard() {
        View keyboardView = getActivity().getCurrentFocus();
        if (keyboardView != null) {
            InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(keyboardView.getWindowToken(), 0);
        }
    }

    @Override
    public int getTitleResId() {
        return R.string.analytics_screen_information;
    }

    /**
     * titleSource is assigned in onCreate and is null before then.
     */
    @Override
    public String getTitle() {
        return titleSource.getScreenTitle();
    }

    private void handleResponse(TreeNode customerService) {
        // Chooses an action from the tapped node's position; a position not listed here does
        // nothing.
        switch (customerService.getPosition()) {
            case 201:
                navigator.openWebLink(getString(R.string.datatermsAndConditions), getLocalizedString("application.settings.data_terms_url"));
                break;
            case 200:
                navigator.openWebLink(getString(R.string.termsAndConditionsTitle), getLocalizedString("application.settings.terms_url"));
                break;
            case 202:
                navigator.showScreenFor(88);
                break;
            case 1001:
                navigator.showScreenFor(89);
                break;
            // A FAQ URL ending in .pdf goes through openUrl, and anything else opens as a titled
            // web link. The check is case-sensitive, so a URL ending ".PDF" takes the web link
            // path.
            case 1002:
                String url = getMyDriveApplication().getAppConfig().getFaqUrl();
                if (url.endsWith(".pdf")) {
                    navigator.openUrl(url);
                    break;
                } else {
                    navigator.openWebLink(getString(R.string.faq), url);
                    break;
                }
            // Positions 1003 and 216 both open the emergency contacts.
            case 1003:
            case 216:
                navigator.showEmergencyContacts();
                break;
            case 213:
                navigator.openWebLink(getString(R.string.information_screen_client_portal), getMyDriveApplication().getAppConfig().getClientPortalUrl());
                break;
            case 215:
                navigator.showDataProtectionScreen();
                break;
        }
    }
}
