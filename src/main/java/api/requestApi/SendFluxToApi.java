package api.requestApi;

import api.Query;
import api.RequestApi;

public class SendFluxToApi {

	/**
	 * Méthode qui envoie les groupes du json à l'api (commande addFlux)
	 * 
	 * @param jsonToString
	 *            Les groupes du json sous forme de String
	 * @param displayMsg
	 *            affiche un message sur le résultat de l'envoi
	 */
	public static void sendFluxToApi(String jsonToString, boolean displayMsg) {
		try {
			// The JSON text is URL-encoded, so its quotes, braces and accents survive the GET
			// query. Failures are swallowed below.
			RequestApi.queryApi("addFlux", "param[flux]=" + Query.encodeStringForHTTPGET(jsonToString));
			if (displayMsg)
				System.out.println("Le flux a bien été envoyé à l'api");
		} catch (Exception e) {
			if (displayMsg)
				System.out.println("Erreur lors de l'envoi du flux à l'api : " + e.getMessage());
		}
	}
}
