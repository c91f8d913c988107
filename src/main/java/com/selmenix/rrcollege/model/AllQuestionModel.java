/*
 * Sets BaseModel's type parameter to a list of AllQuestionEntity and declares no members of its
 * own.
 */
package com.selmenix.rrcollege.model;

import com.selmenix.rrcollege.entity.AllQuestionEntity;
import com.selmenix.rrcollege.model.base.BaseModel;

import java.util.List;

public class AllQuestionModel extends BaseModel<List<AllQuestionEntity>> {

}
