/*
 * Callback with no arguments, used to signal that something was dismissed.
 */
package com.selmenix.rrcollege.listener;

public interface DismissListener {
    void dismiss();
}
