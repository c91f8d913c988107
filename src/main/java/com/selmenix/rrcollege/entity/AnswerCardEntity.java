/*
 * Pairs two int flags, isAnswer and isTrue. Both are set together through the constructor and can
 * be changed later through the setters.
 */
package com.selmenix.rrcollege.entity;

import com.selmenix.rrcollege.entity.base.BaseEntity;

public class AnswerCardEntity extends BaseEntity {

    private int isAnswer;
    private int isTrue;

    public int getIsAnswer() {
        return isAnswer;
    }

    public void setIsAnswer(int isAnswer) {
        this.isAnswer = isAnswer;
    }

    public int getIsTrue() {
        return isTrue;
    }

    public void setIsTrue(int isTrue) {
        this.isTrue = isTrue;
    }

    /**
     * Declaring this constructor removes Java's implicit no-argument constructor, so every
     * instance must be built with both values.
     */
    public AnswerCardEntity(int isAnswer, int isTrue) {
        this.isAnswer = isAnswer;
        this.isTrue = isTrue;
    }
}
