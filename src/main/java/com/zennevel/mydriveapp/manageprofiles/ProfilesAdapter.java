/*
 * Feeds the profile list from a ProfileListModel. The model decides the count and each position's
 * view type, ViewType maps that to a layout and a holder factory, and binding casts the holder so
 * it can be given its matching row model.
 */
package com.zennevel.mydriveapp.manageprofiles;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

class ProfilesAdapter extends RecyclerView.Adapter<BaseProfileViewHolder> {
    private ProfileListModel model;

    ProfilesAdapter(ProfileListModel model) {
        this.model = model;
    }

    @Override
    public BaseProfileViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseProfileViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public BaseProfileViewHolder createHolder(final ViewGroup parent, int viewType) {
        // An unknown int throws ViewTypeNotFoundException.
        ViewType type = ViewType.fromViewType(viewType);
        int layoutRes = type.getLayoutRes();

        View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutRes, parent, false);
        return type.getFactory().createViewHolder(view);
    }

    public void bindHolder(BaseProfileViewHolder holder, int position) {
        // Holder subclasses other than these two are left unbound.
        if (holder instanceof ProfileItemViewHolder) {
            ((ProfileItemViewHolder) holder).bind(model.getProfile(position));
        } else if (holder instanceof AddProfileItemViewHolder) {
            ((AddProfileItemViewHolder) holder).bind(model.getAddProfileItem());
        }
    }

    @Override
    public int getItemViewType(int position) {
        return model.getItemViewType(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return model.getItemCount();
    }

    void setModel(ProfileListModel model) {
        this.model = model;
        // The whole list redraws, since no finer change is reported.
        notifyDataSetChanged();
    }
}
