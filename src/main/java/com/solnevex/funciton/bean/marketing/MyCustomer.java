/*
 * Holds one marketing customer: contact name and phone, the creation time as text, a list of room
 * reservations and a list of follow-ups. The follow-ups reuse MySteps, the same type each
 * reservation uses for its steps.
 */
package com.solnevex.funciton.bean.marketing;

import java.io.Serializable;
import java.util.List;

/**
 * A marketing customer with the rooms reserved and the follow-ups.
 */
public class MyCustomer implements Serializable {
    private String customer_name;
    private String customer_tel;
    private String created_time;
    /**
     * Both lists are stored and returned by reference and stay null until they are set. Looping
     * over one that was never set throws a NullPointerException.
     */
    private List<MyCustomerItem> rooms;
    private List<MySteps> follows;

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_tel() {
        return customer_tel;
    }

    public void setCustomer_tel(String customer_tel) {
        this.customer_tel = customer_tel;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public List<MyCustomerItem> getRooms() {
        return rooms;
    }

    public void setRooms(List<MyCustomerItem> rooms) {
        this.rooms = rooms;
    }

    public List<MySteps> getFollows() {
        return follows;
    }

    public void setFollows(List<MySteps> follows) {
        this.follows = follows;
    }
}
