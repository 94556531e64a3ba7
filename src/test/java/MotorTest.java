/*
 * Runs a Motor over a JuegoBricks: after start the ball moves, a first pausar freezes it, a second
 * pausar resumes it, and parar ends the private blinker thread.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Field;

import org.junit.Test;

public class MotorTest {

	@Test(timeout = 60000)
	public void animaPausaYPara() throws Exception {
		AppMainBitacoras app = new AppMainBitacoras();
		JuegoBricks juego = new JuegoBricks(app);
		Motor motor = new Motor(app);
		motor.setGraf(juego);
		motor.start();
		AppMainBitacorasTest.esperaMovimiento(juego);

		motor.pausar();
		// Waiting ten intervals lets any step already under way finish before the position is
		// sampled.
		Thread.sleep(10 * motor.getInterval());
		int xp = juego.xp;
		int yp = juego.yp;
		Thread.sleep(50 * motor.getInterval());
		assertEquals(xp, juego.xp);
		assertEquals(yp, juego.yp);

		motor.pausar();
		AppMainBitacorasTest.esperaMovimiento(juego);

		// blinker is private, so it is read by reflection to join the thread after parar.
		Field blinker = Motor.class.getDeclaredField("blinker");
		blinker.setAccessible(true);
		Thread hilo = (Thread) blinker.get(motor);
		motor.parar();
		hilo.join(30000);
		assertFalse(hilo.isAlive());
	}
}
