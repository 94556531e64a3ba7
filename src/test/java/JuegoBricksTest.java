/*
 * Runs single anima steps on a ball placed by pelota, covering bounces off the walls and ceiling,
 * breaking a brick, bouncing off the paddle, and a missed ball.
 */
import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

public class JuegoBricksTest {
	JuegoBricks juego;

	@Before
	public void creaJuego() {
		juego = new JuegoBricks(new AppMainBitacoras());
	}

	void pelota(int xp, int yp, int vx, int vy) {
		juego.xp = xp;
		juego.yp = yp;
		juego.vx = vx;
		juego.vy = vy;
	}

	@Test
	public void rebotaEnParedesYTecho() {
		// With every brick cleared, only the walls can turn the ball.
		Arrays.fill(juego.imagesActives, false);
		// A bouncing step only reverses the velocity. The ball stays at x 379 and is not advanced.
		pelota(379, 200, 1, 1);
		juego.anima();
		assertEquals(379, juego.xp);
		assertEquals(-1, juego.vx);
		pelota(5, 200, -1, 1);
		juego.anima();
		assertEquals(5, juego.xp);
		assertEquals(1, juego.vx);
		pelota(200, 5, 1, -1);
		juego.anima();
		assertEquals(5, juego.yp);
		assertEquals(1, juego.vy);
	}

	@Test
	public void rompeElLadrilloYPasaDondeYaNoEsta() {
		// Brick 13 breaks: it becomes inactive, its image becomes fondo and vy flips. The same
		// shot repeated then keeps vy -1 because the brick is gone.
		pelota(40, 40, 1, -1);
		juego.anima();
		assertFalse(juego.imagesActives[13]);
		assertSame(juego.images.elementAt(13), juego.fondo);
		assertEquals(1, juego.vy);
		pelota(40, 40, 1, -1);
		juego.anima();
		assertEquals(-1, juego.vy);
	}

	@Test
	public void rebotaEnLaRaqueta() {
		// With dir -1 the paddle sends the ball back up with vx -1. With dir 0 the ball keeps vx
		// 1.
		juego.xr = 200;
		juego.dir = -1;
		pelota(184, 340, 1, 1);
		juego.anima();
		assertEquals(340, juego.yp);
		assertEquals(-1, juego.vy);
		assertEquals(-1, juego.vx);
		juego.dir = 0;
		pelota(184, 340, 1, 1);
		juego.anima();
		assertEquals(1, juego.vx);
	}

	@Test
	public void fallarDevuelveElUltimoLadrilloRoto() {
		// After the miss, brick 50 is active again but its image stays fondo, brick 3 stays
		// broken, and the ball restarts at (100,300) with velocity (1,1).
		juego.imagesActives[3] = false;
		juego.imagesActives[50] = false;
		pelota(200, 395, -1, 1);
		juego.anima();
		assertTrue(juego.imagesActives[50]);
		assertFalse(juego.imagesActives[3]);
		assertSame(juego.images.elementAt(50), juego.fondo);
		assertEquals(100, juego.xp);
		assertEquals(300, juego.yp);
		assertEquals(1, juego.vx);
		assertEquals(1, juego.vy);
	}
}
