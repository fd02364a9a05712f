/*
 * Receives events that EventManager fires for the registered class or its subclasses.
 */
package io.lorronor.common.util.event;

public interface EventListener<E extends BaseEvent> {

    /**
     * Called synchronously inside fireEvent, after the event's manager is set.
     */
    void event(E event);
}
