package com.zalrevel.bestfilipinorecipes;

/**
 * How ActivityLifecycleHelper.attachLayout treats a screen's layout. The screens pass only NONE,
 * which leaves the layout as it is.
 */
public enum LayoutMode {
	NONE
}
