/*
 * Reads four required string keys from a JSON object into fields exposed by plain getters and
 * setters; a missing key makes construction fail with JSONException.
 */
package model.getEvenNonParse;

import org.json.JSONException;
import org.json.JSONObject;

public class EvenementDistinct {
	private String promo;
	private String formation;
	private String fichier;
	private String annee_scolaire;
	
	/**
	 * Values go through the setters, so logic added there also runs on parsed data; the first
	 * missing key aborts construction.
	 */
	public EvenementDistinct(JSONObject jsonObject) throws JSONException
	{
		this.setPromo(jsonObject.getString("promo"));
		this.setFormation(jsonObject.getString("formation"));
		this.setFichier(jsonObject.getString("fichier"));
		this.setAnnee_scolaire(jsonObject.getString("annee_scolaire"));
	}

	public String getPromo() {
		return promo;
	}

	public void setPromo(String promo) {
		this.promo = promo;
	}

	public String getAnnee_scolaire() {
		return annee_scolaire;
	}

	public void setAnnee_scolaire(String annee_scolaire) {
		this.annee_scolaire = annee_scolaire;
	}

	public String getFichier() {
		return fichier;
	}

	public void setFichier(String fichier) {
		this.fichier = fichier;
	}

	public String getFormation() {
		return formation;
	}

	public void setFormation(String formation) {
		this.formation = formation;
	}
}
