/*
 * Carries a user account record: profile text, device and app identifiers, counters, sizes and
 * timestamps, each as a public field with a matching getter and setter. It holds state only, and
 * no method checks or derives anything, so each value is whatever the last setter call or direct
 * field write left. Numeric fields start at 0 and String fields at null until set. It declares no
 * toString, so printing it gives Object's default class-name-and-hash form.
 */
package cn.albevo.photo.scanner.rai.core.bean.auth;

public class UserDetailBean {
    /**
     * Fields are public, so code can bypass the accessors; both routes change the same storage.
     */
    public String area;
    /**
     * Spelled avator here and in its accessors; anything that matches properties by name needs
     * that exact spelling.
     */
    public String avator;
    public String channel;
    /**
     * cloud_count is an int while the two cloud_size fields are long, so sizes can exceed
     * Integer.MAX_VALUE without overflow.
     */
    public int cloud_count;
    public long cloud_size_count;
    public long cloud_size_use;
    /**
     * Timestamps are held as long; the code fixes no unit, so each value is whatever the source
     * supplied.
     */
    public long create_time;
    public String equipment_id;
    public int export_count;
    /**
     * The field is userId but its accessors are getId and setId, so a tool reading bean properties
     * sees id while one reading fields sees userId.
     */
    public String userId;
    /**
     * is_close_ad and is_lock are int, not boolean, and the class puts no limit on their range.
     */
    public int is_close_ad;
    public int is_lock;
    public String last_ip;
    public long last_time;
    public String mobile;
    public String nickname;
    public String package_name;
    public String platform;
    /**
     * public_json is kept as a raw String; nothing here parses it.
     */
    public String public_json;
    public String registration_id;
    public String sex;
    public int share_count;
    public long up_create_time;
    public int up_id;
    public long update_time;
    public String version;
    /**
     * vip_end_time is a long like the other time fields and is 0 until set.
     */
    public long vip_end_time;
    /**
     * Paired count and use values, like the cloud_size pair; the class does not compare or limit
     * them, so use can exceed count.
     */
    public int voicetext_time_count;
    public int voicetext_time_use;

    public String getArea() {
        return this.area;
    }

    public String getAvator() {
        return this.avator;
    }

    public String getChannel() {
        return this.channel;
    }

    public int getCloud_count() {
        return this.cloud_count;
    }

    public long getCloud_size_count() {
        return this.cloud_size_count;
    }

    public long getCloud_size_use() {
        return this.cloud_size_use;
    }

    public long getCreate_time() {
        return this.create_time;
    }

    public String getEquipment_id() {
        return this.equipment_id;
    }

    public int getExport_count() {
        return this.export_count;
    }

    /**
     * Returns userId under the property name id.
     */
    public String getId() {
        return this.userId;
    }

    public int getIs_close_ad() {
        return this.is_close_ad;
    }

    public int getIs_lock() {
        return this.is_lock;
    }

    public String getLast_ip() {
        return this.last_ip;
    }

    public long getLast_time() {
        return this.last_time;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getPackage_name() {
        return this.package_name;
    }

    public String getPlatform() {
        return this.platform;
    }

    public String getPublic_json() {
        return this.public_json;
    }

    public String getRegistration_id() {
        return this.registration_id;
    }

    public String getSex() {
        return this.sex;
    }

    public int getShare_count() {
        return this.share_count;
    }

    public long getUp_create_time() {
        return this.up_create_time;
    }

    public int getUp_id() {
        return this.up_id;
    }

    public long getUpdate_time() {
        return this.update_time;
    }

    public String getVersion() {
        return this.version;
    }

    public long getVip_end_time() {
        return this.vip_end_time;
    }

    public int getVoicetext_time_count() {
        return this.voicetext_time_count;
    }

    public int getVoicetext_time_use() {
        return this.voicetext_time_use;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCloud_count(int cloud_count) {
        this.cloud_count = cloud_count;
    }

    public void setCloud_size_count(long cloud_size_count) {
        this.cloud_size_count = cloud_size_count;
    }

    public void setCloud_size_use(long cloud_size_use) {
        this.cloud_size_use = cloud_size_use;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setEquipment_id(String equipment_id) {
        this.equipment_id = equipment_id;
    }

    public void setExport_count(int export_count) {
        this.export_count = export_count;
    }

    /**
     * Writes userId; setId and getId are the only methods that touch that field.
     */
    public void setId(String id) {
        this.userId = id;
    }

    public void setIs_close_ad(int is_close_ad) {
        this.is_close_ad = is_close_ad;
    }

    public void setIs_lock(int is_lock) {
        this.is_lock = is_lock;
    }

    public void setLast_ip(String last_ip) {
        this.last_ip = last_ip;
    }

    public void setLast_time(long last_time) {
        this.last_time = last_time;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPublic_json(String public_json) {
        this.public_json = public_json;
    }

    public void setRegistration_id(String registration_id) {
        this.registration_id = registration_id;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setShare_count(int share_count) {
        this.share_count = share_count;
    }

    public void setUp_create_time(long up_create_time) {
        this.up_create_time = up_create_time;
    }

    public void setUp_id(int up_id) {
        this.up_id = up_id;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVip_end_time(long vip_end_time) {
        this.vip_end_time = vip_end_time;
    }

    public void setVoicetext_time_count(int voicetext_time_count) {
        this.voicetext_time_count = voicetext_time_count;
    }

    public void setVoicetext_time_use(int voicetext_time_use) {
        this.voicetext_time_use = voicetext_time_use;
    }
}
