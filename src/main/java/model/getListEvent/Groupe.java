/*
 * Represents a group with identity strings and a headcount, built either from separate values or
 * from a JSON object.
 */
package model.getListEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class Groupe {

	private String id ;
	private String formation;
	private String promo;
	private String groupe;
	private String sousGroupe;
	private String uri;
	private int effectif;
	
	/**
	 * This constructor takes no promo, so promo stays null for groups built this way.
	 */
	public Groupe(String id, String formation, String groupe, String sousGroupe,
			String uri,int effectif) {
		this.id = id ;
		this.formation = formation;
		this.groupe = groupe;
		this.sousGroupe = sousGroupe;
		this.uri = uri;
		this.effectif = effectif;
	}
	
	/**
	 * Converts any missing or mistyped field into an unchecked IllegalArgumentException after
	 * printing the stack trace, so callers need not declare JSONException.
	 */
	public Groupe(JSONObject jsonObj) {
		super();
		try{
			this.id = jsonObj.getString("id");
			this.formation = jsonObj.getString("formation");
			this.promo = jsonObj.getString("promo");
			this.groupe = jsonObj.getString("groupe");
			this.sousGroupe = jsonObj.getString("sousGroupe");
			this.uri = jsonObj.getString("uri");
			// getInt accepts a JSON number or numeric text such as "12".
			this.effectif = jsonObj.getInt("effectif");
		}
		catch(JSONException e)
		{
			e.printStackTrace();
			throw new IllegalArgumentException("Erreur cr"+'\uFFFD'+"ation groupe avec un JSONObject, un champ obligatoire n'est pas pr"+'\uFFFD'+"sent dans le json");
		}
	}

	public String getId() {
		return id;
	}

	public String getFormation() {
		return formation;
	}

	public String getGroupe() {
		return groupe;
	}

	public String getSousGroupe() {
		return sousGroupe;
	}

	public String getUri() {
		return uri;
	}

	public int getEffectif() {
		return effectif;
	}

	public String getPromo() {
		return promo;
	}

	@Override
	public String toString() {
		// Includes every field; a null promo is shown as "null".
		return "Groupe [id="+id+", formation=" + formation + ", promo=" + promo + ", groupe=" + groupe
				+ ", sousGroupe=" + sousGroupe + ", uri=" + uri
				+ ", effectif=" + effectif + "]";
	}
}
