package com.zennevel.mydriveapp.utils;

import dagger.internal.Factory;

/**
 * Dagger factory. provider() returns one shared factory, while get(), createConfigLoader and
 * newInstance each build a new ConfigLoader.
 */
public final class ConfigLoaderFactory implements Factory<ConfigLoader>  {

	private static final ConfigLoaderFactory INSTANCE = new ConfigLoaderFactory();

	@Override
	public ConfigLoader get() {
		return createConfigLoader();
	}

	@SuppressWarnings("all")
	public ConfigLoader createConfigLoader() {
		return new ConfigLoader();
	}

	public static Factory<ConfigLoader> provider() {
		return INSTANCE;
	}

	public static ConfigLoader newInstance() {
		return new ConfigLoader();
	}
}
