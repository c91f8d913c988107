/*
 * Sets BaseModel's type parameter to a list of ExampleUnDoneEntity and declares no members of its
 * own.
 */
package com.selmenix.rrcollege.model;

import com.selmenix.rrcollege.entity.ExampleUnDoneEntity;
import com.selmenix.rrcollege.model.base.BaseModel;

import java.util.List;

public class ExampleUnDoneModel extends BaseModel<List<ExampleUnDoneEntity>> {

}
