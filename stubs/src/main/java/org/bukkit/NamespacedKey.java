// Stand-in for the Bukkit API's NamespacedKey: a namespace and a key, such as minecraft:sharpness.
package org.bukkit;

public final class NamespacedKey {

	private final String namespace;
	private final String key;

	private NamespacedKey(String namespace, String key) {
		this.namespace = namespace;
		this.key = key;
	}

	public static NamespacedKey minecraft(String key) {
		return new NamespacedKey("minecraft", key);
	}

	public String getNamespace() {
		return namespace;
	}

	public String getKey() {
		return key;
	}
}
