/*
 * Builds a group record from a JSON object, keeping four strings and a headcount, with getters,
 * setters and a one-line text form.
 */
package model.getGroupeByPromoAndFormation;

import org.json.JSONException;
import org.json.JSONObject;

public class GetGroupeByPromoAndFormation {

	private String formation;
	private String promo;
	private String groupe;
	private String uri;
	private int effectif;
	
	public GetGroupeByPromoAndFormation(JSONObject jsonObject) throws JSONException
	{
		this.formation =jsonObject.getString("formation"); 
		this.promo = jsonObject.getString("promo");
		this.groupe =jsonObject.getString("groupe");
		this.uri = jsonObject.getString("uri");
		// effectif is read as a string and parsed, so a JSON value like "25" gives 25, while
		// non-integer text throws NumberFormatException rather than JSONException.
		this.effectif = Integer.valueOf(jsonObject.getString("effectif"));
	}

	public String getFormation() {
		return formation;
	}

	public void setFormation(String formation) {
		this.formation = formation;
	}


	public int getEffectif() {
		return effectif;
	}

	public void setEffectif(int effectif) {
		this.effectif = effectif;
	}

	public String getGroupe() {
		return groupe;
	}

	public void setGroupe(String groupe) {
		this.groupe = groupe;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public String getPromo() {
		return promo;
	}

	public void setPromo(String promo) {
		this.promo = promo;
	}
	
	/**
	 * Leaves uri out of the text.
	 */
	@Override
	public String toString() {
		return " formation :"+formation+" promo : "+promo
		+"groupe :"+groupe+ " effectif  "+effectif;
	}
}
