/*
 * Holds a promotion's headcount and three strings, plus a flag set true by the JSON constructor
 * and false by the field constructor. getUrl turns the fields into query parameters.
 */
package model.getInfoPromotion;

import api.Query;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoPromotion {
	private int nombre_etudiant;
	private String fichier;
	private String promo;
	private String formation;
	private boolean dansLaBdd;
	
	public InfoPromotion(int nombre_etudiant, String promo, String fichier, String formation)
	{
		this.nombre_etudiant = nombre_etudiant;
		this.fichier = fichier;
		this.promo = promo;
		this.formation = formation;
		this.setDansLaBdd(false);
	}
	
	public InfoPromotion(JSONObject jsonObject) throws JSONException
	{
		this.formation =jsonObject.getString("formation"); 
		this.promo = jsonObject.getString("promo");
		this.fichier = jsonObject.getString("fichier");
		// nombre_etudiant arrives as a string and is parsed; non-numeric text throws
		// NumberFormatException.
		this.nombre_etudiant = Integer.valueOf(jsonObject.getString("nombre_etudiant"));
		this.setDansLaBdd(true);
	}

	public int getNombre_etudiant() {
		return nombre_etudiant;
	}

	public String getFichier() {
		return fichier;
	}

	public String getPromo() {
		return promo;
	}

	public String getFormation() {
		return formation;
	}
	
	public void setNombre_etudiant(int nouveauNombreEtudiant)
	{
		this.nombre_etudiant = nouveauNombreEtudiant;
	}
	
	/**
	 * Starts with "&" so it can be appended to an existing query; text fields pass through
	 * Query.encodeStringForHTTPGET, while the int is written directly, e.g. 30 gives
	 * "&param[nombre_etudiant]=30" at the end.
	 */
	public String getUrl()
	{
		return "&param[formation]="+Query.encodeStringForHTTPGET(this.formation)+"&param[promo]="+Query.encodeStringForHTTPGET(this.promo)
				+"&param[fichier]="+Query.encodeStringForHTTPGET(this.fichier)+"&param[nombre_etudiant]="+this.nombre_etudiant;
	}

	public boolean isDansLaBdd() {
		return dansLaBdd;
	}

	public void setDansLaBdd(boolean dansLaBdd) {
		this.dansLaBdd = dansLaBdd;
	}
	
}
