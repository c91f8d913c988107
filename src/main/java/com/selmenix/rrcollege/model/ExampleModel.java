/*
 * Sets BaseModel's type parameter to ExampleDetailEntity and adds no members.
 */
package com.selmenix.rrcollege.model;

import com.selmenix.rrcollege.entity.ExampleDetailEntity;
import com.selmenix.rrcollege.model.base.BaseModel;

public class ExampleModel extends BaseModel<ExampleDetailEntity>{
}
