package com.zennevel.mydriveapp.emergency

import com.zennevel.mydriveapp.home.ToolbarDisplayer

/**
 * Class that wraps a simple Kotlin lambda in a {@link ToolbarDisplayer.NavigationClickListener}.
 */
private class ToolbarClickListener(private val action: () ->Unit): ToolbarDisplayer.NavigationClickListener {
    /**
     * Runs the wrapped lambda on each navigation click.
     */
    override fun onNavigationClick() {
        action()
    }
}
