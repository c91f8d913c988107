/*
 * Holds one page of practice-test history: a page number plus a list of records, each with an id,
 * user uuid, detail text, grade, add time, service time and status. Both classes are plain mutable
 * holders with getters and setters and no checks, so null lists and any int values pass through
 * unchanged.
 */
package com.selmenix.rrcollege.entity;

import com.selmenix.rrcollege.entity.base.BaseEntity;

import java.util.List;

public class MockHistoryEntity extends BaseEntity {

    private int page;
    /**
     * Null until setList is called, and getList returns the stored reference itself rather than a
     * copy.
     */
    private List<MockHistoryListEntity> list;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<MockHistoryListEntity> getList() {
        return list;
    }

    public void setList(List<MockHistoryListEntity> list) {
        this.list = list;
    }

    /**
     * A non-static inner class, so every record keeps a hidden reference to an enclosing
     * MockHistoryEntity, and code outside the outer class must create one through an outer
     * instance, as outer.new MockHistoryListEntity().
     */
    public class MockHistoryListEntity extends BaseEntity {
        private int practest_Id;
        private String user_Uuid;
        private String practest_Detail;
        private int practest_Grade;
        /**
         * The only long field in the record; every other field is an int or a String.
         */
        private long practest_AddTime;
        private int practest_ServiceTime;
        private int practest_Status;

        public int getPractest_Id() {
            return practest_Id;
        }

        public void setPractest_Id(int practest_Id) {
            this.practest_Id = practest_Id;
        }

        public String getUser_Uuid() {
            return user_Uuid;
        }

        public void setUser_Uuid(String user_Uuid) {
            this.user_Uuid = user_Uuid;
        }

        public String getPractest_Detail() {
            return practest_Detail;
        }

        public void setPractest_Detail(String practest_Detail) {
            this.practest_Detail = practest_Detail;
        }

        public int getPractest_Grade() {
            return practest_Grade;
        }

        public void setPractest_Grade(int practest_Grade) {
            this.practest_Grade = practest_Grade;
        }

        public long getPractest_AddTime() {
            return practest_AddTime;
        }

        public void setPractest_AddTime(long practest_AddTime) {
            this.practest_AddTime = practest_AddTime;
        }

        public int getPractest_ServiceTime() {
            return practest_ServiceTime;
        }

        public void setPractest_ServiceTime(int practest_ServiceTime) {
            this.practest_ServiceTime = practest_ServiceTime;
        }

        public int getPractest_Status() {
            return practest_Status;
        }

        public void setPractest_Status(int practest_Status) {
            this.practest_Status = practest_Status;
        }
    }

}
