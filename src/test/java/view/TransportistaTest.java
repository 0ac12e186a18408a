/*
 * Tests the carrier actions. enviamentPreparat sets up the shared starting point: a purchase
 * assigned to a new carrier, moved two states forward by a seller, then the carrier logs in and
 * selects the shipment, which lands under "enviamentGestionat". The tests then list shipments,
 * advance the shipment state and record delivery attempts, each reading the shipment back from the
 * session.
 */
package view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import controller.CompraDAO;

import java.text.SimpleDateFormat;
import java.util.List;

import model.Compra;
import model.Enviament;
import model.IntentEntrega;
import model.Transportista;

import org.junit.Test;

/** Les feines del transportista: enviaments, estat següent i intents d'entrega. */
public class TransportistaTest extends ProvaAccions {

	/**
	 * Both are set by enviamentPreparat and stay null until it runs.
	 */
	private Transportista transportista;
	private Compra compra;

	/** Entra un transportista amb una compra preparada pel venedor. */
	private void enviamentPreparat() throws Exception {
		transportista = nouTransportista(novaEmpresa(3));
		compra = novaCompra(Compra.ESTAT[0], nouProducte(novaCategoria(), 10, 5), 1, transportista);
		entra(nouVenedor().getLogin());
		executa("SeleccionaCompra", "compraSeleccionada", "" + compra.getIdCompra());
		// Two seller steps take the purchase from ESTAT[0] to ESTAT[3] and the shipment to
		// ESTAT[1], the state the carrier starts from.
		executa("SeguentEstatCompra");
		executa("SeguentEstatCompra");
		// The seller entry is removed so the carrier's login gives its own result.
		sessio.remove("venedor");
		assertEquals("successTransp", entra(transportista.getLogin()));
		assertEquals("success", executa("SeleccionaEnviament", "enviamentSeleccionat", "" + compra.getIdCompra()));
	}

	private Enviament enviament() {
		return (Enviament) sessio.get("enviamentGestionat");
	}

	@Test
	public void enviamentsDelTransportista() throws Exception {
		enviamentPreparat();
		// Another carrier's shipment exists, so the single-element list shows that
		// GestioEnviaments filters by the logged-in carrier.
		novaCompra(Compra.ESTAT[0], nouProducte(novaCategoria(), 10, 5), 1, nouTransportista(novaEmpresa(3)));
		assertEquals("success", executa("IniciTransportista"));
		assertEquals("success", executa("GestioEnviaments"));
		List<Enviament> enviaments = (List<Enviament>) sessio.get("enviaments");
		assertEquals(List.of(compra.getIdCompra()), enviaments.stream().map(Enviament::getIdEnviament).toList());
		assertEquals("porta 2", enviament().getObservacions());
		assertEquals("success", executa("MostrarEnviamentGestionat"));
	}

	@Test
	public void seguentEstatDeLEnviament() throws Exception {
		enviamentPreparat();
		assertEquals(Enviament.ESTAT[1], enviament().getEstatEnviament());
		// Each step moves the shipment and its purchase together: shipment ESTAT[2] with purchase
		// ESTAT[4], then ESTAT[3] with ESTAT[5].
		assertEquals("success", executa("SeguentEstatEnviament"));
		assertEquals(Enviament.ESTAT[2], enviament().getEstatEnviament());
		assertEquals(Compra.ESTAT[4], CompraDAO.obtenCompra(compra.getIdCompra()).getEstatCompra());
		executa("SeguentEstatEnviament");
		assertEquals(Enviament.ESTAT[3], enviament().getEstatEnviament());
		assertEquals(Compra.ESTAT[5], CompraDAO.obtenCompra(compra.getIdCompra()).getEstatCompra());
	}

	@Test
	public void intentsDEntrega() throws Exception {
		enviamentPreparat();
		assertEquals("success", executa("Intent"));
		IntentAction intent = (IntentAction) proxy.getAction();
		// Intent prefills the next attempt number, 1 here, and the current date and time in the
		// formats that ConfirmarIntent checks.
		assertEquals(1, intent.getIntent());
		assertTrue(intent.getDataIntent().matches("\\d\\d/\\d\\d/\\d{4}"));
		assertTrue(intent.getHoraIntent().matches("\\d\\d:\\d\\d:\\d\\d"));
		assertEquals("success", executa("ConfirmarIntent", "dataIntent", "15/01/2026", "horaIntent", "09:30:00"));
		// 29/02/2028 is a valid leap day.
		assertEquals("success", executa("ConfirmarIntent", "dataIntent", "29/02/2028", "horaIntent", "18:05:10"));
		// 31/02 is rejected, so the date is validated as a real calendar date and not only by its
		// pattern.
		assertEquals("input", executa("ConfirmarIntent", "dataIntent", "31/02/2026", "horaIntent", "10:00:00"));
		assertEquals(List.of("La fecha es incorrecta (dd/MM/aaaa)."), List.copyOf(errors()));
		assertEquals("input", executa("ConfirmarIntent", "dataIntent", "01/03/2026", "horaIntent", "25:00:00"));
		assertEquals(List.of("La hora es incorrecta (HH:mm:ss)."), List.copyOf(errors()));

		List<IntentEntrega> intents = enviament().getIntentsEntrega();
		// Only the two accepted attempts were stored; the rejected ones left no record.
		assertEquals(2, intents.size());
		SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		IntentEntrega primer = intents.stream().filter(i -> i.getIntentEntregat() == 1).findFirst().get();
		// Date and time are stored separately; the first 11 characters come from the date,
		// "15/01/2026 ", and the rest from the time.
		assertEquals("15/01/2026 09:30:00", format.format(primer.getDataIntent()).substring(0, 11) + format.format(primer.getHoraIntent()).substring(11));
		assertTrue(intents.stream().anyMatch(i -> i.getIntentEntregat() == 2));
	}
}
