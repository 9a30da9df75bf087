/*
 * Pairs a device's id, name and serial number with the id and name of the location it is installed
 * at, so one object carries both; it is Serializable, so it can be passed whole between screens.
 */
package com.solnevex.funciton.bean;

import java.io.Serializable;

/**
 * A patrol device and the location it is installed at.
 */
public class PatrolDevice implements Serializable {
    private String device_id;
    private String device_name;
    /**
     * device_sn is kept apart from device_id; this class never derives one from the other.
     */
    private String device_sn;
    /**
     * The battery value is an int with no range check; left unset it is 0, the same as a reported
     * 0.
     */
    private int device_battery;
    private String location_id;
    private String location_name;

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getDevice_sn() {
        return device_sn;
    }

    public void setDevice_sn(String device_sn) {
        this.device_sn = device_sn;
    }

    public int getDevice_battery() {
        return device_battery;
    }

    public void setDevice_battery(int device_battery) {
        this.device_battery = device_battery;
    }

    public String getLocation_id() {
        return location_id;
    }

    public void setLocation_id(String location_id) {
        this.location_id = location_id;
    }

    public String getLocation_name() {
        return location_name;
    }

    public void setLocation_name(String location_name) {
        this.location_name = location_name;
    }
}
