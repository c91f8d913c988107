/*
 * Extends the raw BaseModel with no type argument; AnswerCardActivity reads only its code and
 * message.
 */
package com.selmenix.rrcollege.model;

import com.selmenix.rrcollege.model.base.BaseModel;

public class FlagModel extends BaseModel {
}
