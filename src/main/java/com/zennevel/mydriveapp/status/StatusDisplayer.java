/*
 * Shows the status screen's toolbar, header title and battery section footer using translated
 * text. ButterKnife binds the two text views from the given root in the constructor. The title and
 * footer update methods depend on that binding, while the toolbar methods use the passed-in
 * ToolbarDisplayer.
 */
package com.zennevel.mydriveapp.status;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;
import com.zennevel.config.StatusCheckScreenTranslations;
import com.zennevel.mydriveapp.home.ToolbarDisplayer;

class StatusDisplayer {

    interface Action {
        void run();
    }

    @BindView(R.id.status_item_header_title)
    TextView title;

    @BindView(R.id.status_tag_battery_item_footer)
    TextView footer;

    private final StatusCheckScreenTranslations statusText;
    private final ToolbarDisplayer toolbar;

    StatusDisplayer(StatusCheckScreenTranslations statusText,
                    ToolbarDisplayer toolbar,
                    View root) {

        this.statusText = statusText;
        this.toolbar = toolbar;

        // Binding must succeed before updateTitle or updateFooter is called. It throws if either
        // view id is missing under root.
        ButterKnife.bind(this, root);

    }

    void refreshToolbar() {
        toolbar.showBackIcon();
        toolbar.setTitle(statusText.getScreenTitle());
    }

    /**
     * Wraps the action so that a toolbar navigation click runs it.
     */
    void setAction(Action action) {
        toolbar.setNavigationClickListener(ActionWrapper.wrap(action));
    }

    void updateTitle() {
        title.setText(statusText.getHeaderText());
    }

    void updateFooter() {
        footer.setText(statusText.getBatterySectionFooter());
    }
}
