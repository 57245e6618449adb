/*
 * Shows an INFORMATION row from InformationModel. bind writes the model's title and content into
 * the two bound text views and makes the whole row run its click listener.
 */
package com.zennevel.mydriveapp.information;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;

class InformationViewHolder extends InformationViewHolder2 {

    @BindView(R.id.list_item_title) TextView title;
    @BindView(R.id.list_item_content) TextView content;

    InformationViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    void bind(InformationModel model) {
        title.setText(model.title);
        content.setText(model.content);
        // Set on every bind, so a reused holder takes the new row's listener; a null listener
        // removes the old one.
        itemView.setOnClickListener(model.onClick);
    }

    static class InformationModel implements ViewTypeProvider {
        private final String title;
        private final String content;
        private final View.OnClickListener onClick;

        InformationModel(String title, String content, View.OnClickListener onClick) {
            this.title = title;
            this.content = content;
            this.onClick = onClick;
        }

        @Override
        public ViewType getViewType() {
            return ViewType.INFORMATION;
        }
    }
}
