import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.Image;

import javax.swing.JFrame;

import org.junit.Test;

public class AppMainBitacorasTest {

	@Test(timeout = 60000)
	public void mainArrancaElJuego() throws Exception {
		AppMainBitacoras.main(new String[0]);
		Frame[] frames = Frame.getFrames();
		JFrame frame = (JFrame) frames[frames.length - 1];
		AppMainBitacoras app = (AppMainBitacoras) frame.getContentPane().getComponent(0);
		compruebaJuego(app);
		app.motor.parar();
		frame.dispose();
	}

	static void compruebaJuego(AppMainBitacoras app) throws InterruptedException {
		assertEquals(54, app.juego.images.size());
		for (int i = 0; i < 54; i++) {
			assertTrue(app.juego.imagesActives[i]);
			assertEquals(32, ((Image) app.juego.images.elementAt(i)).getWidth(null));
		}
		esperaMovimiento(app.juego);
	}

	static void esperaMovimiento(JuegoBricks juego) throws InterruptedException {
		int xp = juego.xp;
		int yp = juego.yp;
		for (int i = 0; i < 3000 && xp == juego.xp && yp == juego.yp; i++) {
			Thread.sleep(10);
		}
		assertTrue(xp != juego.xp || yp != juego.yp);
	}
}
