/*
 * Adapts a ConfirmListener to a ClickAction that calls onNegative, so cancelling a DialogUtils
 * choice dialog reports the same as its negative button.
 */
package com.zennevel.mydriveapp.utils;

final class CancelClickAdapter implements DialogUtils.ClickAction {
	private final DialogUtils.ConfirmListener callback;

	private CancelClickAdapter(final DialogUtils.ConfirmListener callback) {
		this.callback = callback;
	}

	static DialogUtils.ClickAction wrap(final DialogUtils.ConfirmListener callback) {
		return new CancelClickAdapter(callback);
	}

	@Override
	public void onConfirm() {
		callback.onNegative();
	}
}
