package com.selmenix.rrcollege.model;

import com.selmenix.rrcollege.entity.AppointRecordlistEntity;
import com.selmenix.rrcollege.model.base.BaseModel;

import java.util.List;

/**
 * 预约查询
 */

public class AppointRecordModel extends BaseModel<List<AppointRecordlistEntity>> {
}
