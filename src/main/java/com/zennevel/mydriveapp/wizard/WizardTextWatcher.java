/*
 * TextWatcher that passes the field's full current text to an optional listener on every change
 * and ignores the before and after callbacks. The listener can be swapped or detached at any time.
 */
package com.zennevel.mydriveapp.wizard;

import android.text.Editable;
import android.text.TextWatcher;

public class WizardTextWatcher implements TextWatcher {

    private TextListener listener;

    public WizardTextWatcher() {
        // Empty constructor
    }

    public WizardTextWatcher(TextListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Nothing to do here
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // With no listener set, whether from the empty constructor or after clearListener, changes
        // are dropped.
        if (listener != null) {
            listener.onTextEntered(charSequence.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Nothing to do here
    }

    public void setListener(TextListener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        this.listener = null;
    }

    public interface TextListener {
        void onTextEntered(String text);
    }
}
