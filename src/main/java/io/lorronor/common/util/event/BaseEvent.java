/*
 * Root of all event types; it carries the manager that fired it.
 */
package io.lorronor.common.util.event;

/**
 * Base of every event; holds the manager that fired it.
 */
public abstract class BaseEvent {

    /**
     * Null until setManager is called.
     */
    private EventManager<?> manager;

    public void setManager(EventManager<?> manager) {
        this.manager = manager;
    }

    public EventManager<?> getManager() {
        return this.manager;
    }
}
