// Stand-in for the Spiget update checker's version comparison.
package net.velvato.api.spigetupdater.comparator;

public interface VersionComparator {

	/** Compares the numbers of each dotted part in turn, so 1.10 is newer than 1.9; a missing part counts as 0. */
	VersionComparator SEM_VER = (current, latest) -> {
		final String[] have = current.split("\\.");
		final String[] got = latest.split("\\.");
		for (int i = 0; i < Math.max(have.length, got.length); i++) {
			final int difference = Integer.compare(part(got, i), part(have, i));
			if (difference != 0) {
				return difference > 0;
			}
		}
		return false;
	};

	boolean isNewer(String current, String latest);

	private static int part(String[] parts, int index) {
		final String digits = index < parts.length ? parts[index].replaceAll("\\D", "") : "";
		return digits.isEmpty() ? 0 : Integer.parseInt(digits);
	}
}
