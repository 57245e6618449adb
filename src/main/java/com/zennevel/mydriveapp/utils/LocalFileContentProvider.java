package com.zennevel.mydriveapp.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads config files from the app's assets. A file that isn't there reads as null.
 */
public class LocalFileContentProvider implements ConfigReader {

	@Override
	public String readConfigValue(Context context, final String fileName) {
		try (InputStream in = context.getAssets().open(fileName)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) != -1; ) {
				out.write(buffer, 0, n);
			}
			return out.toString("UTF-8");
		} catch (IOException missing) {
			return null;
		}
	}
}
