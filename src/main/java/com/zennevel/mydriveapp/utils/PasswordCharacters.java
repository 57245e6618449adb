package com.zennevel.mydriveapp.utils;

/**
 * The characters PasswordValidator counts as digits and as special characters.
 */
final class PasswordCharacters {

    static final String[] DIGITS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};

    static final String[] SPECIAL_CHARS = {"!", "\"", "#", "$", "%", "&", "'", "(", ")", "*", "+", ",", "-", ".",
            "/", ":", ";", "<", "=", ">", "?", "@", "[", "\\", "]", "^", "_", "`", "{", "|", "}", "~"};

    private PasswordCharacters() {
    }
}
