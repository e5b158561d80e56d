/*
 * Only public fields with no behaviour; callers fill and read them directly, and each Datee stays
 * null until set.
 */
package com.bradero.app.models;

/**
 * A metro station with its place and its timetable toward each end of the line.
 */
public class MetroLocation {
	public int id;
	public String name;
	public String type;
	public double latitude;
	public double longitude;
	public Datee toJabel;
	public Datee toRashidia;
}
