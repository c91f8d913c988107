/*
 * Sets BaseModel's type parameter to a list of ExampleListEntity and adds no members.
 */
package com.selmenix.rrcollege.model;

import com.selmenix.rrcollege.entity.ExampleListEntity;
import com.selmenix.rrcollege.model.base.BaseModel;

import java.util.List;

public class ExampleListModel extends BaseModel<List<ExampleListEntity>> {
}
