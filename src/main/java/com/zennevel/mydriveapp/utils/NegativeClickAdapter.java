/*
 * Adapts a ConfirmListener to a ClickAction calling onNegative; DialogUtils attaches it to the
 * negative button of choice dialogs.
 */
package com.zennevel.mydriveapp.utils;

final class NegativeClickAdapter implements DialogUtils.ClickAction {
	private final DialogUtils.ConfirmListener callback;

	private NegativeClickAdapter(final DialogUtils.ConfirmListener callback) {
		this.callback = callback;
	}

	static DialogUtils.ClickAction wrap(final DialogUtils.ConfirmListener callback) {
		return new NegativeClickAdapter(callback);
	}

	@Override
	public void onConfirm() {
		callback.onNegative();
	}
}
