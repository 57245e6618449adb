/*
 * Builds and shows Material dialogs and toasts through DialogBuilder, a thin wrapper over
 * MaterialDialog.Builder whose build() calls show(), so each returned Dialog is already on screen.
 * The simple dialogs chain showDialog, showDialogWithCancel and showDialogWithAction, each filling
 * in a default until the last builds a one-button OK dialog. Choice dialogs split one
 * ConfirmListener into three ClickActions through the positive, negative and cancel adapters. The
 * score explanation dialog fills a layout from score settings and translations.
 */
package com.zennevel.mydriveapp.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mydrive.axa.drivesave.R;
import com.zennevel.config.ScoreCalculationSettings;
import com.zennevel.config.ScoreCalculationTranslations;

public final class DialogUtils {

	public static Dialog showDialog(final Context context, final String title,
			final String content) {
		// Cancelable, with an OK button whose click runs no action.
		return showDialogWithCancel(context, title, content, true);
	}

	public static Dialog showDialogWithCancel(final Context context,
			final String title, final String content, final boolean cancel) {
		return showDialogWithAction(context, title, content, cancel,
				() -> {
					// do nothing
		});
	}

	public static Dialog showDialogWithAction(final Context context,
			final String title, final String content, final boolean cancel,
			final ClickAction clickAction) {
		return new DialogBuilder(context)
				.setTitle(title)
				.setContent(content)
				.setCancelable(cancel)
				.setPositiveText(context.getString(R.string.ok))
				.setPositiveCallback(clickAction)
				.build();
	}

	public static void showConfirmDialog(final Context context,
			final String title, final String message,
			final ConfirmListener confirmListener) {
		// Uses the localized OK and Cancel texts and drops the returned Dialog, so callers get no
		// handle to it.
		showChoiceDialog(context, title, message, context.getString(R.string.ok), context.getString(R.string.cancel),
				confirmListener);
	}

	public static Dialog showChoiceDialog(final Context context, final String title,
			final String message, final String positiveButtonText, final String negativeButtonText,
			final ConfirmListener confirmListener) {

		// A cancel, such as a back press, calls onNegative through CancelClickAdapter, the same as
		// the negative button.
		return new DialogBuilder(context)
				.setTitle(title)
				.setContent(message)
				.setPositiveText(positiveButtonText)
				.setPositiveCallback(PositiveClickAdapter.wrap(confirmListener))
				.setNegativeText(negativeButtonText)
				.setNegativeCallback(NegativeClickAdapter.wrap(confirmListener))
				.setCancelCallback(CancelClickAdapter.wrap(confirmListener))
				.build();
	}


	public static void showToast(final Context context, final String message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	public static Dialog showScoreExplanationDialog(final Context context) {
		final ScoreCalculationTranslations translations = new ScoreCalculationTranslations(context);
		// Has no text content and no positive callback; the button only carries the translated
		// text.
		return new DialogBuilder(context)
				.setTitle(translations.getTitle())
				.setCustomView(inflateScoreExplanation(context))
				.setPositiveText(translations.getButtonText())
				.build();
	}

	/**
	 * Get Score Explanation dialog view.
	 *
	 * @param context of the app.
	 * @return the inflated view to be added in the dialog.
	 */
	private static ViewGroup inflateScoreExplanation(final Context context) {
		final ScoreCalculationSettings settings = new ScoreCalculationSettings(context);
		final ScoreCalculationTranslations translations = new ScoreCalculationTranslations(context);

		// Inflated with no parent, since setCustomView attaches it. GONE removes the chart from
		// the layout when settings hide the image; the intro and ending are parsed as HTML while
		// the four labels are set as plain text.
		final ViewGroup content = (ViewGroup)View.inflate(context, R.layout.dialog_score_explanation, null);
		((LinearLayout)content.findViewById(R.id.score_explanation_chart))
				.setVisibility(settings.isShowImage() ? View.VISIBLE : View.GONE);
		((TextView)content.findViewById(R.id.score_explanation_description_intro))
				.setText(Html.fromHtml(translations.getDescriptionIntro()));
		((TextView)content.findViewById(R.id.score_explanation_description_ending))
				.setText(Html.fromHtml(translations.getDescriptionEnding()));
		((TextView)content.findViewById(R.id.score_explanation_braking)).setText(translations.getBraking());
		((TextView)content.findViewById(R.id.score_explanation_acceleration)).setText(translations.getAcceleration());
		((TextView)content.findViewById(R.id.score_explanation_pace)).setText(translations.getPace());
		((TextView)content.findViewById(R.id.score_explanation_cornering)).setText(translations.getCornering());

		return content;
	}

	public static class DialogBuilder {
		/**
		 * Each setter forwards to this builder and returns the wrapper for chaining.
		 */
		private final MaterialDialog.Builder builder;

		public DialogBuilder(final Context context) {
			builder = new MaterialDialog.Builder(context);
		}

		public DialogBuilder setTitle(final String title) {
			builder.title(title);
			return this;
		}

		public DialogBuilder setContent(final String content) {
			builder.content(content);
			return this;
		}

		public DialogBuilder setCancelable(final boolean cancelable) {
			builder.cancelable(cancelable);
			return this;
		}

		public DialogBuilder setPositiveText(final String text) {
			builder.positiveText(text);
			return this;
		}

		/**
		 * The negative text and the negative and cancel callbacks are package-private and used by
		 * showChoiceDialog.
		 */
		DialogBuilder setNegativeText(final String text) {
			builder.negativeText(text);
			return this;
		}

		public DialogBuilder setPositiveCallback(final ClickAction callback) {
			// The dialog and button arguments are dropped because ClickAction takes no parameters.
			builder.onPositive((dialog, which) -> callback.onConfirm());
			return this;
		}

		DialogBuilder setNegativeCallback(final ClickAction callback) {
			builder.onNegative((dialog, which) -> callback.onConfirm());
			return this;
		}

		DialogBuilder setCancelCallback(final ClickAction callback) {
			// The cast gives the lambda the OnCancelListener type that cancelListener expects.
			builder.cancelListener((DialogInterface.OnCancelListener) dialog -> callback.onConfirm());
			return this;
		}

		public DialogBuilder setCustomView(final View customView) {
			// true wraps the view in a scroll view, so long content can scroll.
			builder.customView(customView, true);
			return this;
		}

		public Dialog build() {
			// Shows the dialog right away and returns it; callers need no separate show() call.
			return builder.show();
		}
	}

	/**
	 * Parameterless callback run for one button or for a cancel.
	 */
	public interface ClickAction {

		void onConfirm();

	}

	/**
	 * Two outcomes of a choice dialog: onPositive for the positive button, onNegative for the
	 * negative button or a cancel.
	 */
	public interface ConfirmListener {

		void onPositive();

		void onNegative();

	}

}
