/*
 * Ways an image is fitted to its rect, chosen through setSizeType.
 */
package scripts;

public enum UimageSizeType {
	FitX, FitXY
}
