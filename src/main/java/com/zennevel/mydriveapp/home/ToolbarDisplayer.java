/*
 * Manages the activity's toolbar: it binds the view, sets a tinted navigation icon, colours the
 * status bar and title, and sets the title. setup binds the toolbar view and installs it as the
 * support action bar. The deprecated constructor runs setup itself, but the HomeActivity
 * constructor does not, so setup must be called before any other method touches toolbar or the
 * action bar.
 */
package com.zennevel.mydriveapp.home;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;

public class ToolbarDisplayer {

    @Deprecated
    public ToolbarDisplayer(final AppCompatActivity activity) {
        this.activity = activity;
        setup();
    }

    public ToolbarDisplayer(final HomeActivity activity) {
        this.activity = activity;
    }

    public interface NavigationClickListener {
        void onNavigationClick();
    }

    /**
     * Filled by ButterKnife.bind inside setup and null until then.
     */
    @BindView(R.id.tool_bar) Toolbar toolbar;
    private final AppCompatActivity activity;


    void setup() {
        ButterKnife.bind(this, activity);
        activity.setSupportActionBar(toolbar);
    }

    void showMenuIcon() {
        applyColors();
        setNavigationIcon(R.drawable.ico_menu);
    }

    public void showBackIcon() {
        applyColors();
        setNavigationIcon(R.drawable.md_nav_back);
    }

    public void showCloseIcon() {
        applyColors();
        setNavigationIcon(R.drawable.ic_close);
    }

    private void setNavigationIcon(
            final int icon) {
        final Drawable menuIcon = ContextCompat.getDrawable(activity, icon);
        // SRC_IN keeps the icon's shape and replaces its colours with the toolbar icon colour.
        menuIcon.setColorFilter(ContextCompat.getColor(activity, R.color.toolbar_icon_color), PorterDuff.Mode.SRC_IN);
        toolbar.setNavigationIcon(menuIcon);
    }

    public void setNavigationClickListener(
            final NavigationClickListener navigationClickListener) {
        // Each click on the navigation icon runs the listener; calling this again replaces the
        // previous listener.
        toolbar.setNavigationOnClickListener(v -> navigationClickListener.onNavigationClick());
    }

    private void applyColors() {
        setStatusBarColor(R.color.toolbar_background_color);
        toolbar.setTitleTextColor(ContextCompat.getColor(activity, R.color.toolbar_text_colour));
    }

    private void setStatusBarColor(
            final int color) {
        // Window.setStatusBarColor exists only from API 21, so older devices keep their existing
        // status bar colour.
        if (Build.VERSION.SDK_INT >= 21) {
            final Window window = this.activity.getWindow();
            // The window must stop being translucent and must draw system bar backgrounds;
            // otherwise the colour set next has no effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, color));
        }
    }

    /** To set the dynamic title of the toolbar */
    public void setTitle(final String title) {
        // getSupportActionBar returns the toolbar only after setup has installed it as the action
        // bar.
        activity.getSupportActionBar().setTitle(title);
    }
}
