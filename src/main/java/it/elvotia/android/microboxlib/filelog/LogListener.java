/*
 * Callbacks that receive each message passing the minimum level, one method per level, with the
 * resolved tag.
 */
package it.elvotia.android.microboxlib.filelog;

public interface LogListener {

    void onVerbose(String tag, String text);
    void onDebug(String tag, String text);
    void onInfo(String tag, String text);
    void onWarning(String tag, String text);
    void onError(String tag, String text);
}
