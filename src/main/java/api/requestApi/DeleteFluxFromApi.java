package api.requestApi;

import api.Query;
import api.RequestApi;

public class DeleteFluxFromApi {

	/**
	 * Méthode qui supprime le flux de l'api suivant un tag (commande deleteFlux)
	 * 
	 * @param tag
	 *            le tag des groupes à supprimer
	 * @param displayMsg
	 *            affiche un message sur le résultat de la suppression
	 */
	public static void deleteFluxFromApi(String tag, boolean displayMsg) {
		// Every exception is caught here, so with displayMsg false a failed delete leaves no trace
		// for the caller.
		try {
			RequestApi.queryApi("deleteFlux", "param[tag]=" + Query.encodeStringForHTTPGET(tag));
			if (displayMsg)
				System.out.println("Le flux " + tag + " a bien été supprimé de l'api");
		} catch (Exception e) {
			if (displayMsg)
				System.out.println("Erreur lors de la suppression du flux " + tag + " : " + e.getMessage());
		}
	}
}
