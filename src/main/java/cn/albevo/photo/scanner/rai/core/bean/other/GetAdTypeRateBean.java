/*
 * Holds three groups of integer rates, one each for insert, splash and video, with each group
 * naming the same three fields: chuanshanjia_rate, tuia_rate and youlianghui_rate. The outer
 * fields start null, so getInsert, getSplash and getVideo return null until a group is set. A
 * group built with its constructor starts from the defaults written on its fields.
 */
package cn.albevo.photo.scanner.rai.core.bean.other;

public class GetAdTypeRateBean {

    /**
     * The nested classes are static, so each group can be created on its own without an outer
     * instance.
     */
    public InsertBean insert;
    public SplashBean splash;
    public VideoBean video;

    public InsertBean getInsert() {
        return insert;
    }

    public SplashBean getSplash() {
        return splash;
    }

    public VideoBean getVideo() {
        return video;
    }

    public void setInsert(InsertBean insert) {
        this.insert = insert;
    }

    public void setSplash(SplashBean splash) {
        this.splash = splash;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    /**
     * Insert defaults are 50, 0 and 50, which add up to 100; nothing here checks the sum, so the
     * setters can leave any total.
     */
    public static class InsertBean {
        /**
         * 插屏穿山甲
         */
        public int chuanshanjia_rate = 50;
        /**
         * 插屏推啊
         */
        public int tuia_rate = 0;
        /**
         * 插屏优量汇
         */
        public int youlianghui_rate = 50;

        public int getChuanshanjia_rate() {
            return chuanshanjia_rate;
        }

        public int getTuia_rate() {
            return tuia_rate;
        }

        public int getYoulianghui_rate() {
            return youlianghui_rate;
        }

        public void setChuanshanjia_rate(int chuanshanjia_rate) {
            this.chuanshanjia_rate = chuanshanjia_rate;
        }

        public void setTuia_rate(int tuia_rate) {
            this.tuia_rate = tuia_rate;
        }

        public void setYoulianghui_rate(int youlianghui_rate) {
            this.youlianghui_rate = youlianghui_rate;
        }
    }

    /**
     * Splash defaults are all 0, so a fresh SplashBean sums to 0, unlike the other two groups
     * whose defaults sum to 100.
     */
    public static class SplashBean {
        /**
         * 开屏穿山甲
         */
        public int chuanshanjia_rate = 0;
        /**
         * 开屏推啊
         */
        public int tuia_rate = 0;
        /**
         * 开屏优量汇
         */
        public int youlianghui_rate = 0;

        public int getChuanshanjia_rate() {
            return chuanshanjia_rate;
        }

        public int getTuia_rate() {
            return tuia_rate;
        }

        public int getYoulianghui_rate() {
            return youlianghui_rate;
        }

        public void setChuanshanjia_rate(int chuanshanjia_rate) {
            this.chuanshanjia_rate = chuanshanjia_rate;
        }

        public void setTuia_rate(int tuia_rate) {
            this.tuia_rate = tuia_rate;
        }

        public void setYoulianghui_rate(int youlianghui_rate) {
            this.youlianghui_rate = youlianghui_rate;
        }
    }

    /**
     * Video defaults are 70, 0 and 30, again summing to 100; tuia_rate starts at 0 in all three
     * groups.
     */
    public static class VideoBean {
        /**
         * 视频穿山甲
         */
        public int chuanshanjia_rate = 70;
        /**
         * 视频推啊
         */
        public int tuia_rate = 0;
        /**
         * 视频优量汇
         */
        public int youlianghui_rate = 30;

        public int getChuanshanjia_rate() {
            return chuanshanjia_rate;
        }

        public int getTuia_rate() {
            return tuia_rate;
        }

        public int getYoulianghui_rate() {
            return youlianghui_rate;
        }

        public void setChuanshanjia_rate(int chuanshanjia_rate) {
            this.chuanshanjia_rate = chuanshanjia_rate;
        }

        public void setTuia_rate(int tuia_rate) {
            this.tuia_rate = tuia_rate;
        }

        public void setYoulianghui_rate(int youlianghui_rate) {
            this.youlianghui_rate = youlianghui_rate;
        }
    }
}
