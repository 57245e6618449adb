/*
 * Adapts a ConfirmListener to a ClickAction calling onPositive; DialogUtils attaches it to the
 * positive button of choice dialogs.
 */
package com.zennevel.mydriveapp.utils;

final class PositiveClickAdapter implements DialogUtils.ClickAction {
	private final DialogUtils.ConfirmListener callback;

	private PositiveClickAdapter(final DialogUtils.ConfirmListener callback) {
		this.callback = callback;
	}

	static DialogUtils.ClickAction wrap(final DialogUtils.ConfirmListener callback) {
		return new PositiveClickAdapter(callback);
	}

	@Override
	public void onConfirm() {
		callback.onPositive();
	}
}
