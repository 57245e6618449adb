package com.zennevel.mydriveapp.information;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;

class EditableViewHolder extends InformationViewHolder2 {

    @BindView(R.id.list_item_title) TextView title;
    @BindView(R.id.list_item_editable) EditText content;

    EditableViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * Listeners and filters are replaced on every bind, so a reused holder never acts on behalf of
     * an earlier row. The earlier row's filters go before the text is set, as they would run on it.
     */
    void bind(EditableModel model) {
        title.setText(model.title);
        content.setFilters(new InputFilter[0]);
        content.setText(model.content);
        content.setOnFocusChangeListener(model.focusListener);
        content.setOnEditorActionListener(model.editorListener);
        content.setFilters(model.filters);
    }

    /**
     * Immutable row data for EDITABLE items.
     */
    static class EditableModel implements ViewTypeProvider {
        private final String title;
        private final String content;
        private final View.OnFocusChangeListener focusListener;
        private final TextView.OnEditorActionListener editorListener;
        private final InputFilter[] filters;

        /**
         * Passing no filters gives an empty array, which clears any filters a previous row set.
         */
        EditableModel(String title, String content, View.OnFocusChangeListener focusListener, TextView.OnEditorActionListener editorListener, InputFilter... filters) {
            this.title = title;
            this.content = content;
            this.focusListener = focusListener;
            this.editorListener = editorListener;
            this.filters = filters;
        }

        @Override
        public ViewType getViewType() {
            return ViewType.EDITABLE;
        }
    }
}
