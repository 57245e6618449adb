package com.zennevel.mydriveapp.profile.scorecategory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;

public class ScoreCategoryDetailDisplayer {

    @BindView(R.id.icon) ImageView icon;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.details) TextView details;

    ScoreCategoryDetailDisplayer(View view) {
        ButterKnife.bind(this, view);
    }

    void display(ScoreCategoryDetailViewModel viewModel) {
        icon.setImageDrawable(viewModel.icon);
        title.setText(viewModel.title);
        details.setText(viewModel.details);
    }
}
