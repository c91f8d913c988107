/*
 * Sets BaseModel's type parameter to FindAllQuestionEntity and adds no members.
 */
package com.selmenix.rrcollege.model;

import com.selmenix.rrcollege.entity.FindAllQuestionEntity;
import com.selmenix.rrcollege.model.base.BaseModel;

public class FindAllQuestionModel extends BaseModel<FindAllQuestionEntity> {
}
