/*
 * Holds one key/value configuration record tagged with platform, package name, a delete flag, and
 * create and update timestamps. It is Serializable, has accessors for each field, and has a
 * toString that prints all eight fields on one line.
 */
package cn.albevo.photo.scanner.rai.core.bean.main;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID the JVM computes one from the class shape, so changing
 * fields breaks reading of instances serialized before the change.
 */
public class CommonListBean implements Serializable {
    /**
     * config_value is a raw String whatever the key is; parsing it into another type is left to
     * the caller.
     */
    public String config_key;
    public String config_value;
    public long create_time;
    public String id;
    /**
     * is_del is an int, not a boolean, and the class places no limit on its value.
     */
    public int is_del;
    public String package_name;
    public String platform;
    public long update_time;

    public String getConfig_key() {
        return this.config_key;
    }

    public String getConfig_value() {
        return this.config_value;
    }

    public long getCreate_time() {
        return this.create_time;
    }

    public String getId() {
        return this.id;
    }

    public int getIs_del() {
        return this.is_del;
    }

    public String getPackage_name() {
        return this.package_name;
    }

    public String getPlatform() {
        return this.platform;
    }

    public long getUpdate_time() {
        return this.update_time;
    }

    public void setConfig_key(String config_key) {
        this.config_key = config_key;
    }

    public void setConfig_value(String config_value) {
        this.config_value = config_value;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_del(int is_del) {
        this.is_del = is_del;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    @Override
    
    public String toString() {
        // String fields are quoted and numbers are not, so a record with id 7 and is_del 0 prints
        // as CommonListBean{id='7', … is_del=0, …}.
        StringBuilder sb = new StringBuilder();
        sb.append("CommonListBean{");
        sb.append("id='").append(this.id).append('\'');
        sb.append(", platform='").append(this.platform).append('\'');
        sb.append(", package_name='").append(this.package_name).append('\'');
        sb.append(", config_key='").append(this.config_key).append('\'');
        sb.append(", config_value='").append(this.config_value).append('\'');
        sb.append(", is_del=").append(this.is_del);
        sb.append(", update_time=").append(this.update_time);
        sb.append(", create_time=").append(this.create_time);
        sb.append('}');
        return sb.toString();
    }
}
