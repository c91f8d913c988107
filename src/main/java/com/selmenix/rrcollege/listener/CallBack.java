package com.selmenix.rrcollege.listener;

/**
 * Callback that hands back a single int, the position it was given.
 */
public interface CallBack {
    void BackCall(int pos);
}
