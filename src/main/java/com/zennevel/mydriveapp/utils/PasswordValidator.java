/*
 * Checks a password against a list of numeric rule codes, and builds that list from boolean
 * resources. getEnabledRules adds codes 100 to 106 for each rule switched on, and validate walks
 * the codes in order, returning false at the first rule that fails. Digit and special character
 * checks search the password for each entry of the PasswordCharacters arrays.
 */
package com.zennevel.mydriveapp.utils;

import android.content.Context;
import android.content.res.Resources;

import com.mydrive.axa.drivesave.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public final class PasswordValidator {

    /**
     * Check a password against zero or more rules
     *
     * @param password A case-sensitive String
     * @param rules    Zero or more rule codes. An empty list always passes validation
     * @return true if all specified rules pass
     */
    public static boolean validate(final Context context, final String password, final List<Integer> rules) {

        // Rules are tried in list order and the first failure ends the loop; a null element would
        // fail when unboxed for the switch.
        for (Integer rule : rules) {

            switch (rule) {
                case 100: // minimum length
                    // For example, with a minimum of 8, a password of length 7 fails here.
                    if ( password.length() <  context.getResources().getInteger(R.integer.PwdMinLength)) {
                        return false;
                    }
                    break;
                case 101: // at least one digit
                    if (!containsDigit(password)) {
                        return false;
                    }
                    break;
                case 102: // at least one lower case letter
                    // Only ASCII letters count, so a password whose only lowercase letter is
                    // accented fails this rule; the pattern is compiled on each call.
                    if (!Pattern.compile("[a-z]").matcher(password).find()) {
                        return false;
                    }

                    break;
                case 103: // at least one upper case letter
                    if (!Pattern.compile("[A-Z]").matcher(password).find()) {
                        return false;
                    }
                    break;
                case 104: // at least one special character
                    if (!containsSpecialChar(password)) {
                        return false;
                    }
                    break;

                case 105: // no white space
                    // Only the space character is tested; a tab or newline still passes.
                    if (!hasNoWhitespace(password)) {
                        return false;
                    }
                    // Code 106 can pass on a digit alone, even when 104 is not enabled.
                    break;

                case 106: // at least one digit or special character
                    if (!containsDigitOrSpecial(password)) {
                        return false;
                    }
                    break;

                // Codes not listed here are ignored and never cause a failure.
                default:
            }
        }
        return true;
    }

    /**
     * Each entry is matched as a substring, so multi-character entries must appear whole.
     */
    private static boolean containsSpecialChar(final String password) {
        for (int i = 0; i < PasswordCharacters.SPECIAL_CHARS.length; i++) {
            if (password.contains(PasswordCharacters.SPECIAL_CHARS[i])) {
                return true;
            }
        }
        return false;
    }

    private static boolean containsDigit(final String password) {
        for (int i = 0; i < PasswordCharacters.DIGITS.length; i++) {
            if (password.contains(PasswordCharacters.DIGITS[i])) {
                return true;
            }
        }
        return false;
    }

    private static boolean containsDigitOrSpecial(final String password) {
        // The combined array is rebuilt on every call, digits first, then special characters.
        final String[] digitAndSpecialChars = concat(PasswordCharacters.DIGITS, PasswordCharacters.SPECIAL_CHARS);

        for (int i = 0; i < digitAndSpecialChars.length; i++) {
            if (password.contains(digitAndSpecialChars[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps arr1 before arr2; duplicates in both arrays are kept.
     */
    private static String[] concat(String[] arr1, String[] arr2) {
        List<String> list = new ArrayList<>(Arrays.asList(arr1));
        list.addAll(Arrays.asList(arr2));
        return list.toArray(new String[list.size()]);
    }

    private static boolean hasNoWhitespace(String password) {
        return !password.contains(" ");
    }

    /**
     * The codes added here are the same ones validate switches on, always in ascending order.
     */
    public static List<Integer> getEnabledRules(Context context) {
        final List<Integer> enabledRules = new ArrayList<>();
        final Resources resources = context.getResources();

        if(resources.getBoolean(R.bool.password_has_minimum_length))
        {
            enabledRules.add(100);
        }

        if(resources.getBoolean(R.bool.password_has_digit))
        {
            enabledRules.add(101);
        }

        if(resources.getBoolean(R.bool.password_has_lowercase))
        {
            enabledRules.add(102);
        }

        if(resources.getBoolean(R.bool.password_has_uppercase))
        {
            enabledRules.add(103);
        }

        if(resources.getBoolean(R.bool.password_has_special_char))
        {
            enabledRules.add(104);
        }

        if(resources.getBoolean(R.bool.password_has_no_white_space))
        {
            enabledRules.add(105);
        }

        if(resources.getBoolean(R.bool.password_has_digit_or_special_char))
        {
            enabledRules.add(106);
        }

        return enabledRules;
    }
}
