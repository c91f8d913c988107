/*
 * Sets BaseModel's type parameter to MockeExamEntity and adds no members.
 */
package com.selmenix.rrcollege.model;

import com.selmenix.rrcollege.entity.MockeExamEntity;
import com.selmenix.rrcollege.model.base.BaseModel;

public class MockeExamModel extends BaseModel<MockeExamEntity> {
}
