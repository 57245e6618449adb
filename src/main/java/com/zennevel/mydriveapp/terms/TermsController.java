/*
 * Shows the terms-change dialog when TermsAcceptanceChecker requires re-acceptance. show builds a
 * ConsentPrompt from TermsText and TermsState: a title, a body containing the terms URL and the
 * formatted update date, and a button label. It passes the prompt to DialogFactory and keeps the
 * registration handle for dismiss. Accepting stores the displayed terms update date in LegalDates,
 * and link taps open the URL through UrlLauncher.
 */
package com.zennevel.mydriveapp.terms;

import android.app.Dialog;

import com.zennevel.mydriveapp.dialog.Dismissible;
import com.zennevel.mydriveapp.dialog.DialogRegistry;
import com.zennevel.mydriveapp.wizard.webview.UrlLauncher;

import org.joda.time.DateTime;

/**
 * Controller for the terms change dialog.
 */
public class TermsController implements LegalUpdateDialog {

    private final DialogFactory dialogBuilder;
    private final TermsText translations;
    private final TermsState settings;
    private final LegalDates dates;
    private final TermsAcceptanceChecker checker;
    private final LegalDates2 clock;
    private final UrlLauncher linkOpener;
    private final DialogRegistry<Dialog> dialogHolder;
    /**
     * Holds the handle from the last show that created a dialog. It is null before that and after
     * dismiss.
     */
    private Dismissible dialog;

    public TermsController(DialogFactory dialogBuilder, TermsText translations, TermsState settings, LegalDates dates, TermsAcceptanceChecker checker, LegalDates2 clock, UrlLauncher linkOpener, DialogRegistry<Dialog> dialogHolder) {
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
        if (checker.isReacceptanceRequired()) {
            Dialog dialog = dialogBuilder.createDialog(buildDialogData());
            this.dialog = dialogHolder.register(dialog);
        }

    }

    private ConsentPrompt buildDialogData() {
        DateTime update = clock.getTermsUpdateDate();
        // Formatted with the Joda pattern from settings. The result fills the date placeholder in
        // the body.
        String updateDate = update.toString(settings.getUpdateDateFormat());

        return new ConsentPrompt(
                translations.getUpdateTitle(),
                translations.getUpdateContent(settings.getTermsUrl(), updateDate),
                translations.getUpdateButton(),
                createListener(update));
    }


    /**
     * The listener captures this prompt's date, so accepting records the date the user saw rather
     * than reading the clock again.
     */
    private ConsentPrompt.ConsentListener createListener(final DateTime shownDate) {
        return new ConsentPrompt.ConsentListener() {
            @Override
            public void onLinkClick(String url) {
                linkOpener.open(url);

            }

            @Override
            public void onAccept() {
                dates.setTermsDate(shownDate);
            }
        };
    }


    @Override
    public void dismiss() {
        // The guard lets dismiss run safely when no dialog was shown or it was already dismissed.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
