/*
 * Builds and drives the navigation drawer: a RecyclerView of profile items inside a DrawerLayout
 * tied to the toolbar. The constructor registers itself with the DrawerItemHandler and routes item
 * clicks from the adapter to it, so selecting a row leads to a fragment switch. The views are
 * bound only in setup, so setup must run before setProfiles is shown on screen or any open, close
 * or isDrawerOpen call touches the drawer.
 */
package com.zennevel.mydriveapp.userprofile.single;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.home.HomeItem;
import com.zennevel.mydriveapp.mydriveclasses.FragmentProvider;

import java.util.ArrayList;
import java.util.List;

class SingleProfileDisplayer {

    private final SingleProfileAdapter adapter;
    private final Activity activity;

    /**
     * These three views are null until setup binds them from the activity.
     */
    @BindView(R.id.drawer_recycler_view)
    RecyclerView drawerRecyclerView;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;

    @BindView(R.id.tool_bar)
    Toolbar toolbar;

    SingleProfileDisplayer(Activity context, DrawerItemHandler navigationHandler ) {
        // Registering here lets the handler close this drawer when an item is picked.
        navigationHandler.setDisplayer(this);
        this.activity = context;
        // The list starts empty until setProfiles supplies items.
        this.adapter = new SingleProfileAdapter(context, new ArrayList<>());
        // Only the item reaches the handler, as a FragmentProvider; the position and checked flag
        // are ignored.
        this.adapter.setClickListener((position, item, isChecked) -> {
            final FragmentProvider provider = item;
            navigationHandler.onItemSelected(provider);

        });
    }

    /*
    Set the profiles in the list and display them
     */
    public void setProfiles(final List<HomeItem> profiles) {
        this.adapter.setItems(profiles);
    }


    boolean isDrawerOpen() {
        // Only the drawer on the start edge is checked and moved by these three methods.
        return this.drawer.isDrawerOpen(Gravity.START);
    }

    void closeDrawer() {
        this.drawer.closeDrawer(Gravity.START);
    }

    void openDrawer() {
        this.drawer.openDrawer(Gravity.START);
    }

    public void setup() {
        ButterKnife.bind(this, activity);
        // Tells the RecyclerView its size does not depend on adapter contents, so content changes
        // skip a full relayout.
        this.drawerRecyclerView.setHasFixedSize(true);
        this.drawerRecyclerView.setAdapter(adapter);
        this.drawerRecyclerView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        this.drawerRecyclerView.setLayoutManager(mLayoutManager);

        // The toggle links the toolbar's navigation button to the drawer; syncState then matches
        // the indicator to the drawer's current open or closed state.
        final ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(
                activity, this.drawer, this.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        this.drawer.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
    }
}
