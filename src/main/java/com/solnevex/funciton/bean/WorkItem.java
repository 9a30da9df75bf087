/*
 * Holds one work order row as a mutable bean whose getters and setters pass values through with no
 * checks or conversion, so a value reads back exactly as it was set. It is Serializable with no
 * declared serialVersionUID, so the Java runtime derives that id from the class layout, and
 * adding, removing or retyping a field changes it.
 */
package com.solnevex.funciton.bean;

import java.io.Serializable;

/**
 * One work order (process instance) of a list page, as the server sends it.
 */
public class WorkItem implements Serializable {
    /**
     * Identifiers are kept as strings, and nothing here checks that they are set, so any field
     * whose setter is never called stays null.
     */
    private String instance_id;
    private String instance_code;
    private String instance_sn;
    private String process_name;
    private String node_name;
    private String third_config;
    /**
     * The creation time is held as text and is not parsed, so any ordering or date formatting is
     * left to the code that reads it.
     */
    private String created_time;
    private String created_user_name;
    /**
     * status and priority are ints, so a row whose values are never set reads 0 rather than null,
     * and a reader cannot tell "unset" from a real 0.
     */
    private int status;
    private int priority;

    public String getInstance_id() {
        return instance_id;
    }

    public void setInstance_id(String instance_id) {
        this.instance_id = instance_id;
    }

    public String getInstance_code() {
        return instance_code;
    }

    public void setInstance_code(String instance_code) {
        this.instance_code = instance_code;
    }

    public String getInstance_sn() {
        return instance_sn;
    }

    public void setInstance_sn(String instance_sn) {
        this.instance_sn = instance_sn;
    }

    public String getProcess_name() {
        return process_name;
    }

    public void setProcess_name(String process_name) {
        this.process_name = process_name;
    }

    public String getNode_name() {
        return node_name;
    }

    public void setNode_name(String node_name) {
        this.node_name = node_name;
    }

    public String getThird_config() {
        return third_config;
    }

    public void setThird_config(String third_config) {
        this.third_config = third_config;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getCreated_user_name() {
        return created_user_name;
    }

    public void setCreated_user_name(String created_user_name) {
        this.created_user_name = created_user_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
