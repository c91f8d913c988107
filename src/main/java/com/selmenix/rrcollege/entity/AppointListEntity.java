/*
 * Carries one paper listing entry: its id, name, start and stop times, two int counters, test_Id,
 * section_Id and testAdd_Name. Every field is a plain private value with a matching getter and
 * setter, so nothing is checked or derived here. Unset ints and longs read 0 and the strings read
 * null.
 */
package com.selmenix.rrcollege.entity;

import com.selmenix.rrcollege.entity.base.BaseEntity;

public class AppointListEntity extends BaseEntity {



	/**
	 * paper_Id : 13
	 * paper_Name : 图片测试考卷1
	 * paper_StartTime : 1568649600
	 * paper_StopTime : 1568649600
	 * paper_ExperiTime : 10
	 * paper_StuNum : 5
	 * test_Id : 1
	 * section_Id : 0
	 */

	private int paper_Id;
	private String paper_Name;
	/**
	 * Both time fields are long, unlike the int ids, so values wider than an int fit without
	 * overflow.
	 */
	private long paper_StartTime;
	private long paper_StopTime;
	private int paper_ExperiTime;
	private int paper_StuNum;
	private int test_Id;
	private int section_Id;
	/**
	 * testAdd_Name is the only field missing from the sample above. It stays null until
	 * setTestAdd_Name is called.
	 */
	private String testAdd_Name;

	public String getTestAdd_Name() {
		return testAdd_Name;
	}

	public void setTestAdd_Name(String testAdd_Name) {
		this.testAdd_Name = testAdd_Name;
	}

	public int getPaper_Id() {
		return paper_Id;
	}

	public void setPaper_Id(int paper_Id) {
		this.paper_Id = paper_Id;
	}

	public String getPaper_Name() {
		return paper_Name;
	}

	public void setPaper_Name(String paper_Name) {
		this.paper_Name = paper_Name;
	}

	public long getPaper_StartTime() {
		return paper_StartTime;
	}

	public void setPaper_StartTime(long paper_StartTime) {
		this.paper_StartTime = paper_StartTime;
	}

	public long getPaper_StopTime() {
		return paper_StopTime;
	}

	public void setPaper_StopTime(long paper_StopTime) {
		this.paper_StopTime = paper_StopTime;
	}

	public int getPaper_ExperiTime() {
		return paper_ExperiTime;
	}

	public void setPaper_ExperiTime(int paper_ExperiTime) {
		this.paper_ExperiTime = paper_ExperiTime;
	}

	public int getPaper_StuNum() {
		return paper_StuNum;
	}

	public void setPaper_StuNum(int paper_StuNum) {
		this.paper_StuNum = paper_StuNum;
	}

	public int getTest_Id() {
		return test_Id;
	}

	public void setTest_Id(int test_Id) {
		this.test_Id = test_Id;
	}

	public int getSection_Id() {
		return section_Id;
	}

	public void setSection_Id(int section_Id) {
		this.section_Id = section_Id;
	}
}
