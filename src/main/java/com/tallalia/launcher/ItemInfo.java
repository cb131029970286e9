package com.tallalia.launcher;

/**
 * One item on the workspace.
 */
public class ItemInfo
{
    /** The shortcut's name, such as "shortcut:clean". */
    public String intent;
    /** Container. */
    public long j;
    /** Screen id. */
    public long k;
    /** Cell x. */
    public int l;
    /** Cell y. */
    public int m;
    /** Span x. */
    public int n;
    /** Span y. */
    public int o;
}
