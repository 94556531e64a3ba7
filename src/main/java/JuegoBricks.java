/*
 * Plays a breakout-style game whose bricks are images loaded from resources named in nombres, laid
 * out in 32x32 cells, 12 per 384-pixel row. The constructor loads the images, marks every brick
 * active and shuffles them. anima moves the ball one step and then checks bricks, paddle and walls
 * in that order. A hit brick is deactivated and becomes the background. A ball lost at the bottom
 * reactivates the inactive brick with the highest index. mouseAction records the paddle position
 * and the direction used on paddle bounces.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.ImageIcon;

public class JuegoBricks implements Jugable {
	String nombreFicheroNombres = "nombres.txt";
	Vector<Image> images;
	boolean[] imagesActives;
	String[] names = {};
	AppMainBitacoras observer;
	Image fondo;

	public JuegoBricks(AppMainBitacoras ob) {
		this.observer = ob;

		// initJuego sizes imagesActives from the count left after loading, so if loading stops
		// early only the images already added become bricks.
		images = new Vector<Image>();
		loadImages();

		initJuego();
	}

	private void initJuego() {
		imagesActives = new boolean[images.size()];
		for (int i = 0; i < imagesActives.length; i++) {
			imagesActives[i] = true;
		}

		mezclar();
	}

	/**
	 * Moves a randomly chosen image to the end 200 times; every flag is still true here, so
	 * reordering the images needs no flag changes.
	 */
	private void mezclar() {
		if (images.size() > 0) {
			for (int i = 0; i < 200; i++) {
				int index = (int) (Math.random() * images.size());
				Image ob = images.elementAt(index);
				images.removeElementAt(index);
				images.addElement(ob);
			}
		}
	}

	// pelota:
	int width = 32;
	int height = 32;
	/**
	 * Ball centre and per-tick velocity; width and height above are the brick cell size used by
	 * paint and getPosicion.
	 */
	int xp = 100;
	int yp = 300;
	int vx = 1;
	int vy = 1;
	/**
	 * Field size in pixels; 384 / 32 gives 12 bricks per row.
	 */
	static int MAX_WIDTH = 384;
	static int MAX_HEIGHT = 400;
	
	/**
	 * xr and yr are the last mouse position; xra is the paddle's x and yra its fixed y.
	 */
	int xr = 0;
	int yr = 350;
	int xra = 0;
	int yra = 350;

	int x = 0;
	int y = 0;

	void initPelota() {
		xp = 100;
		yp = 300;
		vx = 1;
		vy = 1;
	}

	/**
	 * Inactive bricks still advance the cursor, so every brick keeps its place. Example: brick 11
	 * is drawn at x=352; x then becomes 384, which exceeds 352, so brick 12 starts row two at
	 * y=32.
	 */
	public void paint(Graphics g) {
		x = 0;
		y = 0;
		if (fondo != null) {
			g.drawImage(fondo, x, y, MAX_WIDTH, MAX_HEIGHT, observer);
		}

		for (int i = 0; i < images.size(); i++) {
			if (imagesActives[i]) {
				g.drawImage(images.elementAt(i), x, y, width, height,
						observer);
			}
			x += width;
			if (x > MAX_WIDTH - width) {
				x = 0;
				y += height;
			}
		}

		drawRaqueta(g);

		drawPelota(g);

		drawMarco(g);
	}

	private void drawMarco(Graphics g) {
		g.setColor(Color.green);
		g.drawRect(0, 0, MAX_WIDTH-1, MAX_HEIGHT-1);
	}

	int MAX_WIDTH_BALL = 10;
	int MAX_HEIGHT_BALL = 10;
	int anchoRaqueta = 30;
	int altoRaqueta = 10;

	private void drawPelota(Graphics g) {
		g.setColor(Color.black);
		// The ball is a 10x10 circle centred on xp, yp.
		g.fillOval(xp - MAX_WIDTH_BALL / 2, yp - MAX_HEIGHT_BALL / 2, MAX_WIDTH_BALL, MAX_HEIGHT_BALL);
		g.setColor(Color.red);
		g.drawOval(xp - MAX_WIDTH_BALL / 2, yp - MAX_HEIGHT_BALL / 2, MAX_WIDTH_BALL, MAX_HEIGHT_BALL);
	}

	/**
	 * Draws a 3-pixel track just below the paddle, then the paddle centred on xra.
	 */
	private void drawRaqueta(Graphics g) {
		g.setColor(Color.red);
		g.fillRect(0, yra + altoRaqueta / 2, MAX_HEIGHT, 3);
		g.setColor(Color.black);
		g.drawRect(0, yra + altoRaqueta / 2, MAX_HEIGHT, 3);
		g.setColor(Color.red);
		g.fillRect(xra - anchoRaqueta / 2, yra - altoRaqueta / 2, anchoRaqueta, altoRaqueta);
		g.setColor(Color.black);
		g.drawRect(xra - anchoRaqueta / 2, yra - altoRaqueta / 2, anchoRaqueta, altoRaqueta);
	}


	
	String[] nombres = { 
			"usuario00", 
			"usuario01", 
			"usuario02", 
			"usuario03", 
			"usuario04", 
			"usuario05", 
			"usuario06", 
			"usuario07", 
			"usuario08", 
			"usuario09", 
			"usuario10", 
			"usuario11",
			"usuario12", 
			"usuario13", 
			"usuario14", 
			"usuario15", 
			"connect-css", 
			"usuario16", 
			"usuario17", 
			"usuario18", 
			"usuario19", 
			"es_ES", 
			"usuario20", 
			"usuario21", 
			"usuario22", 
			"usuario23", 
			"usuario24", 
			"usuario25", 
			"usuario26", 
			"usuario00", 
			"usuario27", 
			"usuario28", 
			"usuario29", 
			"usuario30", 
			"usuario31", 
			"usuario32",
			"usuario33", 
			"usuario34", 
			"usuario35", 
			"usuario36", 
			"usuario37", 
			"usuario38", 
			"usuario39", 
			"usuario40", 
			"usuario41", 
			"usuario42",
			"usuario43", 
			"usuario44", 
			"usuario45", 
			"usuario46", 
			"usuario47", 
			"usuario48", 
			"XFBML", 
			"usuario49" };

	/**
	 * Each name becomes a class-relative resource name+".jpg". Any exception is printed and ends
	 * loading; if it happens inside the loop, fondo is never set.
	 */
	private void loadImages() {
		String avatar = "http://static5.bitacoras.com/avatar/";
		System.out.println("loadImages en JuegoBricks 5");
		try {
			observer.getToolkit();
			ClassLoader cl = this.getClass().getClassLoader();
			System.out.println("ClassLoader " + cl);

				for (int i = 0; i < nombres.length; i++) {
				String thisLine = nombres[i];
				System.out.println("Lectura de " + thisLine + ".jpg");
				Image img = new ImageIcon(JuegoBricks.class.getResource(thisLine
						+ ".jpg")).getImage();
				System.out.println(thisLine + " " + img);
				images.addElement(img);
				System.out.println(".");
			}
			fondo = new ImageIcon(JuegoBricks.class.getResource("usuario00.jpg"))
					.getImage();

		} catch (Exception ex) {
			System.out.println(ex);
		}

	}

	/**
	 * The paddle x is taken again from the latest mouse x, shifted by half the paddle width.
	 * Checking bricks first lets a brick hit reverse vy before the paddle and wall rules run.
	 */
	public void anima() {

		xp += vx;
		yp += vy;
		
		xra = xr - anchoRaqueta / 2;
		checkCollision();
		checkRaqueta();
		checkLimits();
	}

	/**
	 * A position outside the brick array throws, and the exception is swallowed, so it counts as
	 * no hit. Example: the start point (100,300) maps to 3 + 9*12 = 111, which is past the 54
	 * flags.
	 */
	private void checkCollision() {
		int i = getPosicion(xp, yp);
		try {
			if (imagesActives[i]) {
				imagesActives[i] = false;
				fondo = images.elementAt(i);
				vy = -vy;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Example: (100,40) gives column 3, row 1, index 3 + 1*12 = 15.
	 */
	private int getPosicion(int xPos, int yPos) {
		int y = yPos / height ;
		int x = xPos / width ;
		return x + y * (MAX_WIDTH / width);
	}
	/**
	 * Bounces when the ball is within 10 pixels above the paddle and within half a paddle width of
	 * xra. dir -1 reverses vx; dir 1 keeps it.
	 */
	private void checkRaqueta() {
		if (yp > yra - MAX_HEIGHT_BALL && xp > xra - anchoRaqueta / 2 && xp < xra + anchoRaqueta / 2) {
			yp = yra - MAX_HEIGHT_BALL;
			vy = -vy;
			if (dir != 0) {
				vx*=dir;
			}
		}
	}
	/**
	 * The side and top walls clamp the ball and reflect it; passing y=395 at the bottom costs a
	 * brick and restarts the ball at (100,300) moving down and right.
	 */
	private void checkLimits() {
	
		if (xp > MAX_WIDTH - MAX_WIDTH_BALL / 2) {
			xp = MAX_WIDTH - MAX_WIDTH_BALL / 2;
			vx = -vx;
		}
		if (xp < MAX_WIDTH_BALL / 2) {
			xp = MAX_WIDTH_BALL / 2;
			vx = -vx;
		}
		if (yp > MAX_HEIGHT - MAX_HEIGHT_BALL / 2) {
			fault();
			initPelota();
		}
		if (yp < MAX_HEIGHT_BALL / 2) {
			yp = MAX_HEIGHT_BALL / 2;
			vy = -vy;
		}
	}

	/**
	 * If no brick is inactive, nothing changes.
	 */
	private void fault() {
		for (int i = 0; i < imagesActives.length; i++) {
			if (imagesActives[imagesActives.length-i-1]==false) {
				imagesActives[imagesActives.length-i-1]=true;
				fondo = images.elementAt(imagesActives.length-i-1);
				break;
			}
		}
	}
	int dir = 0;
	/**
	 * dir compares the new x with the previous paddle x; for example, 100 followed by 120 gives
	 * dir 1.
	 */
	public synchronized void mouseAction(MouseEvent e, int action) {
		xr = e.getX();
		yr = e.getY();
		if (xr == xra){
			dir=0;
		} else if (xr > xra){
			dir =1;
		}else {
			dir=-1;
		}
		xra = xr;
		switch (action) {
		case MouseDown:


			break;
		case MouseUp:


			break;
		case MouseDrag:
			break;
		case MouseClick:
			break;
		case MouseMove:

			break;
		}
	}
}
