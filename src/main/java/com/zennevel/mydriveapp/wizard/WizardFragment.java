/*
 * Base for wizard screen fragments. Each one gets its step through the arguments bundle and its
 * presenter through setPresenter, and builds its view by nesting a screen layout inside a shared
 * container layout.
 */
package com.zennevel.mydriveapp.wizard;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mydrive.axa.drivesave.R;

public abstract class WizardFragment extends Fragment {

    private WizardPresenter2 presenter;

    public static Bundle createArguments(WizardStep step) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("step", step);

        return arguments;
    }

    /**
     * This is an unchecked cast: the caller's target type must match the stored step, or the
     * assignment throws ClassCastException.
     */
    public <T extends WizardStep> T getStep() {
        return (T) getArguments().getSerializable("step");
    }

    public WizardPresenter2 getPresenter() {
        return presenter;
    }

    public final void setPresenter(WizardPresenter2 presenter) {
        this.presenter = presenter;
    }

    protected View inflateContent(int layoutResId, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_wizard_container, container, false);
        inflater.inflate(layoutResId, (ViewGroup) view.findViewById(R.id.wizard_content), true);

        return view;
    }
}
