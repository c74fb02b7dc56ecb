/*
 * Holds two counters with their limits, one pair for the current month and one for today, as
 * public ints with plain accessors.
 */
package cn.albevo.photo.scanner.rai.core.bean.other;

public class AddUserAppNum1Bean {
    /**
     * No rule ties a _use value to its _max here, so use can exceed max; a remaining count, such
     * as 10 max minus 3 used giving 7, must be computed by the caller.
     */
    public int currentmonth_max;
    public int currentmonth_use;
    public int today_max;
    public int today_use;

    public int getCurrentmonth_max() {
        return currentmonth_max;
    }

    public int getCurrentmonth_use() {
        return currentmonth_use;
    }

    public int getToday_max() {
        return today_max;
    }

    public int getToday_use() {
        return today_use;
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
}
