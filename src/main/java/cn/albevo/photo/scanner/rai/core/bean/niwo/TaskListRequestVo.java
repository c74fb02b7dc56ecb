/*
 * Requests one page of tasks with a string timestamp, filtered by a date and a type given as
 * strings; page is the only numeric field.
 */
package cn.albevo.photo.scanner.rai.core.bean.niwo;

public class TaskListRequestVo {
    private int page;
    private String timeStamp;
    private String date;
    private String type;

    /**
     * The only constructor takes page, timeStamp, date and type in that order, and there is no
     * no-arg constructor, so each instance starts with all four supplied.
     */
    public TaskListRequestVo(int page, String timeStamp, String date, String type) {
        this.page = page;
        this.timeStamp = timeStamp;
        this.date = date;
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public int getPage() {
        return page;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getType() {
        return type;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setType(String type) {
        this.type = type;
    }
    @Override
    public String toString() {
        return "TaskListRequestVo{" +
                "page=" + page +
                ", timeStamp='" + timeStamp + '\'' +
                ", date='" + date + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
