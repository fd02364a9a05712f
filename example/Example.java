/*
 * Registers a listener at each level of a three-level event hierarchy, then fires events and
 * removes one listener to print which listeners each event reaches.
 */
import io.lorronor.common.util.event.BaseEvent;
import io.lorronor.common.util.event.EventListener;
import io.lorronor.common.util.event.EventManager;

/**
 * A short caller: prints which listeners each fired event reaches.
 */
public class Example {

    static class GameEvent extends BaseEvent {}
    static class PlayerEvent extends GameEvent {}
    static class JoinEvent extends PlayerEvent {}

    public static void main(String[] args) {
        EventManager<GameEvent> manager = new EventManager<>(GameEvent.class);
        // Kept in a variable so that the same reference can be passed to removeEventListener
        // later.
        EventListener<PlayerEvent> player = e -> System.out.println("  player listener got " + e.getClass().getSimpleName());
        // Registered on the manager's own root type, which the paired test expects never to be
        // notified.
        manager.addEventListener(GameEvent.class, e -> System.out.println("  game listener (never called)"));
        manager.addEventListener(PlayerEvent.class, player);
        manager.addEventListener(JoinEvent.class, e -> System.out.println("  join listener got " + e.getClass().getSimpleName()));

        System.out.println("fire JoinEvent, then PlayerEvent:");
        manager.fireEvent(new JoinEvent());
        manager.fireEvent(new PlayerEvent());
        // After this, JoinEvent firings reach only the join listener.
        manager.removeEventListener(PlayerEvent.class, player);
        System.out.println("fire JoinEvent after removing the player listener:");
        manager.fireEvent(new JoinEvent());
    }
}
