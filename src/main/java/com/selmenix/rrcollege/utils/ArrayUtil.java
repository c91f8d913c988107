/*
 * Builds fixed and starting data for the exercise screens: the textbook contents as JSON, option
 * color states, answer states and favorite flags. Each builder returns new lists with one inner
 * entry per question or item, so a caller can change one entry without touching the others.
 */
package com.selmenix.rrcollege.utils;

import com.selmenix.rrcollege.R;
import com.selmenix.rrcollege.entity.CollectCheckEntity;
import com.selmenix.rrcollege.entity.CollectlistEntity;
import com.selmenix.rrcollege.entity.ExampleAnswerEntity;
import com.selmenix.rrcollege.entity.ExampleEntity;
import com.selmenix.rrcollege.entity.OptionColorListEntity;
import com.selmenix.rrcollege.entity.postEntity.AnswerExamples;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表数据
 */
public class ArrayUtil {

    /**
     * 餐饮服务食品安全管理培训教材目录，type为1是章标题
     */
    public static String getJsonString() {
        // The JSON holds a single "list" array of objects with a name and a type, the shape
        // TeachEntity reads.
        return "{\"list\":[{\"name\":\"第一章 食品安全基础知识\",\"type\":1},{\"name\":\"第一节 食品安全的概念\",\"type\":0},{\"name\":\"第二节 食源性疾病\",\"type\":0},{\"name\":\"第三节 食品污染的来源\",\"type\":0},{\"name\":\"第二章 餐饮服务食品安全法律法规\",\"type\":1},{\"name\":\"第一节 食品安全法概述\",\"type\":0},{\"name\":\"第二节 餐饮服务许可\",\"type\":0},{\"name\":\"第三节 从业人员健康管理\",\"type\":0},{\"name\":\"第四节 食品安全事故处置\",\"type\":0},{\"name\":\"第五节 法律责任\",\"type\":0},{\"name\":\"第三章 餐饮加工操作规范\",\"type\":1},{\"name\":\"第一节 原料采购与验收\",\"type\":0},{\"name\":\"第二节 贮存管理\",\"type\":0},{\"name\":\"第三节 粗加工与切配\",\"type\":0},{\"name\":\"第四节 烹饪与备餐\",\"type\":0},{\"name\":\"第五节 餐用具清洗消毒\",\"type\":0},{\"name\":\"第四章 食品安全管理制度\",\"type\":1},{\"name\":\"第一节 食品安全管理制度的建立\",\"type\":0},{\"name\":\"第五章 场所与设施设备\",\"type\":1},{\"name\":\"第一节 选址与布局\",\"type\":0},{\"name\":\"第二节 设施要求\",\"type\":0},{\"name\":\"第三节 设备管理\",\"type\":0},{\"name\":\"第四节 虫害控制\",\"type\":0},{\"name\":\"第六章 食品安全自查\",\"type\":1},{\"name\":\"第一节 自查的内容\",\"type\":0},{\"name\":\"第二节 自查的记录\",\"type\":0}]}";
    }

    /**
     * 一道题四个选项的初始颜色(未选中)
     */
    public static List<OptionColorListEntity> getList() {
        // A new list with new entities on every call; getAllList depends on this so that questions
        // do not share color state.
        List<OptionColorListEntity> list = new ArrayList<>();
        // Fixed at four options, whatever the question actually has.
        for (int i = 0; i < 4; i++) {
            list.add(new OptionColorListEntity(R.color.blue_normal, R.drawable.shape_option, 0));
        }
        return list;
    }

    public static List<List<OptionColorListEntity>> getAllList(int size) {
        List<List<OptionColorListEntity>> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // Example: size 3 gives three separate lists of four unselected options, and size 0
            // gives an empty list.
            list.add(getList());
        }
        return list;
    }

    /**
     * 每道题的选项作答状态，初始都未选
     */
    public static List<List<AnswerExamples>> getMutilAnswerList(List<ExampleEntity> exampleList) {
        List<List<AnswerExamples>> list = new ArrayList<>();
        for (ExampleEntity example : exampleList) {
            List<AnswerExamples> answers = new ArrayList<>();
            for (ExampleAnswerEntity answer : example.getAnswers()) {
                // Copies each answer's id and status and starts its selection value at 0.
                answers.add(new AnswerExamples(answer.getAnswer_Id(), answer.getAnswer_Status(), 0));
            }
            list.add(answers);
        }
        return list;
    }

    /**
     * 收藏列表里的每道题初始都是已收藏
     */
    public static List<CollectCheckEntity> getCollectList(List<CollectlistEntity> collects) {
        List<CollectCheckEntity> list = new ArrayList<>();
        // Only the size of collects is used: one true flag per favorite, in the same order.
        for (int i = 0; i < collects.size(); i++) {
            list.add(new CollectCheckEntity(true));
        }
        return list;
    }
}
