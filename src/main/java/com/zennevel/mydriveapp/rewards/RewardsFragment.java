/*
 * Shows the rewards screen. On a button click it builds a signed rewards link from resource
 * strings, the SDK subscription id and the current time, then opens that link through the home
 * activity's navigator. Both providers are created in onCreate, so getTitle and the click handler
 * rely on onCreate having run first.
 */
package com.zennevel.mydriveapp.rewards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.mydriveclasses.BaseFragment;
import com.zennevel.mydriveapp.utils.DateTimeSource;
import com.zennevel.mydriveapp.utils.SystemDateTimeProvider;
import com.zennevel.sdk.DriveSdk;

public class RewardsFragment extends BaseFragment {

    private TitleSource titleProvider;
    private DateTimeSource dateProvider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        dateProvider = new SystemDateTimeProvider();
        titleProvider = new RewardsProviders.ScreenTitleProvider(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        getActivity().setTitle(R.string.rewards_website_title);
        return view;
    }

    @Override
    public String getTitle() {
        // The title comes from configuration through the provider, while onCreateView sets the
        // activity title from a string resource instead.
        return titleProvider.getTitle();
    }

    @Override
    public int getTitleResId() {
        return R.string.analytics_screen_rewards;
    }

    @OnClick
    public void onRewardsButtonClick() {
        // Read at click time so that each link carries a fresh timestamp in its signed payload.
        long timestamp = dateProvider.getDateTime().getMillis();

        // The token resource becomes the client id and the subscription id becomes the user id in
        // the payload.
        String url = new RewardsUrlBuilder(
                getString(R.string.rewards_token),
                DriveSdk.getSubscriptionId(),
                getString(R.string.rewards_api_key),
                timestamp).buildUrl(getString(R.string.rewards_website_url));

        getHomeActivity().getNavigator().showLinkPage(getString(R.string.rewards_website_title), url);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_rewards;
    }
}
