/*
 * Maps configuration input-type strings to Android InputType class constants, which getCode
 * exposes.
 */
package com.zennevel.mydriveapp.wizard;

import android.text.InputType;

public enum WizardInputType {

    PHONE_NUMBER(InputType.TYPE_CLASS_PHONE),
    NUMBER(InputType.TYPE_CLASS_NUMBER),
    TEXT(InputType.TYPE_CLASS_TEXT);

    private final int code;

    WizardInputType(int _code) {
        this.code = _code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Any string other than the three known ones, for example "email", falls back to TEXT, the
     * same result as "text".
     */
    static WizardInputType parseInputType(String inputType) {
        switch (inputType) {
        case "phone_number":
            return PHONE_NUMBER;
        case "number":
            return NUMBER;
        case "text":
            return TEXT;
        default:
            return TEXT;
        }
    }
}
