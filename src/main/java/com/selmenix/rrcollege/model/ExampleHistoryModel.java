/*
 * Sets BaseModel's type parameter to ExampleHistoryEntity and adds no members.
 */
package com.selmenix.rrcollege.model;

import com.selmenix.rrcollege.entity.ExampleHistoryEntity;
import com.selmenix.rrcollege.model.base.BaseModel;

public class ExampleHistoryModel extends BaseModel<ExampleHistoryEntity> {

}
