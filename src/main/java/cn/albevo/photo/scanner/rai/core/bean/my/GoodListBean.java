/*
 * Models a goods listing: one description block made of a title and a list of feature items, a
 * notice held both as one string and as a list of strings, and a list of purchasable price
 * options. Every field is public and is also exposed through plain getters and setters. These
 * store and return references unchanged, with no validation or copying. Only the nested classes
 * implement Serializable, and one of their JSON keys is remapped through a Gson annotation.
 */
package cn.albevo.photo.scanner.rai.core.bean.my;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GoodListBean {

    /**
     * Holds a single GoodsDescribeArrayBean object rather than a list; it stays null until
     * assigned, so callers must check it before reading its title or items.
     */
    public GoodsDescribeArrayBean goods_describe_array;
    /**
     * The notice is kept both as this single string and as the list in the next field; neither is
     * built from the other, so a caller picks which one to show.
     */
    public String goods_notice;
    public List<String> goods_notice_array;
    /**
     * Price options in the order received; each element carries its own selection flag, so the
     * chosen option is recorded inside the list rather than in this bean.
     */
    public List<GoodsPriceArrayBean> goods_price_array;


    public GoodsDescribeArrayBean getGoods_describe_array() {
        return goods_describe_array;
    }

    public String getGoods_notice() {
        return goods_notice;
    }

    public List<String> getGoods_notice_array() {
        return goods_notice_array;
    }

    public List<GoodsPriceArrayBean> getGoods_price_array() {
        return goods_price_array;
    }

    public void setGoods_describe_array(GoodsDescribeArrayBean goods_describe_array) {
        this.goods_describe_array = goods_describe_array;
    }

    public void setGoods_notice(String goods_notice) {
        this.goods_notice = goods_notice;
    }

    public void setGoods_notice_array(List<String> goods_notice_array) {
        this.goods_notice_array = goods_notice_array;
    }

    public void setGoods_price_array(List<GoodsPriceArrayBean> goods_price_array) {
        this.goods_price_array = goods_price_array;
    }

    /**
     * Implements Serializable, unlike the outer GoodListBean, so this block and its items can be
     * serialized on their own.
     */
    public static class GoodsDescribeArrayBean implements Serializable {

        public String describe_title;
        /**
         * Feature items in received order; nothing here sorts or filters them.
         */
        public List<DescribeArrayBean> describe_array;

        public String getDescribe_title() {
            return describe_title;
        }

        public List<DescribeArrayBean> getDescribe_array() {
            return describe_array;
        }

        public void setDescribe_title(String describe_title) {
            this.describe_title = describe_title;
        }

        public void setDescribe_array(List<DescribeArrayBean> describe_array) {
            this.describe_array = describe_array;
        }

        /**
         * One feature line of the description. Suppose Gson builds it through the implicit no-arg
         * constructor and the JSON lacks is_proprietary; then the field keeps its initial value 2
         * instead of 0.
         */
        public static class DescribeArrayBean implements Serializable {

            public String text_mark;
            /**
             * Gson maps the JSON key default onto defaultX, since default is a Java keyword and
             * cannot name a field; renaming the Java field is harmless, but changing the
             * annotation value breaks the mapping.
             */
            @SerializedName("default")
            public String defaultX;
            // 是否针对此种卡通类型的产权放行：1放行 2拦截
            public int is_proprietary = 2;
            public String title;
            public String icon_url;
            public String vip;

            public String getText_mark() {
                return text_mark;
            }

            public String getDefaultX() {
                return defaultX;
            }

            public int getIs_proprietary() {
                return is_proprietary;
            }

            public String getTitle() {
                return title;
            }

            public String getIcon_url() {
                return icon_url;
            }

            public String getVip() {
                return vip;
            }

            public void setText_mark(String text_mark) {
                this.text_mark = text_mark;
            }

            public void setDefaultX(String defaultX) {
                this.defaultX = defaultX;
            }

            public void setIs_proprietary(int is_proprietary) {
                this.is_proprietary = is_proprietary;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setIcon_url(String icon_url) {
                this.icon_url = icon_url;
            }

            public void setVip(String vip) {
                this.vip = vip;
            }

            @Override
            public String toString() {
                // Prints title first, then the other five fields; a null string shows inside the
                // quotes, so an unset title appears as title='null'.
                return "DescribeArrayBean{" +
                    "title='" + title + '\'' +
                    ", defaultX='" + defaultX + '\'' +
                    ", vip='" + vip + '\'' +
                    ", icon_url='" + icon_url + '\'' +
                    ", text_mark='" + text_mark + '\'' +
                    ", is_proprietary=" + is_proprietary +
                    '}';
            }
        }


    }

    /**
     * One purchasable price option. Prices are strings exactly as received, so arithmetic or
     * ordering needs parsing by the caller. The selec flag starts false and is not transient, so
     * Java serialization and Gson output carry it along with the received data.
     */
    public static class GoodsPriceArrayBean implements Serializable {

        //是否选择
        public boolean selec;
        public int status;
        public String remark;
        /**
         * goods_true_price and goods_price are separate strings; nothing here keeps one consistent
         * with the other.
         */
        public String goods_true_price;
        public String goods_price_detail;
        public String goods_price;
        /**
         * Numeric fields such as goods_num, is_hot and goods_type stay 0 when never set.
         */
        public int goods_num;
        public String goods_marketing_label;
        public int is_hot;
        public int goods_type;
        public String goods_name;
        public String goods_id;


        public boolean isSelec() {
            return selec;
        }

        public void setSelec(boolean selec) {
            this.selec = selec;
        }

        public int getStatus() {
            return status;
        }

        public String getRemark() {
            return remark;
        }

        public String getGoods_true_price() {
            return goods_true_price;
        }

        public String getGoods_price_detail() {
            return goods_price_detail;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public String getGoods_marketing_label() {
            return goods_marketing_label;
        }

        public int getIs_hot() {
            return is_hot;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setGoods_true_price(String goods_true_price) {
            this.goods_true_price = goods_true_price;
        }

        public void setGoods_price_detail(String goods_price_detail) {
            this.goods_price_detail = goods_price_detail;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }

        public void setGoods_marketing_label(String goods_marketing_label) {
            this.goods_marketing_label = goods_marketing_label;
        }

        public void setIs_hot(int is_hot) {
            this.is_hot = is_hot;
        }

        public void setGoods_type(int goods_type) {
            this.goods_type = goods_type;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }
    }
}
