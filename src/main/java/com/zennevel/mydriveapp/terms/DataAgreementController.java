/*
 * Shows the data-agreement update dialog when LegalUpdateChecker reports an update date newer than
 * the last accepted one. show builds a ConsentPrompt from the configured texts, the data terms URL
 * and the formatted update date. It creates the dialog through DialogFactory and keeps the
 * registration handle so dismiss can close it. Accepting stores the displayed update date in
 * LegalDates, which makes later checks return false. Link taps only open the URL.
 */
package com.zennevel.mydriveapp.terms;

import android.app.Dialog;

import com.zennevel.mydriveapp.dialog.Dismissible;
import com.zennevel.mydriveapp.dialog.DialogRegistry;
import com.zennevel.mydriveapp.wizard.webview.UrlLauncher;

import org.joda.time.DateTime;

/**
 * Controller for the data agreement dialog.
 */
public class DataAgreementController implements LegalUpdateDialog {

    private final DialogFactory dialogBuilder;
    private final LegalStrings.LegalTranslations translations;
    private final LegalStrings.LegalSettings settings;
    private final LegalDates dates;
    private final LegalUpdateChecker checker;
    private final LegalDates2 clock;
    private final UrlLauncher linkOpener;
    private final DialogRegistry<Dialog> dialogHolder;
    /**
     * Null until show registers a dialog, and null again after dismiss.
     */
    private Dismissible dialog;

    DataAgreementController(DialogFactory dialogBuilder, LegalStrings.LegalTranslations translations, LegalStrings.LegalSettings settings, LegalDates dates, LegalUpdateChecker checker, LegalDates2 clock, UrlLauncher linkOpener, DialogRegistry<Dialog> dialogHolder) {
        this.dialogBuilder = dialogBuilder;
        this.translations = translations;
        this.settings = settings;
        this.dates = dates;
        this.checker = checker;
        this.clock = clock;
        this.linkOpener = linkOpener;
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void show() {
        if (checker.shouldShow()) {
            Dialog dialog = dialogBuilder.createDialog(buildDialogData());
            this.dialog = dialogHolder.register(dialog);
        }

    }

    private ConsentPrompt buildDialogData() {
        DateTime update = clock.getDataAgreementUpdateDate();
        // Formats the date with the configured Joda pattern. The result fills the date placeholder
        // in the body.
        String updateDate = update.toString(settings.getDataAgreementDateFormat());
        return new ConsentPrompt(
                translations.getDataAgreementTitle(),
                translations.getDataAgreementContent(settings.getDataTermsUrl(), updateDate),
                translations.getDataAgreementButton(),
                createListener(update));
    }


    /**
     * Captures the date read for this prompt, so accepting records exactly the date that was shown
     * rather than reading the clock again.
     */
    private ConsentPrompt.ConsentListener createListener(final DateTime shownDate) {
        return new ConsentPrompt.ConsentListener() {
            @Override
            public void onLinkClick(String url) {
                linkOpener.open(url);
            }

            @Override
            public void onAccept() {
                dates.setDataAgreementDate(shownDate);
            }
        };
    }

    @Override
    public void dismiss() {
        // The guard makes dismiss harmless when nothing is showing or the dialog was already
        // dismissed.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
