/*
 * Read-only event row whose date and start and end hours come as separate fields; the constructor
 * reads all ten values from one JSON object and the getters return them unchanged.
 */
package model.getEvenNonParse;

import org.json.JSONException;
import org.json.JSONObject;

public class EvenementParse {
	private String id;
	private String fichier;
	private String formation;
	private String promo;
	private String annee_scolaire;
	private String summary;
	private String date;
	private String heureDebut;
	private String heureFin;
	private int nombre_etudiant;

	public EvenementParse(JSONObject jsonObject) throws JSONException
	{
		this.id = jsonObject.getString("id");
		this.fichier = jsonObject.getString("fichier");
		this.formation = jsonObject.getString("formation");
		this.promo = jsonObject.getString("promo");
		this.annee_scolaire = jsonObject.getString("annee_scolaire");
		this.summary = jsonObject.getString("summary");
		this.date = jsonObject.getString("date");
		this.heureDebut = jsonObject.getString("heureDebut");
		this.heureFin = jsonObject.getString("heureFin");
		// The count arrives as JSON text, e.g. "29", and is parsed to an int here; a missing key
		// throws JSONException, but text that is not a whole number throws NumberFormatException
		// instead.
		this.nombre_etudiant = Integer.valueOf(jsonObject.getString("nombre_etudiant"));
	}

	public String getId() {
		return id;
	}

	public String getFichier() {
		return fichier;
	}

	public String getFormation() {
		return formation;
	}

	public String getPromo() {
		return promo;
	}

	public String getAnnee_scolaire() {
		return annee_scolaire;
	}

	public String getSummary() {
		return summary;
	}

	public String getDate() {
		return date;
	}

	public String getHeureDebut() {
		return heureDebut;
	}

	public String getHeureFin() {
		return heureFin;
	}

	public int getNombre_etudiant() {
		return nombre_etudiant;
	}
}
