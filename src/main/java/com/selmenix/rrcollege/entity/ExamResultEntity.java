/*
 * Exposes a paper name, a start time and a nested Paper holding qpu_Grade, all read-only. No
 * setter or constructor assigns these private fields. In ordinary Java code they therefore stay
 * null or 0 unless filled by reflection.
 */
package com.selmenix.rrcollege.entity;

import com.selmenix.rrcollege.entity.base.BaseEntity;

public class ExamResultEntity extends BaseEntity{
    private String paper_Name;
    private Paper paper;
    private long paper_StartTime;

    public String getPaper_Name() {
        return paper_Name;
    }

    public long getPaper_StartTime() {
        return paper_StartTime;
    }

    public Paper getPaper() {
        return paper;
    }

    /**
     * Paper is a non-static inner class, so creating one directly needs an enclosing
     * ExamResultEntity instance.
     */
    public class Paper extends BaseEntity {
        private String qpu_Grade;

        public String getQpu_Grade() {
            return qpu_Grade;
        }
    }

}
