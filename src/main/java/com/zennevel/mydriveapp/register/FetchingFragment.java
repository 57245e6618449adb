/*
 * Shows a fetching screen whose progress spinner is tinted with the app's spinner colour, and
 * takes every options-menu selection while it is shown.
 */
package com.zennevel.mydriveapp.register;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import android.support.v4.content.ContextCompat;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.mydriveclasses.BaseFragment;

public class FetchingFragment extends BaseFragment {

    @BindView(R.id.fetching_progress)
    ProgressBar spinner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to follow super.onCreateView, because that call supplies the view the
        // spinner is looked up in, and the spinner is used right after.
        ButterKnife.bind(this, view);

        // The tint is applied only from API level 11 up. SRC_IN keeps the drawable's shape and
        // replaces its colour with spinner_color.
        if (Build.VERSION.SDK_INT >= 11) {
            spinner.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.spinner_color), PorterDuff.Mode.SRC_IN);
        }
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true reports every item as handled, so selections are not passed on.
        return true;
    }

    @Override
    public int getTitleResId() {
        return R.string.analytics_screen_fetching;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_fetching;
    }

    @Override
    public String getTitle() {
        return null;
    }
}
