/*
 * Identifies a task to query by taskid plus a string timestamp. Besides the two-argument
 * constructor, a no-arg one leaves both fields null until the setters run.
 */
package cn.albevo.photo.scanner.rai.core.bean.niwo;

public class InquireTaskRequestVo {
    private String taskid;
    private String timeStamp;

    public InquireTaskRequestVo() {
    }

    public InquireTaskRequestVo(String taskid, String timeStamp) {
        this.taskid = taskid;
        this.timeStamp = timeStamp;
    }

    public String getTaskid() {
        return taskid;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public String toString() {
        return "InquireTaskRequestVo{" +
                "taskid='" + taskid + '\'' +
                ", timeStamp='" + timeStamp + '\'' +
                '}';
    }
}
