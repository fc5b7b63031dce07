// Stand-in for the Spiget update checker's callback.
package net.velvato.api.spigetupdater.core;

public interface UpdateCallback {

	void updateAvailable(String newVersion, String downloadUrl, boolean canAutoDownload);

	void upToDate();
}
