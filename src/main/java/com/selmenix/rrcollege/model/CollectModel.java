/*
 * Sets BaseModel's type parameter to CollectEntity and adds no members.
 */
package com.selmenix.rrcollege.model;

import com.selmenix.rrcollege.entity.CollectEntity;
import com.selmenix.rrcollege.model.base.BaseModel;

public class CollectModel extends BaseModel<CollectEntity> {
}
