package com.zennevel.connector.connection.report;

/** What the tag or its server reports: alerts (detach) and anomalies. */
public class Reports {

    public static class Report {
        private final int code;
        private final String message;

        public Report(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
