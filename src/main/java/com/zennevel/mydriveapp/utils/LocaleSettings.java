/*
 * Supplies the active Locale and its code as a string.
 */
package com.zennevel.mydriveapp.utils;

import java.util.Locale;

/**
 * Multi-Language Support
 */
public interface LocaleSettings {
	Locale getLocale();

	String getLocaleCode();
}
