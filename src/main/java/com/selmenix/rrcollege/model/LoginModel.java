/*
 * Sets BaseModel's type parameter to Login and adds no members.
 */
package com.selmenix.rrcollege.model;

import com.selmenix.rrcollege.entity.Login;
import com.selmenix.rrcollege.model.base.BaseModel;

public class LoginModel extends BaseModel<Login>{
}
