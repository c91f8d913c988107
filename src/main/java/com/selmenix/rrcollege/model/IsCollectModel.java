/*
 * Sets BaseModel's type parameter to IsCollectEntity and adds no members.
 */
package com.selmenix.rrcollege.model;

import com.selmenix.rrcollege.entity.IsCollectEntity;
import com.selmenix.rrcollege.model.base.BaseModel;

public class IsCollectModel extends BaseModel<IsCollectEntity> {
}
