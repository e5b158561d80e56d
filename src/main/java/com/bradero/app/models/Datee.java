/*
 * Holds only nullable Integer hours and minutes, so any of them may be unset, and has no
 * behaviour.
 */
package com.bradero.app.models;

/**
 * One direction's timetable of a station: the first and last train on weekdays, then on Friday.
 * Metro also uses it for a single departure, in startHour and startMin.
 */
public class Datee {
	public Integer startHour, startMin, endHour, endMin;
	public Integer fridayStartHour, fridayStartMin, fridayEndHour, fridayEndMin;
}
