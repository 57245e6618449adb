/*
 * Numeric log levels, ordered from VERBOSE 0 to ERROR 4, so a message below the configured minimum
 * can be dropped with a plain less-than check.
 */
package it.elvotia.android.microboxlib.filelog;

import android.util.SparseArray;

public interface LogLevels {

    static final int VERBOSE = 0;
    static final int DEBUG = 1;
    static final int INFO = 2;
    static final int WARNING = 3;
    static final int ERROR = 4;

    /**
     * Maps each level to the one-letter name passed to the formatter for file entries.
     */
    static final SparseArray<String> levelNames = new SparseArray<String>(5) {{
        append(VERBOSE, "V");
        append(DEBUG, "D");
        append(INFO, "I");
        append(WARNING, "W");
        append(ERROR, "E");
    }};
}
