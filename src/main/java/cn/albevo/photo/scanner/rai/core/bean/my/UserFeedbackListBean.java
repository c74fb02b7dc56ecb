/*
 * Models one user feedback record with its reply, read status and submission details. It also has
 * two client-side flags that track whether the question and the answer are expanded. Getters and
 * setters only store and return fields; nothing here interprets status codes or converts
 * timestamps.
 */
package cn.albevo.photo.scanner.rai.core.bean.my;

public class UserFeedbackListBean {

    public String platform;
    public String contact;
    public String id;
    public String package_name;
    public String channel;
    /**
     * Both times are stored as long; their unit is not fixed by this class, so formatting code
     * must know it.
     */
    public long update_time;
    public long create_time;
    public String user_id;
    public String version;
    public String content;
    /**
     * status and user_is_read are raw integers whose values are not interpreted here.
     */
    public int status;
    public String reply;
    public int user_is_read;

    //针对ui
    public boolean isExpansionQ = false;
    /**
     * Both expansion flags start false, so a newly built item shows question and answer collapsed
     * until toggled through the setters.
     */
    public boolean isExpansionA = false;


    /**
     * The field and its getter share the name isExpansionQ, which Java allows; JavaBeans naming
     * reads this getter and setExpansionQ as a property named expansionQ.
     */
    public boolean isExpansionQ() {
        return isExpansionQ;
    }

    public void setExpansionQ(boolean expansionQ) {
        isExpansionQ = expansionQ;
    }

    public boolean isExpansionA() {
        return isExpansionA;
    }

    public void setExpansionA(boolean expansionA) {
        isExpansionA = expansionA;
    }

    public String getPlatform() {
        return platform;
    }

    public String getContact() {
        return contact;
    }

    public String getId() {
        return id;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getChannel() {
        return channel;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }

    public String getReply() {
        return reply;
    }

    public int getUser_is_read() {
        return user_is_read;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setUser_is_read(int user_is_read) {
        this.user_is_read = user_is_read;
    }
}
