/*
 * Wraps the reply to a task creation: a result code, a message and a TaskObject describing the
 * created task. toString nests TaskObject's own output and prints data=null when no task came
 * back.
 */
package cn.albevo.photo.scanner.rai.core.bean.niwo;

public class CreateTaskResponseVo {
	private int code;
	private String message;
	private TaskObject data;

	public int getCode() {
		return code;
	}

	public TaskObject getData() {
		return data;
	}

	public String getMessage() {
		return message;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setData(TaskObject data) {
		this.data = data;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	@Override
	public String toString() {
		return "CreateTaskResponseVo{" +
			"code=" + code +
			", message='" + message + '\'' +
			", data=" + data +
			'}';
	}


	/**
	 * Keeps id and taskid as two separate fields; nothing here links them, so callers must choose
	 * the one a later request expects.
	 */
	public static class TaskObject {
		//任务Id
		private String id;
		//创建任务的原始图 url
		private String input_url;
		//任务所属用户 id
		private String user_id;
		private String taskid;
		/**
		 * phase is a raw integer, 0 until set; its stages are not interpreted here.
		 */
		private int phase;

		public String getId() {
			return id;
		}

		public String getInput_url() {
			return input_url;
		}

		public int getPhase() {
			return phase;
		}

		public String getTaskid() {
			return taskid;
		}

		public String getUser_id() {
			return user_id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setInput_url(String input_url) {
			this.input_url = input_url;
		}

		public void setPhase(int phase) {
			this.phase = phase;
		}

		public void setTaskid(String taskid) {
			this.taskid = taskid;
		}

		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}

		@Override
		public String toString() {
			return "TaskObject{" +
				"id='" + id + '\'' +
				", input_url='" + input_url + '\'' +
				", user_id='" + user_id + '\'' +
				", taskid='" + taskid + '\'' +
				", phase=" + phase +
				'}';
		}
	}
}
