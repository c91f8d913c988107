/*
 * Request body with token, user uuid, a practest_Id, a service time and a grade, which use the
 * same names and int types as the matching fields in MockHistoryListEntity; the constructor takes
 * service time before grade.
 */
package com.selmenix.rrcollege.entity.postEntity;

import com.selmenix.rrcollege.entity.base.BaseEntity;

public class PostPractestResultsEntity extends BaseEntity{

    private String token;
    private String user_Uuid;
    private int practest_Id;
    private int practest_ServiceTime;
    private int practest_Grade;

    public PostPractestResultsEntity(String token, String user_Uuid, int practest_Id, int practest_ServiceTime, int practest_Grade) {
        this.token = token;
        this.user_Uuid = user_Uuid;
        this.practest_Id = practest_Id;
        this.practest_ServiceTime = practest_ServiceTime;
        this.practest_Grade = practest_Grade;
    }
}
