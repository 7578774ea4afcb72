/*
 * Stand-in du serveur de l'API d'emploi du temps (l'API PHP et sa base ne
 * sont pas disponibles ici). Il charge les tables de schedule-api.json au
 * démarrage, les garde en mémoire et calcule chaque réponse à partir d'elles
 * et des paramètres de la requête, selon ../shared/api.md.
 * Écoute sur http://localhost:8089/projet/api/v0/
 */
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class ScheduleApi {
	private static JSONObject tables;

	public static void main(String[] args) throws IOException {
		tables = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/schedule-api.json")), "UTF-8"));
		HttpServer serveur = HttpServer.create(new InetSocketAddress("localhost", 8089), 0);
		serveur.createContext("/projet/api/v0/", ScheduleApi::repondre);
		serveur.start();
		System.out.println("Stand-in de l'API sur http://localhost:8089/projet/api/v0/");
	}

	private static void repondre(HttpExchange echange) throws IOException {
		String cmd = "";
		Map<String, String> param = new HashMap<String, String>();
		String requete = echange.getRequestURI().getRawQuery();
		for (String morceau : (requete == null ? "" : requete).split("&")) {
			int egal = morceau.indexOf('=');
			if (egal < 0)
				continue;
			String cle = URLDecoder.decode(morceau.substring(0, egal), "UTF-8");
			String valeur = URLDecoder.decode(morceau.substring(egal + 1), "UTF-8");
			if (cle.equals("cmd"))
				cmd = valeur;
			else if (cle.startsWith("param[") && cle.endsWith("]"))
				param.put(cle.substring(6, cle.length() - 1), valeur);
		}
		JSONArray data;
		try {
			data = executer(cmd, param);
		} catch (IllegalArgumentException e) {
			data = null;
		}
		JSONObject reponse = new JSONObject();
		reponse.put("status", new JSONArray().put(data == null ? "error" : "ok"));
		reponse.put("data", data == null ? new JSONArray() : data);
		byte[] corps = reponse.toString().getBytes("ISO-8859-1");
		echange.getResponseHeaders().set("Content-Type", "application/json; charset=ISO-8859-1");
		echange.sendResponseHeaders(200, corps.length);
		OutputStream sortie = echange.getResponseBody();
		sortie.write(corps);
		sortie.close();
	}

	// Calcule les données d'une commande, null si la commande est inconnue
	private static JSONArray executer(String cmd, Map<String, String> param) {
		switch (cmd) {
		case "getEvent":
			return table("evenement");
		case "getEventWithFiles":
			return filtrer(table("evenement"), "fichier", exiger(param, "files"));
		case "getEventDifferent":
			return distincts(table("evenement"), "fichier");
		case "getEventParser":
			return avecNombreEtudiant(table("evenement_parse"));
		case "getEventParserWith":
			return avecNombreEtudiant(filtrer(filtrer(table("evenement_parse"), "fichier", exiger(param, "fichier")),
					"annee_scolaire", exiger(param, "annee_scolaire")));
		case "getDisctinctEventParser":
			return distincts(table("evenement_parse"), "promo", "formation", "fichier", "annee_scolaire");
		case "getEventWithGroup":
			return avecListGroupe(table("evenement_parse"));
		case "getRepartitionEtudiant":
			return repartition(Double.parseDouble(exiger(param, "min")));
		case "getInfoUE":
			return param.containsKey("fichier") ? filtrer(table("ue"), "fichier", param.get("fichier")) : table("ue");
		case "getGroupeByPromoAndFormation":
			return filtrer(filtrer(table("groupe"), "promo", exiger(param, "promo")), "formation",
					exiger(param, "formation"));
		case "getLibelle":
			return filtrer(table("libelle"), "fichier", exiger(param, "fichier"));
		case "getInfoPromotion":
		case "getInfoClasse":
			return filtrer(table("promotion"), "fichier", exiger(param, "fichier"));
		case "addFlux":
			JSONArray ajoutes = new JSONArray(exiger(param, "flux"));
			for (int i = 0; i < ajoutes.length(); i++)
				table("groupe").put(ajoutes.getJSONObject(i));
			return ajoutes;
		case "deleteFlux":
			String tag = exiger(param, "tag");
			JSONArray supprimes = new JSONArray();
			JSONArray gardes = new JSONArray();
			for (int i = 0; i < table("groupe").length(); i++) {
				JSONObject groupe = table("groupe").getJSONObject(i);
				(groupe.getString("TAG").equals(tag) ? supprimes : gardes).put(groupe);
			}
			tables.put("groupe", gardes);
			return supprimes;
		default:
			return null;
		}
	}

	private static JSONArray table(String nom) {
		return tables.getJSONArray(nom);
	}

	private static String exiger(Map<String, String> param, String cle) {
		if (!param.containsKey(cle))
			throw new IllegalArgumentException("paramètre manquant : " + cle);
		return param.get(cle);
	}

	private static JSONArray filtrer(JSONArray lignes, String champ, String valeur) {
		JSONArray resultat = new JSONArray();
		for (int i = 0; i < lignes.length(); i++)
			if (lignes.getJSONObject(i).getString(champ).equals(valeur))
				resultat.put(lignes.getJSONObject(i));
		return resultat;
	}

	// Une ligne par valeur distincte des champs donnés
	private static JSONArray distincts(JSONArray lignes, String... champs) {
		Map<String, JSONObject> vues = new LinkedHashMap<String, JSONObject>();
		for (int i = 0; i < lignes.length(); i++) {
			JSONObject ligne = new JSONObject(lignes.getJSONObject(i), champs);
			vues.putIfAbsent(ligne.toString(), ligne);
		}
		return new JSONArray(vues.values());
	}

	// Les groupes de la table groupe dont l'id est dans la liste groupes de l'événement
	private static JSONArray groupesDe(JSONObject evenement) {
		JSONArray ids = evenement.getJSONArray("groupes");
		JSONArray tous = table("groupe");
		JSONArray groupes = new JSONArray();
		for (int i = 0; i < tous.length(); i++)
			for (int j = 0; j < ids.length(); j++)
				if (tous.getJSONObject(i).getString("id").equals(ids.getString(j)))
					groupes.put(tous.getJSONObject(i));
		return groupes;
	}

	private static JSONArray avecNombreEtudiant(JSONArray evenements) {
		JSONArray resultat = new JSONArray();
		for (int i = 0; i < evenements.length(); i++) {
			JSONObject ligne = new JSONObject(evenements.getJSONObject(i).toMap());
			JSONArray groupes = groupesDe(ligne);
			int somme = 0;
			for (int j = 0; j < groupes.length(); j++)
				somme += Integer.parseInt(groupes.getJSONObject(j).getString("effectif"));
			resultat.put(ligne.put("nombre_etudiant", String.valueOf(somme)));
		}
		return resultat;
	}

	private static JSONArray avecListGroupe(JSONArray evenements) {
		JSONArray resultat = new JSONArray();
		for (int i = 0; i < evenements.length(); i++) {
			JSONObject ligne = new JSONObject(evenements.getJSONObject(i).toMap());
			resultat.put(ligne.put("listGroupe", groupesDe(ligne)));
		}
		return resultat;
	}

	// Part de chaque code postal parmi les étudiants, en pourcentage, au moins min
	private static JSONArray repartition(double min) {
		JSONArray etudiants = table("etudiant");
		Map<String, Integer> nombres = new LinkedHashMap<String, Integer>();
		for (int i = 0; i < etudiants.length(); i++)
			nombres.merge(etudiants.getJSONObject(i).getString("codePostal"), 1, Integer::sum);
		JSONArray resultat = new JSONArray();
		for (Map.Entry<String, Integer> code : nombres.entrySet()) {
			double frequence = 100.0 * code.getValue() / etudiants.length();
			if (frequence >= min)
				resultat.put(new JSONObject().put("codePostal", code.getKey()).put("frequence", String.valueOf(frequence)));
		}
		return resultat;
	}
}
