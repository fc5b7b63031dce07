// Stand-in for CT-Core's language helper: enchantment names as players see them, read from lang/<locale>.lang.
package net.velvato.api.util.language;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import net.velvato.api.util.language.convert.EnumLang;

import org.bukkit.NamespacedKey;
import org.bukkit.enchantments.Enchantment;

public class LanguageHelper {

	private static final Map<String, Properties> LANGUAGES = new HashMap<>();

	public static String getEnchantmentName(Enchantment enchantment) {
		return getEnchantmentName(enchantment, EnumLang.EN_US.toString());
	}

	public static String getEnchantmentName(Enchantment enchantment, String locale) {
		final NamespacedKey key = enchantment.getKey();
		return LANGUAGES.computeIfAbsent(locale.toLowerCase(), LanguageHelper::load)
				.getProperty("enchantment." + key.getNamespace() + "." + key.getKey());
	}

	private static Properties load(String locale) {
		final Properties names = new Properties();
		try (InputStream in = LanguageHelper.class.getResourceAsStream("/lang/" + locale + ".lang")) {
			names.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return names;
	}
}
