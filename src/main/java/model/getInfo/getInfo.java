/*
 * Read-only summary of one class file: formation, promo, file name and student count, read once
 * from a JSON object where the count is text parsed with Integer.valueOf.
 */
package model.getInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class getInfo {
	private String formation;
	private String promo;
	private String fichier;
	private int nombre_etudiant;

	public getInfo(JSONObject jsonObject) throws JSONException
	{
		this.formation = jsonObject.getString("formation");
		this.promo = jsonObject.getString("promo");
		this.fichier = jsonObject.getString("fichier");
		this.nombre_etudiant = Integer.valueOf(jsonObject.getString("nombre_etudiant"));
	}

	public String getFormation() {
		return formation;
	}

	public String getPromo() {
		return promo;
	}

	public String getFichier() {
		return fichier;
	}

	public int getNombre_etudiant() {
		return nombre_etudiant;
	}

	@Override
	public String toString() {
		// The tests compare this exact text, so field order and separators must stay as they are.
		return "getInfo [formation=" + formation + ", promo=" + promo
				+ ", fichier=" + fichier + ", nombre_etudiant=" + nombre_etudiant + "]";
	}
}
