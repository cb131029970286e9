/*
 * A second PopupComponent, also empty: it declares no fields, constructors or methods.
 */
package com.tallalia.launcher.popup.components;

public class PopupExtended implements PopupComponent
{
}
