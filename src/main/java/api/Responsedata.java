/*
 * Plain mutable holder for one API answer: an integer status, the JSON array of data rows and an
 * integer error code, each with its own getter and setter.
 */
package api;

import org.json.JSONArray;

public class Responsedata {
	private int status;
	private JSONArray data;
	private int errorcode;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public JSONArray getData() {
		return data;
	}

	public void setData(JSONArray data) {
		this.data = data;
	}

	public int getErrorcode() {
		return errorcode;
	}

	public void setErrorcode(int errorcode) {
		this.errorcode = errorcode;
	}
}
