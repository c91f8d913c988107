/*
 * Sets BaseModel's type parameter to a list of ExamResultEntity and adds no members.
 */
package com.selmenix.rrcollege.model;

import com.selmenix.rrcollege.entity.ExamResultEntity;
import com.selmenix.rrcollege.model.base.BaseModel;

import java.util.List;

public class ExamResultModel extends BaseModel<List<ExamResultEntity>> {
}
