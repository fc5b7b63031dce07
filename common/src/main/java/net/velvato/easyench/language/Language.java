package net.velvato.easyench.language;

/**
 * The messages the plugin sends to chat. LanguageUtil loads their text from language.yml, where
 * '&' starts a colour code.
 */
public enum Language {

	ERROR_PERMISSION("&cYou do not have permission to use this command."),
	ERROR_NO_ITEM("&cYou have to hold an item in your hand.");

	private final String defaultMessage;
	private String message;

	Language(final String defaultMessage) {
		this.defaultMessage = defaultMessage;
		this.message = defaultMessage;
	}

	public String getDefault() {
		return defaultMessage;
	}

	void setMessage(final String message) {
		this.message = message;
	}

	public String toChatString() {
		return "§6[EasyEnchant] " + message.replaceAll("&([0-9a-fk-or])", "§$1");
	}
}
