/*
 * Holds two strings that default to empty. The constructor keeps an argument only when it is
 * non-null and not blank, so the getters never return null and "  " becomes "".
 */
package app.gson;

public class StringPair {
	private String first = "";
	private String second = "";
	public StringPair(String firstStr, String secondStr){
		this.setFirst(firstStr);
		this.setSecond(secondStr);
	}
	
	private boolean isNotBlank(String str){
		if (str == null) return false;
		return !str.trim().isEmpty();
	}
	private void setFirst(String first) {
		if (!isNotBlank(first)) return;
		this.first = first;
	}
	private void setSecond(String second) {
		if (!isNotBlank(second)) return;
		this.second = second;
	}
	public String getFirst() {
		return first;
	}
	public String getSecond() {
		return second;
	}
}
