/*
 * Wraps a user info reply: a code, a message and untyped data, plus two float balances and two
 * long totals, one of each carrying a _face suffix.
 */
package cn.albevo.photo.scanner.rai.core.bean.niwo;

public class UserInfoResponseVo {

	private int code;
	private String message;
	private Object data;
	private float balance;
	/**
	 * The field is spelled Balance_face with a capital B; the setter's parameter shares that name,
	 * so this. is needed to assign the field.
	 */
	private float Balance_face;
	/**
	 * total and total_face are long, so counts past the int range still fit.
	 */
	private long total;
	private long total_face;

	public float getBalance() {
		return balance;
	}

	public float getBalance_face() {
		return Balance_face;
	}

	public int getCode() {
		return code;
	}

	public Object getData() {
		return data;
	}

	public String getMessage() {
		return message;
	}

	public long getTotal() {
		return total;
	}

	public long getTotal_face() {
		return total_face;
	}

	public void setBalance(float balance) {
		this.balance = balance;
	}

	public void setBalance_face(float Balance_face) {
		this.Balance_face = Balance_face;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setTotal(long total) {
		this.total = total;
	}

	public void setTotal_face(long total_face) {
		this.total_face = total_face;
	}

	@Override
	public String toString() {
		return "UserInfoResponseVo{" +
			"code=" + code +
			", message='" + message + '\'' +
			", data=" + data +
			", balance=" + balance +
			", Balance_face=" + Balance_face +
			", total=" + total +
			", total_face=" + total_face +
			'}';
	}
}
