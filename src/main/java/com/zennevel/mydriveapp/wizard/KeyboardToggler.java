/*
 * Opens or closes the soft keyboard through the system InputMethodManager, which create looks up
 * from a Context; show and hide both pass through toggleSoftInput with different flags.
 */
package com.zennevel.mydriveapp.wizard;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Toggles the state of the keyboard.
 */
public class KeyboardToggler {

    private final InputMethodManager inputMethodManager;

    public static KeyboardToggler create(Context context) {
        // The system service for INPUT_METHOD_SERVICE is an InputMethodManager, hence the cast.
        final InputMethodManager inputMethodManager = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);

        return new KeyboardToggler(inputMethodManager);
    }

    KeyboardToggler(InputMethodManager inputMethodManager) {
        this.inputMethodManager = inputMethodManager;
    }

    public void show() {
        toggleSoftInput(InputMethodManager.SHOW_FORCED);
    }

    public void hide() {
        toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    private void toggleSoftInput(int state) {
        // toggleSoftInput flips the keyboard between shown and hidden, so the outcome depends on
        // its current state.
        inputMethodManager.toggleSoftInput(state, 0);
    }

}
