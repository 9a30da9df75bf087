/*
 * Holds one step entry with a node name, a payment time and a creation time, all as unparsed text.
 * The same type serves for both reservation steps and customer follow-ups.
 */
package com.solnevex.funciton.bean.marketing;

import java.io.Serializable;

/**
 * One step of a reservation or a customer's follow-up.
 */
public class MySteps implements Serializable {
    private String node_name;
    private String payment_time;
    private String created_time;

    public String getNode_name() {
        return node_name;
    }

    public void setNode_name(String node_name) {
        this.node_name = node_name;
    }

    public String getPayment_time() {
        return payment_time;
    }

    public void setPayment_time(String payment_time) {
        this.payment_time = payment_time;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }
}
