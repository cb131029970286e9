package com.tallalia.launcher.popup.components;

/**
 * The popup part of the launcher, as ComponentFactory supplies it.
 */
public interface PopupComponent
{
}
