/*
 * Wires the navigation drawer of an activity. setup binds the toolbar, drawer and list views and
 * installs the adapter; show then attaches the toggle and hands the adapter its state. setup must
 * run before any other method, because every view field stays null until ButterKnife.bind fills
 * it.
 */
package com.zennevel.mydriveapp.userprofile.multiple;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;

class MultipleProfilesDisplayer {

    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.drawer_recycler_view)
    RecyclerView drawerRecyclerView;

    private final Activity activity;
    private final DrawerAdapter adapter;

    MultipleProfilesDisplayer(Activity activity, DrawerAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }


    public void setup() {
        ButterKnife.bind(this, activity);
        setupRecycler(adapter, drawerRecyclerView);
    }

    private void setupRecycler(DrawerAdapter adapter, RecyclerView drawerRecyclerView) {
        drawerRecyclerView.setHasFixedSize(true);
        drawerRecyclerView.setAdapter(adapter);
        drawerRecyclerView.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));
        // A vertical LinearLayoutManager stacks the rows top to bottom, matching the vertical
        // divider decoration.
        drawerRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
    }

    public void show(DrawerState drawerState) {
        // Each call builds a new toggle and adds it as another drawer listener before the
        // adapter's state is replaced.
        setupDrawerToggle(activity);
        adapter.setState(drawerState);
    }

    private void setupDrawerToggle(Activity activity) {
        android.support.v7.app.ActionBarDrawerToggle toggle = new android.support.v7.app.ActionBarDrawerToggle(
                activity,
                drawer,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close
        );
        drawer.addDrawerListener(toggle);
        // syncState makes the toolbar's drawer indicator match whether the drawer is currently
        // open.
        toggle.syncState();
    }

    boolean isDrawerOpen() {
        // Gravity.START checks the drawer on the layout's start edge, the same edge that is opened
        // and closed below.
        return drawer.isDrawerOpen(Gravity.START);
    }

    void closeDrawer() {
        drawer.closeDrawer(Gravity.START);
    }

    void openDrawer() {
        drawer.openDrawer(Gravity.START);
    }
}
