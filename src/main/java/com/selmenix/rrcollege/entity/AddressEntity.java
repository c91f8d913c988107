/*
 * One entry of the exam booking picker: a paper number and the text the picker shows for it.
 */
package com.selmenix.rrcollege.entity;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.selmenix.rrcollege.entity.base.BaseEntity;

/**
 * 预约考试选择器的一项：试卷序号和显示的名称
 */
public class AddressEntity extends BaseEntity implements IPickerViewData {

    private int id;
    private String cardNo;

    public AddressEntity(int id, String cardNo) {
        this.id = id;
        this.cardNo = cardNo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    /**
     * The picker library calls this for the row label, so the text shown is cardNo, not the id.
     */
    @Override
    public String getPickerViewText() {
        return cardNo;
    }
}
