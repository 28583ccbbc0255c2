/*
 * Stand-in of the game server's API, not the real server: it keeps the connected players, the
 * registered listeners and the started timers, and lets a host deliver events and advance the
 * clock.
 */
package net.risingworld.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.risingworld.api.events.EventMethod;
import net.risingworld.api.events.Listener;
import net.risingworld.api.events.player.PlayerConnectEvent;
import net.risingworld.api.objects.Player;

public class Server {

    private static final List<Player> players = new ArrayList<>();
    private static final List<Listener> listeners = new ArrayList<>();
    private static final List<Timer> timers = new ArrayList<>();
    private static final List<Throwable> errors = new ArrayList<>();
    private static double time;

    public static List<Player> getAllPlayers() {
        return new ArrayList<>(players);
    }

    /** Host: starts afresh, as a new server with no players, listeners or timers. */
    public static void reset() {
        players.clear();
        listeners.clear();
        timers.clear();
        errors.clear();
        time = 0;
    }

    /** Host: the player joins and every listener gets a PlayerConnectEvent. */
    public static void connect(Player player) {
        players.add(player);
        post(new PlayerConnectEvent(player));
    }

    /**
     * Host: delivers the event to each @EventMethod method whose parameter takes it. What a
     * handler throws is printed and kept, not passed on.
     */
    public static void post(Object event) {
        for (Listener listener : new ArrayList<>(listeners)) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventMethod.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (InvocationTargetException e) {
                        errors.add(e.getCause());
                        e.getCause().printStackTrace();
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    /** Host: what the event handlers threw since the last reset. */
    public static List<Throwable> getErrors() {
        return errors;
    }

    /** Host: moves the clock on and runs, on this thread, each timer that falls due. */
    public static void advance(float seconds) {
        time += seconds;
        for (Timer timer : new ArrayList<>(timers)) {
            if (!timer.tick(time)) {
                timers.remove(timer);
            }
        }
    }

    static double getTime() {
        return time;
    }

    static void addListener(Listener listener) {
        listeners.add(listener);
    }

    static void addTimer(Timer timer) {
        timers.add(timer);
    }
}
