/*
 * Request body with token, user uuid, a practestQ_Status and a practestQ_Id; the constructor takes
 * the status before the id, so swapping the two int arguments goes unnoticed.
 */
package com.selmenix.rrcollege.entity.postEntity;

import com.selmenix.rrcollege.entity.base.BaseEntity;

public class PostSubmitPractestAnswerEntity extends BaseEntity {
    private String token;
    private String user_Uuid;
    private int practestQ_Status;
    private int practestQ_Id;

    public PostSubmitPractestAnswerEntity(String token, String user_Uuid, int practestQ_Status, int practestQ_Id) {
        this.token = token;
        this.user_Uuid = user_Uuid;
        this.practestQ_Status = practestQ_Status;
        this.practestQ_Id = practestQ_Id;
    }
}
