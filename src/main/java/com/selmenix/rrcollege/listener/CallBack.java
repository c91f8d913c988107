package com.selmenix.rrcollege.listener;

/**
 * Callback that hands back a single int, StopTime.
 */
public interface CallBack {
    void BackCall(int StopTime);
}
