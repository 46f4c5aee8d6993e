/*
 * Base for serializable value objects that carry a row state code, starting at UNCHANGED's 0;
 * Jackson skips unknown JSON properties when binding any subclass.
 */
package com.jh.framework.common.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * VO基础类。所有VO类必须集成BaseVO类。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class BaseVO implements Serializable {

    /**
     * Only the int codes 0 to 3 are defined here, but the field stores a bare Integer, so
     * setRowState also takes null or other numbers.
     */
    public enum RowStateEnum {
        UNCHANGED(0), ADDED(1), DELETED(2), MODIFIED(3);

        private int value;

        RowStateEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * 行状态，当前必须为非持久字段。是否需要持久化为数据库字段。等确定框架使用需求后再定夺。
     * <p>
     * UNCHANGED=0 ADDED=1 DELETED=2 MODIFIED=3
     */
    private Integer rowState = RowStateEnum.UNCHANGED.getValue();

    public Integer getRowState() {
        return rowState;
    }

    public void setRowState(Integer rowState) {
        this.rowState = rowState;
    }
}
