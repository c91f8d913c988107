package com.selmenix.rrcollege.model;

import com.selmenix.rrcollege.entity.AppointListEntity;
import com.selmenix.rrcollege.model.base.BaseModel;

import java.util.List;

/**
 *  预约预约时间查询
 */

public class FindAppointListModel extends BaseModel<List<AppointListEntity>> {
}
