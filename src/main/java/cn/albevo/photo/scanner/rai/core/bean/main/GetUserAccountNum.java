/*
 * Holds usage quotas as four ints in two max/use pairs, one for today and one for the current
 * month, plus an int type.
 */
package cn.albevo.photo.scanner.rai.core.bean.main;

public class GetUserAccountNum {
    /**
     * The pairs are plain numbers. Nothing here compares use against max or resets a pair when a
     * day or month ends, so both checks fall to the caller.
     */
    public int currentmonth_max;
    public int currentmonth_use;
    public int today_max;
    public int today_use;
    public int type;

    public int getCurrentmonth_max() {
        return this.currentmonth_max;
    }

    public int getCurrentmonth_use() {
        return this.currentmonth_use;
    }

    public int getToday_max() {
        return this.today_max;
    }

    public int getToday_use() {
        return this.today_use;
    }

    public int getType() {
        return this.type;
    }

    public void setCurrentmonth_max(int currentmonth_max) {
        this.currentmonth_max = currentmonth_max;
    }

    public void setCurrentmonth_use(int currentmonth_use) {
        this.currentmonth_use = currentmonth_use;
    }

    public void setToday_max(int today_max) {
        this.today_max = today_max;
    }

    public void setToday_use(int today_use) {
        this.today_use = today_use;
    }

    public void setType(int type) {
        this.type = type;
    }
}
