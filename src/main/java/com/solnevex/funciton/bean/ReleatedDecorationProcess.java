/*
 * Adds the creator's name and mobile and an int owner type to the fields inherited from
 * ReleatedRecord, and is Serializable through it.
 */
package com.solnevex.funciton.bean;

/**
 * The process (流程) record of a decoration licence.
 */
public class ReleatedDecorationProcess extends ReleatedRecord {
    private String created_user_name;
    private String created_user_mobile;
    /**
     * owner_type has no value mapping here and defaults to 0 when unset.
     */
    private int owner_type;

    public String getCreated_user_name() {
        return created_user_name;
    }

    public void setCreated_user_name(String created_user_name) {
        this.created_user_name = created_user_name;
    }

    public String getCreated_user_mobile() {
        return created_user_mobile;
    }

    public void setCreated_user_mobile(String created_user_mobile) {
        this.created_user_mobile = created_user_mobile;
    }

    public int getOwner_type() {
        return owner_type;
    }

    public void setOwner_type(int owner_type) {
        this.owner_type = owner_type;
    }
}
