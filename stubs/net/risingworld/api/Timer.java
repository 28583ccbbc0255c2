/*
 * Stand-in of the game server's API, not the real server: a timer that runs when the host
 * advances the clock (Server.advance), on the host's thread.
 */
package net.risingworld.api;

public class Timer {

    private final float interval;
    private final float initialDelay;
    private final int repetitions;
    private Runnable task;
    private double due;
    private int runs;
    private boolean killed;

    /** An interval of 0 or less runs on every advance; repetitions 0 runs once, -1 forever. */
    public Timer(float interval, float initialDelay, int repetitions, Runnable task) {
        this.interval = interval;
        this.initialDelay = initialDelay;
        this.repetitions = repetitions;
        this.task = task;
    }

    public void setTask(Runnable task) {
        this.task = task;
    }

    /** Runs first after the initial delay, at the earliest on the next advance. */
    public void start() {
        due = Server.getTime() + initialDelay;
        runs = 0;
        Server.addTimer(this);
    }

    /** Stops the timer for good. */
    public void kill() {
        killed = true;
    }

    /** Runs the task each time it fell due up to now; false once it has run its last time or was killed. */
    boolean tick(double now) {
        while (!killed && now >= due) {
            task.run();
            runs++;
            if (repetitions >= 0 && runs > repetitions) {
                return false;
            }
            if (interval <= 0) {
                due = now;
                return true;
            }
            due += interval;
        }
        return !killed;
    }
}
