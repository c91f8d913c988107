package com.selmenix.rrcollege.entity.base;

import java.io.Serializable;

/**
 * Description  用作各种Entity的基类
 */
public class BaseEntity implements Serializable {
}
