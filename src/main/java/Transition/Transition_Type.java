/*
 * Kinds of transition a Fade can be created with.
 */
package Transition;

public enum Transition_Type {
	Special4
}
