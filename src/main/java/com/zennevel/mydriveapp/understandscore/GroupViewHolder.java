/*
 * Renders one circled number with a caption, used for the trip count, distance and score-impact
 * groups. A GroupViewModel is built through one of its static factories, which choose the circle
 * drawable, its tint and the text color for that kind of value. bind then pushes the model into
 * the two views. Score and distance share an outlined circle with the brand tint. The three impact
 * factories use a filled circle and differ only in tint. Views are looked up within the View
 * passed to the constructor, so several holders can reuse the same child ids.
 */
package com.zennevel.mydriveapp.understandscore;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;

class GroupViewHolder {

    /**
     * Package-private rather than private so that the binding class can assign it.
     */
    @BindView(R.id.understand_score_modified_trips_number) TextView numberView;
    @BindView(R.id.understand_score_modified_trips_label) TextView labelView;

    GroupViewHolder(View view) {
        ButterKnife.bind(this, view);
    }

    void bind(GroupViewModel viewModel) {

        Context context = numberView.getContext();

        numberView.setText(viewModel.number);
        // textColor and circleColor hold color resource ids, resolved here against the view's own
        // context.
        numberView.setTextColor(ContextCompat.getColor(context, viewModel.textColor));
        Drawable circle = circleDrawable(context, viewModel.circleRes, viewModel.circleColor);
        numberView.setBackground(circle);

        labelView.setText(viewModel.label);
    }

    private Drawable circleDrawable(Context context, int circle, int color) {
        // mutate gives this drawable its own state, so tinting it does not recolor other drawables
        // loaded from the same resource.
        Drawable circleDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, circle));
        DrawableCompat.setTint(circleDrawable.mutate(), ContextCompat.getColor(context, color));
        return circleDrawable;
    }

    static class GroupViewModel {

        private final String number;
        private final String label;
        private final int circleRes;
        private final int circleColor;
        private final int textColor;

        static GroupViewModel forScore(int number, String label) {
            return create(number, label);
        }

        private static GroupViewModel create(int number, String label) {
            return new GroupViewModel(
                String.valueOf(number),
                label,
                R.drawable.score_circle,
                R.color.understand_score_circle_brand_color,
                R.color.understand_score_circle_text_color);
        }

        static GroupViewModel forDistance(int number, String label) {
            return create(number, label);
        }

        /**
         * impact is shown as given, so callers include any sign, for example "+3" or "-2".
         */
        static GroupViewModel forGoodImpact(String impact, String label) {
            return withColor(
                impact,
                label,
                R.color.understand_score_circle_impact_good_brand_color);
        }

        static GroupViewModel forSameImpact(String impact, String label) {
            return withColor(
                impact,
                label,
                R.color.understand_score_circle_impact_same_brand_color);
        }

        static GroupViewModel forBadImpact(String impact, String label) {
            return withColor(
                impact,
                label,
                R.color.understand_score_circle_impact_bad_brand_color);
        }

        private static GroupViewModel withColor(String number, String label, int color) {
            return new GroupViewModel(
                String.valueOf(number),
                label,
                R.drawable.score_circle_full,
                color,
                R.color.understand_score_circle_impact_text_color);
        }

        GroupViewModel(String number, String label, int circleRes, int circleColor, int textColor) {
            this.number = number;
            this.label = label;
            this.circleRes = circleRes;
            this.circleColor = circleColor;
            this.textColor = textColor;
        }

    }
}
