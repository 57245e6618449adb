/*
 * Configuration read by FileLogger on each write; the fields are package-private, and minLevel
 * starts at VERBOSE, so no level is filtered unless it is changed.
 */
package it.elvotia.android.microboxlib.filelog;

import android.content.Context;

public class LoggerState {

    Config config;


    public static class Config {
        int minLevel = LogLevels.VERBOSE;
        boolean writeToFile;
        Context context;
        int maxFileSize;
        int maxFileCount;
        long maxFileAge;
        String directory;
        String defaultTag;
        LogFormatter formatter;
        LogListener listener;
    }
}
