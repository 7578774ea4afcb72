/*
 * Builds an event from a JSON object: scalar strings, a list of course types and a list of Groupe
 * objects, each made by Groupe's own JSON constructor. promo and formation are not read from JSON;
 * they stay null until their setters are called, and toString prints formation as it stands.
 */
package model.getListEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Evenement {

	private String id ;
	private String summary;
	private String description ;
	private String localisation ;
	private String promo ;
	private String formation ;
	private List<Groupe> listGroupe ;
	/**
	 * Created at declaration so the constructor can append to it directly.
	 */
	private List<String> listTypeCours = new ArrayList<String>() ;
	private String date ;
	private String heureDebut ;
	private String heureFin ;
	
	public Evenement (JSONObject jsonObject) throws JSONException
	{
		// Must exist before the group loop below adds to it.
		this.listGroupe = new ArrayList<Groupe>();
		this.id = jsonObject.getString("id");
		this.description = jsonObject.getString("description");
		this.summary = jsonObject.getString("summary");
		this.localisation = jsonObject.getString("localisation");
		this.date = jsonObject.getString("date");
		this.heureDebut = jsonObject.getString("heureDebut");
		this.heureFin = jsonObject.getString("heureFin");
		JSONArray lTypeCours = jsonObject.getJSONArray("typeCours") ;
		for(int i=0 ; i<lTypeCours.length() ; i++)
		{
			listTypeCours.add(lTypeCours.getString(i)) ;
		}
		// A group entry missing a field makes Groupe throw IllegalArgumentException, which is
		// unchecked, so it escapes this constructor alongside the declared JSONException.
		JSONArray lGrp = jsonObject.getJSONArray("listGroupe");
		for (int i = 0; i < lGrp.length(); i++) {
			listGroupe.add(new Groupe(lGrp.getJSONObject(i)));
		}
	}
	
	/**
	 * Appends to the same list getListGroupe returns, with no duplicate check.
	 */
	public void addGroupe(Groupe grp){
		this.listGroupe.add(grp) ;
	}

	public String getLocalisation() {
		return localisation;
	}
	
	/**
	 * Returns the live list, not a copy, so callers' changes alter this event.
	 */
	public List<Groupe> getListGroupe() {
		return listGroupe ;
	}

	public List<String> getListTypeCours() {
		return listTypeCours ;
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

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
	@Override
	public String toString() {
		return "Evenement [id="+id+" , formation = "+ formation+", summary="
				+ summary + ", description=" + description + ", localisation="
				+ localisation + ", listGroupe=" + listGroupe
				+ ", listTypeCours=" + listTypeCours + ", date="
				+ date + ", heureDebut="
				+ heureDebut + ", heureFin=" + heureFin + "]";
	}

	public String getPromo() {
		return promo;
	}

	public void setPromo(String promo) {
		this.promo = promo;
	}

	public String getFormation() {
		return formation;
	}

	public void setFormation(String formation) {
		this.formation = formation;
	}
}
