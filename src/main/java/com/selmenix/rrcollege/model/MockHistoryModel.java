/*
 * Sets BaseModel's type parameter to MockHistoryEntity and adds no members.
 */
package com.selmenix.rrcollege.model;

import com.selmenix.rrcollege.entity.MockHistoryEntity;
import com.selmenix.rrcollege.model.base.BaseModel;

public class MockHistoryModel extends BaseModel<MockHistoryEntity> {
}
