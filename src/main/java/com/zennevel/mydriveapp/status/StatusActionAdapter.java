package com.zennevel.mydriveapp.status;

/**
 * Adapts the navigator to the displayer's Action type; running it navigates up from the status screen.
 */
final class StatusActionAdapter implements StatusDisplayer.Action {

    private final StatusNavigator handler;

    private StatusActionAdapter(StatusNavigator handler) {
        this.handler = handler;
    }

    static StatusDisplayer.Action of(StatusNavigator handler) {
        return new StatusActionAdapter(handler);
    }

    @Override
    public void run() {
        handler.navigateUp();
    }
}
