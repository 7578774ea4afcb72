package api;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Scanner;

import org.apache.http.HttpEntity;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Query {

	/**
	 * Méthode qui permet de faire une requête ŕ l'aide de l'api. Un client HTTP
	 * GET envoie la requête ŕ l'url donnée et récupčre la réponse. Si le status
	 * HTTP n'est pas 200, une erreur est retournée. Si queryType vaut 2, la
	 * fonction va appeler analyzeJsonAnswer qui va analyser la réponse.
	 * 
	 * @param queryType
	 *            correspond au type de requęte.
	 * @param url
	 *            correspond ŕ l'url ŕ envoyer au serveur
	 * @return l'objet correspond ŕ la réponse. L'objet contient status, data (peut
	 *         ętre null) et l'errorcode.
	 */
	public static Responsedata doQuery(int queryType, String url) {
		Responsedata resp = new Responsedata();
		CloseableHttpClient client = new DefaultHttpClient();

		HttpGet httpGet = new HttpGet(url);
		CloseableHttpResponse response1 = null;
		try {
			response1 = client.execute(httpGet);

			int status = response1.getStatusLine().getStatusCode();
			if (RequestApi.DEBUG)
				System.out.println("Status web response : " + status);

			// Si le serveur ne répond pas 200 : status 0 et code d'erreur 12
			if (status != 200) {
				resp.setErrorcode(12);
				resp.setStatus(0);
				client.close();
				return resp;
			}

			HttpEntity entity = response1.getEntity();

			// Type 2 : la réponse est lue puis analysée comme du json
			if (2 == queryType) {
				// The body is read only for type 2 and is decoded as ISO-8859-1, not UTF-8. For
				// any other type the entity is never read, and resp keeps whatever a fresh
				// Responsedata holds.
				String responseString = EntityUtils.toString(entity, "ISO-8859-1");
				resp = analyzeJsonAnswer(responseString);
			}
			client.close();

		} catch (ClientProtocolException e1) {
			resp.setStatus(0);
			resp.setErrorcode(12);
		} catch (IOException e1) {
			resp.setStatus(0);
			resp.setErrorcode(12);
		}
		return resp;
	}

	/**
	 * Méthode qui permet d'encoder une requęte ŕ l'aide de l'API URLEncoder.encode.
	 * Si elle n'arrive pas ŕ le faire, elle retourne "string encoding error".
	 * 
	 * @param input
	 *            correspond ŕ la chaîne de caractčre ŕ encoder.
	 * @return correspond ŕ la requęte encodée
	 */
	public static String encodeStringForHTTPGET(String input) {
		String encoded = input;

		try {
			// Spaces become '+', and letters, digits, '_' and '.' stay as they are. For example,
			// "Informatique_L1_S1_G1.ics" is unchanged.
			encoded = URLEncoder.encode(input, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// This literal text is returned in place of the encoded value. Callers send it to the
			// server as the parameter value.
			return "string encoding error";
		}

		return encoded;
	}

	/**
	 * Méthode qui permet de convertir un flux en string.
	 * 
	 * @param inputStream
	 *            correspond au flux fournie par la réponse
	 * @return la réponse en string
	 */
	static String convertStreamToString(InputStream inputStream) {
		// The "\\A" delimiter makes the whole stream a single token. An empty stream has no token,
		// so the result is "".
		Scanner scanner = new Scanner(inputStream).useDelimiter("\\A");
		return scanner.hasNext() ? scanner.next() : "";
	}

	/**
	 * Méthode qui analyse un Json. Elle récupčre les données dů json reçu en le
	 * transformant en JSONObject. Elle teste ensuite le status et l'enregistre.
	 * Si le status est ok, elle sauvegarde les données. Sinon elle sauvegarde le
	 * status false et le code d'erreur.
	 * 
	 * @param response
	 *            correspond ŕ la réponse ŕ analyser
	 * @return un Responsedata remplis en conséquences (status, data ou error
	 *         code)
	 */
	static Responsedata analyzeJsonAnswer(String response) {
		JSONObject jsonObj;
		JSONArray status;
		JSONArray data;
		Responsedata resp = new Responsedata();

		try {
			jsonObj = new JSONObject(response);
			// getJSONArray throws if "status" or "data" is missing or is not an array. Those cases
			// fall into the code 11 branch, just like text that is not JSON at all.
			status = jsonObj.getJSONArray("status");

			if (RequestApi.DEBUG)
				System.out.println(status.get(0));

			// "data" is required even when the status is not "ok". Without it the reply is treated
			// as invalid JSON (11), not as an API error (12).
			data = jsonObj.getJSONArray("data");

			if (RequestApi.DEBUG)
				System.out.println(data.get(0));
			if (RequestApi.DEBUG)
				System.out.println("Status API : " + status.toString());

			// Only a first status element equal to the string "ok" counts as success. Any other
			// value or type gives code 12.
			if (status.get(0).equals("ok")) {
				resp.setStatus(1);
				resp.setData(data);
			} else {
				resp.setErrorcode(12);
				resp.setStatus(0);
			}
		} // Fin try

		catch (JSONException e) {
			// Code d'erreur 11 : la réponse n'est pas du json valide
			resp.setErrorcode(11);
			resp.setStatus(0);
		}
		return resp;
	}
}
