/*
 * Request body with token, user uuid and the paper, appointment type, college, section and testAdd
 * ids, all set once in the constructor.
 */
package com.selmenix.rrcollege.entity.postEntity;

/**
 * Unlike the other request classes here, it does not extend BaseEntity, so it is not Serializable.
 */
public class OrderExamEntity {
    private String token;
    private String user_Uuid;
    private int paper_Id;
    private int appointment_Type;
    private int college_Id;
    private int section_Id;
    private int testAdd_Id;

    public OrderExamEntity(String token, String user_Uuid, int paper_Id, int appointment_Type, int college_Id, int section_Id, int testAdd_Id) {
        this.token = token;
        this.user_Uuid = user_Uuid;
        this.paper_Id = paper_Id;
        this.appointment_Type = appointment_Type;
        this.college_Id = college_Id;
        this.section_Id = section_Id;
        this.testAdd_Id = testAdd_Id;
    }
}
