/*
 * The one-method contract for anything that can be closed, such as a dialog handle.
 */
package com.zennevel.mydriveapp.dialog;

public interface Dismissible {
    void dismiss();
}
