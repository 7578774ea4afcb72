/*
 * Read-only event row built from a JSON object: the constructor copies seven string fields once
 * and the getters only return them, so nothing changes after construction.
 */
package model.getEvenNonParse;

import org.json.JSONException;
import org.json.JSONObject;

public class Evenement {
	private String id;
	private String fichier;
	private String summary;
	private String description;
	private String localisation;
	private String dtstart;
	private String dtend;

	/**
	 * A missing key makes getString throw JSONException, so no half-built event exists; start and
	 * end stay raw strings and are never parsed as dates.
	 */
	public Evenement(JSONObject jsonObject) throws JSONException
	{
		this.id = jsonObject.getString("id");
		this.fichier = jsonObject.getString("fichier");
		this.summary = jsonObject.getString("summary");
		this.description = jsonObject.getString("description");
		this.localisation = jsonObject.getString("localisation");
		this.dtstart = jsonObject.getString("dtstart");
		this.dtend = jsonObject.getString("dtend");
	}

	public String getId() {
		return id;
	}

	public String getFichier() {
		return fichier;
	}

	public String getSummary() {
		return summary;
	}

	public String getDescription() {
		return description;
	}

	public String getLocalisation() {
		return localisation;
	}

	public String getDtstart() {
		return dtstart;
	}

	public String getDtend() {
		return dtend;
	}
}
