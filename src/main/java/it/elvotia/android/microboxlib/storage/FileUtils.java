/*
 * Reads and writes small text files. Writes always go to app-private storage; reads use that
 * storage for bare names and the filesystem for anything with a slash.
 */
package it.elvotia.android.microboxlib.storage;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class FileUtils {

	public static void writeFile(Context context, String fileContents, String fileName) throws Exception {
        // Mode 0 is Context.MODE_PRIVATE, so an existing file is replaced; the text uses the
        // platform default charset.
        OutputStreamWriter out = new OutputStreamWriter(context.openFileOutput(fileName, 0));

        out.write(fileContents);
        out.close();		
	}
	
	public static String readFile(Context context, String fileName) throws Exception {
		String ret = null;

		InputStream is = null;
		// Any slash marks a filesystem path; a bare name resolves in the app's private files
		// directory.
		if(fileName.indexOf('/')>=0) {
			FileInputStream in = new FileInputStream(fileName);
			is = in;
		} else
			is = context.openFileInput(fileName);

		if (is != null) {
			InputStreamReader isr = new InputStreamReader(is);
			BufferedReader reader = new BufferedReader(isr);
			String        buffer = "";
			StringBuilder stringBuilder = new StringBuilder();
			
			while ((buffer = reader.readLine()) != null) {
				// Lines are rejoined with \r\n, so a file holding a\nb comes back as a\r\nb\r\n,
				// and an empty file comes back as an empty string.
				stringBuilder.append(buffer).append("\r\n");
			}

			is.close();
			ret = stringBuilder.toString();
		}

		return ret;
		
	}
	
}
