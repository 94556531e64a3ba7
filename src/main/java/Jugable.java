/*
 * Contract between Motor and a game: draw a frame, advance one tick, receive tagged mouse events.
 */
import java.awt.Graphics;
import java.awt.event.MouseEvent;

public interface Jugable {
	static final int MouseUp = 100;
	static final int MouseDown = 101;
	static final int MouseMove = 102;
	static final int MouseDrag = 103;
	static final int MouseClick = 104;
	

	public void paint(Graphics g);

	public void anima();

	public void mouseAction(MouseEvent e, int action);

}
