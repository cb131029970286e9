/*
 * A PopupComponent with no state or behaviour of its own.
 */
package com.tallalia.launcher.popup.components;

public class PopupDefault implements PopupComponent
{
}
