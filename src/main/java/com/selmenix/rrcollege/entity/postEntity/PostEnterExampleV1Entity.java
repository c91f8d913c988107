/*
 * Request body describing an example by id, name and type, with start_Value and num, plus token
 * and user uuid, all set once.
 */
package com.selmenix.rrcollege.entity.postEntity;

import com.selmenix.rrcollege.entity.base.BaseEntity;

public class PostEnterExampleV1Entity extends BaseEntity {

    private int exampleI_Id;
    private String exampleI_Name;
    private int exampleI_Type;
    private int start_Value;
    private int num;
    private String token;
    private String user_Uuid;

    /**
     * Ints and the name come first and the credentials last, the reverse of most sibling requests,
     * so swapped String arguments still compile.
     */
    public PostEnterExampleV1Entity(int exampleI_Id, String exampleI_Name, int exampleI_Type, int start_Value, int num, String token, String user_Uuid) {

        this.exampleI_Id = exampleI_Id;
        this.exampleI_Name = exampleI_Name;
        this.exampleI_Type = exampleI_Type;
        this.start_Value = start_Value;
        this.num = num;
        this.token = token;
        this.user_Uuid = user_Uuid;
    }
}
