/*
 * Renders the rows of a trip detail screen: section titles, a route map card, a trip rating badge,
 * event summaries and single events. Each TripListItem's type serves as its view type.
 * onCreateViewHolder maps the type to a layout, the holder looks up only that layout's views, and
 * onBindViewHolder fills them from the item. Map data goes through a MapRenderer created per map
 * holder, the rating badge uses the text and color sets passed in, and setItems swaps the whole
 * list and redraws every row.
 */
package com.zennevel.mydriveapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;
import com.mydrive.axa.drivesave.R;
import com.zennevel.maprenderer.MapRenderer;
import com.zennevel.maprenderer.MapRendererData;
import com.zennevel.maprenderer.MapRendererImpl;
import com.zennevel.mydriveapp.trips.TripColorThresholds;
import com.zennevel.mydriveapp.trips.TripListItem;
import com.zennevel.mydriveapp.trips.TripRating;
import com.zennevel.mydriveapp.trips.TripStrings;
import com.zennevel.sdk.DriveSdk;

import java.util.List;

/**
 * Adapter for trip detail items: titles, map, status, event summaries and events.
 */
public class TripDetailAdapter extends RecyclerView.Adapter<TripDetailAdapter.TripDetailViewHolder> {

  private final Context context;
  /**
   * Not final, since setItems replaces it; the caller's list is held directly.
   */
  private List<TripListItem> items;
  private final TripColorThresholds statusColors;
  private final TripStrings statusTexts;

  /**
   * Creates a new instance of the TripDetailAdapter, backed by the given list of items.
   *
   * @param context Context within which the adapter is created
   * @param items List containing the source of items
   * @param statusTexts Texts shown for the trip status
   * @param statusColors Background colors for the trip status
   */
  public TripDetailAdapter(
          Context context,
          List<TripListItem> items,
          TripStrings statusTexts,
          TripColorThresholds statusColors) {

    this.context = context;
    this.items = items;
    this.statusTexts = statusTexts;
    this.statusColors = statusColors;
  }

  @Override
  public void onBindViewHolder(TripDetailViewHolder holder, int position) {
    final TripListItem item = getItem(position);

    if (item == null) {
      // A null item only sets the row background to transparent (color 0); its views keep whatever
      // an earlier bind of this holder left.
      holder.itemView.setBackgroundColor(0);
    } else {
      final int type = item.getType();
      if (type == 2) {

        View view = holder.itemView.findViewById(R.id.connection_invalid);
        // When the SDK reports an invalid connection, the map is hidden, the placeholder view is
        // shown, and no map data is bound.
        if (DriveSdk.isConnectionInvalid()) {
          holder.map.setVisibility(View.GONE);
          view.setVisibility(View.VISIBLE);
        } else {
          view.setVisibility(View.GONE);
          holder.map.setVisibility(View.VISIBLE);
          holder.bindMap(item.getMapUrl());
        }
        // The text is set even for -1; the layout holding it is hidden below in that case.
        holder.eventCount.setText(String.valueOf(item.getEventCount()));
        if (TextUtils.isEmpty(item.getFooter())) {
          holder.footer.setVisibility(View.GONE);
        } else {
          holder.footer.setText(item.getFooter());
          holder.footer.setVisibility(View.VISIBLE);
        }
        // An event count of -1 means there is no count to show.
        if (item.getEventCount() == -1) {
          holder.eventCountLayout.setVisibility(View.GONE);
        } else {
          holder.eventCountLayout.setVisibility(View.VISIBLE);
        }
      } else if (type == 11) {
        bindStatus(holder.status, item.getStatus());
      } else if (type == 0 || type == 8) {
        holder.title.setText(item.getTitle());
      } else if (type == 3) {
        holder.title.setText(item.getTitle());
        holder.footer.setText(item.getFooter());
        // The count both picks the plural form of R.plurals.alert and fills its placeholder; for
        // example, 1 yields the singular form with "1".
        holder.eventCount.setText(context.getResources().getQuantityString(R.plurals.alert, item.getEventCount(), item.getEventCount()));
        if (item.getEventCount() == -1) {
          holder.eventLayout.setVisibility(View.GONE);
        } else {
          holder.eventLayout.setVisibility(View.VISIBLE);
        }
      } else if (type == 4) {
        holder.title.setText(item.getTitle());
        holder.footer.setText(item.getFooter());
        // The footer row never shows the event layout.
        holder.eventLayout.setVisibility(View.GONE);
      } else if (type == 5 || type == 7) {
        holder.title.setText(item.getTitle());
        holder.footer.setText(item.getFooter());
        // Event types 0 and 1 share the sad icon, 2 gets the happy one and 3 the warning one. Any
        // other value leaves the image from an earlier bind of this recycled holder.
        switch (item.getEventType()) {
          case 0:
          case 1:
            holder.smile.setImageResource(R.drawable.ico_map_smiley_sad);
            break;
          case 2:
            holder.smile.setImageResource(R.drawable.ico_map_smiley_happy);
            break;
          case 3:
            holder.smile.setImageResource(R.drawable.ico_map_smiley_warning);
            break;
        }
      }
    }
  }

  /**
   * Binds the given status to the given view.
   *
   * @param view View to which the status is bound
   * @param rating Status for the view
   */
  private void bindStatus(TextView view, TripRating rating) {
    // Switching on a null rating throws NullPointerException, and an enum constant not listed
    // reaches the default and throws.
    switch (rating) {
      case BAD:
        view.setVisibility(View.VISIBLE);
        view.setText(statusTexts.getBadStatusLabel());
        view.setBackgroundColor(statusColors.getLowColor());
        // Only the start drawable is set; the zeros clear the top, end and bottom ones.
        view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_trip_status_bad, 0, 0, 0);
        break;
      case AVERAGE:
        view.setVisibility(View.VISIBLE);
        view.setText(statusTexts.getAverageStatusLabel());
        view.setBackgroundColor(statusColors.getMediumColor());
        view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_trip_status_average, 0, 0, 0);
        break;
      case GOOD:
        view.setVisibility(View.VISIBLE);
        view.setText(statusTexts.getGoodStatusLabel());
        view.setBackgroundColor(statusColors.getHighColor());
        view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_trip_status_good, 0, 0, 0);
        break;
      case NOT_AVAILABLE:
        // NOT_AVAILABLE hides the badge; every other case sets VISIBLE again, so a recycled hidden
        // badge reappears.
        view.setVisibility(View.GONE);
        break;
      default:
        throw new IllegalArgumentException("Invalid status for trip: " + rating);
    }
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    // The returned type must be one of the cases in onCreateViewHolder, or creating the row
    // throws.
    return getItem(position).getType();
  }

  @Override
  public TripDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    int layoutId;
    // Types 5 and 7 share the event layout and types 0 and 8 the title layout; the holder tells
    // them apart.
    switch (viewType) {
      case 2:
        layoutId = R.layout.trip_detail_map;
        break;
      case 3:
        layoutId = R.layout.trip_detail_event_title;
        break;
      case 4:
        layoutId = R.layout.trip_detail_event_footer;
        break;
      case 5:
      case 7:
        layoutId = R.layout.trip_detail_event;
        break;
      case 0:
      case 8:
        layoutId = R.layout.trip_detail_title;
        break;
      case 11:
        layoutId = R.layout.trip_detail_status;
        break;
      default:
        throw new IllegalArgumentException("Invalid viewType for "
            + TripDetailViewHolder.class.getSimpleName() + ": " + viewType);
    }

    // attachToRoot is false because RecyclerView attaches the row view itself.
    View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    return new TripDetailViewHolder(view, viewType);
  }

  /**
   * Returns the item at the given position.
   */
  public TripListItem getItem(int position) {
    return items.get(position);
  }

  /**
   * Replaces the items and refreshes the list.
   */
  public void setItems(List<TripListItem> items) {
    this.items = items;
    // Rebinds every row, without per-item change animations.
    notifyDataSetChanged();
  }

  static class TripDetailViewHolder extends RecyclerView.ViewHolder {
    private TextView status;
    private TextView title;
    private MapView map;
    private TextView eventCount;
    private View eventLayout;
    private TextView footer;
    private MapRenderer mapBinder;
    private View eventCountLayout;
    private ImageView smile;
    /**
     * Fixed at creation; it decides which fields the constructor fills, and the rest stay null.
     */
    private final int viewType;

    TripDetailViewHolder(View itemView, int viewType) {
      super(itemView);
      this.viewType = viewType;
      if (this.viewType == 2) {
        this.map = findView(itemView, R.id.trip_detail_map);
        // Only map holders have a renderer, so bindMap may be called only on type 2 rows.
        mapBinder = new MapRendererImpl(map);
        this.eventCount = findView(itemView, R.id.trip_detail_event_count);
        this.eventCountLayout = findView(itemView, R.id.trip_detail_event_count_layout);
        this.footer = findView(itemView, R.id.trip_detail_footer);
      } else if (this.viewType == 11) {
        this.status = findView(itemView, R.id.trip_detail_status);
      } else if (this.viewType == 0
          || this.viewType == 8) {
        this.title = findView(itemView, R.id.trip_detail_title);
      } else if (this.viewType == 3) {
        this.title = findView(itemView, R.id.trip_detail_title);
        this.eventCount = findView(itemView, R.id.trip_detail_event_count);
        this.eventLayout = findView(itemView, R.id.trip_detail_event_layout);
        this.footer = findView(itemView, R.id.trip_detail_footer);
      } else if (this.viewType == 4) {
        this.title = findView(itemView, R.id.trip_detail_title);
        this.eventLayout = findView(itemView, R.id.trip_detail_event_layout);
        this.footer = findView(itemView, R.id.trip_detail_footer);
      } else if (this.viewType == 5) {
        this.title = findView(itemView, R.id.trip_detail_title);
        this.smile = findView(itemView, R.id.trip_detail_smile);
        this.footer = findView(itemView, R.id.trip_detail_footer);
      } else if (this.viewType == 7) {
        this.title = findView(itemView, R.id.trip_detail_title);
        this.smile = findView(itemView, R.id.trip_detail_smile);
        this.footer = findView(itemView, R.id.trip_detail_footer);
        // Type 7 reuses the event layout but hides the connecting lines while keeping their space
        // (INVISIBLE) and removes the arrow entirely (GONE).
        findView(itemView, R.id.line_up).setVisibility(View.INVISIBLE);
        findView(itemView, R.id.line_down).setVisibility(View.INVISIBLE);
        findView(itemView, R.id.right_arrow).setVisibility(View.GONE);
      }
    }

    /**
     * Shows the given data within the view.
     *
     * @param data Data to be shown within the view.
     */
    void bindMap(MapRendererData data) {
      mapBinder.bind(data);
    }

    /**
     * The result type is inferred from the assignment target, so a view of the wrong class raises
     * ClassCastException at the caller's assignment.
     */
    private <T extends View> T findView(View view, int id) {
      return view.findViewById(id);
    }
  }
}
