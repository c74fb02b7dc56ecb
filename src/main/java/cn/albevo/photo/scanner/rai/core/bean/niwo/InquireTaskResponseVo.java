/*
 * Wraps a task query reply: a result code and message, plus a DataInfo with the task's phase,
 * queue counts and image URLs. The face counts sit at the top level beside data rather than inside
 * it. DataInfo holds an array of DiffUrl entries, each pairing integer coordinates with a URL.
 * Both toString methods print arrays through Arrays.toString, so contents appear instead of an
 * identity hash, and a null array prints as null.
 */
package cn.albevo.photo.scanner.rai.core.bean.niwo;

import java.util.Arrays;

public class InquireTaskResponseVo {

	private int code;
	private String message;
	private DataInfo data;
	private int max_face_num;//	最大人脸数
	private int all_face_num;//	总人脸数

	public int getAll_face_num() {
		return all_face_num;
	}

	public int getCode() {
		return code;
	}

	public DataInfo getData() {
		return data;
	}

	public int getMax_face_num() {
		return max_face_num;
	}

	public String getMessage() {
		return message;
	}

	public void setAll_face_num(int all_face_num) {
		this.all_face_num = all_face_num;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setData(DataInfo data) {
		this.data = data;
	}

	public void setMax_face_num(int max_face_num) {
		this.max_face_num = max_face_num;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	@Override
	public String toString() {
		return "InquireTaskResponseVo{" +
			"code=" + code +
			", message='" + message + '\'' +
			", data=" + data +
			", max_face_num=" + max_face_num +
			", all_face_num=" + all_face_num +
			'}';
	}

	/**
	 * Task state returned by the query; output_url and diffUrls stay null until set.
	 */
	public static class DataInfo {
		private String taskid;
		private int phase;//	当前所处阶段
		private String input_url;//	上传原图 url
		private int sequence;//	排队任务总数
		private int q3_wait_num;//	动漫化排队任务数
		private String author_id;//	创建任务的用户 id
		private String output_url;
		/**
		 * The getter returns the stored array itself, so changing an element through it changes
		 * this bean.
		 */
		private DiffUrl[] diffUrls;
		public String getAuthor_id() {
			return author_id;
		}

		public DiffUrl[] getDiffUrls() {
			return diffUrls;
		}

		public String getInput_url() {
			return input_url;
		}

		public String getOutput_url() {
			return output_url;
		}

		public int getPhase() {
			return phase;
		}

		public int getQ3_wait_num() {
			return q3_wait_num;
		}

		public int getSequence() {
			return sequence;
		}

		public String getTaskid() {
			return taskid;
		}

		public void setAuthor_id(String author_id) {
			this.author_id = author_id;
		}

		public void setDiffUrls(DiffUrl[] diffUrls) {
			this.diffUrls = diffUrls;
		}

		public void setInput_url(String input_url) {
			this.input_url = input_url;
		}

		public void setOutput_url(String output_url) {
			this.output_url = output_url;
		}

		public void setPhase(int phase) {
			this.phase = phase;
		}

		public void setQ3_wait_num(int q3_wait_num) {
			this.q3_wait_num = q3_wait_num;
		}

		public void setSequence(int sequence) {
			this.sequence = sequence;
		}

		public void setTaskid(String taskid) {
			this.taskid = taskid;
		}

		@Override
		public String toString() {
			return "DataInfo{" +
				"taskid='" + taskid + '\'' +
				", phase=" + phase +
				", input_url='" + input_url + '\'' +
				", sequence=" + sequence +
				", q3_wait_num=" + q3_wait_num +
				", author_id='" + author_id + '\'' +
				", output_url='" + output_url + '\'' +
				", diffUrls=" + Arrays.toString(diffUrls) +
				'}';
		}
	}

	/**
	 * One result entry pairing an int array of coordinates with a URL; the layout of the
	 * coordinates is not defined in this class.
	 */
	public static class DiffUrl {
		private int[] coords;
		private String url;

		/**
		 * Returns the stored array rather than a copy, so callers share it with this bean.
		 */
		public int[] getCoords() {
			return coords;
		}

		public String getUrl() {
			return url;
		}

		public void setCoords(int[] coords) {
			this.coords = coords;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		@Override
		public String toString() {
			return "DiffUrl{" +
				"coords=" + Arrays.toString(coords) +
				", url='" + url + '\'' +
				'}';
		}
	}
}
