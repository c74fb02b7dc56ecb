/*
 * Carries the inputs for creating an image task: a type, an image link, that image's MD5 and a
 * timestamp, all as strings.
 */
package cn.albevo.photo.scanner.rai.core.bean.niwo;

public class CreateTaskRequestVo {
	private String type;
	private String imgLink;
	private String imgMd5;
	private String timeStamp;

	public CreateTaskRequestVo() {
	}

	public String getImgLink() {
		return imgLink;
	}

	public String getImgMd5() {
		return imgMd5;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public String getType() {
		return type;
	}

	public void setImgLink(String imgLink) {
		this.imgLink = imgLink;
	}

	public void setImgMd5(String imgMd5) {
		this.imgMd5 = imgMd5;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "CreateTaskRequestVo{" +
			"type='" + type + '\'' +
			", imgLink='" + imgLink + '\'' +
			", imgMd5='" + imgMd5 + '\'' +
			", timeStamp='" + timeStamp + '\'' +
			'}';
	}

	/**
	 * Arguments go in the order type, imgLink, imgMd5, timeStamp; the no-arg constructor instead
	 * leaves every field null for the setters to fill.
	 */
	public CreateTaskRequestVo(String type, String imgLink, String imgMd5, String timeStamp) {
		this.type = type;
		this.imgLink = imgLink;
		this.imgMd5 = imgMd5;
		this.timeStamp = timeStamp;
	}
}
