/*
 * Static logging front end with a minimum-level filter. Each call either forwards to FileLogger,
 * echoing to Logcat if that is enabled, or writes to Logcat. On the Logcat path with storeLogs
 * set, it also appends a timestamped line to a bounded in-memory queue and pushes that line to
 * every registered LogListener. Failures inside FileLogger are caught and reported to Logcat, so
 * logging never throws into callers. All state is static and shared by the whole process.
 */
package it.elvotia.android.microboxlib.storage;

import android.util.Log;

import it.elvotia.android.microboxlib.filelog.FileLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Queue;

public class Logger {
	
	/**
	 * Holds at most maxEntries formatted lines; append drops the oldest line before adding.
	 */
	private static Queue<String> entries    = new ArrayDeque<String>();
	private static int           maxEntries = 1000;
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
	
	/**
	 * Chooses between the FileLogger path and the Logcat path; lines are stored in memory only on
	 * the Logcat path.
	 */
	private static boolean hookEnabled     = false;
	private static boolean echoToLogcat    = false;
	
	/**
	 * Master switch, checked together with the level in every method.
	 */
	public static boolean enabled    = true;
	public static boolean storeLogs  = false;
	
	// minimum level logged: 1 verbose, 2 debug, 3 info, 4 warn, 5 error
	public static int level = 4;

	/**
	 * Notified synchronously, in list order, for each stored line, including the separate
	 * exception line.
	 */
	private static ArrayList<LogListener> listeners = new ArrayList<LogListener>();
	
	/**
	 * Eviction runs before each add, so the queue never grows past maxEntries. A throwable adds a
	 * second line that holds e.toString() under the same prefix. Lines take the form dd/MM/yyyy
	 * HH:mm:ss (W) tag: message.
	 */
	private static void append(String type, String tag, String message, Throwable e) {

		String stmt = null;

		if(entries.size()>=Logger.maxEntries) 
			entries.poll();

		stmt = String.format("%s (%s) %s: %s", Logger.dateFormat.format(new Date()), type, tag, message);
		entries.add(stmt);
		
		for (LogListener logListener : listeners) {
			logListener.onEntry(stmt);
		}

		if (e != null) {
			if (Logger.entries.size() >= Logger.maxEntries) 
				entries.poll();
			stmt = String.format("%s (%s) %s: %s", Logger.dateFormat.format(new Date()), type, tag, e.toString());
			entries.add(stmt);
			for (LogListener logListener : listeners) {
				logListener.onEntry(stmt);
			}
		}
	}

	
    /**
     * Passes only when level is 1 or less; at the default level of 4, verbose, debug and info
     * calls are all dropped.
     */
    public static void verbose(String tag, String content) {
        if(enabled && level<=1) {
        	if (hookEnabled) {
                try {
					// Catching Throwable means any FileLogger failure, errors included, goes to
					// Logcat under the tag Logger instead of reaching the caller.
					FileLogger.verbose(tag, content, new Object[]{null});
				} catch (Throwable e) {
					Log.e("Logger", "error", e);
				}
                // The echo setting applies only on the hook path; the Logcat path always writes to
                // Logcat.
                if(echoToLogcat)
                    Log.v(tag, content);
        		
        	} else {
                Log.v(tag, content);
                if (storeLogs)
                	append("V", tag, content, null);
        	}
        }
    }

    public static void debug(String tag, String content) {
        if(enabled && level<=2) {
        	if (hookEnabled) {
                try {
					FileLogger.debug(tag, content, new Object[]{null});
				} catch (Throwable e) {
					Log.e("Logger", "error", e);
				}
                if(echoToLogcat)
                    Log.d(tag, content);
        		
        	} else {
                Log.d(tag, content);
                if (storeLogs)
                    append("D", tag, content, null);
        	}
        }
    }

    public static void debug(String tag, String content, Throwable err) {
        if(enabled && level<=2) {
        	if (hookEnabled) {
                try {
					// With a throwable, the hook path calls FileLogger.logException, which takes
					// no level argument.
					FileLogger.logException(tag, err, content, new Object[]{null});
				} catch (Throwable e) {
					Log.e("Logger", "error", e);
				}
                if(echoToLogcat)
                    Log.d(tag, content, err);
        		
        	} else {
                Log.d(tag, content, err);
                if (storeLogs)
                    append("D", tag, content, err);
        	}
        }
    }

    public static void info(String tag, String message) {
        if(enabled && level<=3) {
        	if (hookEnabled) {
                try {
					FileLogger.info(tag, message, new Object[]{null});
				} catch (Throwable e) {
					Log.e("Logger", "error", e);
				}
                if(echoToLogcat)
                    Log.i(tag, message);
        		
        	} else {
                Log.i(tag, message);
                if (storeLogs)
                    append("I", tag, message, null);
        	}
        }
    }
    
    public static void info(String tag, String message, Throwable err) {
        if(enabled && level<=3) {
        	if (hookEnabled) {
                try {
					FileLogger.logException(tag, err, message, new Object[]{null});
				} catch (Throwable e) {
					Log.e("Logger", "error", e);
				}
                if(echoToLogcat)
                    Log.i(tag, message, err);
        	} else {
                Log.i(tag, message, err);
                if (storeLogs)
                    append("I", tag, message, err);
        	}
        }
    }

    /**
     * Passes at the default level of 4.
     */
    public static void warn(String tag, String content) {
        if(enabled && level<=4) {
            if (hookEnabled) {
                try {
                    FileLogger.warning(tag, content, new Object[]{null});
                } catch (Throwable e) {
                    Log.e("Logger", "error", e);
                }
                if(echoToLogcat)
                    Log.w(tag, content);

            } else {
                Log.w(tag, content);
                if (storeLogs)
                    append("W", tag, content, null);
            }
        }
    }

    public static void warn(String tag, String content, Throwable err) {
        if(enabled && level<=4) {
            if (hookEnabled) {
                try {
                    FileLogger.logException(tag, err, content, new Object[]{null});
                } catch (Throwable e) {
                    Log.e("Logger", "error", e);
                }
                if(echoToLogcat)
                    Log.w(tag, content, err);

            } else {
                Log.w(tag, content, err);
                if (storeLogs)
                    append("W", tag, content, err);
            }
        }
    }
    	
    public static void error(String tag, String message) {
        // The test level<=5 holds for every level up to 5, so errors are dropped only when level
        // is above 5 or enabled is false.
        if(enabled && level<=5) {
        	if (hookEnabled) {
                try {
					FileLogger.error(tag, message, new Object[]{null});
				} catch (Throwable e) {
					Log.e("Logger", "error", e);
				}
                if(echoToLogcat)
                    Log.e(tag, message);
        		
        	} else {
                Log.e(tag, message);
                if (storeLogs)
                    append("E", tag, message, null);
        	}
        }
    }
    
    public static void error(String tag, String message, Throwable err) {
        if(enabled && level<=5) {
        	if (hookEnabled) {
                try {
					FileLogger.logException(tag, err, message, new Object[]{null});
				} catch (Throwable e) {
					Log.e("Logger", "error", e);
				}
                if(echoToLogcat)
                    Log.e(tag, message, err);
        		
        	} else {
                Log.e(tag, message, err);
                if (storeLogs)
                    append("E", tag, message, err);
        	}
        }
    }
    
	
    
    /**
     * Receives each line as it enters the in-memory queue; implementations run on the caller's
     * thread inside the logging call.
     */
    public interface LogListener {
    	
    	public void onEntry(String content);
    	
    }

}
