/*
 * Reads a frequency and a postal code from a JSON object into read-only fields with no setters.
 */
package model.getListAdresse;

import org.json.JSONException;
import org.json.JSONObject;

public class CodePostalFrequence {
	
	private double frequence;
	private String codePostal;

	public CodePostalFrequence(JSONObject jsonObject) throws JSONException
	{
		// getDouble also accepts numeric text, so "0.25" gives 0.25.
		this.frequence = jsonObject.getDouble("frequence");
		this.codePostal = jsonObject.getString("codePostal");
	}

	@Override
	public String toString() {
		return "CodePostalPourcent [frequence="
				+ frequence + ", codePostal=" + codePostal + "]";
	}

	public double getFrequence() {
		return frequence;
	}

	public String getCodePostal() {
		return codePostal;
	}
}
