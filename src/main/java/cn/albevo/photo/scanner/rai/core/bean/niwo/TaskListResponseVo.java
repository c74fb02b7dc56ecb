/*
 * Models a task list reply as one flat object: the envelope fields code, message, page, data and
 * list, plus the fields of a single task. Face counts and create_time are strings here, unlike the
 * int face counts in InquireTaskResponseVo, so callers must parse them before arithmetic. toString
 * prints all thirteen fields.
 */
package cn.albevo.photo.scanner.rai.core.bean.niwo;

import java.util.List;

public class TaskListResponseVo {
	/**
	 * list and data are untyped Objects, so their structure is left to the code that reads them.
	 */
	private List<Object> list;
	private int code;
	private String message;
	/**
	 * page is a string here, while TaskListRequestVo sends page as an int.
	 */
	private String page;
	private Object data;

	public String getPage() {
		return page;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}


	/**
	 * These task fields sit next to the envelope fields rather than inside data, each staying null
	 * or 0 until set.
	 */
	private String all_face_num;
	private String create_time;
	private String max_face_num;
	private String id;
	private String type;
	private int phase;
	private String input_url;
	private String output_url;

	public String getAll_face_num() {
		return all_face_num;
	}

	public int getCode() {
		return code;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getId() {
		return id;
	}

	public String getInput_url() {
		return input_url;
	}

	public List<Object> getList() {
		return list;
	}

	public String getMax_face_num() {
		return max_face_num;
	}

	public String getMessage() {
		return message;
	}

	public String getOutput_url() {
		return output_url;
	}

	public int getPhase() {
		return phase;
	}

	public String getType() {
		return type;
	}

	public void setAll_face_num(String all_face_num) {
		this.all_face_num = all_face_num;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setInput_url(String input_url) {
		this.input_url = input_url;
	}

	public void setList(List<Object> list) {
		this.list = list;
	}

	public void setMax_face_num(String max_face_num) {
		this.max_face_num = max_face_num;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setOutput_url(String output_url) {
		this.output_url = output_url;
	}

	public void setPhase(int phase) {
		this.phase = phase;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "TaskListResponseVo{" +
			"code=" + code +
			", message='" + message + '\'' +
			", data=" + data +
			", list=" + list +
			", id='" + id + '\'' +
			", type='" + type + '\'' +
			", phase=" + phase +
			", input_url='" + input_url + '\'' +
			", output_url='" + output_url + '\'' +
			", create_time='" + create_time + '\'' +
			", max_face_num='" + max_face_num + '\'' +
			", all_face_num='" + all_face_num + '\'' +
			", page='" + page + '\'' +
			'}';
	}
}
