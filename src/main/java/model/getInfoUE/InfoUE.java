/*
 * Maps one JSON object's seven string keys onto fields, with getters, setters and a text form. The
 * counts stay strings, so callers must parse them before any arithmetic.
 */
package model.getInfoUE;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoUE {
	private String id ;
	private String fichier; 
	private String formation ;
	private String promo ;
	private String nombre_ue_disponible ;
	private String nombre_ue_a_choisire ;
	private String tag ;
	
	/**
	 * Every key is required; the first one missing throws JSONException and no object is produced.
	 * The tag comes from the upper-case key "TAG", unlike the other lower-case keys.
	 */
	public InfoUE(JSONObject jsonObject) throws JSONException {
			this.id = jsonObject.getString("id");
			this.fichier = jsonObject.getString("fichier");
			this.formation = jsonObject.getString("formation");
			this.promo = jsonObject.getString("promo");
			this.nombre_ue_disponible = jsonObject.getString("nombre_ue_disponible");
			this.nombre_ue_a_choisire = jsonObject.getString("nombre_ue_a_choisire");
			this.tag = jsonObject.getString("TAG");
	}
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getPromo() {
		return promo;
	}
	public void setPromo(String promo) {
		this.promo = promo;
	}
	public String getNombre_ue_disponible() {
		return nombre_ue_disponible;
	}
	public void setNombre_ue_disponible(String nombre_ue_disponible) {
		this.nombre_ue_disponible = nombre_ue_disponible;
	}
	public String getTag() {
		return tag;
	}
	public void setTag(String tag) {
		this.tag = tag;
	}
	public String getNombre_ue_a_choisire() {
		return nombre_ue_a_choisire;
	}
	public void setNombre_ue_a_choisire(String nombre_ue_a_choisire) {
		this.nombre_ue_a_choisire = nombre_ue_a_choisire;
	}
	public String getFormation() {
		return formation;
	}
	public void setFormation(String formation) {
		this.formation = formation;
	}
	public String getFichier() {
		return fichier;
	}
	public void setFichier(String fichier) {
		this.fichier = fichier;
	}
	
	/**
	 * Labels nombre_ue_a_choisire as "nombre_ue_a_prendre" and omits id, so this text cannot be
	 * read back into the same keys.
	 */
	@Override
	public String toString() {
		return " fichier :"+getFichier()+" formation : "+getFormation()+" promo : "+getPromo()+
				"  nombre_ue_disponible = "+getNombre_ue_disponible()+" nombre_ue_a_prendre = "+
				getNombre_ue_a_choisire()+" TAG : "+tag;
	}
}
