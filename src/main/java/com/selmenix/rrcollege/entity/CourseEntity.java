/*
 * Pairs a title with an int image id, and both are supplied at construction.
 */
package com.selmenix.rrcollege.entity;

import com.selmenix.rrcollege.entity.base.BaseEntity;

public class CourseEntity extends BaseEntity {

    private String title;
    private int imagesID;

    /**
     * This is the only constructor, so Java provides no no-argument one and every instance needs
     * both values.
     */
    public CourseEntity(String title, int imagesID) {
        this.title = title;
        this.imagesID = imagesID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImagesID() {
        return imagesID;
    }

    public void setImagesID(int imagesID) {
        this.imagesID = imagesID;
    }
}
