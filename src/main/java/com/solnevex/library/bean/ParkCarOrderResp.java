/*
 * Carries the result of a parking order lookup: an error code and message, then the order id, car
 * number, entry time, parked time and amount. Every field except the error code is a string.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

/**
 * Result of a parking order lookup.
 */
public class ParkCarOrderResp implements Serializable {

    /**
     * A fixed serial id keeps serialized copies readable as long as the fields keep their names
     * and types.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Reads 0 until set; the error fields sit beside the order fields in the same object rather
     * than wrapping them.
     */
    private int errorCode;
    private String errorMessage;

    public ParkCarOrderResp() {
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    private String orderId;
    private String carNo;
    private String inTime;
    private String parkTime;
    /**
     * The amount is kept as text, so any arithmetic needs parsing first.
     */
    private String amount;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getParkTime() {
        return parkTime;
    }

    public void setParkTime(String parkTime) {
        this.parkTime = parkTime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
