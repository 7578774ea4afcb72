package api;

import api.requestApi.DeleteFluxFromApi;
import api.requestApi.SendFluxToApi;

import java.util.ArrayList;
import java.util.List;

import model.autre.Fichier;
import model.getEvenNonParse.EvenementDistinct;
import model.getEvenNonParse.EvenementParse;
import model.getGroupeByPromoAndFormation.GetGroupeByPromoAndFormation;
import model.getInfo.getInfo;
import model.getInfoPromotion.InfoPromotion;
import model.getInfoUE.InfoUE;
import model.getListAdresse.CodePostalFrequence;
import model.getListEvent.Evenement;
import model.libellecours.LibelleCours;

import org.json.JSONArray;
import org.json.JSONException;

public class RequestApi {
	/**
	 * The base URL can be overridden with the "api.baseurl" system property. The literal is used
	 * only when that property is unset.
	 */
	private static final String baseurl = System.getProperty("api.baseurl", "http://schedule-api.example/projet/api/v0/");
	/**
	 * This is a compile-time false, so the debug prints in Query and here never run. The URL print
	 * in queryApi does not depend on it.
	 */
	final static Boolean DEBUG = false;
	private static boolean displayMsg = true;

	
	/**
	 * This flag is only passed to sendFluxToApi and deleteFluxFromApi. The read methods ignore it.
	 */
	public static void setDisplay (boolean display){
		displayMsg = display;
	}
	
	//Ajout ŕ l'api
	/**
	 * Méthode qui envoie le flux ŕ l'api
	 * 
	 * @param jsonToString
	 *            Les groupes du json sous fomre de String
	 */
	public static void sendFluxToApi(
		String jsonToString) {
		SendFluxToApi.sendFluxToApi(jsonToString, displayMsg);
	}

	//Supression dans l'api
	/**
	 * Mhéthode qui permet de supprimer le flux sur l'api suivant un tag
	 * 
	 * @param tag
	 *            de la requete
	 */
	public static void deleteFluxFromApi(String tag) {
		DeleteFluxFromApi.deleteFluxFromApi(tag, displayMsg);
	}

	/**
	 * Méthode qui permet de faire une requete sur l'api
	 * 
	 * @param cmd
	 *            la commande ŕ executer
	 * @param param
	 *            Les paramčtres au format url de la commande
	 *            ex:"param[fichier]=Informatique_L1_S1_G1.ics"
	 * @return Le json de l'api
	 * @throws exception
	 *             indiquant une une mauvaise erreur dans l'api
	 */

	public static JSONArray queryApi(String cmd, String param) throws Exception {
		// param is appended raw after "&" and must already be URL-encoded. An empty param leaves a
		// trailing "&". Methods whose param starts with "&" produce "&&". For example, min = 2
		// gives "...?cmd=getRepartitionEtudiant&&param[min]=2.0".
		String url = baseurl + "?cmd=" + cmd + "&" + param;

		System.out.println(url);

		// Type 2 is the only query type that parses the body. Any other type would leave the
		// status unset and end in the generic exception below.
		Responsedata result = Query.doQuery(2, url);

		// Interprétation de la réponse (status 1 : ok, erreur 11 : json invalide)
		if (result.getStatus() == 1) {
			return result.getData();
		} else if (result.getErrorcode() == 11) {
			throw new Exception(
					"Erreur lors de la comunication avec le serveur : les donn\ufffdes re\ufffdu ne correspond pas \ufffd du json "
							+ result.getData());
		} else {
			throw new Exception("Erreur lors de la comunication avec le serveur");
		}

	}

	/**
	 * Méthode qui retourne la répartition des étudiants par code postal
	 * 
	 * @param min
	 *            valeur minimale transmise ŕ l'api
	 * @return La liste des codes postaux avec leur fréquence
	 */
	public static List<CodePostalFrequence> getRepartitionEtudiant(
			double min) {

		List<CodePostalFrequence> aRetourner = new ArrayList<CodePostalFrequence>();

		// Récupération du json via la méthode queryAPI
		JSONArray resultApi = null;
		try {
			// min is concatenated as a double, so it always carries a decimal part, for example
			// "2.0".
			resultApi = queryApi("getRepartitionEtudiant", "&param[min]=" +min);
		} catch (Exception e) {
			// The checked exception from queryApi is wrapped so callers are not forced to catch
			// it. The message and cause are kept.
			throw new RuntimeException(e.getMessage(), e);
		}

		// Parcours du json et récupération des données
		for (int i = 0; i < resultApi.length(); i++) {
			CodePostalFrequence event = null;
			try {
				event = new CodePostalFrequence(
						resultApi.getJSONObject(i));
			} catch (JSONException e) {
				e.printStackTrace();
			}

			aRetourner.add(event);
		}

		return aRetourner;

	}



	/**
	 * Méthode qui retourne la liste des evenement parser
	 * 
	 * @return Evenement parser
	 */
	public static List<Evenement> getListEvent() {

		List<Evenement> aRetourner = new ArrayList<Evenement>();

		// Récupération du json via la méthode queryAPI
		JSONArray resultApi = null;
		try {
			resultApi = queryApi("getEventWithGroup", "");
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage(), e);
		}

		// Parcours du json et récupération des données
		for (int i = 0; i < resultApi.length(); i++) {
			Evenement event = null;
			try {
				event = new Evenement(
						resultApi.getJSONObject(i));
			} catch (JSONException e) {
				e.printStackTrace();
			}

			aRetourner.add(event);
		}

		return aRetourner;

	}

	/**
	 * Méthode qui retourne la liste des evenements parser
	 * 
	 * @return Evenements
	 */

	public static List<EvenementParse> getEventParser() {

		List<EvenementParse> aRetourner = new ArrayList<EvenementParse>();

		// Récupération du json via la méthode queryAPI
		JSONArray resultApi = null;
		try {
			resultApi = queryApi("getEventParser", "");
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage(), e);
		}

		// Parcours du json et récupération des données
		for (int i = 0; i < resultApi.length(); i++) {
			EvenementParse event = null;
			try {
				event = new EvenementParse(
						resultApi.getJSONObject(i));
			} catch (JSONException e) {
				e.printStackTrace();
			}

			aRetourner.add(event);
		}

		return aRetourner;

	}

	/**
	 * Méthode qui retourne la liste des evenements parser avec le nombre
	 * d'etudiant associé
	 * 
	 * @return Evenements parser et nombre etudiant associé
	 */

	public static List<EvenementParse> getEventParserWith(String fichier,
			String annee_scolaire) {

		List<EvenementParse> aRetourner = new ArrayList<EvenementParse>();

		// Récupération du json via la méthode queryAPI
		JSONArray resultApi = null;
		try {
			// Each value is encoded separately so that '&' or '=' inside a value cannot split the
			// query string.
			resultApi = queryApi("getEventParserWith", "param[fichier]=" + Query.encodeStringForHTTPGET(fichier)
					+ "&param[annee_scolaire]=" + Query.encodeStringForHTTPGET(annee_scolaire));
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage(), e);
		}

		// Parcours du json et récupération des données
		for (int i = 0; i < resultApi.length(); i++) {
			EvenementParse event = null;
			try {
				event = new EvenementParse(
						resultApi.getJSONObject(i));
			} catch (JSONException e) {
				e.printStackTrace();
			}

			aRetourner.add(event);
		}

		return aRetourner;

	}

	/**
	 * Méthode qui retourne la liste des evenements parser distincts
	 * 
	 * @return Evenements parser distincts
	 */

	public static List<EvenementDistinct> getDisctinctEventParser() {

		List<EvenementDistinct> aRetourner = new ArrayList<EvenementDistinct>();

		// Récupération du json via la méthode queryAPI
		JSONArray resultApi = null;
		try {
			resultApi = queryApi("getDisctinctEventParser", "");
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage(), e);
		}

		// Parcours du json et récupération des données
		for (int i = 0; i < resultApi.length(); i++) {
			EvenementDistinct event = null;
			try {
				event = new EvenementDistinct(
						resultApi.getJSONObject(i));
			} catch (JSONException e) {
				e.printStackTrace();
			}

			aRetourner.add(event);
		}

		return aRetourner;

	}

	/**
	 * Méthode qui retourne la liste des evenement non parser
	 * 
	 * @return Evenement non parser
	 */

	public static List<model.getEvenNonParse.Evenement> getEvent() {

		List<model.getEvenNonParse.Evenement> aRetourner = new ArrayList<model.getEvenNonParse.Evenement>();

		// Récupération du json via la méthode queryAPI
		JSONArray resultApi = null;
		try {
			resultApi = queryApi("getEvent", "");
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage(), e);
		}

		// Parcours du json et récupération des données
		for (int i = 0; i < resultApi.length(); i++) {
			model.getEvenNonParse.Evenement event = null;
			try {
				event = new model.getEvenNonParse.Evenement(resultApi.getJSONObject(i));
			} catch (JSONException e) {
				e.printStackTrace();
			}

			aRetourner.add(event);
		}

		return aRetourner;

	}

	/**
	 * Méthode qui retourne la liste des evenement non parser avec un fichier
	 * associé
	 * 
	 * @return Evenement non parser et fichier associé
	 */
	public static List<model.getEvenNonParse.Evenement> getEventWithFiles(
			String fichier) {

		List<model.getEvenNonParse.Evenement> aRetourner = new ArrayList<model.getEvenNonParse.Evenement>();

		// Récupération du json via la méthode queryAPI
		JSONArray resultApi = null;
		try {
			// This command takes its value under "param[files]", not "param[fichier]".
			resultApi = queryApi("getEventWithFiles", "param[files]=" + Query.encodeStringForHTTPGET(fichier));
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage(), e);
		}

		// Parcours du json et récupération des données
		for (int i = 0; i < resultApi.length(); i++) {
			model.getEvenNonParse.Evenement event = null;
			try {
				event = new model.getEvenNonParse.Evenement(resultApi.getJSONObject(i));
			} catch (JSONException e) {
				e.printStackTrace();
			}

			aRetourner.add(event);
		}

		return aRetourner;

	}

	/**
	 * Méthode qui retourne la liste des noms de fichiers ICS
	 * 
	 * @return Fichier
	 */
	public static List<Fichier> getEventFichierDifferents() {

		List<Fichier> aRetourner = new ArrayList<Fichier>();

		// Récupération du json via la méthode queryAPI
		JSONArray resultApi = null;
		try {
			resultApi = queryApi("getEventDifferent", "");
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage(), e);
		}

		// Parcours du json et récupération des données
		for (int i = 0; i < resultApi.length(); i++) {
			Fichier event = null;
			try {
				event = new Fichier(resultApi.getJSONObject(i));
			} catch (JSONException e) {
				e.printStackTrace();
			}

			aRetourner.add(event);
		}

		return aRetourner;

	}

	/**
	 * Méthode qui retourne les informations de l'UE
	 * 
	 * @return InfoUE
	 */	
	public static List<InfoUE> getInfoUE() {

		List<InfoUE> aRetourner = new ArrayList<InfoUE>();

		// Récupération du json via la méthode queryAPI
		JSONArray resultApi = null;
		try {
			resultApi = queryApi("getInfoUE", "");
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage(), e);
		}

		// Parcours du json et récupération des données
		for (int i = 0; i < resultApi.length(); i++) {
			InfoUE event = null;
			try {
				event = new InfoUE(resultApi.getJSONObject(i));
			} catch (JSONException e) {
				e.printStackTrace();
			}

			aRetourner.add(event);
		}

		return aRetourner;

	}

	/**
	 * Méthode qui retourne les informations de l'UE en fonction d'un fichier donnée
	 * @param fichier 
	 * @return InfoUE
	 */	
	
	public static List<InfoUE> getInfoUEwithParam(String fichier) {

		List<InfoUE> aRetourner = new ArrayList<InfoUE>();

		// Récupération du json via la méthode queryAPI
		JSONArray resultApi = null;
		try {
			// This uses the same command as getInfoUE, with only the file parameter added.
			resultApi = queryApi("getInfoUE", "&param[fichier]=" + Query.encodeStringForHTTPGET(fichier));
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage(), e);
		}

		// Parcours du json et récupération des données
		for (int i = 0; i < resultApi.length(); i++) {
			InfoUE event = null;
			try {
				event = new InfoUE(resultApi.getJSONObject(i));
			} catch (JSONException e) {
				e.printStackTrace();
			}

			aRetourner.add(event);
		}

		return aRetourner;

	}

	/**
	 * Méthode qui retourne la liste des groupes avec les evenements qu'il suivent
	 * 
	 * @param promo <- TAG
	 * @param formation <- TAG
	 * @return GetGroupeByPromoAndFormation
	 */	
	public static List<GetGroupeByPromoAndFormation> getGroupeByPromoAndFormation(String promo, String formation) {

		List<GetGroupeByPromoAndFormation> aRetourner = new ArrayList<GetGroupeByPromoAndFormation>();

		// Récupération du json via la méthode queryAPI
		JSONArray resultApi = null;
		try {
			// Both tags are encoded separately before being joined with "&".
			resultApi = queryApi("getGroupeByPromoAndFormation", "param[promo]=" + Query.encodeStringForHTTPGET(promo) + "&param[formation]=" + Query.encodeStringForHTTPGET(formation));
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage(), e);
		}

		// Parcours du json et récupération des données
		for (int i = 0; i < resultApi.length(); i++) {
			GetGroupeByPromoAndFormation event = null;
			try {
				event = new GetGroupeByPromoAndFormation(resultApi.getJSONObject(i));
			} catch (JSONException e) {
				e.printStackTrace();
			}

			aRetourner.add(event);
		}

		return aRetourner;

	}

	/**
	 * Méthode qui retourne les libellés des cours avec les TAG commun
	 * 
	 * @param fichier <- TAG
	 * 
	 * @return LibelleCours
	 */	
	public static List<LibelleCours> getLibelleAvecTAG(String fichier) {

		List<LibelleCours> aRetourner = new ArrayList<LibelleCours>();

		// Récupération du json via la méthode queryAPI
		JSONArray resultApi = null;
		try {
			resultApi = queryApi("getLibelle", "param[fichier]=" + Query.encodeStringForHTTPGET(fichier));
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage(), e);
		}

		// Parcours du json et récupération des données
		for (int i = 0; i < resultApi.length(); i++) {
			LibelleCours event = null;
			try {
				event = new LibelleCours(resultApi.getJSONObject(i));
			} catch (JSONException e) {
				e.printStackTrace();
			}

			aRetourner.add(event);
		}

		return aRetourner;

	}

	/**
	 * Méthode qui retourne des informations sur la promotion
	 * 
	 * @param fichier <- TAG
	 * 
	 * @return InfoPromotion
	 */	
	public static List<InfoPromotion> getInfoPromotion(String fichier) {

		List<InfoPromotion> aRetourner = new ArrayList<InfoPromotion>();

		// Récupération du json via la méthode queryAPI
		JSONArray resultApi = null;
		try {
			resultApi = queryApi("getInfoPromotion", "param[fichier]="+Query.encodeStringForHTTPGET(fichier));
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage(), e);
		}

		// Parcours du json et récupération des données
		for (int i = 0; i < resultApi.length(); i++) {
			InfoPromotion event = null;
			try {
				event = new InfoPromotion(resultApi.getJSONObject(i));
			} catch (JSONException e) {
				e.printStackTrace();
			}

			aRetourner.add(event);
		}

		return aRetourner;

	}

	/**
	 * Méthode qui retourne des informations sur la classe
	 * 
	 * @param fichier <- TAG
	 * 
	 * @return getInfo
	 * @throws JSONException 
	 */	
	public static getInfo getInfoNiveau(String fichier) throws JSONException {

		getInfo retour = null;

		// Récupération du json via la méthode queryAPI
		JSONArray resultApi = null;
		try {
			resultApi = queryApi("getInfoClasse", "param[fichier]="+Query.encodeStringForHTTPGET(fichier));
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage(), e);
		}

		// Only the first element is used. An empty array makes getJSONObject(0) throw the declared
		// JSONException instead of returning null.
		retour = new getInfo(resultApi.getJSONObject(0));
		
		return retour;

	}
	
	/**
	 * This entry point runs a single getInfoNiveau query with a sample file name and prints the
	 * result.
	 */
	static public void main(String[] test) throws JSONException {
		
		getInfo test1;
		
		test1 = getInfoNiveau("Informatique_L2_S3_G1.ics");
		
		System.out.println(test1.toString());
		
	}
}
