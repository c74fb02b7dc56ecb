/*
 * Pairs a type string with a name string, both set by the constructor. Both can be replaced
 * through public fields or setters. The getters and setters keep the same triple-s spelling as the
 * fields.
 */
package cn.albevo.photo.scanner.rai.core.bean.picture;

public class IdcClassifyNameBean {
    public IdcClassifyNameBean(String classsifyType, String classsifyName) {
        this.classsifyType = classsifyType;
        this.classsifyName = classsifyName;
    }

    public String classsifyType;
    public String classsifyName;

    public String getClasssifyName() {
        return classsifyName;
    }

    public String getClasssifyType() {
        return classsifyType;
    }

    public void setClasssifyName(String classsifyName) {
        this.classsifyName = classsifyName;
    }

    public void setClasssifyType(String classsifyType) {
        this.classsifyType = classsifyType;
    }
}
