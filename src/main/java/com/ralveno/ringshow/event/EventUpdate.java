package com.ralveno.ringshow.event;

/**
 * An empty event class whose type alone carries the signal.
 */
public class EventUpdate {
}
