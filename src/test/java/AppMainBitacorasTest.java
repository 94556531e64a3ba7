/*
 * Starts the game two ways, as a standalone window through main and as an applet through a
 * hand-built stub, then checks that 54 active brick images, each 32 pixels wide, are loaded and
 * that the ball moves. A third test feeds mouse events straight to the app and checks the paddle
 * fields. The static helpers are reused by MotorTest.
 */
import static org.junit.Assert.*;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.net.URL;

import javax.swing.JFrame;

import org.junit.Test;

public class AppMainBitacorasTest {

	@Test(timeout = 60000)
	public void mainArrancaElJuego() throws Exception {
		AppMainBitacoras.main(new String[0]);
		Frame[] frames = Frame.getFrames();
		// Assumes main opened the most recently created frame, and that the app is the first
		// component of its content pane.
		JFrame frame = (JFrame) frames[frames.length - 1];
		AppMainBitacoras app = (AppMainBitacoras) frame.getContentPane().getComponent(0);
		compruebaJuego(app);
		// Stops the engine before disposing the window, so no animation keeps running after the
		// test.
		app.motor.parar();
		frame.dispose();
	}

	@Test(timeout = 60000)
	public void initArrancaElApplet() throws Exception {
		final URL clases = AppMainBitacoras.class.getProtectionDomain().getCodeSource().getLocation();
		AppMainBitacoras app = new AppMainBitacoras();
		// The class location serves as both document base and code base, and init must copy it
		// into base.
		app.setStub(new AppletStub() {
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return clases; }
			public URL getCodeBase() { return clases; }
			public String getParameter(String name) { return null; }
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int width, int height) { }
		});
		app.init();
		assertEquals(clases, app.base);
		compruebaJuego(app);
		app.motor.parar();
	}

	@Test
	public void elRatonMueveLaRaqueta() {
		AppMainBitacoras app = new AppMainBitacoras();
		app.juego = new JuegoBricks(app);
		// Each event moves xr and xra to the new x. dir is the sign of the change from the
		// previous x: 100→60 gives -1, 60→60 gives 0, 60→80 gives 1.
		app.mouseMoved(raton(app, 100));
		compruebaRaqueta(app.juego, 100, 1);
		app.mouseDragged(raton(app, 60));
		compruebaRaqueta(app.juego, 60, -1);
		app.mousePressed(raton(app, 60));
		compruebaRaqueta(app.juego, 60, 0);
		app.mouseReleased(raton(app, 80));
		compruebaRaqueta(app.juego, 80, 1);
		app.mouseClicked(raton(app, 20));
		compruebaRaqueta(app.juego, 20, -1);
	}

	static MouseEvent raton(AppMainBitacoras app, int x) {
		// Every event has the MOUSE_MOVED id at y 200, so the handler method called decides the
		// outcome, not the event id.
		return new MouseEvent(app, MouseEvent.MOUSE_MOVED, 0, 0, x, 200, 0, false);
	}

	static void compruebaRaqueta(JuegoBricks juego, int x, int dir) {
		assertEquals(x, juego.xr);
		assertEquals(x, juego.xra);
		assertEquals(dir, juego.dir);
	}

	static void compruebaJuego(AppMainBitacoras app) throws InterruptedException {
		assertEquals(54, app.juego.images.size());
		for (int i = 0; i < 54; i++) {
			assertTrue(app.juego.imagesActives[i]);
			assertEquals(32, app.juego.images.elementAt(i).getWidth(null));
		}
		esperaMovimiento(app.juego);
	}

	static void esperaMovimiento(JuegoBricks juego) throws InterruptedException {
		int xp = juego.xp;
		int yp = juego.yp;
		// Polls every 10 ms for up to 3000 rounds, about 30 seconds, and stops as soon as xp or yp
		// changes.
		for (int i = 0; i < 3000 && xp == juego.xp && yp == juego.yp; i++) {
			Thread.sleep(10);
		}
		assertTrue(xp != juego.xp || yp != juego.yp);
	}
}
