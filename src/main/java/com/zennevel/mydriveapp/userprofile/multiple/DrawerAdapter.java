/*
 * Turns the current DrawerState into RecyclerView rows, and setState is the only way to change
 * which rows appear. For each position, the state gives a DrawerViewType, and its integer id
 * travels through the RecyclerView back into onCreateViewHolder. There the enum picks the layout
 * and the holder factory. Binding casts the state to the variant each holder kind needs and throws
 * IllegalStateException when they disagree, for example a profile holder bound while navigation
 * items are shown.
 */
package com.zennevel.mydriveapp.userprofile.multiple;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennevel.mydriveapp.userprofile.multiple.ProfileItemViewHolder.ProfileItem;

/**
 * This adapter powers the drawer RecyclerView. It can display the header item, navigation items,
 * profile items and the manage item, depending on given {@link DrawerState}.
 */
class DrawerAdapter extends RecyclerView.Adapter<BaseDrawerViewHolder> {

    private final Context context;
    /**
     * Starting with zero items means the RecyclerView never asks for view types or bindings before
     * the first content state arrives. Both of those calls throw while loading.
     */
    private DrawerState state = new DrawerState.LoadingState();

    DrawerAdapter(Context context) {
        this.context = context;
        // With stable ids on, the ids come from getItemId below, where only position 0 gets its
        // own value.
        super.setHasStableIds(true);
    }

    @Override
    public BaseDrawerViewHolder onCreateViewHolder(ViewGroup parent, int typeId) {
        // typeId comes from getItemViewType, so it is one of the enum's ids. An unknown id makes
        // fromTypeId throw ViewTypeNotFoundException.
        DrawerViewType viewHolder = DrawerViewType.fromTypeId(typeId);
        int layoutId = viewHolder.getLayoutId();
        // attachToRoot is false because the RecyclerView attaches the row itself; passing the
        // parent still gives the row correct layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return viewHolder.getFactory().create(view);
    }

    @Override
    public void onBindViewHolder(BaseDrawerViewHolder holder, int position) {
        if (!(state instanceof DrawerState.ContentState)) {
            throw new IllegalStateException("Cannot bind while loading");
        }
        DrawerState.ContentState contentState = (DrawerState.ContentState) state;

        // Dispatch is by holder class, and each branch checks that the state is the variant that
        // holder needs.
        if (holder instanceof SwitchHeaderViewHolder) {
            ((SwitchHeaderViewHolder) holder).bind(contentState.getHeader());

        } else if (holder instanceof ProfileItemViewHolder) {

            if (!(contentState instanceof DrawerState.ProfilesState)) {
                throw new IllegalStateException(
                        "Cannot bind a profile while drawer is showing navigation items");
            }
            DrawerState.ProfilesState profilesState = (DrawerState.ProfilesState) contentState;
            // profileItem maps position p to list index p-1. With 3 profiles there are 5 rows, and
            // positions 1 to 3 read indices 0 to 2.
            ProfileItem profile = profilesState.profileItem(position);
            ((ProfileItemViewHolder) holder).bind(profile);

        } else if (holder instanceof NavigationItemViewHolder) {

            if (!(contentState instanceof DrawerState.NavigationItemsState)) {
                throw new IllegalStateException(
                        "Cannot bind a profile while drawer is showing profiles");
            }
            DrawerState.NavigationItemsState navigationState =
                    (DrawerState.NavigationItemsState) contentState;
            NavigationItemViewHolder.NavigationItem navigationItem =
                    navigationState.navigationItem(position);
            ((NavigationItemViewHolder) holder).bind(context, navigationItem);

        } else if (holder instanceof ManageViewHolder) {

            // Checks state rather than contentState; both refer to the same object here.
            if (!(state instanceof DrawerState.ProfilesState)) {
                throw new IllegalStateException(
                        "Cannot bind manage profiles while drawer is showing navigation items");
            }
            ManageViewHolder.ManageItem manageItem =
                    ((DrawerState.ProfilesState) state).getManageItem();
            ((ManageViewHolder) holder).bind(manageItem);
        }
    }

    @Override
    public long getItemId(int position) {
        // The header at position 0 always gets id 1. Every other position uses the Adapter's
        // default id.
        return position == 0 ? 1 : super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        if (!(state instanceof DrawerState.ContentState)) {
            throw new IllegalStateException("Cannot get view type when loading");
        }
        // The returned int is the enum's typeId, which onCreateViewHolder turns back into a
        // DrawerViewType.
        return ((DrawerState.ContentState) state).viewTypeAt(position).getTypeId();
    }

    @Override
    public int getItemCount() {
        // Loading gives 0 rows, profiles mode gives profiles plus 2, and navigation mode gives
        // items plus 1.
        return state.itemCount();
    }

    void setState(DrawerState state) {
        this.state = state;
        // No diff is computed, so every visible row is rebound on each new state. This touches
        // views, which is why the presenter delivers states on the main thread.
        notifyDataSetChanged();
    }
}
