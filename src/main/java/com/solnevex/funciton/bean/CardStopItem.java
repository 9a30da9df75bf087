/*
 * Plain holder of six strings, set and read through matching getters and setters with no checks;
 * unset fields stay null. It is not Serializable, unlike several sibling beans, so it cannot go
 * into an Intent extra as a Serializable.
 */
package com.solnevex.funciton.bean;

/**
 * A parking card that has been stopped: plate, holder, phone, card type and when it was stopped.
 */
public class CardStopItem {
    private String card_id;
    private String car_num;
    private String car_name;
    private String car_tel;
    private String card_type;
    /**
     * stop_time is raw text; any date parsing or formatting happens in the caller.
     */
    private String stop_time;

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public String getCar_num() {
        return car_num;
    }

    public void setCar_num(String car_num) {
        this.car_num = car_num;
    }

    public String getCar_name() {
        return car_name;
    }

    public void setCar_name(String car_name) {
        this.car_name = car_name;
    }

    public String getCar_tel() {
        return car_tel;
    }

    public void setCar_tel(String car_tel) {
        this.car_tel = car_tel;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getStop_time() {
        return stop_time;
    }

    public void setStop_time(String stop_time) {
        this.stop_time = stop_time;
    }
}
