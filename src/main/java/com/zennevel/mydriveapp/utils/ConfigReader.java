package com.zennevel.mydriveapp.utils;

import android.content.Context;

/**
 * Reads a config file based on a given config file name.
 */
public interface ConfigReader {

	/**
	 * Reads the config file which corresponds to the fileName
	 * passed into the method.
	 *
	 * @param context  current context
	 * @param fileName name of the config file to read
	 * @return String -- the contents of the config file
	 */
	String readConfigValue(Context context, final String fileName);

}
