package com.tallalia.launcher.allapps.components;

/**
 * The allapps part of the launcher, as ComponentFactory supplies it.
 */
public interface AllAppsComponent
{
}
