/*
 * Shows the about screen using the shared fragment base, which inflates the information layout.
 * The title comes from a presenter built in onCreate, which reads it from configuration text. The
 * analytics name is a fixed string resource instead.
 */
package com.zennevel.mydriveapp.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.mydriveclasses.BaseFragment;

/**
 * About section
 */
public class AboutFragment extends BaseFragment {

    private AboutPresenter presenter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate so getTitle has a presenter once the fragment is created. Calling
        // getTitle before onCreate would throw NullPointerException.
        presenter = new AboutPresenter(getContext());

        setHasOptionsMenu(true);
    }

    @Override
    public String getTitle() {
        return presenter.getTitle();
    }

    @Override
    public int getTitleResId() {
        // This is the analytics screen name, which is separate from the configured visible title
        // returned by getTitle.
        return R.string.analytics_screen_about;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_information;
    }
}
