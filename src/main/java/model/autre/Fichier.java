/*
 * Holds one string taken from a JSON object's "fichier" key; construction throws JSONException if
 * the key is absent.
 */
package model.autre;

import org.json.JSONException;
import org.json.JSONObject;

public class Fichier {

	private String fichier;
	
	public Fichier(JSONObject jsonObject) throws JSONException
	{
		this.fichier = jsonObject.getString("fichier");
	}

	public String getFichier() {
		return fichier;
	}

	public void setFichier(String fichier) {
		this.fichier = fichier;
	}
}
