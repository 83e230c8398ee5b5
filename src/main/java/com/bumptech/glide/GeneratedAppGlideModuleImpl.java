package com.bumptech.glide;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

import net.oblelia.simplewallpapers.adapters.glide.ProgressAppGlideModule;

/**
 * What Glide's annotation processor generates for the app's @GlideModule (Glide loads it by this
 * name): hands options and components on to ProgressAppGlideModule.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final ProgressAppGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new ProgressAppGlideModule();
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // The app module decides whether Glide also reads modules declared in the manifest.
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // Nothing is excluded, so every other module Glide finds still applies.
        return Collections.emptySet();
    }
}
