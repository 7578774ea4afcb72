/*
 * Checks RequestApi against the ScheduleApi HTTP server on localhost:8089, started once for the
 * class, by asserting the counts, order and values of returned rows. The server's in-memory tables
 * are shared by all tests, so added groups are deleted again and emptied tables are restored.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.List;

import model.autre.InfoHeure;
import model.getEvenNonParse.EvenementParse;
import model.getGroupeByPromoAndFormation.GetGroupeByPromoAndFormation;
import model.getInfoPromotion.InfoPromotion;
import model.getInfoUE.InfoUE;
import model.getListAdresse.CodePostalFrequence;
import model.getListEvent.Evenement;
import model.libellecours.LibelleCours;

import org.junit.BeforeClass;
import org.junit.Test;

// Les tests passent par le stand-in de l'API (stubs/ScheduleApi), démarré une fois sur le port 8089
public class RequestApiTest {
	private static final String L2 = "Informatique_L2_S3_G1.ics";

	@BeforeClass
	public static void demarrerApi() throws Exception {
		Class.forName("ScheduleApi").getMethod("main", String[].class).invoke(null, (Object) new String[0]);
	}

	@Test
	public void infoNiveau() throws Exception {
		assertEquals("getInfo [formation=Informatique, promo=L2, fichier=" + L2 + ", nombre_etudiant=29]",
				RequestApi.getInfoNiveau(L2).toString());
	}

	@Test
	public void envoiEtSuppressionDuFlux() {
		// Added groups go to the end of the groupe table and filtering keeps table order, so the
		// new group with effectif 11 is third, at index 2.
		RequestApi.sendFluxToApi("[{\"id\":\"9\",\"formation\":\"Informatique\",\"promo\":\"L2\",\"groupe\":\"G2\","
				+ "\"sousGroupe\":\"G2A\",\"uri\":\"ics/G2A.ics\",\"effectif\":\"11\",\"TAG\":\"Test_L2\"}]");
		List<GetGroupeByPromoAndFormation> groupes = RequestApi.getGroupeByPromoAndFormation("L2", "Informatique");
		assertEquals(3, groupes.size());
		assertEquals(11, groupes.get(2).getEffectif());
		// Deletes every group whose TAG equals Test_L2, which brings the count back to 2.
		RequestApi.deleteFluxFromApi("Test_L2");
		assertEquals(2, RequestApi.getGroupeByPromoAndFormation("L2", "Informatique").size());
		// Les valeurs avec espaces et accents sont encodées dans l'url
		RequestApi.sendFluxToApi("[{\"id\":\"10\",\"formation\":\"Génie civil\",\"promo\":\"L1\",\"groupe\":\"G1\","
				+ "\"sousGroupe\":\"G1A\",\"uri\":\"ics/GC.ics\",\"effectif\":\"18\",\"TAG\":\"Génie civil_L1\"}]");
		assertEquals(18, RequestApi.getGroupeByPromoAndFormation("L1", "Génie civil").get(0).getEffectif());
		// The server matches the decoded tag exactly, so the accented, spaced tag must survive
		// encoding for the count to drop to 0.
		RequestApi.deleteFluxFromApi("Génie civil_L1");
		assertEquals(0, RequestApi.getGroupeByPromoAndFormation("L1", "Génie civil").size());
	}

	@Test
	public void groupeByPromoAndFormation() {
		List<GetGroupeByPromoAndFormation> groupes = RequestApi.getGroupeByPromoAndFormation("L1", "Informatique");
		assertEquals(1, groupes.size());
		assertEquals(20, groupes.get(0).getEffectif());
	}

	@Test
	public void repartitionEtudiant() {
		// A code is kept when 100 * its count / all students is at least the minimum, so 30.0
		// passes; codes follow first appearance.
		List<CodePostalFrequence> codes = RequestApi.getRepartitionEtudiant(30);
		assertEquals(2, codes.size());
		assertEquals("75005", codes.get(0).getCodePostal());
		assertEquals(40.0, codes.get(0).getFrequence(), 0.001);
		assertEquals(30.0, codes.get(1).getFrequence(), 0.001);
	}

	@Test
	public void listEvent() {
		Evenement evenement = RequestApi.getListEvent().get(3);
		assertEquals("Algorithmique", evenement.getSummary());
		assertEquals("[CM, TP]", evenement.getListTypeCours().toString());
		assertEquals(20, evenement.getListGroupe().get(0).getEffectif());
	}

	@Test
	public void eventParser() {
		assertEquals(5, RequestApi.getEventParser().size());
		List<EvenementParse> evenements = RequestApi.getEventParserWith(L2, "2025-2026");
		assertEquals(2, evenements.size());
		assertEquals(29, evenements.get(0).getNombre_etudiant());
		assertEquals(15, evenements.get(1).getNombre_etudiant());
	}

	@Test
	public void distinctEventParser() {
		// Rows are distinct on promo, formation, fichier and annee_scolaire, in order of first
		// appearance, so five parsed events give four.
		assertEquals(4, RequestApi.getDisctinctEventParser().size());
		assertEquals("2026-2027", RequestApi.getDisctinctEventParser().get(1).getAnnee_scolaire());
	}

	@Test
	public void eventNonParse() {
		assertEquals(4, RequestApi.getEvent().size());
		List<model.getEvenNonParse.Evenement> evenements = RequestApi.getEventWithFiles(L2);
		assertEquals(2, evenements.size());
		assertEquals("Réseaux - TD", evenements.get(1).getSummary());
	}

	@Test
	public void fichiersDifferents() {
		assertEquals(3, RequestApi.getEventFichierDifferents().size());
	}

	@Test
	public void infoUE() {
		List<InfoUE> ues = RequestApi.getInfoUE();
		assertEquals(3, ues.size());
		assertEquals("1", ues.get(0).getId());
		assertEquals("2", RequestApi.getInfoUEwithParam("Informatique_L1_S1_G1.ics").get(0).getId());
	}

	@Test
	public void libelleAvecTAG() {
		List<LibelleCours> libelles = RequestApi.getLibelleAvecTAG(L2);
		assertEquals(2, libelles.size());
		assertTrue(libelles.get(1).toJson().contains("\"tag\":\"RES\",\"libelle_cours\":\"Réseaux\""));
	}

	@Test
	public void infoPromotion() {
		assertEquals(20, RequestApi.getInfoPromotion("Informatique_L1_S1_G1.ics").get(0).getNombre_etudiant());
		// é becomes %C3%A9, spaces become + and & becomes %26, so the file name cannot split the
		// parameter list.
		assertEquals("&param[formation]=G%C3%A9nie+civil&param[promo]=L1&param[fichier]=G%C3%A9nie+civil+%26+eau.ics&param[nombre_etudiant]=18",
				new InfoPromotion(18, "L1", "Génie civil & eau.ics", "Génie civil").getUrl());
	}

	@Test
	public void infoHeureEnJson() {
		assertEquals("{\"fichier\":\"" + L2 + "\",\"heure_debut\":\"08:00\",\"heure_fin\":\"10:00\",\"lieu\":\"Amphi A\","
				+ "\"premiereHeure\":\"08:00\",\"type_cours\":\"CM\"}",
				new InfoHeure("08:00", "10:00", "Amphi A", L2, "08:00", "CM").toJSON());
	}

	@Test
	public void erreurs() {
		try {
			// The server answers an unknown command with status error and an empty data array.
			RequestApi.queryApi("commandeInconnue", "");
			// AssertionError is not an Exception, so this failure escapes the catch below.
			assertTrue("une commande inconnue doit lever une exception", false);
		} catch (Exception e) {
			assertEquals("Erreur lors de la comunication avec le serveur", e.getMessage());
		}
		assertEquals(11, Query.analyzeJsonAnswer("pas du json").getErrorcode());
		assertEquals(12, Query.analyzeJsonAnswer("{\"status\":[\"error\"],\"data\":[]}").getErrorcode());
		// The path lies outside the /projet/api/v0/ context the server registers.
		assertEquals(12, Query.doQuery(2, "http://localhost:8089/autre").getErrorcode());
	}

	@Test
	public void serveurEnPanne() throws Exception {
		// Sans ses tables, le stand-in ne répond plus : chaque appel doit lever l'erreur de la requête
		Field tables = Class.forName("ScheduleApi").getDeclaredField("tables");
		tables.setAccessible(true);
		Object sauvegarde = tables.get(null);
		tables.set(null, null);
		try {
			for (Runnable appel : new Runnable[] { () -> RequestApi.getRepartitionEtudiant(30), () -> RequestApi.getListEvent(),
					() -> RequestApi.getInfoNiveau(L2) }) {
				try {
					appel.run();
					assertTrue("une requête échouée doit lever une exception", false);
				} catch (RuntimeException e) {
					assertEquals("Erreur lors de la comunication avec le serveur", e.getMessage());
				}
			}
		} finally {
			// Runs even when an assertion fails, because the other tests share these tables.
			tables.set(null, sauvegarde);
		}
	}
}
