/*
 * Renders one navigation row of the drawer: an icon, a title, and a click that forwards the item's
 * FragmentProvider to a NavigationClickListener. When the icon resource is a transparent color,
 * the icon is hidden and the title's left margin is removed so the text sits flush. Otherwise the
 * icon is shown, tinted and spaced from the text.
 */
package com.zennevel.mydriveapp.userprofile.multiple;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.mydriveclasses.FragmentProvider;

class NavigationItemViewHolder extends BaseDrawerViewHolder {

    /**
     * Read once from a dimension resource, so addTextMargin can restore the margin after
     * removeTextMargin zeroed it on a recycled row.
     */
    private final int textMarginPx;

    @BindView(R.id.menu_item_icon)
    ImageView icon;
    @BindView(R.id.menu_item_text)
    TextView text;

    NavigationItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        textMarginPx = itemView.getResources().getDimensionPixelSize(R.dimen.drawer_item_element_margin);
    }

    void bind(Context context, NavigationItem item) {
        // The image is set first because hasTransparentIcon inspects the drawable just loaded.
        this.icon.setImageResource(item.getIconRes());
        if (hasTransparentIcon(context)) {
            // Both branches set visibility and margin explicitly, because the holder may be reused
            // for a row of the other kind.
            this.icon.setVisibility(View.GONE);
            removeTextMargin();
        } else {
            this.icon.setVisibility(View.VISIBLE);
            addTextMargin();
            this.icon.setColorFilter(android.support.v4.content.ContextCompat.getColor(icon.getContext(), R.color.drawer_item_icon_colour));
        }
        this.text.setText(item.getTitle());
        itemView.setOnClickListener(item.getClickListener());
    }

    private void removeTextMargin() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) text.getLayoutParams();
        // Only the left margin changes; the top, right and bottom margins are kept from the
        // current params.
        params.setMargins(0, params.topMargin, params.rightMargin, params.bottomMargin);
        text.setLayoutParams(params);
        text.requestLayout();
    }

    private void addTextMargin() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) text.getLayoutParams();
        params.setMargins(textMarginPx, params.topMargin, params.rightMargin, params.bottomMargin);
        text.setLayoutParams(params);
        text.requestLayout();
    }

    private boolean hasTransparentIcon(Context context) {
        // True only for a ColorDrawable whose color equals the transparent color; any bitmap or
        // vector icon counts as visible.
        return icon.getDrawable() instanceof ColorDrawable && ((ColorDrawable) icon.getDrawable()).getColor() == android.support.v4.content.ContextCompat.getColor(context, android.R.color.transparent);
    }

    static final class NavigationItem {

        private final int iconRes;
        private final String title;
        private final View.OnClickListener clickListener;

        static NavigationItem create(
                int iconRes,
                String title,
                FragmentProvider fragmentProvider,
                NavigationClickListener navigationClickListener
        ) {
            // The listener captures fragmentProvider and navigationClickListener, so every click
            // passes the same provider.
            return new NavigationItem(
                    iconRes,
                    title,
                    v -> navigationClickListener.onNavigationClick(fragmentProvider)
            );
        }

        private NavigationItem(int iconRes, String title, View.OnClickListener clickListener) {
            this.iconRes = iconRes;
            this.title = title;
            this.clickListener = clickListener;
        }

        int getIconRes() {
            return iconRes;
        }

        String getTitle() {
            return title;
        }

        View.OnClickListener getClickListener() {
            return clickListener;
        }
    }
}
