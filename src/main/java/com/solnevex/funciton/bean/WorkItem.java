package com.solnevex.funciton.bean;

/**
 * A work order row; the detail pages use instance_id, third_config and instance_sn.
 */
public class WorkItem {
    private String instance_id;
    private String instance_code;
    private String instance_sn;
    private String third_config;
    private String process_name;
    private String node_name;
    private String created_time;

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

    public String getThird_config() {
        return third_config;
    }

    public void setThird_config(String third_config) {
        this.third_config = third_config;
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

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }
}
