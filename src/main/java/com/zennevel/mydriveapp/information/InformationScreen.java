/*
 * Immutable pairing of a title with the ordered row models built by
 * InformationItemsFactory.buildScreen. The list is stored as passed, without copying, so later
 * changes by the caller show here.
 */
package com.zennevel.mydriveapp.information;

import java.util.List;

/**
 * Encapsulates a screen title and its view-model.
 */
class InformationScreen {

    private final String title;
    private final List<InformationViewHolder2.ViewTypeProvider> items;

    InformationScreen(String title, List<InformationViewHolder2.ViewTypeProvider> items) {
        this.title = title;
        this.items = items;
    }

    String getTitle() {
        return title;
    }

    List<InformationViewHolder2.ViewTypeProvider> getItems() {
        return items;
    }

}
