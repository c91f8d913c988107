/*
 * Records one appointment: its id, status, add and test times, plus college_Id, testAdd_Id and
 * user_Uuid. Fields are reached only through getters and setters that perform no checks. Callers
 * must therefore handle a null user_Uuid and zero ids themselves.
 */
package com.selmenix.rrcollege.entity;

import com.selmenix.rrcollege.entity.base.BaseEntity;

public class AppointRecordlistEntity extends BaseEntity {

    /**
     * appointment_AddTime : 1560154257
     * appointment_Id : 4
     * appointment_Status : 1
     * appointment_TestTime : 1560241200
     * college_Id : 1
     * testAdd_Id : 2
     */

    private long appointment_AddTime;
    private int appointment_Id;
    private int appointment_Status;
    /**
     * appointment_AddTime and appointment_TestTime are long, while the ids and appointment_Status
     * are int, so status values are compared numerically.
     */
    private long appointment_TestTime;
    private int college_Id;
    private int testAdd_Id;
    /**
     * user_Uuid is absent from the sample above and is the only String field here. It stays null
     * until setUser_Uuid is called.
     */
    private String user_Uuid;

    public long getAppointment_AddTime() {
        return appointment_AddTime;
    }

    public void setAppointment_AddTime(long appointment_AddTime) {
        this.appointment_AddTime = appointment_AddTime;
    }

    public int getAppointment_Id() {
        return appointment_Id;
    }

    public void setAppointment_Id(int appointment_Id) {
        this.appointment_Id = appointment_Id;
    }

    public int getAppointment_Status() {
        return appointment_Status;
    }

    public void setAppointment_Status(int appointment_Status) {
        this.appointment_Status = appointment_Status;
    }

    public long getAppointment_TestTime() {
        return appointment_TestTime;
    }

    public void setAppointment_TestTime(long appointment_TestTime) {
        this.appointment_TestTime = appointment_TestTime;
    }

    public int getCollege_Id() {
        return college_Id;
    }

    public void setCollege_Id(int college_Id) {
        this.college_Id = college_Id;
    }

    public int getTestAdd_Id() {
        return testAdd_Id;
    }

    public void setTestAdd_Id(int testAdd_Id) {
        this.testAdd_Id = testAdd_Id;
    }

    public String getUser_Uuid() {
        return user_Uuid;
    }

    public void setUser_Uuid(String user_Uuid) {
        this.user_Uuid = user_Uuid;
    }
}
