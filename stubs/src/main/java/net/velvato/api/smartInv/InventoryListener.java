// Stand-in for CT-Core's smart inventory listener: runs its consumer with an event of its type.
package net.velvato.api.smartInv;

import java.util.function.Consumer;

import org.bukkit.event.Event;

public class InventoryListener<T> {

	private final Class<T> type;
	private final Consumer<T> consumer;

	public InventoryListener(Class<T> type, Consumer<T> consumer) {
		this.type = type;
		this.consumer = consumer;
	}

	public void accept(Event event) {
		if (type.isInstance(event)) {
			consumer.accept(type.cast(event));
		}
	}
}
