/*
 * Turns a log time and its level, tag and text into strings written to the log file.
 */
package it.elvotia.android.microboxlib.filelog;

public interface LogFormatter {

    String formatTimestamp(long timestamp);
    String formatEntry(long timestamp, String level, String tag, String text);
}
