/*
 * Shows a BUTTON row. ButtonModel carries its title, content and click listener, and bind copies
 * them onto the bound text views and the whole row.
 */
package com.zennevel.mydriveapp.information;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;

class ButtonViewHolder extends InformationViewHolder2 {

    @BindView(R.id.list_item_title) TextView title;
    @BindView(R.id.list_item_content) TextView content;

    ButtonViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    void bind(ButtonModel model) {
        title.setText(model.title);
        content.setText(model.content);
        // Set on each bind, so a recycled holder drops the previous row's handler; a null onClick
        // clears the handler.
        itemView.setOnClickListener(model.onClick);
    }

    static class ButtonModel implements ViewTypeProvider {
        private final String title;
        private final String content;
        private final View.OnClickListener onClick;

        ButtonModel(String title, String content, View.OnClickListener onClick) {
            this.title = title;
            this.content = content;
            this.onClick = onClick;
        }

        @Override
        public ViewType getViewType() {
            return ViewType.BUTTON;
        }
    }
}
