/*
 * Adds the applicant's name and mobile and an int customer type to ReleatedRecord's fields; these
 * are named differently from the process record's, so code must know which subclass it holds.
 */
package com.solnevex.funciton.bean;

/**
 * The manual (手册) record of a decoration licence.
 */
public class ReleatedManual extends ReleatedRecord {
    private String apply_user_name;
    private String apply_user_mobile;
    /**
     * customer_type is not mapped here and reads 0 when unset.
     */
    private int customer_type;

    public String getApply_user_name() {
        return apply_user_name;
    }

    public void setApply_user_name(String apply_user_name) {
        this.apply_user_name = apply_user_name;
    }

    public String getApply_user_mobile() {
        return apply_user_mobile;
    }

    public void setApply_user_mobile(String apply_user_mobile) {
        this.apply_user_mobile = apply_user_mobile;
    }

    public int getCustomer_type() {
        return customer_type;
    }

    public void setCustomer_type(int customer_type) {
        this.customer_type = customer_type;
    }
}
