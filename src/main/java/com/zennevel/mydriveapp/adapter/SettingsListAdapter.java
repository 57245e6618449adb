/*
 * Shows a flat list of settings rows in which each TreeNode's depth picks the row layout and the
 * way it is bound. getItemViewType returns the depth, onCreateViewHolder inflates the matching
 * layout, and the holder looks up only the views that layout has. onBindViewHolder then fills in
 * the title, content, social-link buttons or a toggle. Toggling a selectable row flips the node's
 * expanded flag, stores it through SettingsOptions under the node's position and tells the
 * optional listener.
 */
package com.zennevel.mydriveapp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.mydriveclasses.AbstractUserProfileActivity;
import com.zennevel.mydriveapp.mydriveclasses.TreeNode;
import com.zennevel.mydriveapp.settings.SettingsFragment;
import com.zennevel.mydriveapp.settings.SettingsOptions;
import com.zennevel.mydriveapp.utils.SocialLinkHelper;
import com.zennevel.mydriveapp.utils.UnitSettings;

import java.util.List;

public class SettingsListAdapter extends RecyclerView.Adapter<SettingsListAdapter.SettingsItemViewHolder> {

  /**
   * The caller's list itself, not a copy; updateItem writes into it.
   */
  private final List<TreeNode> items;
  /**
   * Needed as this activity type for getMyDriveApp, which supplies the unit settings and the
   * option store.
   */
  private final AbstractUserProfileActivity context;
  private final SettingsFragment.ItemToggleListener listener;

  /**
   * Creates a new instance of the adapter.
   *
   * @param context current activity calling
   * @param items   list of items to be displayed as children
   * @param listener notified when a selectable item is toggled, may be null
   */
  public SettingsListAdapter(
      AbstractUserProfileActivity context,
      List<TreeNode> items,
      SettingsFragment.ItemToggleListener listener) {
    this.context = context;
    this.items = items;
    this.listener = listener;
  }

  public SettingsListAdapter(AbstractUserProfileActivity context, List<TreeNode> items) {
    this.context = context;
    this.items = items;
    this.listener = null;
  }

  @Override
  public SettingsItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    int layoutId;
    // Each depth maps to one layout; a depth outside 0 to 9 throws here when its first row is
    // created.
    switch (viewType) {
      case 0:
        layoutId = R.layout.list_title;
        break;
      case 1:
        layoutId = R.layout.list_small_title;
        break;
      case 2:
        layoutId = R.layout.list_information;
        break;
      case 3:
        layoutId = R.layout.list_information_blue;
        break;
      case 4:
        layoutId = R.layout.list_button;
        break;
      case 5:
        layoutId = R.layout.list_selectable;
        break;
      case 6:
        layoutId = R.layout.list_open_url;
        break;
      case 7:
        layoutId = R.layout.list_button_style;
        break;
      case 8:
        layoutId = R.layout.list_title_icon;
        break;
      case 9:
        layoutId = R.layout.list_information_blue_margin;
        break;
      default:
        throw new IllegalArgumentException("Invalid viewType for "
            + SettingsItemViewHolder.class.getSimpleName() + ": " + viewType);
    }

    final View view = LayoutInflater.from(parent.getContext())
        .inflate(layoutId, parent, false);
    return new SettingsItemViewHolder(view, viewType);
  }

  @Override
  public void onBindViewHolder(SettingsItemViewHolder holder, int position) {
    final TreeNode item = items.get(position);
    holder.title.setText(item.getLabel());
    // Depth 8 rows get their three icon buttons linked from the app's unit settings.
    if (item.getDepth() == 8) {
      UnitSettings unitsSettings = context.getMyDriveApp().getUnitSettings();
      SocialLinkHelper.bindLink(context, unitsSettings.getIconUrl1(), holder.infoButton1);
      SocialLinkHelper.bindLink(context, unitsSettings.getIconUrl2(), holder.infoButton2);
      SocialLinkHelper.bindLink(context, unitsSettings.getIconUrl3(), holder.infoButton3);
    } else if (item.getDepth() == 2 || item.getDepth() == 3 || item.getDepth() == 9) {
      holder.content.setText(item.getKey());
      // Shorten the middle of the text until it fits on a single line
      int i = 1;
      // With a 20-character key, i=1 keeps indexes 0 to 8, adds "..." and keeps the text from
      // index 11, which drops two middle characters. Each further pass drops one more character on
      // each side until getLineCount reports one line.
      while (holder.content.getLineCount() > 1) {
        final String shorten = item.getKey().substring(0, item.getKey().length() / 2 - i)
            + "..."
            + item.getKey().substring(item.getKey().length() / 2 + i);
        holder.content.setText(shorten);

        i++;
      }
    } else if (item.getDepth() == 4 || item.getDepth() == 6) {
      holder.content.setText(item.getKey());
    } else if (item.getDepth() == 5) {
      // Depths 0, 1 and 7 get only the title.
      bindSelectable(holder, item);
    }

  }

  private void bindSelectable(SettingsItemViewHolder holder, TreeNode item) {
    if (holder.selectable != null) {
      // The old listener is removed before setChecked because a recycled holder may still carry a
      // listener for another node, and setChecked would otherwise fire toggleItem for that node.
      holder.selectable.setOnCheckedChangeListener(null);
      holder.selectable.setChecked(item.isExpanded());
      holder.selectable.setOnCheckedChangeListener(
          (buttonView, isChecked) -> toggleItem(item, holder));
    }

    // The null check covers holders whose layout has no info button.
    if (holder.infoButton1 != null) {
      holder.infoButton1.setOnClickListener(view -> toggleItem(item, holder));
    }
  }

  /**
   * The node's expanded flag serves as its checked state. The box is set to the negated flag, then
   * the flag is flipped, and the new value is saved with the node's position as the option id
   * before the listener is told.
   */
  private void toggleItem(TreeNode item, SettingsItemViewHolder holder) {
    holder.selectable.setChecked(!item.isExpanded());
    item.setExpanded(!item.isExpanded());
    saveSetting(item.getPosition(), item.isExpanded());
    if (listener != null) {
      listener.onItemChecked(item, item.isExpanded());
    }
  }

  private void saveSetting(int option, boolean value) {
    SettingsOptions.setOption(context.getMyDriveApp(), option, value);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    // The depth doubles as the view type, so its values must match the cases in onCreateViewHolder
    // and in the holder constructor.
    return items.get(position).getDepth();
  }

  public static class SettingsItemViewHolder
      extends RecyclerView.ViewHolder {

    /**
     * Reference to the view holding the title.
     */
    private final TextView title;
    /**
     * Reference to the view holding the content.
     */
    private TextView content;

    /**
     * Reference to the view holding the selectable value.
     */
    private CompoundButton selectable;

    /**
     * Reference to any info button, if available.
     */
    private ImageButton infoButton1, infoButton2, infoButton3;
    private final int viewType;

    SettingsItemViewHolder(View itemView, int viewType) {
      super(itemView);
      this.viewType = viewType;
      // Every layout needs a list_item_title view, since onBindViewHolder sets its text for every
      // row.
      this.title = itemView.findViewById(R.id.list_item_title);
      if (this.viewType == 8) {
        infoButton1 = (ImageButton) itemView.findViewById(R.id.info_icon_url_1);
        infoButton2 = (ImageButton) itemView.findViewById(R.id.info_icon_url_2);
        infoButton3 = (ImageButton) itemView.findViewById(R.id.info_icon_url_3);
      } else if (this.viewType == 2 || this.viewType == 3 || this.viewType == 9
          || this.viewType == 4
          || this.viewType == 6) {
        // Depths 2, 3, 4, 6 and 9 get a content view, the same set onBindViewHolder writes to.
        this.content = itemView.findViewById(R.id.list_item_content);
      } else if (this.viewType == 5) {
        this.selectable = itemView.findViewById(R.id.list_item_selectable);
      }
    }

  }

  public void updateItem(int position, TreeNode item){
    // An IllegalStateException, which RecyclerView raises when notified during layout or scroll,
    // is logged instead of propagated. By then the list already holds the new item.
    try {
      this.items.set(position, item);
      this.notifyItemChanged(position);
    } catch (IllegalStateException e) {
      timber.log.Timber.w(e.toString());
    }
  }
}
