/*
 * Fixes BaseModel's type parameter to a list of ExampleEntity and adds no members.
 */
package com.selmenix.rrcollege.entity;

import com.selmenix.rrcollege.model.base.BaseModel;

import java.util.List;

public class ExerciseMistakeModel extends BaseModel<List<ExampleEntity>> {
}
