/*
 * Sets BaseModel's type parameter to ExampleEntity and adds no members.
 */
package com.selmenix.rrcollege.model;

import com.selmenix.rrcollege.entity.ExampleEntity;
import com.selmenix.rrcollege.model.base.BaseModel;

public class SingleQuestionModel extends BaseModel<ExampleEntity> {
}
