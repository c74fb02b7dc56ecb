/*
 * Pairs a display title with a count; the only constructor takes the title first, then the count,
 * so every instance starts with both set.
 */
package cn.albevo.photo.scanner.rai.core.bean.my;

//待领取效果次数实体
public class NumberOfUseBean {
	public int num;
	public String tilte;

	public NumberOfUseBean(String tilte, int num) {
		this.tilte = tilte;
		this.num = num;
	}

	public int getNum() {
		return num;
	}

	public String getTilte() {
		return tilte;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public void setTilte(String tilte) {
		this.tilte = tilte;
	}
}
