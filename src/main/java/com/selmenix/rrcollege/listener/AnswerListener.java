package com.selmenix.rrcollege.listener;

/**
 * Reports an answered question: its index, whether it is answered (1) and whether it is right (1).
 */
public interface AnswerListener {
    void answer(int pos, int isAnswer, int isTrue);
}
