package com.ixtetix.results;

/**
 * One ad slot that the results server gives for a screen: its network type ("1" AdMob, "2"
 * Amazon) and whether it is enabled. The older screens mark the slot they show.
 */
public class AdSlot {
	public String type;
	public boolean enabled;
	boolean shown;
	boolean active;

	/** Marks the enabled slots of a type as ready to show, or not. */
	static void markShown(java.util.List slots, String type, boolean shown) {
		if (slots == null) return;
		for (Object item : slots) {
			AdSlot slot = (AdSlot) item;
			if (slot.type.equals(type) && slot.enabled) slot.shown = shown;
		}
	}
}
