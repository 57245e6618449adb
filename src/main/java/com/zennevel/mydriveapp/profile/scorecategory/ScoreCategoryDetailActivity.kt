/*
 * Shows the detail of one score category. onCreate binds the layout and wires a presenter to the
 * view and toolbar displayers. Each onResume reads the category and its range from the launching
 * intent, builds a view model from them with pace and smoothness translations and a drawable
 * provider, and hands it to the presenter.
 */
package com.zennevel.mydriveapp.profile.scorecategory

import android.os.Bundle
import android.content.Intent
import android.content.Context
import butterknife.BindView
import butterknife.ButterKnife
import com.mydrive.axa.drivesave.R
import com.zennevel.config.ScoreCategoryPaceTranslations
import com.zennevel.config.ScoreCategorySmoothnessTranslations
import com.zennevel.mydriveapp.home.ToolbarDisplayer
import com.zennevel.mydriveapp.mydriveclasses.AbstractUserProfileActivity as MyDriveActivity
import com.zennevel.mydriveapp.profile.scorecategories.AndroidScoreCategoryDrawableProvider
import android.view.View

class ScoreCategoryDetailActivity : MyDriveActivity() {

    /**
     * Set in onCreate, which runs before onResume reads it.
     */
    private lateinit var presenter: ScoreCategoryDetailPresenter

    @BindView(R.id.score_category_details_layout)
    lateinit var rootView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_score_category_detail)
        // Must run before rootView is read below; if it is skipped, reading the unbound lateinit
        // view throws.
        ButterKnife.bind(this)

        val displayer = ScoreCategoryDetailDisplayer(rootView)
        val toolbarDisplayer = ToolbarDisplayer(this)
        presenter = ScoreCategoryDetailPresenter(this, displayer, toolbarDisplayer)
    }

    override fun onResume() {
        super.onResume()
        val intent = this.intent
        // Both extras are required, so an intent built without createIntent fails here instead of
        // producing a partial view model.
        if (!intent.hasExtra(SCORE_CATEGORY) || !intent.hasExtra(SCORE_CATEGORY_GROUP)) {
            throw IllegalStateException("Please create the intent to call ScoreCategoryDetailActivity using ScoreCategoryDetailActivity#createIntent")
        }

        val category = intent.getSerializableExtra(SCORE_CATEGORY) as ScoreCategory
        val categoryGroup = intent.getSerializableExtra(SCORE_CATEGORY_GROUP) as ScoreCategoryRange

        val translationsPace = ScoreCategoryPaceTranslations(this)
        val translationsSmoothness = ScoreCategorySmoothnessTranslations(this)
        val viewModelFactory = ScoreCategoryDetailViewModelFactory(translationsPace, translationsSmoothness,
                AndroidScoreCategoryDrawableProvider(this))
        // Rebuilt on every resume from the same intent extras.
        val viewModel = viewModelFactory.createViewModel(category, categoryGroup)
        presenter.startPresenting(viewModel)
    }

    companion object {

        // Intent extra keys
        val SCORE_CATEGORY = "score_category"
        val SCORE_CATEGORY_GROUP = "score_category_group"

        /**
         * Builds the only intent shape that onResume accepts; JvmStatic exposes it as a static
         * method to Java callers.
         */
        @JvmStatic
        fun createIntent(context: Context, category: ScoreCategory, categoryGroup: ScoreCategoryRange): Intent {
            val intent = Intent(context, ScoreCategoryDetailActivity::class.java)
            intent.putExtra(SCORE_CATEGORY, category)
            intent.putExtra(SCORE_CATEGORY_GROUP, categoryGroup)
            return intent
        }
    }
}
