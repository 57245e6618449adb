/*
 * Rebuilds the status screen in a fixed order on each refresh. The tracker is called first, then
 * the toolbar, title and footer are updated. Last, a fresh action that navigates up is installed.
 */
package com.zennevel.mydriveapp.status;

class StatusPresenter {

    private final StatusDisplayer displayer;
    private final StatusNavigator handler;
    private final StatusScreenTracker refresher;

    StatusPresenter(StatusDisplayer displayer, StatusNavigator handler, StatusScreenTracker refresher) {
        this.displayer = displayer;
        this.handler = handler;
        this.refresher = refresher;
    }

    void refresh() {
        refresher.trackScreen();
        displayer.refreshToolbar();
        displayer.updateTitle();
        displayer.updateFooter();
        displayer.setAction(StatusActionAdapter.of(handler));
    }
}
