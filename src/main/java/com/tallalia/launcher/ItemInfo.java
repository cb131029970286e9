/*
 * Plain holder for one stored row: name, container, screen id, cell position and span.
 */
package com.tallalia.launcher;

/**
 * One item on the workspace.
 */
public class ItemInfo
{
    /** The shortcut's name, such as "shortcut:clean". */
    public String intent;
    public long container;
    public long screenId;
    public int cellX;
    public int cellY;
    public int spanX;
    public int spanY;
}
