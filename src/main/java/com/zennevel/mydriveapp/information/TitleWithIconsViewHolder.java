/*
 * Shows a TITLE_WITH_ICONS row: a title, three image buttons and a row click listener. Each
 * button's look comes from an IconState, which pairs a background resource with a visibility. bind
 * applies all three states on every call, so a recycled row shows nothing left over from an
 * earlier one.
 */
package com.zennevel.mydriveapp.information;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;

class TitleWithIconsViewHolder extends InformationViewHolder2 {

    @BindView(R.id.list_item_title) TextView title;
    @BindView(R.id.info_icon_url_1) ImageButton icon1;
    @BindView(R.id.info_icon_url_2) ImageButton icon2;
    @BindView(R.id.info_icon_url_3) ImageButton icon3;

    TitleWithIconsViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    void bind(TitleWithIconsModel model) {
        title.setText(model.title);
        bindIcon(icon1, model.icon1State);
        bindIcon(icon2, model.icon2State);
        bindIcon(icon3, model.icon3State);
        itemView.setOnClickListener(model.onClick);
    }

    /**
     * Visibility is set before the background. A hidden state passes background resource 0, which
     * setBackgroundResource takes as removing the background.
     */
    private void bindIcon(ImageButton button, IconState iconState) {
        button.setVisibility(iconState.visibility);
        button.setBackgroundResource(iconState.backgroundRes);
    }

    static class TitleWithIconsModel implements ViewTypeProvider {
        private final String title;
        private final IconState icon1State;
        private final IconState icon2State;
        private final IconState icon3State;
        private final View.OnClickListener onClick;

        TitleWithIconsModel(String title, IconState icon1State, IconState icon2State, IconState icon3State, View.OnClickListener onClick) {
            this.title = title;
            this.icon1State = icon1State;
            this.icon2State = icon2State;
            this.icon3State = icon3State;
            this.onClick = onClick;
        }

        @Override
        public ViewType getViewType() {
            return ViewType.TITLE_WITH_ICONS;
        }
    }

    static final class IconState {
        /**
         * Immutable, so one instance serves every hidden icon.
         */
        private static final IconState HIDDEN = new IconState(0, View.GONE);
        private final int backgroundRes;
        private final int visibility;

        static IconState hidden() {
            return HIDDEN;
        }

        /**
         * Each call makes a new visible state; for example, withBackground(r) yields background r
         * with View.VISIBLE.
         */
        static IconState withBackground(int backgroundRes) {
            return new IconState(backgroundRes, View.VISIBLE);
        }

        private IconState(int backgroundRes, int visibility) {
            this.backgroundRes = backgroundRes;
            this.visibility = visibility;
        }
    }
}
