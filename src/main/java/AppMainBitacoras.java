/*
 * Runs a brick-breaking game as an applet, or inside a 400x400 JFrame when started through main.
 * Startup creates the JuegoBricks game, then a Motor thread that animates it each tick and calls
 * the no-argument paint, which requests a repaint. paint(Graphics) draws the game into an
 * offscreen image and copies that image to the screen. Mouse events are passed to the game tagged
 * with Jugable action codes, and closing the frame stops the motor before the JVM exits.
 */
import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;
import java.net.URL;

import javax.swing.JApplet;
import javax.swing.JFrame;

public class AppMainBitacoras extends JApplet implements
		WindowStateListener, MouseMotionListener, MouseListener {
	JuegoBricks juego;

	Motor motor;

	Image offscreen;

	Graphics bufferGraphics;

	public void init() {
		// Only the applet path runs init; main calls inicia directly, so base stays null when run
		// standalone.
		base = getCodeBase();
		System.out.println("Base " + base);
		inicia();
	}

	private void inicia() {
		makeInterface();
		initListeners();
		startApp();
	}

	/**
	 * The game is built before the motor starts, because the motor's loop animates whatever
	 * Jugable setGraf handed it.
	 */
	private void startApp() {
		juego = new JuegoBricks(this);
		motor = new Motor(this);
		motor.setGraf(juego);
		motor.start();
	}

	private void initListeners() {
		System.out.println("initListeners");
		addMouseMotionListener(this);
		addMouseListener(this);
	}

	private void makeInterface() {
		System.out.println("makeInterface");

	}

	/**
	 * Reached from the frame's window listener set up in main; on closing, the motor's stop flag
	 * is set and then the process exits.
	 */
	protected void processWindowEvent(WindowEvent e) {
		System.out.println("processWindowEvent " + e);
		if (e.getID() == WindowEvent.WINDOW_CLOSING) {
			stopApp();
			System.exit(0);
		}
	}

	private void stopApp() {
		motor.parar();
	}

	URL base;

	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.setSize(400, 400);
		frame.setLayout(new BorderLayout());
		AppMainBitacoras app = new AppMainBitacoras();
		frame.add(app);
		frame.addWindowStateListener(app);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				app.processWindowEvent(e);
			}
		});
		frame.setVisible(true);
		app.inicia();
	}
	
	public void windowStateChanged(WindowEvent e) {
		System.out.println("windowStateChanged");
	}

	public void mouseDragged(MouseEvent e) {
		juego.mouseAction(e, Jugable.MouseDrag);
	}

	public void mouseMoved(MouseEvent e) {
		juego.mouseAction(e, Jugable.MouseMove);
	}

	public void mouseClicked(MouseEvent e) {
		juego.mouseAction(e, Jugable.MouseClick);
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {
		juego.mouseAction(e, Jugable.MouseDown);
	}

	public void mouseReleased(MouseEvent e) {
		juego.mouseAction(e, Jugable.MouseUp);
	}
	/**
	 * Motor calls this overload every tick; it only schedules a repaint, which later arrives at
	 * paint(Graphics).
	 */
	public void paint() {
		super.repaint();
	}
	/**
	 * The buffer is created on first paint at the game's 384x400 size. The game draws a whole
	 * frame into it, and a single drawImage then shows the finished frame.
	 */
	public void paint(Graphics g) {
		if (offscreen == null) {
			System.out.println("MAIN PAINT");
			offscreen = createImage(JuegoBricks.MAX_WIDTH, JuegoBricks.MAX_HEIGHT);
			bufferGraphics = offscreen.getGraphics();
		}
		if (juego != null) {
			juego.paint(bufferGraphics);
		}
		if (offscreen != null) {
			g.drawImage(offscreen, 0, 0, null);
		}
	}
}
