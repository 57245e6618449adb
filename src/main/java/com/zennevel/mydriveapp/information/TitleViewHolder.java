/*
 * Shows a TITLE row. TitleModel holds only a title and a click listener, and bind puts the title
 * into the one bound text view and the listener on the whole row.
 */
package com.zennevel.mydriveapp.information;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;

class TitleViewHolder extends InformationViewHolder2 {

    @BindView(R.id.list_item_title) TextView title;

    TitleViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    void bind(TitleModel model) {
        title.setText(model.title);
        // Replaced on each bind, so a recycled row never keeps an earlier listener.
        itemView.setOnClickListener(model.onClick);
    }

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
