package com.zalneza.utils;

/**
 * A straight text line from (startX, startY) to (endX, endY), in the 600 px square of a template
 * image.
 */
public final class LinePoints {

	public final int startX;
	public final int startY;
	public final int endX;
	public final int endY;

	/**
	 * Coordinates are neither checked nor ordered, so a line may run right to left or bottom to
	 * top.
	 */
	public LinePoints(int startX, int startY, int endX, int endY) {
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
	}
}
