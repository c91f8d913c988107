/*
 * Sets BaseModel's type parameter to MistakeCountEntity and adds no members.
 */
package com.selmenix.rrcollege.model;

import com.selmenix.rrcollege.entity.MistakeCountEntity;
import com.selmenix.rrcollege.model.base.BaseModel;

public class MistakeCountModel extends BaseModel<MistakeCountEntity> {
}
