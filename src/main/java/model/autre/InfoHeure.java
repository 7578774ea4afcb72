/*
 * Holds strings for one time slot and serializes them with Gson, each JSON key named after its
 * field.
 */
package model.autre;

import com.google.gson.Gson;

public class InfoHeure {
	
	private String fichier;
	private String heure_debut;
	private String heure_fin;
	private String lieu;
	private String premiereHeure;
	private String derniereHeure;
	private String type_cours;
	
	/**
	 * Lieu comes before fichier in the arguments; derniereHeure stays null, so Gson omits it.
	 */
	public InfoHeure(String heure_debut, String heure_fin, String lieu, String fichier, String premiereHeure, String type_cours)
	{
		this.heure_debut = heure_debut;
		this.lieu = lieu;
		this.heure_fin = heure_fin;
		this.fichier = fichier;
		this.premiereHeure = premiereHeure;
		this.type_cours = type_cours;
	}
	
	public  String toJSON() {
		Gson g = new Gson();
	    String sortie = g.toJson(this);
	    return sortie;
	}
}
