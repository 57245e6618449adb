package com.zennevel.mydriveapp.information;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

class TitleViewHolder extends InformationViewHolder2 {

    @BindView TextView title;

    TitleViewHolder(View view) {
        super(view);
        ButterKnife.a(this, view);
    }

    /**
     * Holds only a title and a click listener. Both are reset on each bind, so a reused holder
     * shows no stale row.
     */
    void bind(TitleModel model) {
        title.setText(model.title);
        a.setOnClickListener(model.onClick);
    }

    /**
     * Immutable row data for TITLE items.
     */
    static class TitleModel implements ViewTypeProvider {
        private final String title;
        private final View.OnClickListener onClick;

        TitleModel(String title, View.OnClickListener onClick) {
            this.title = title;
            this.onClick = onClick;
        }

        @Override
        public ViewType getViewType() {
            return ViewType.TITLE;
        }
    }
}
