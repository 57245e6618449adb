package com.zennevel.mydriveapp.profile.scorecategories;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;

/**
 * Shows the score categories block of the combined profile screen: a title, an optional message
 * while the distance is below the threshold, and one icon with its label per category. A category
 * opens its detail only once the distance threshold is reached.
 */
public class ProfileCombinedCategoriesDisplayer implements ScoreCategoriesDisplayer {

    @BindView(R.id.profile_score_categories_container) LinearLayout container;
    @BindView(R.id.profile_score_catergories_title) TextView title;
    @BindView(R.id.profile_score_catergories_message_before_threshold) TextView messageBeforeThreshold;
    @BindView(R.id.profile_score_catergory_pace) TextView paceCategory;
    @BindView(R.id.profile_score_catergory_smoothness) TextView smoothnessCategory;

    public ProfileCombinedCategoriesDisplayer(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void display(ScoreCategoriesViewModel viewModel, OnCategorySelectedEventHandler handler) {
        container.setVisibility(View.VISIBLE);
        title.setText(viewModel.getTitle());
        messageBeforeThreshold.setText(viewModel.getMessageBeforeThreshold());
        messageBeforeThreshold.setVisibility(viewModel.getShowMessageBeforeThreshold() ? View.VISIBLE : View.GONE);
        bindCategory(paceCategory, viewModel.getPace(), viewModel.getCategoriesSelectable(), handler);
        bindCategory(smoothnessCategory, viewModel.getSmoothness(), viewModel.getCategoriesSelectable(), handler);
    }

    private void bindCategory(TextView view, ScoreCategoryItem item, boolean selectable, OnCategorySelectedEventHandler handler) {
        view.setText(item.getLabel());
        view.setCompoundDrawablesWithIntrinsicBounds(null, item.getDrawable(), null, null);
        view.setEnabled(selectable);
        view.setOnClickListener(selectable ? v -> handler.onCategorySelected(item.getCategory(), item.getRange()) : null);
    }

    @Override
    public void hideCategories() {
        container.setVisibility(View.GONE);
    }
}
