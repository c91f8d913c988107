package com.selmenix.rrcollege.listener;

/**
 * Reports an answer choice as three ints: index, option and count.
 */
public interface AnswerListener {
    void answer(int index, int option, int count);
}
