/*
 * Holds one question: ids tying it to an example, a practest item and a section; its type; its add
 * and update times; stem and resolve text; a status; and its answer options as
 * ExampleAnswerEntity. Every member is a plain getter or setter with no checks or derived values.
 * EnterExampleEntity, ExampleDetailEntity and ExerciseMistakeModel each carry lists of this type.
 */
package com.selmenix.rrcollege.entity;

import com.selmenix.rrcollege.entity.base.BaseEntity;

import java.util.List;

public class ExampleEntity extends BaseEntity {

    /**
     * answer_Id : 1
     * answers : [{"answer_Content":"选项A","answer_Id":1,"answer_QuestionId":1,"answer_Status":1,"answer_UpdateTime":1559716291},{"answer_Content":"选项B","answer_Id":2,"answer_QuestionId":1,"answer_Status":1,"answer_UpdateTime":1559716310},{"answer_Content":"选项C","answer_Id":3,"answer_QuestionId":1,"answer_Status":1,"answer_UpdateTime":1559716329},{"answer_Content":"选项D","answer_Id":4,"answer_QuestionId":1,"answer_Status":1,"answer_UpdateTime":1559716346}]
     * example_Id : 22
     * practestQ_Id : 1
     * question_Id : 1
     * section_Id : 0
     * question_Type : 1
     * question_UpdateTime : 1559653082
     * question_AddTime : 1559653056
     * question_Resolve :
     * question_Stem : 这是一道测试的单选题
     * example_Status : 3
     */

    private int answer_Id;
    /**
     * answer_Id, declared just above, is a single int kept apart from the answers list. Nothing in
     * this class checks that it matches any element's answer_Id. Unset int ids read 0, so an unset
     * id cannot be told apart from a real 0.
     */
    private int practestQ_Id;
    private int question_Id;
    private int section_Id;
    private int question_Type;
    /**
     * Both time fields are long, unlike the int ids.
     */
    private long question_UpdateTime;
    private long question_AddTime;
    private String question_Resolve;
    private String question_Stem;
    /**
     * example_Status is a String, while the status fields in the other entities here are int.
     * Compare it with equals, not ==.
     */
    private String example_Status;
    /**
     * The sample shows four options for one question, each with answer_QuestionId equal to this
     * question_Id. getAnswers returns this same list, which is null until setAnswers runs.
     */
    private List<ExampleAnswerEntity> answers;
    /**
     * example_Id is an int here but a String in EnterExampleEntity.
     */
    private int example_Id;

    public int getPractestQ_Id() {
        return practestQ_Id;
    }

    public void setPractestQ_Id(int practestQ_Id) {
        this.practestQ_Id = practestQ_Id;
    }

    public int getAnswer_Id() {
        return answer_Id;
    }

    public void setAnswer_Id(int answer_Id) {
        this.answer_Id = answer_Id;
    }

    public List<ExampleAnswerEntity> getAnswers() {
        return answers;
    }

    public void setAnswers(List<ExampleAnswerEntity> answers) {
        this.answers = answers;
    }

    public int getExample_Id() {
        return example_Id;
    }

    public void setExample_Id(int example_Id) {
        this.example_Id = example_Id;
    }

    public int getQuestion_Id() {
        return question_Id;
    }

    public void setQuestion_Id(int question_Id) {
        this.question_Id = question_Id;
    }

    public int getSection_Id() {
        return section_Id;
    }

    public void setSection_Id(int section_Id) {
        this.section_Id = section_Id;
    }

    public int getQuestion_Type() {
        return question_Type;
    }

    public void setQuestion_Type(int question_Type) {
        this.question_Type = question_Type;
    }

    public long getQuestion_UpdateTime() {
        return question_UpdateTime;
    }

    public void setQuestion_UpdateTime(long question_UpdateTime) {
        this.question_UpdateTime = question_UpdateTime;
    }

    public long getQuestion_AddTime() {
        return question_AddTime;
    }

    public void setQuestion_AddTime(long question_AddTime) {
        this.question_AddTime = question_AddTime;
    }

    public String getQuestion_Resolve() {
        return question_Resolve;
    }

    public void setQuestion_Resolve(String question_Resolve) {
        this.question_Resolve = question_Resolve;
    }

    public String getQuestion_Stem() {
        return question_Stem;
    }

    public void setQuestion_Stem(String question_Stem) {
        this.question_Stem = question_Stem;
    }

    public String getExample_Status() {
        return example_Status;
    }

    public void setExample_Status(String example_Status) {
        this.example_Status = example_Status;
    }
}
