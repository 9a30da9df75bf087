/*
 * Holds one reserved room of a customer: intention and reserve ids, room name, total amount, a
 * room type code and the steps of that reservation.
 */
package com.solnevex.funciton.bean.marketing;

import java.io.Serializable;
import java.util.List;

/**
 * One room reservation of a marketing customer, with its steps (GetReserveDetail).
 */
public class MyCustomerItem implements Serializable {
    private String intention_id;
    private String reserve_id;
    private String room_name;
    /**
     * total_amount is text rather than a number, so sums or comparisons must parse it first, and
     * its format is whatever was set.
     */
    private String total_amount;
    /**
     * room_type is an int that reads 0 when never set, and no meanings for its values are defined
     * here.
     */
    private int room_type;
    /**
     * The steps list is returned by reference and stays null until it is set.
     */
    private List<MySteps> steps;

    public String getIntention_id() {
        return intention_id;
    }

    public void setIntention_id(String intention_id) {
        this.intention_id = intention_id;
    }

    public String getReserve_id() {
        return reserve_id;
    }

    public void setReserve_id(String reserve_id) {
        this.reserve_id = reserve_id;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public int getRoom_type() {
        return room_type;
    }

    public void setRoom_type(int room_type) {
        this.room_type = room_type;
    }

    public List<MySteps> getSteps() {
        return steps;
    }

    public void setSteps(List<MySteps> steps) {
        this.steps = steps;
    }
}
