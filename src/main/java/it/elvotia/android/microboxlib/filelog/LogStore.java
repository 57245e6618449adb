package it.elvotia.android.microboxlib.filelog;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;

/**
 * Appends log entries to text files in one directory (relative paths are taken under the app's
 * files directory). A file is named by the timestamp of its first entry; a new one is started
 * when the current one reaches maxSize, and the oldest files are removed past maxCount or maxAge.
 */
class LogStore {

    private static LogStore instance;
    private File current;

    static synchronized LogStore getInstance() {
        if (instance == null)
            instance = new LogStore();
        return instance;
    }

    synchronized void append(Context context, String timestamp, String directory, String entry, int maxSize, int maxCount, long maxAge, boolean urgent) {
        File dir = new File(directory);
        if (!dir.isAbsolute())
            dir = new File(context.getFilesDir(), directory);
        dir.mkdirs();
        if (current == null || !dir.equals(current.getParentFile()) || (maxSize > 0 && current.length() >= maxSize)) {
            current = new File(dir, timestamp.replaceAll("[^0-9A-Za-z_-]", "_") + ".txt");
            prune(dir, maxCount, maxAge);
        }
        try (FileWriter w = new FileWriter(current, true)) {
            w.write(entry);
            w.write("\n");
            if (urgent)
                w.flush();
        } catch (IOException e) {
            android.util.Log.e("LogStore", "cannot write log file " + current, e);
        }
    }

    private void prune(File dir, int maxCount, long maxAge) {
        File[] files = dir.listFiles((d, name) -> name.endsWith(".txt"));
        if (files == null)
            return;
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        long now = System.currentTimeMillis();
        for (int i = 0; i < files.length; i++) {
            boolean tooMany = maxCount > 0 && files.length - i >= maxCount;
            boolean tooOld = maxAge > 0 && now - files[i].lastModified() > maxAge;
            if (tooMany || tooOld)
                files[i].delete();
        }
    }
}
