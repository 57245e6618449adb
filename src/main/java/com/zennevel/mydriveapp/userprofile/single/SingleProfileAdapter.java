/*
 * Feeds a RecyclerView with one header row followed by one row per HomeItem. getItemViewType marks
 * position 0 as HEADER and every other position as ITEM, using enum ordinals as integer view
 * types. createHolder inflates the layout for that type, and bindHolder fills only ITEM rows,
 * shifting the adapter position down by one to index the list. Each item row gets a label, an
 * icon, a left indent that depends on whether the icon is transparent, and a click listener once
 * one has been set.
 */
package com.zennevel.mydriveapp.userprofile.single;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.adapter.ItemCheckListener;
import com.zennevel.mydriveapp.home.HomeItem;

import java.util.List;

class SingleProfileAdapter extends RecyclerView.Adapter {

    private List<HomeItem> items;
    private final Context context;
    /**
     * Left margin in pixels for titles of rows with a visible icon, read once from resources in
     * the constructor.
     */
    private final int textLeftPadding;

    /**
     * Stays null until setClickListener is called; rows bound before then get no click handler.
     */
    private ItemCheckListener clickListener;




    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return this.createHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((SingleProfileViewHolder) holder, position);
    }

    SingleProfileAdapter(Context context, List<HomeItem> items) {
       this.context = context;
       this.items = items;
       this.textLeftPadding = context.getResources().getDimensionPixelSize(R.dimen.drawer_text_left_padding);

    }

    public SingleProfileViewHolder createHolder(ViewGroup parent, int viewType) {
        // Any view type other than the ITEM ordinal falls through to the header layout.
        if (viewType == ProfileViewType.ITEM.ordinal()) {
            View rowView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_drawer, parent, false);
            return new SingleProfileViewHolder(rowView, ProfileViewType.ITEM);
        } else {
            View rowView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.navigation_header, parent, false);
            return new SingleProfileViewHolder(rowView, ProfileViewType.HEADER);
        }
    }

    /**
     * Header rows are left as inflated; only ITEM holders have their icon and title bound.
     */
    public void bindHolder(SingleProfileViewHolder holder, int position) {
        if (holder.getViewType() == ProfileViewType.ITEM) {
            final HomeItem item = this.getItem(position);

            holder.title.setText(item.getLabel());
            holder.icon.setImageResource(item.getCode());

            // The icon resource is set first, so the transparency test sees this item's drawable.
            // A transparent icon is hidden and its title margin reset to zero; otherwise the icon
            // is shown, tinted, and the title indented by textLeftPadding.
            if(holder.hasTransparentIcon(this.context)) {
                holder.icon.setVisibility(View.GONE);
                resetIndent(holder.title);
            } else {
                holder.icon.setVisibility(View.VISIBLE);
                applyIndent(holder.title);
                holder.icon.setColorFilter(ContextCompat.getColor(context, R.color.drawer_item_icon_colour));
            }

            // Recycled holders get a fresh listener here, so a click always reports the item most
            // recently bound to that holder.
            if(this.clickListener != null) {
                holder.bind(this.clickListener, item);
            }
        }
    }

    /**
     * The title's layout params must be MarginLayoutParams, or the cast throws; only the left
     * margin changes.
     */
    private void resetIndent(View view) {
        ViewGroup.MarginLayoutParams marginParams =
                (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginParams.setMargins(0, marginParams.topMargin, marginParams.rightMargin, marginParams.bottomMargin);
        view.setLayoutParams(marginParams);
        view.requestLayout();
    }

    private void applyIndent(View view) {
        ViewGroup.MarginLayoutParams marginParams =
                (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginParams.setMargins(textLeftPadding, marginParams.topMargin, marginParams.rightMargin, marginParams.bottomMargin);
        view.setLayoutParams(marginParams);
        view.requestLayout();
    }

    /*
    Set the profiles referred to by the list
     */
    void setItems(List<HomeItem> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

   private HomeItem getItem(int position) {
      // The header takes position 0, so positions 1..n map to list indices 0..n-1; with three
      // items, position 3 reads index 2.
      return this.items.get(position -1);
   }

    /**
     * Number of rows
     */
    @Override
    public int getItemCount() {
        // With an empty list this is 1, so the header still shows.
        return this.items.size() + 1; // For heading
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0) {
            return ProfileViewType.HEADER.ordinal();
        } else {
            return ProfileViewType.ITEM.ordinal();
        }
    }




    void setClickListener(ItemCheckListener clickListener) {
        this.clickListener = clickListener;
    }
}
