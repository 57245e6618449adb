/*
 * Base RecyclerView holder for the information list, plus the enum that ties each row type to its
 * layout and holder constructor. Row models report a ViewType, whose ordinal serves as the integer
 * view type. fromValue maps that integer back so the layout can be inflated and the matching
 * holder created.
 */
package com.zennevel.mydriveapp.information;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mydrive.axa.drivesave.R;

abstract class InformationViewHolder2 extends RecyclerView.ViewHolder {


    InformationViewHolder2(View itemView) {
        super(itemView);
    }

    interface ViewTypeProvider {
        ViewType getViewType();
    }

    interface ViewHolderFactory {
        InformationViewHolder2 create(View rootView);
    }

    enum ViewType {

        TITLE(R.layout.list_title, TitleViewHolder::new),
        TITLE_WITH_ICONS(R.layout.list_title_icon, TitleWithIconsViewHolder::new),
        INFORMATION(R.layout.list_information, InformationViewHolder::new),
        EDITABLE(R.layout.list_editable, EditableViewHolder::new),
        BUTTON(R.layout.list_button, ButtonViewHolder::new);

        /**
         * Reverses getValue by indexing values() with the ordinal. For example, 2 gives
         * INFORMATION.
         */
        static ViewType fromValue(int value) {
            if(value > values().length) {
                throw new IndexOutOfBoundsException("No view type value for raw value " + value);
            }

            return values()[value];
        }


        private final ViewHolderFactory factory;
        private final int layoutRes;

        ViewType(int layoutRes, ViewHolderFactory factory) {
            this.factory = factory;
            this.layoutRes = layoutRes;
        }

        ViewHolderFactory getFactory() {
            return factory;
        }

        /**
         * Depends on declaration order, so reordering or inserting constants changes every value.
         */
        int getValue() {
            return ordinal();
        }

        int getLayoutRes() {
            return layoutRes;
        }
    }
}
