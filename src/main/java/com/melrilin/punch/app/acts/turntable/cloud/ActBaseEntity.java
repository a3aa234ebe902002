package com.melrilin.punch.app.acts.turntable.cloud;

/**
 * Base of the activities' cloud config entities.
 */
public class ActBaseEntity {
}
