/*
 * Names the two movement events, START_MOVING and STOP_MOVING, carrying no further data.
 */
package com.zennevel.movement;

public enum MovementEvent {

    START_MOVING,

    STOP_MOVING;

}
