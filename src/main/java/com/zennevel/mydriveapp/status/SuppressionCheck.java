/*
 * Contract that decides whether status-check alerts are held back at the moment of the call.
 */
package com.zennevel.mydriveapp.status;

public interface SuppressionCheck {
    boolean isSuppressed();
}
