/*
 * Sets BaseModel's type parameter to EnterExampleEntity and adds no members.
 */
package com.selmenix.rrcollege.model;

import com.selmenix.rrcollege.entity.EnterExampleEntity;
import com.selmenix.rrcollege.model.base.BaseModel;

public class EnterExampleModel extends BaseModel<EnterExampleEntity> {
}
