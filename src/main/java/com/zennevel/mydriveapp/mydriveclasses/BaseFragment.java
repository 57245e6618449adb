package com.zennevel.mydriveapp.mydriveclasses;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennevel.mydriveapp.home.HomeActivity;
import com.zennevel.mydriveapp.utils.ConfigLoader;

/**
 * Base class for the content fragments of this application.
 */
public abstract class BaseFragment extends Fragment implements ProfileLabelSource {

    /**
     * Inflates the fragment layout and updates the action bar from the label.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's view is attached by the fragment manager.
        View root = inflater.inflate(getLayoutResId(), container, false);

        // The cast requires an AppCompatActivity host; any other type throws ClassCastException.
        final AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            final ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                // A null label and a non-null label take different action bar calls. getLabel() is
                // called twice, so it should return the same value each time.
                if (getLabel() == null) {
                    actionBar.hide();
                } else {
                    actionBar.setTitle(getLabel());
                    actionBar.show();
                }
            }
        }

        return root;
    }

    /**
     * Getter for current HomeActivity object.
     *
     * @return current HomeActivity object.
     */
    protected HomeActivity getHomeActivity() {
        // Throws ClassCastException when the host is not a HomeActivity.
        return (HomeActivity) getActivity();
    }

    /**
     * Getter for MyDriveApplication object.
     * @see MyDriveApplication
     *
     * @return  the application, or null if the fragment has no activity.
     */
    protected MyDriveApplication getMyDriveApplication() {
        return getActivity() != null ? (MyDriveApplication) getActivity().getApplicationContext(): null;
    }

    /**
     * The action bar shows the screen's title.
     */
    @Override
    public String getLabel() {
        return getTitle();
    }

    /**
     * @return  the title of this screen, or null for none.
     */
    public String getTitle() {
        return null;
    }

    /**
     * @return  Resource ID of the title of this fragment.
     */
    public abstract int getTitleResId();

    /**
     * All fragments must implement this method.
     *
     * @return  Resource ID of the layout that will be inflated.
     */
    protected abstract int getLayoutResId();

    /**
     * Looks up the key through ConfigLoader as an HTML string.
     */
    protected String getLocalizedString(String key) {
        return ConfigLoader.getHtmlString(getContext(), key);
    }

    public String getTitleText() {
        return getLabel();
    }

    /**
     * Runs once the view is created; fragments load what they show here.
     */
    public void loadContent() {
    }

    public void onViewDestroyed() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadContent();
    }

    @Override
    public void onDestroyView() {
        onViewDestroyed();
        super.onDestroyView();
    }
}
