package it.elvotia.android.microboxlib.trace;

/** The end of a firmware update: what 5 is success, 6 failure with its code and message. */
public interface DataListener {
    void onMessage(int what, int code, String message);
}
