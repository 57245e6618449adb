package it.elvotia.android.microboxlib.trace;

/** Told the number of each record TraceReader has read from the firmware file. */
public interface LineListener {
    void onLine(int line);
}
