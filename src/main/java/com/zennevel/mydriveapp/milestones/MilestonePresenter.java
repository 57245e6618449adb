/*
 * Shows a pending milestone dialog once. showMilestoneIfNeeded reads the dialog flag and the
 * stored message from MilestonePreferences. It maps the message code to a MilestoneDialogModel,
 * using texts from MilestoneTranslations and an action that navigates through HomeNavigator,
 * builds the Dialog with MilestoneDialogFactory and registers it with the DialogRegistry. It keeps
 * the handle that registering returns, so dismissDialog can close that dialog later.
 */
package com.zennevel.mydriveapp.milestones;

import android.app.Dialog;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.dialog.Dismissible;
import com.zennevel.mydriveapp.dialog.DialogRegistry;
import com.zennevel.mydriveapp.home.HomeNavigator;
import com.zennevel.mydriveapp.milestones.MilestoneDialogModel.MilestoneAction;
import com.zennevel.mydriveapp.milestones.Milestones.MilestoneTranslations;
import com.zennevel.telematics.subscriptionmessages.MessageCode;
import com.zennevel.telematics.subscriptionmessages.SubscriptionMessage;

import timber.log.Timber;

public class MilestonePresenter {
    private final MilestoneDialogFactory dialogFactory;
    private final MilestonePreferences preferences;
    private final MilestoneTranslations translations;
    private final HomeNavigator homeController;
    private final DialogRegistry<Dialog> dialogShower;

    /**
     * Handle of the registered dialog; it is null before any dialog is shown and after
     * dismissDialog.
     */
    private Dismissible dialogHandle;

    public MilestonePresenter(
            MilestoneDialogFactory dialogFactory,
            MilestonePreferences preferences,
            MilestoneTranslations translations,
            HomeNavigator homeController,
            DialogRegistry<Dialog> dialogShower
    ) {
        this.dialogFactory = dialogFactory;
        this.preferences = preferences;
        this.translations = translations;
        this.homeController = homeController;
        this.dialogShower = dialogShower;
    }

    /**
     * When the flag is set, a message must already be saved, or loadMessage throws
     * IllegalStateException.
     */
    public void showMilestoneIfNeeded() {
        if (!preferences.shouldShowDialog()) {
            return;
        }

        SubscriptionMessage message = preferences.loadMessage();

        // For an UNKNOWN code, or any code that createDialogModel does not support, nothing is
        // shown and the flag stays true, so the same message is checked again on the next call.
        if (message.getMessageCode() != MessageCode.UNKNOWN) {
            MilestoneDialogModel model = createDialogModel(message);

            if (model != null) {
                dialogHandle = dialogShower.register(dialogFactory.buildDialog(model));

                // Cleared only after registration, so each raised flag leads to at most one
                // dialog.
                preferences.setShouldShowDialog(false);
            }
        }
    }

    /**
     * Distance milestones share the view-progress button and ProgressClickAction. First-score
     * milestones share the first-score image, the view-profile button and ProfileClickAction. For
     * example, FIRST_EXPERT_SCORE_MEDIUM gets the shared first-score title with the medium
     * content, while the with-discount and without-discount codes have their own titles.
     */
    private MilestoneDialogModel createDialogModel(SubscriptionMessage message) {
        switch (message.getMessageCode()) {
            case PROFILE_DISTANCE_100KM:
                return createDistanceDialog(
                        translations.getHundredKmTitle(),
                        R.drawable.milestone_100km,
                        translations.getHundredKmContent()
                );
            case PROFILE_DISTANCE_200KM:
                return createDistanceDialog(
                        translations.getTwoHundredKmTitle(),
                        R.drawable.milestone_200km,
                        translations.getTwoHundredKmContent()
                );
            case PROFILE_DISTANCE_300KM:
                return createDistanceDialog(
                        translations.getThreeHundredKmTitle(),
                        R.drawable.milestone_300km,
                        translations.getThreeHundredKmContent()
                );
            case FIRST_EXPERT_SCORE_LOW:
                return createFirstScoreDialog(
                        translations.getFirstScoreTitle(),
                        translations.getFirstScoreLowContent()
                );
            case FIRST_EXPERT_SCORE_MEDIUM:
                return createFirstScoreDialog(
                        translations.getFirstScoreTitle(),
                        translations.getFirstScoreMediumContent()
                );
            case FIRST_EXPERT_SCORE_HIGH:
                return createFirstScoreDialog(
                        translations.getFirstScoreTitle(),
                        translations.getFirstScoreHighContent()
                );
            case FIRST_EXPERT_SCORE_WITHOUT_DISCOUNT:
                return createFirstScoreDialog(
                        translations.getFirstScoreWithoutDiscountTitle(),
                        translations.getFirstScoreWithoutDiscountContent()
                );
            case FIRST_EXPERT_SCORE_WITH_DISCOUNT:
                return createFirstScoreDialog(
                        translations.getFirstScoreWithDiscountTitle(),
                        translations.getFirstScoreWithDiscountContent()
                );
            // Any other code returns null, which the caller treats as nothing to show.
            default:
                Timber.d(message.getMessageCode() + " is not supported.");
                return null;
        }
    }

    private MilestoneDialogModel createDistanceDialog(
            String title,
            int imageId,
            String content) {
        String buttonText = translations.getViewProgressButtonText();
        MilestoneAction action = ProgressClickAction.create(homeController);
        return new MilestoneDialogModel(title, imageId, content, buttonText, action);
    }

    private MilestoneDialogModel createFirstScoreDialog(
            String title,
            String content) {
        String buttonText = translations.getViewProfileButtonText();
        MilestoneAction action = ProfileClickAction.create(homeController);
        return new MilestoneDialogModel(title, R.drawable.milestone_first_score, content, buttonText, action);
    }

    /**
     * Calls after the first do nothing, because the handle is cleared once it has been dismissed.
     */
    public void dismissDialog() {
        if (dialogHandle != null) {
            dialogHandle.dismiss();
            dialogHandle = null;
        }
    }
}
