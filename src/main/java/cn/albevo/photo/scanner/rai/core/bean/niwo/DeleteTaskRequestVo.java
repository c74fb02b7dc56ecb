/*
 * Identifies a task to delete by its taskid plus a string timestamp; the only constructor requires
 * both, and toString prints both in quotes.
 */
package cn.albevo.photo.scanner.rai.core.bean.niwo;

public class DeleteTaskRequestVo {
	private String taskid;
	private String timeStamp;

	public DeleteTaskRequestVo(String taskid, String timeStamp) {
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
		return "DeleteTaskRequestVo{" +
			"taskid='" + taskid + '\'' +
			", timeStamp='" + timeStamp + '\'' +
			'}';
	}
}
