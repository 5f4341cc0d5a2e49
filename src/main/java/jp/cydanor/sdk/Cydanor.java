package jp.cydanor.sdk;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/*!
 * Cydanor writes the log and pauses the game's timers
 */
public class Cydanor {
	/*!
	 * A timer of the game, which the game hands in with addTimer
	 */
	public interface Timer {
		void pause();
		void resume();
	}
	private static final List<Timer> timers = new CopyOnWriteArrayList<Timer>();

	public static void log(String message) {
		Log.i("Cydanor", message);
	}

	public static void addTimer(Timer timer) {
		timers.add(timer);
	}

	public static void pauseAllTimer() {
		for (Timer timer : timers) {
			timer.pause();
		}
	}

	public static void resumeAllTimer() {
		for (Timer timer : timers) {
			timer.resume();
		}
	}
}
