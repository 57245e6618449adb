/*
 * Keeps only letters, digits and spaces from each inserted range, so "a-1!" becomes "a1". An empty
 * result rejects the whole insertion, and text already in dest is never changed.
 */
package com.zennevel.mydriveapp.widget;

import android.text.InputFilter;
import android.text.Spanned;

public class AlphanumericInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder result = new StringBuilder(end - start);
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isLetter(c) || Character.isDigit(c) || c == ' ') {
                result.append(c);
            }
        }
        return result.toString();
    }
}
