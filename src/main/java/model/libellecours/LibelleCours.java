/*
 * Holds one course-label record read from a JSON object, and can write it back out as JSON with
 * Gson. The JSON constructor fills all five fields at once. The no-argument constructor leaves
 * every field null, so the setters fill them in later.
 */
package model.libellecours;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class LibelleCours {
    private  String fichier;
    private  String tag;
    private  String libelle_cours;
    private  String promotion;
    private  String formation;

    /**
     * Throws JSONException if any of the five keys is absent. The tag is read from the uppercase
     * key "TAG".
     */
    public LibelleCours(JSONObject object) throws JSONException {
        fichier=object.getString("fichier");
        tag=object.getString("TAG");
        libelle_cours=object.getString("libelle_cours");
        promotion=object.getString("promotion");
        formation=object.getString("formation");
    }
    public LibelleCours(){
        fichier=null;
        tag=null;
        libelle_cours=null;
        promotion=null;
        formation=null;
    }

    public String getPromotion() {
        return promotion;
    }

    public void setPromotion(String promotion) {
        this.promotion = promotion;
    }

    public String getFichier() {
        return fichier;
    }

    public void setFichier(String fichier) {
        this.fichier = fichier;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getFormation() {
        return formation;
    }

    public void setFormation(String formation) {
        this.formation = formation;
    }

    public String getLibelle_cours() {
        return libelle_cours;
    }

    public void setLibelle_cours(String libelle_cours) {
        this.libelle_cours = libelle_cours;
    }

    @Override
    public String toString() {
        // The formation field is not included in this text.
        return "fichier :"+fichier+" tag :"+tag+" libelle_cours: "+libelle_cours+" promotion : "+promotion;
    }

    /**
     * Gson names the keys after the Java fields, so the tag is written as "tag", not "TAG". By
     * default Gson skips null fields, so an unfilled instance yields "{}".
     */
    public String toJson(){
        Gson gson = new Gson();
        String json =gson.toJson(this);
        return json;
    }
}
