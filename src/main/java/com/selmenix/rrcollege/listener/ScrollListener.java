/*
 * Callback that receives a single int, y, from whoever calls it.
 */
package com.selmenix.rrcollege.listener;

public interface ScrollListener {
    void scroll(int y);
}
