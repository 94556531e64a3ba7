/*
 * Runs a thread that every interval milliseconds (10 by default) calls anima on the Jugable given
 * to setGraf and then asks the parent to repaint. pausar toggles skipping those steps without
 * ending the loop.
 */
import java.util.Date;

public class Motor implements  Runnable {
	AppMainBitacoras parent;
	long interval=10;
	public long getInterval() {
		return interval;
	}
	public void setInterval(long intervalo) {
		this.interval = intervalo;
	}
	boolean parar = false;
	
	public void parar(){
		parar = true;
	}
	boolean pausado = false;

	private volatile Thread blinker;


	void pausar(){
		pausado = !pausado;
	}
	
	public Motor(AppMainBitacoras par) {
		this.parent = par;
	}


	public void start() {
		if (blinker != null ) {blinker=null; }
		blinker = new Thread(this);
		blinker.start();
	}

	public void stop() {
		blinker = null;
	}

	Date t = new Date();
	long lastTime = 0;
	long actualTime;
	long best = 0;
	long result;
	Jugable graf;

	public void run() {
		Thread thisThread = Thread.currentThread();
		int i = 0;
		// The loop ends once parar is called, or when start or stop replaces blinker so that it no
		// longer refers to this thread.
		while (!parar && blinker == thisThread) {
			try {
				Thread.sleep(interval);				
			} catch (InterruptedException e) {

			}
			if (graf != null && !pausado){
				this.animate();
				if (parent != null ){
					parent.paint();
				}
				i++;
			}
		}
	}

	public void setGraf(Jugable graf) {
		this.graf = graf;
	}

	int nObjetoActual =0;
	int nObjetoActualNoSeleccionable =0;
	Object ob,ob2;


	private void animate() {
		graf.anima();

	}

}
