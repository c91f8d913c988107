/*
 * Builds the "正确答案：" label by mapping the position of each correct option to a letter; single and
 * multiple choice questions share the same format.
 */
package com.selmenix.rrcollege.utils;

import com.selmenix.rrcollege.entity.ExampleAnswerEntity;

import java.util.List;

/**
 * 练习相关的公共方法
 */
public class ExerciseCommonUtil {

    /**
     * 0->A, 1->B ...
     */
    public static String getalpha(int index) {
        // Plain character arithmetic, so index 25 is 'Z' and larger indexes run past the alphabet.
        return String.valueOf((char) ('A' + index));
    }

    /**
     * 单选题的正确答案
     */
    public static String getSingleAnswer(List<ExampleAnswerEntity> answers) {
        return "正确答案：" + getLetters(answers);
    }

    /**
     * 多选题的正确答案
     */
    public static String getMutilAnswer(List<ExampleAnswerEntity> answers) {
        return "正确答案：" + getLetters(answers);
    }

    private static String getLetters(List<ExampleAnswerEntity> answers) {
        StringBuilder letters = new StringBuilder();
        for (int i = 0; i < answers.size(); i++) {
            // Status 1 marks a correct option. Example: statuses 0, 1, 0, 1 give "BD", and no
            // correct option gives an empty string.
            if (answers.get(i).getAnswer_Status() == 1) {
                letters.append(getalpha(i));
            }
        }
        return letters.toString();
    }
}
