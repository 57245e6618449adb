/*
 * Shows the FAQ screen as a host fragment that embeds a web-view child fragment. onCreateView
 * creates the title provider, stores the configured FAQ URL under the "webLinkAddress" preference,
 * sets the action bar title, and replaces the container's content with a new web-view fragment.
 * getTitle depends on the provider created there.
 */
package com.zennevel.mydriveapp.faq;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.mydriveclasses.BaseFragment;
import com.zennevel.mydriveapp.utils.PreferencesHelper;

/**
 * Faq fragment.
 */

public class FaqFragment extends BaseFragment {

  /**
   * Assigned in onCreateView, so getTitle throws NullPointerException if it is called before the
   * first view creation.
   */
  private TitleProvider titleProvider;


  public FaqFragment() {

  }


  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_container;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {

    titleProvider = new FaqProviders.ResourceTitleProvider(getContext());

    final View fragView = super.onCreateView(inflater, container, savedInstance);

    ButterKnife.bind(this, fragView);

    PreferencesHelper.setString(getActivity().getApplicationContext(),
        "webLinkAddress", getMyDriveApplication().getAppConfig().getFaqUrl());

    getHomeActivity().getSupportActionBar().setTitle(titleProvider.getTitle());

    // replace swaps out any child already in the container, so re-creating the view does not stack
    // copies. commit is asynchronous.
    getChildFragmentManager()
        .beginTransaction()
        .replace(R.id.trip_list_container, getMyDriveApplication().getNavigationFactory().createWebViewFragment()).commit();
    return fragView;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);

  }

  @Override
  public String getTitle() {
    return titleProvider.getTitle();
  }

  @Override
  public int getTitleResId() {
    return R.string.analytics_screen_faq;
  }
}
