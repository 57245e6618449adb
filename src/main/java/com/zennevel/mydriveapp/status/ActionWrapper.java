/*
 * Adapts a StatusDisplayer.Action into a toolbar navigation click listener, so each navigation
 * click on the toolbar runs the wrapped action.
 */
package com.zennevel.mydriveapp.status;

import com.zennevel.mydriveapp.home.ToolbarDisplayer;

final class ActionWrapper implements ToolbarDisplayer.NavigationClickListener {

    private final StatusDisplayer.Action action;

    private ActionWrapper(StatusDisplayer.Action action) {
        this.action = action;
    }

    static ToolbarDisplayer.NavigationClickListener wrap(StatusDisplayer.Action action) {
        return new ActionWrapper(action);
    }

    @Override
    public void onNavigationClick() {
        action.run();
    }
}
